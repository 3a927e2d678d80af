// Stand-in for the NIM UIKit's video viewer: plays a video message's file.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class WatchVideoActivity extends Activity {
    private static final String EXTRA_PATH = "path";

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchVideoActivity.class)
                .putExtra(EXTRA_PATH, ((FileAttachment) message.getAttachment()).getPath());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        // Plays the local path at once, with no controls or download, unlike the UIKit's video
        // viewer.
        video.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        video.start();
    }
}
