/*
 * Click listener that accepts a finished recording: it asks the media scanner to index the video
 * file, returns the file's path to the caller under the video_path extra with RESULT_OK, and then
 * leaves the record screen.
 */
package app.image.preview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.ugc.TXRecordCommon;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;

import java.io.File;

public final class VideoRecordDoneListener implements View.OnClickListener {
    public final TxVideoRecordActivity activity;
    public final TXRecordCommon.TXRecordResult result;

    @Override
    public final void onClick(View view) {
        // let the media scanner pick up the recorded file
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.result.videoPath)));
        // Broadcasting the scan request adds the file to the media store, where gallery apps can
        // see it.
        this.activity.sendBroadcast(scanIntent);
        Activity host = (Activity)this.activity;
        Intent data = new Intent();
        data.putExtra("video_path", this.result.videoPath);
        // -1 is Activity.RESULT_OK; the result must be set before the back press finishes the
        // activity.
        host.setResult(-1, data);
        this.activity.onBackPressed();
    }

    public VideoRecordDoneListener(TxVideoRecordActivity activity, TXRecordCommon.TXRecordResult result) {
        super();
        this.activity = activity;
        this.result = result;
    }
}
