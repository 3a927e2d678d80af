package app.act.action;

import com.dorvinix.act.R;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaPickerDispatch extends Lambda implements Function2 {

    public final PublishActBasicInfoFragment owner;

    /**
     * Dispatches on the picked option id, "0" to "3"; any other id does nothing. label must be
     * non-null but is not read otherwise.
     */
    @Override
    public Object invoke(Object param,Object errorParam) {
        String id=(String)param;
        String label=(String)errorParam;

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
        // Each branch uses its own request code: 1004 for the "0" picker, 1005 for capture, 1002
        // for the "2" picker and 1003 for recording. Results must be matched on these values.
        switch(id){
            case "0":
                O00000oo.O0000o0O.O000000o.O00000o0 creator = O00000oo.O0000o0O.O000000o.O000000o.O000000o(owner)
                        .O000000o(O00000oo.O0000o0O.O000000o.O00000Oo.O000000o());
                // Only the "0" branch adds ImageSizeFilter, so the 10 MB limit does not apply to
                // the "2" picker.
                creator.O000000o(new ImageSizeFilter());
                creator.O00000Oo_3.O00000oo_4=false;
                creator.O00000Oo(1);
                themeId = R.style.Matisse_RightWay;
                creator.O00000Oo_3.O00000o=themeId;
                creator.O00000Oo_3.O00000o0=true;
                creator.O000000o((float)0.85);
                creator.O000000o(1004);

                break;
            case "1":
                // Capture goes through the fragment's media store helper rather than the picker.
                PublishActBasicInfoFragment.getMediaStoreCompat(owner).startCapture(owner.getMContext(), 1005);

                break;
            case "2":
                creator = O00000oo.O0000o0O.O000000o.O000000o.O000000o(owner)
                        .O000000o(O00000oo.O0000o0O.O000000o.O00000Oo.O00000Oo());

                creator.O00000Oo_3.O00000oo_4=false;
                creator.O00000Oo(1);
                themeId = R.style.Matisse_RightWay;
                creator.O00000Oo_3.O00000o=themeId;
                creator.O00000Oo_3.O00000o0=true;
                creator.O000000o((float)0.85);
                creator.O000000o(1002);

                break;
            case "3":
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
