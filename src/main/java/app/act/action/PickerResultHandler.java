package app.act.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer;

/**
 * Handles a choice from the picker menu by id. Ids other than "0" and "1" do nothing and still
 * return Unit.
 */
public final class PickerResultHandler extends Lambda implements Function2 {
    public final PublishFragment fragment;

    @Override
    public Object invoke(Object obj, Object obj2) {
        String id = (String) obj;
        String str = (String) obj2;
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        } else if (str == null) {
            // The second argument is never read, but it must still be non-null.
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        } else {
            // The hash is checked first: "0" hashes to 48 and "1" to 49. equals() still guards
            // against other strings with the same hash.
            int hashCode = id.hashCode();
            if (hashCode != 48) {
                // "1": pick images from the gallery
                if (hashCode == 49 && id.equals("1")) {
                    O00000oo.O0000o0O.O000000o.O00000o0 choose = O00000oo.O0000o0O.O000000o.O000000o.O000000o(this.fragment)
                            .O000000o(O00000oo.O0000o0O.O000000o.O00000Oo.O000000o());
                    choose.O00000Oo_3.O00000oo_4 = true;
                    // This is read on each pick, so the selection follows how many slots the
                    // preview grid still has.
                    int remainSie = ((CstmGridImgContainer) this.fragment._$_findCachedViewById(R.id.previewContainer)).getRemainSie();
                    choose.O00000Oo(remainSie);
                    int themeId = R.style.Matisse_RightWay;
                    O00000oo.O0000o0O.O000000o.O0000O0o.O000000o.O00000oO spec = choose.O00000Oo_3;
                    spec.O00000o = themeId;
                    spec.O00000o0 = true;
                    choose.O000000o(0.85f);
                    // The gallery uses request code 1004 and the camera 1005, so their results can
                    // be told apart.
                    choose.O000000o(1004);
                }
            } else if (id.equals("0")) {
                // "0": take a photo
                PublishFragment.getMediaPicker(this.fragment).start(this.fragment.getMContext(), 1005);
            }
            return Unit.INSTANCE;
        }
    }

    public PickerResultHandler(PublishFragment publishFragment) {
        super(2);
        this.fragment = publishFragment;
    }
}
