/*
 * Holds the observable state of an activity's detail screen: the detail model, a page index, an
 * action result, two comment holders, messages, loading and refreshing flags, and the activity
 * status. The class never posts values itself. Callers fetch a holder through its getter, then set
 * it or observe it. Each holder starts empty, so its value is null until something is posted.
 */
package act.publish.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvinix.act.model.ActCommentModel;
import com.dorvinix.act.model.ActDetailModel;
import com.dorvinix.act.model.ActMessageModel;
import com.dorvinix.baselibrary.model.BaseActModel;

public final class ActDetailViewModel extends ViewModel {
    /**
     * getActDetail returns this field, not a getter named after it. This field and actStatus are
     * built where they are declared; the other holders are built in the constructor.
     */
    public final MutableLiveData<ActDetailModel> _detail = new MutableLiveData<>();
    public final MutableLiveData<Integer> actionPage;
    public final MutableLiveData<BaseActModel> actResult;
    public final MutableLiveData<String> comments2;
    public final MutableLiveData<ActMessageModel> messages;
    public final MutableLiveData<ActCommentModel> comments;
    /**
     * The Boolean holders start with no value, so an observer reads null rather than false until a
     * value is posted.
     */
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> refreshing;
    /** The activity's state for the applicant list: 0 not started, 1 going on, 2 ended. */
    public final MutableLiveData<Integer> actStatus = new MutableLiveData<>();

    /**
     * Assigns each remaining final field exactly once. Because none is replaced later, a getter
     * always returns the same holder, and observers registered on it keep receiving later updates.
     */
    public ActDetailViewModel() {
        // two instances that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        actionPage = new MutableLiveData<>();
        actResult = new MutableLiveData<>();
        comments2 = new MutableLiveData<>();
        messages = new MutableLiveData<>();
        comments = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        refreshing = new MutableLiveData<>();
    }

    public final MutableLiveData<ActDetailModel> getActDetail() {
        return this._detail;
    }

    public final MutableLiveData<Integer> getActionPage() {
        return this.actionPage;
    }

    public final MutableLiveData<ActCommentModel> getComments() {
        return this.comments;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Integer> getActStatus() {
        return actStatus;
    }

    public final MutableLiveData<Boolean> getRefreshing() {
        return this.refreshing;
    }

    public final MutableLiveData<BaseActModel> getActResult() {
        return this.actResult;
    }

    public final MutableLiveData<String> getComments2() {
        return this.comments2;
    }

    public final MutableLiveData<ActMessageModel> getMessages() {
        return this.messages;
    }
}
