/*
 * Plays the path or URL in the video_url extra in a VideoView. start puts that value together with
 * a cover URL under video_cover.
 */
package com.dorvinix.baselibrary.view.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.VideoView
import app.image.preview.BaseActivity
import com.dorvinix.act.R

/** Plays a video (a local path or a URL) full screen. */
class VideoPreviewActivity : BaseActivity(R.layout.activity_video_preview) {

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initData() {
        val player = findViewById<VideoView>(R.id.previewVideo)
        player.setVideoPath(intent.getStringExtra(EXTRA_URL))
        // Playback begins once the media is prepared; setVideoPath alone does not start it.
        player.setOnPreparedListener { it.start() }
    }

    companion object {
        private const val EXTRA_URL = "video_url"
        private const val EXTRA_COVER = "video_cover"

        @JvmStatic
        fun start(context: Context, url: String, coverUrl: String) {
            context.startActivity(Intent(context, VideoPreviewActivity::class.java)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_COVER, coverUrl))
        }
    }
}
