/*
 * Android view model holding three observable strings for a message's header, body and footer;
 * each is created with no value until a screen sets it, and only footerText can be reassigned.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class MessageViewModel extends AndroidViewModel {
    public final MutableLiveData<String> headerText;
    public final MutableLiveData<String> bodyText;
    public MutableLiveData<String> footerText;

    public MessageViewModel(Application application) {
        super(application);
        this.headerText = new MutableLiveData<>();
        this.bodyText = new MutableLiveData<>();
        this.footerText = new MutableLiveData<>();
    }
}
