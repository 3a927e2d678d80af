/*
 * Records in shared preferences that the notice was dismissed, then removes the notice from the
 * screen.
 */
package app.ui.tab.callback

import app.util.AppUtils
import android.view.View
import android.view.ViewGroup

class NoticeDismissListener(private val holder: MemberListLoader) : View.OnClickListener{
    override fun onClick(v: View) {
        AppUtils.getSharedPreferences(holder.getActivity()).edit().apply {
            putBoolean("sp_other_detail_nitice", true)
            apply()
        }
        // The notice is the click target's parent, and it is removed only when its own parent is a
        // ViewGroup.
        if (v.parent.parent is ViewGroup) {
            (v.parent.parent as ViewGroup).removeView(v.parent as View)
        }
    }
}
