/*
 * Click listener that discards a recording and puts the record screen back to its starting layout.
 * It sets currentState to 0, deletes all recorded parts, shows the record button and preview menu,
 * hides the record-over menu, resets the button, restarts the camera preview, and finally releases
 * the video editor.
 */
package app.image.preview;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditer;
import com.dorvinix.baselibrary.R;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;
import com.dorvinix.baselibrary.view.cstmview.RecordButton;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordResetListener implements View.OnClickListener {
    public final TxVideoRecordActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.currentState = 0;
        TXUGCRecord record = this.activity.getMTXCameraRecord();
        Intrinsics.checkNotNullExpressionValue(record, "mTXCameraRecord");
        // Deleting all parts clears every recorded segment, so the next recording starts empty.
        record.getPartsManager().deleteAllParts();
        // Each view lookup is null-checked and throws if the cached lookup finds no view for that
        // id.
        RecordButton recordButton = (RecordButton)this.activity._$_findCachedViewById(R.id.recordButton);
        Intrinsics.checkNotNullExpressionValue(recordButton, "recordButton");
        recordButton.setVisibility(View.VISIBLE);
        ConstraintLayout layout = (ConstraintLayout)this.activity._$_findCachedViewById(R.id.recordOverMenu);
        Intrinsics.checkNotNullExpressionValue(layout, "recordOverMenu");
        layout.setVisibility(View.GONE);
        layout = (ConstraintLayout)this.activity._$_findCachedViewById(R.id.previewMenu);
        Intrinsics.checkNotNullExpressionValue(layout, "previewMenu");
        layout.setVisibility(View.VISIBLE);
        ((RecordButton)this.activity._$_findCachedViewById(R.id.recordButton)).reset();
        this.activity.startPreview();
        TXVideoEditer editor = this.activity.txVideoEditor;
        // A null editor is skipped; an existing one is released after the preview restarts.
        if (editor != null) {
            editor.release();
        }

    }

    public VideoRecordResetListener(TxVideoRecordActivity activity) {
        super();
        this.activity = activity;
    }
}
