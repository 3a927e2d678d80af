package com.dorvinix.act.view.detail

import android.view.View

// compiled from: ActDetailActivity.kt
internal object ActDetailClickListener : View.OnClickListener {
    /**
     * A stateless singleton, so one instance can serve any number of views.
     */
    public override fun onClick(view: View?) {
        // Consumes the click without doing anything.
    }
}
