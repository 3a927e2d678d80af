/*
 * Shows the young mode notice with two buttons: one only closes it, while the other closes it and,
 * if a listener was set, opens the young mode settings screen with code 1013.
 */
package app.ui.young

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.base.fragment.BaseFragment
import common.ext.clickWithTrigger
import com.dorvinix.video.R

class YoungModeNoticeDialog(override val layoutResId: Int = R.layout.dialog_young_mode_notice) :
        BaseYoungModeDialog() {

    private var noticeDialogListener: OnYoungModeNoticeDialogListener? = null

    fun setOnYoungModeNoticeDialogListener(noticeDialogListener: OnYoungModeNoticeDialogListener) {
        this.noticeDialogListener = noticeDialogListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iknow = view.findViewById<TextView>(R.id.iknow)
        iknow.clickWithTrigger {
            dismiss()
        }
        val setYoung = view.findViewById<TextView>(R.id.setYoungMode)
        setYoung.clickWithTrigger {
            // Here this is the listener, which is cast to BaseFragment for its context; with no
            // listener set, nothing opens.
            noticeDialogListener?.apply {
                //jump to setting
                YoungModeSetActivity.start((this as BaseFragment).mContext,1013)
            }
            dismiss()
        }
    }

}
