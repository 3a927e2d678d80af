package app.widget.dialog.loading

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * The app's loading popup: a spinner with an optional line of text, shown while a request runs.
 */
class LoadingDialog @JvmOverloads constructor(context: Context, title: String? = null) : LoadingPopupView(context) {
    init {
        setTitle(title)
    }
}
