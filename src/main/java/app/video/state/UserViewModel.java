/*
 * Holds a user model and an integer count as LiveData, so that screens taking this ViewModel from
 * one shared scope observe the same values.
 */
package app.video.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvinix.baselibrary.model.BaseUserModel;

/**
 * User用户信息ViewModel共享视图
 * 数据互通
 */
public final class UserViewModel extends ViewModel {

    public final MutableLiveData<BaseUserModel> user = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<BaseUserModel> getUser() {
        return user;
    }
}
