/*
 * Shows a DialogFragment whose only view is a padded TextView. The text is the title, followed by
 * a space and the progress once any progress has been set. setTitle and updateProgress store their
 * value and redraw only if the view exists. onCreateView draws the stored values, so calls made
 * before the dialog is shown still appear.
 */
package com.dorvinix.baselibrary.uploader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** The progress dialog shown while files upload and the form posts: a title and "current/max". */
class UploadFileDialog : DialogFragment() {
    private var title = ""
    private var progress = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setPadding(40, 40, 40, 40) }.also { show(it) }

    fun setTitle(title: String) {
        this.title = title
        (view as? TextView)?.let { show(it) }
    }

    fun updateProgress(current: Int, max: Int) {
        progress = "$current/$max"
        (view as? TextView)?.let { show(it) }
    }

    /** 已传的字节数与总字节数，以百分比显示 */
    fun updateProgress(uploaded: Long, total: Long) = updateProgress(if (total > 0) (uploaded * 100 / total).toInt() else 0, 100)

    private fun show(text: TextView) {
        text.text = if (progress.isEmpty()) title else "$title $progress"
    }
}
