package app.video.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * UI状态ViewModel共享视图
 * 数据互通
 */
public final class UiStateViewModel extends ViewModel {

    /**
     * Both start with no value, so getValue returns null until something is set.
     */
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<Boolean> getFlag() {
        return flag;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    /** The comment count of the video shown, as the comment list names it. */
    public MutableLiveData<Integer> getCommentCount() {
        return count;
    }

    /** The same count, as the reply list names it. */
    public MutableLiveData<Integer> getTotalCommentLiveData() {
        return count;
    }
}
