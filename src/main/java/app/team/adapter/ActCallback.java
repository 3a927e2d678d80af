/*
 * Declares how activity actions report back: join and cancel outcomes with a status code and a
 * weak loading-button reference, updates of the activity model, and failure messages.
 */
package app.team.adapter;

import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

/**
 * 活动操作回调
 */
public interface ActCallback {
    void onJoinResult(int code, @NotNull BaseActModel model, @NotNull WeakReference<LoadingButtonGroup> loadingRef);
    void onActCancelled(int code, @NotNull BaseActModel model, @NotNull WeakReference<LoadingButtonGroup> loadingRef);
    void onActUpdated(@NotNull BaseActModel model);
    void onFailure(@NotNull String msg);
}
