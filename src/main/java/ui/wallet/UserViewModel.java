/*
 * A ViewModel with no fields; its constructor builds a User and a MutableLiveData without keeping
 * either.
 */
package ui.wallet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pririnex.daldazo.models.User;

public final class UserViewModel extends ViewModel {
    public UserViewModel() {
        new User();
        new MutableLiveData<>();
    }
}
