/*
 * Kotlin three-argument function object that sends a click on an intro item to the adapter's
 * viewExt callback, passing the item's group index, its BaseActModel and the WeakReference given
 * as the first argument. switchId 1 calls onPrimaryAction, switchId 0 calls onSecondaryAction, and
 * the other two arguments are ignored.
 */
package unnamed;

import app.team.adapter.ActCallback;

import app.team.adapter.ActIntroAdapter;

import com.dorvinix.baselibrary.model.BaseActModel;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class LoginBindFunction extends Lambda implements
        Function3 {
    // Selects which of the merged lambda bodies runs
    public final int switchId;
    public final int groupIndex;
    public final Object holder;
    public final Object model;


    @Override
    public final Object invoke(Object p11, Object p12, Object p13) {
        // Reading switchId once picks the branch; holder must be an ActIntroAdapter and model a
        // BaseActModel, or the casts throw ClassCastException.
        int id = switchId;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            WeakReference loadingButtonGroup = (WeakReference) p11;
            ActCallback callback = ((ActIntroAdapter) holder).viewExt;
            // viewExt is read when the function runs, not when it is built, so a callback set
            // later is still used; with none set, the click is dropped.
            if (callback != null) {
                callback.onPrimaryAction(groupIndex, (BaseActModel) model, loadingButtonGroup);
            }
            return Unit.INSTANCE;
        }
        WeakReference loadingButtonGroup = (WeakReference) p11;
        ActCallback callback = ((ActIntroAdapter) holder).viewExt;
        if (callback != null) {
            callback.onSecondaryAction(groupIndex, (BaseActModel) model, loadingButtonGroup);
        }
        return Unit.INSTANCE;
    }

    public LoginBindFunction(int i, int groupIndex, Object holder, Object model) {
        super(3);
        switchId = i;
        this.groupIndex = groupIndex;
        this.holder = holder;
        this.model = model;
    }




}
