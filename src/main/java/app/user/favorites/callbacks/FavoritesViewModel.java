/*
 * ViewModel holding one LiveData flag for the loading state; the uncollect success handler sets it
 * to false.
 */
package app.user.favorites.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FavoritesViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }
}
