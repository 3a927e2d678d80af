/*
 * Two-argument Kotlin callback for the picture choose options, keyed by the id string: "0" starts
 * camera capture through the activity's media store helper, "1" opens picture selection, and other
 * ids do nothing. The second argument must be non-null but is otherwise unused.
 */
package app.image.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.view.act.PicChooseActivity;

public final class PicChooseResultHandler extends Lambda implements Function2 {
    public final PicChooseActivity activity;

    @Override
    public Object invoke(Object id, Object value) {
        invoke((String)id, (String)value);
        return Unit.INSTANCE;
    }

    public final void invoke(String id, String value) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(value, "<anonymous parameter 1>");
        // Switching on hashCode and then confirming with equals dispatches on the string; "0"
        // hashes to 48 and "1" to 49, and the equals check rejects any other string sharing that
        // hash.
        switch(id.hashCode()) {
            case 48:
                if (id.equals("0")) {
                    PicChooseActivity.access$getMMediaStoreCompat(this.activity).startCapture(this.activity, 1005);
                }
                break;
            case 49:
                if (id.equals("1")) {
                    PicChooseActivity.access$startSelectPic(this.activity);
                }
        }

    }

    public PicChooseResultHandler(PicChooseActivity activity) {
        super(2);
        this.activity = activity;
    }
}
