/*
 * Starts the picker or recorder that matches the chosen option id. "0" picks one image, "1"
 * captures with the camera, "2" picks one video and "3" records a video. Each path starts for a
 * result with its own request code (1004, 1005, 1002, 1003), which tells the returned results
 * apart when they come back to the fragment.
 */
package app.act.action;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaPickerDispatch extends Lambda implements Function2 {

    public final PublishActBasicInfoFragment owner;

    @Override
    public Object invoke(Object param,Object errorParam) {
        String id=(String)param;
        String label=(String)errorParam;

        // Both arguments are null-checked by the Kotlin check, which throws before the switch
        // runs.
        if (id==null)
        {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }

        if (label==null)
        {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        }

        int themeId;
        // Any id other than "0" to "3" matches no case and does nothing.
        switch(id){
            case "0":
                com.zhihu.matisse.SelectionCreator creator = com.zhihu.matisse.Matisse.from(owner)
                        .choose(com.zhihu.matisse.MimeType.ofImage());
                // Only the image path adds the size filter, so images over 10 MB are blocked while
                // videos get no size limit here.
                creator.addFilter(new ImageSizeFilter());
                // Single selection without numbered badges, showing only the chosen media type,
                // with thumbnails scaled to 0.85.
                creator.mSelectionSpec.countable=false;
                creator.maxSelectable(1);
                themeId = R.style.Matisse_RightWay;
                creator.mSelectionSpec.themeId=themeId;
                creator.mSelectionSpec.showSingleMediaType=true;
                creator.thumbnailScale((float)0.85);
                creator.forResult(1004);

                break;
            case "1":
                // Camera capture goes through the fragment's MediaStoreCompat with request code
                // 1005 rather than through Matisse.
                PublishActBasicInfoFragment.getMediaStoreCompat(owner).startCapture(owner.getMContext(), 1005);

                break;
            case "2":
                creator = com.zhihu.matisse.Matisse.from(owner)
                        .choose(com.zhihu.matisse.MimeType.ofVideo());

                creator.mSelectionSpec.countable=false;
                creator.maxSelectable(1);
                themeId = R.style.Matisse_RightWay;
                creator.mSelectionSpec.themeId=themeId;
                creator.mSelectionSpec.showSingleMediaType=true;
                creator.thumbnailScale((float)0.85);
                creator.forResult(1002);

                break;
            case "3":
                // Video recording opens TxVideoRecordActivity from the fragment with request code
                // 1003.
                TxVideoRecordActivity.companion.start(owner, 1003);
                break;
        }
        return Unit.INSTANCE;
    }

    public MediaPickerDispatch(PublishActBasicInfoFragment owner) {
        super(2);
        this.owner = owner;
    }
    
}
