/*
 * Turns a string choice id into a media-picking action for a PublishFragment, working as a
 * two-argument Kotlin function. Id "1" opens a gallery picker for images only, capped at the free
 * slots left in the fragment's preview grid, and id "0" starts a camera capture. Any other id does
 * nothing. Both arguments must be non-null, and the second is not used beyond that check.
 */
package app.act.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer;

public final class PickerResultHandler extends Lambda implements Function2 {
    public final PublishFragment fragment;

    @Override
    public Object invoke(Object obj, Object obj2) {
        String id = (String) obj;
        String str = (String) obj2;
        // A null id or second argument makes checkNotNullParameter throw a NullPointerException
        // naming that parameter, so the throw null lines are never reached.
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        } else if (str == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        } else {
            int hashCode = id.hashCode();
            // "0".hashCode() is 48 and "1".hashCode() is 49, because a one-character string hashes
            // to its char code; the hash picks the branch and equals rules out other strings with
            // the same hash.
            if (hashCode != 48) {
                // "1": pick images from the gallery
                if (hashCode == 49 && id.equals("1")) {
                    com.zhihu.matisse.SelectionCreator choose = com.zhihu.matisse.Matisse.from(this.fragment)
                            .choose(com.zhihu.matisse.MimeType.ofImage());
                    choose.mSelectionSpec.countable = true;
                    int remainSie = ((CstmGridImgContainer) this.fragment._$_findCachedViewById(R.id.previewContainer)).getRemainSie();
                    choose.maxSelectable(remainSie);
                    int themeId = R.style.Matisse_RightWay;
                    com.zhihu.matisse.internal.entity.SelectionSpec spec = choose.mSelectionSpec;
                    spec.themeId = themeId;
                    spec.showSingleMediaType = true;
                    choose.thumbnailScale(0.85f);
                    choose.forResult(1004);
                }
            } else if (id.equals("0")) {
                // "0": take a photo
                PublishFragment.getMediaPicker(this.fragment).startCapture(this.fragment.getMContext(), 1005);
            }
            return Unit.INSTANCE;
        }
    }

    public PickerResultHandler(PublishFragment publishFragment) {
        super(2);
        this.fragment = publishFragment;
    }
}
