/*
 * ViewModel holding two LiveData values, an integer countdown and a boolean enabled flag. Both
 * have no value until one is posted. The getters return the same mutable objects, so callers can
 * both observe and set them.
 */
package app.user.login.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LoginCodeViewModel extends ViewModel {
    public final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();

    public final MutableLiveData<Integer> getCountdown() {
        return this.countdown;
    }

    public final MutableLiveData<Boolean> getEnabled() {
        return this.enabled;
    }
}
