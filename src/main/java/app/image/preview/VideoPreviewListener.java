/*
 * Preview listener for the video record activity that restarts playback whenever a preview
 * finishes, so the clip loops while an editor is set; progress events are ignored.
 */
package app.image.preview;

import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXVideoEditer;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;

public final class VideoPreviewListener implements TXVideoEditer.TXVideoPreviewListener {
    public final TxVideoRecordActivity activity;

    @Override
    public void onPreviewProgress(int progress) {
    }

    @Override
    public void onPreviewFinished() {
        // loop the preview from the start
        TXVideoEditer editor = this.activity.txVideoEditor;
        if (editor != null) {
            // The replay range runs from time 0 up to the activity's recordTime.
            editor.startPlayFromTime(0L, this.activity.recordTime);
        }

    }

    public VideoPreviewListener(TxVideoRecordActivity activity, TXRecordCommon.TXRecordResult result) {
        super();
        this.activity = activity;
    }
}
