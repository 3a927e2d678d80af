/*
 * Two-argument Kotlin callback for the video choose options, keyed by the id string: "0" opens the
 * Matisse picker for a single video, "1" starts the recording activity, and "2" sets result code
 * 101 and leaves. Any other id is ignored, and the second argument is only null-checked.
 */
package app.image.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.R;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;
import com.dorvinix.baselibrary.view.act.VideoChooseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.SelectionSpec;

public final class VideoChooseActionHandler extends Lambda implements Function2 {
    public final VideoChooseActivity activity;

    @Override
    public Object invoke(Object id, Object value) {
        this.invoke((String)id, (String)value);
        return Unit.INSTANCE;
    }

    public final void invoke(String id, String value) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(value, "<anonymous parameter 1>");

        switch(id) {
            case "0":
                // pick a file from the gallery
                SelectionCreator creator = Matisse.from(this.activity).choose(MimeType.ofVideo());
                // Turns off numbered selection, and the next call caps the selection at one item.
                creator.mSelectionSpec.countable = false;
                creator.maxSelectable(1);
                SelectionSpec spec = creator.mSelectionSpec;
                spec.themeId = R.style.Matisse_RightWay;
                // Only the video type is listed; the theme and thumbnail scale affect only
                // presentation.
                spec.showSingleMediaType = true;
                creator.thumbnailScale(0.85F);
                // The chosen video comes back to the activity's onActivityResult with request code
                // 1002.
                creator.forResult(1002);
                break;
            case "1":
                // record a new video
                TxVideoRecordActivity.companion.start(this.activity, 1003);
                break;
            case "2":
                // The result is set before the back press so the caller receives 101 when this
                // activity finishes.
                this.activity.setResult(101);
                this.activity.onBackPressed();
                break;
            default:
                break;
        }

    }

    public VideoChooseActionHandler(VideoChooseActivity activity) {
        super(2);
        this.activity = activity;
    }
}
