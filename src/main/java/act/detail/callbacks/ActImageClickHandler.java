/*
 * Click callback for detail images that opens the owner fragment's image preview at the clicked
 * position; only the position is used, but a null image ends in an exception before the preview
 * opens.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailDescFragmentNew;
import com.dorvinix.act.model.ActDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActImageClickHandler extends Lambda implements Function2 {
    public final ActDetailDescFragmentNew owner;

    @Override
    public Object invoke(Object image, Object position) {
        ActDetailModel.ActImageModel actImageModel = (ActDetailModel.ActImageModel) image;
        // The second argument is a boxed number and is unboxed to the preview index.
        int index = ((Number) position).intValue();
        if (actImageModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        owner.startPreviewImage(index);
        return Unit.INSTANCE;
    }

    public ActImageClickHandler(ActDetailDescFragmentNew owner) {
        super(2);
        this.owner = owner;
    }
}
