/*
 * Both start() variants launch this screen with the source path as an extra. initData hands that
 * path to a TXVideoEditer and closes the screen if the editor rejects it. The confirm button sets
 * a cut range from 0 to MAX_DURATION and generates the clip into a new cache file. The generate
 * listener puts the path into the result only on success and finishes the screen either way. A
 * caller therefore gets the default cancelled result when generation fails. The editor is released
 * in onDestroy.
 */
package com.dorvinix.baselibrary.view.cstmview.cutter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import app.image.preview.BaseActivity
import com.dorvinix.act.R
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import java.io.File

/**
 * 视频剪辑: cuts the first 15 seconds of the video into a new file and hands its path back as
 * "video_trim_result".
 */
class TCVideoCutterActivity : BaseActivity(R.layout.activity_video_cutter) {

    /**
     * Built on first use and shared by initData, the confirm button and onDestroy.
     */
    private val editer by lazy { TXVideoEditer(applicationContext) }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        findViewById<Button>(R.id.cutterConfirm).setOnClickListener {
            // The timestamp in the file name makes each press write to a new file in cacheDir.
            val output = File(cacheDir, "cut_${System.currentTimeMillis()}.mp4").absolutePath
            // Times are in milliseconds, so 0 to 15_000 keeps the first 15 seconds.
            editer.setCutFromTime(0, MAX_DURATION)
            editer.setVideoGenerateListener(object : TXVideoEditer.TXVideoGenerateListener {
                override fun onGenerateProgress(progress: Float) {}

                override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult) {
                    if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                        // Only a GENERATE_RESULT_OK result carries the output path back under
                        // "video_trim_result".
                        setResult(Activity.RESULT_OK, Intent().putExtra("video_trim_result", output))
                    }
                    finish()
                }
            })
            editer.generateVideo(0, output)
        }
    }

    override fun initData() {
        // Any non-zero return is treated as a failure, and the screen closes without setting a
        // result.
        if (editer.setVideoPath(intent.getStringExtra(EXTRA_PATH)) != 0) finish()
    }

    override fun onDestroy() {
        // The editor is freed before the activity itself is torn down.
        editer.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PATH = "video_path"
        private const val MAX_DURATION = 15_000L

        @JvmStatic
        fun start(fragment: Fragment, path: String, requestCode: Int) {
            // Started from the fragment, so the result comes back to that fragment's
            // onActivityResult.
            fragment.startActivityForResult(Intent(fragment.requireContext(), TCVideoCutterActivity::class.java)
                .putExtra(EXTRA_PATH, path), requestCode)
        }

        @JvmStatic
        fun start(activity: Activity, path: String, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, TCVideoCutterActivity::class.java)
                .putExtra(EXTRA_PATH, path), requestCode)
        }
    }
}
