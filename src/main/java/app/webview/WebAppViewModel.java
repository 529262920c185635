/*
 * Holds the screen's observable state. Callbacks post into the mutable fields while observers read
 * the LiveData views. Each view is the same object as its mutable field, assigned in one
 * initializer, so every post appears on it.
 */
package app.webview;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.login.login.model.SSOLoginResponse;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class WebAppViewModel extends AndroidViewModel {
    public SSOLoginResponse ssoLoginResponse;
    public MutableLiveData<Boolean> toggleState = new MutableLiveData<>();
    public MutableLiveData<String> messageText = new MutableLiveData<>();
    /**
     * Assigned inside the fileLiveData initializer below rather than on its own line.
     */
    public MutableLiveData<File> fileData;
    public LiveData<File> fileLiveData = fileData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading;
    public LiveData<Boolean> loadingState = loading = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage;
    public LiveData<String> errorMessageLiveData = errorMessage = new MutableLiveData<>();

    public WebAppViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNull(application);
    }
}
