package app.profile;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.menu.Allergen;

import java.util.HashMap;

import app.AppSession;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.RequestCallback;
import app.network.RequestManager;
import app.network.ResponseHandler;
import com.pririnex.daldazo.models.account.ProfileGetRequest;

/**
 * State of the profile screen (ProfileActivity) and of its allergen sheet
 * (AllergensBackdropFragment), which share this view model. The requests are sent by the screen's
 * handlers; their callbacks (UserUpdateCallback, PasswordUpdateCallback, UserVerifyCallback,
 * SodexoUnlinkCallback, ErrorMessageCallback) write the replies here.
 * Several handlers name the same live data differently; those names are kept as aliases of one
 * object each.
 */
public final class ProfileViewModel extends AndroidViewModel {
    public final Context context;
    public final Context appContext;

    /** The user shown on the screen; it starts as the session user, then the server's saved user. */
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<User> user = userLiveData;
    public final MutableLiveData<User> userData = userLiveData;

    /**
     * The allergens the user has picked (id → allergen). The sheet edits it, the screen lists it,
     * and saving the profile sends it as the user's allergen info.
     */
    public final MutableLiveData<HashMap<String, Allergen>> allergenInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, Allergen>> allergenInfoData = allergenInfoLiveData;
    public final MutableLiveData<HashMap<String, Allergen>> selectedAllergens = allergenInfoLiveData;
    public final MutableLiveData<HashMap<String, Allergen>> callbackLiveData = allergenInfoLiveData;

    /** Every allergen the user can pick from (id → allergen). */
    public final MutableLiveData<HashMap<String, Allergen>> allergensListLiveData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, Allergen>> allergens = allergensListLiveData;

    /** The progress text while a request runs; null hides the progress overlay. */
    public final MutableLiveData<String> eventLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> message = eventLiveData;
    public final MutableLiveData<String> statusMessage = eventLiveData;
    public final MutableLiveData<String> processingMessage = eventLiveData;
    public final MutableLiveData<String> loadingMessage = eventLiveData;

    /** A message for a dialog (a failed request or the server's answer). */
    public final MutableLiveData<String> labelLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = labelLiveData;

    /** Set to false once a profile save succeeded: edit mode ends and the success dialog shows. */
    public final MutableLiveData<Boolean> secondDataLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = secondDataLiveData;

    /** Whether the Sodexo card is still linked (its section is shown while true). */
    public final MutableLiveData<Boolean> secondLabelLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sodexoUnlinked = secondLabelLiveData;

    /** True once the password was changed, which clears the password fields. */
    public final MutableLiveData<Boolean> secondEventLiveData = new MutableLiveData<>();

    /** The screen may not be left before the profile is saved. */
    public boolean saveProfileMandatory;
    /** Back navigation is allowed again after the next successful save. */
    public boolean shouldFinish;
    /** A back press waits for the success dialog to be closed. */
    public boolean pendingBackNavigation;

    public ProfileViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        this.appContext = this.context;
        AppSession.Companion.getSession();
        User sessionUser = AppSession.sharedInstance.user;
        if (sessionUser != null) {
            showUser(sessionUser);
        } else {
            this.allergenInfoLiveData.setValue(new HashMap<>());
            this.allergensListLiveData.setValue(new HashMap<>());
            this.secondLabelLiveData.setValue(Boolean.FALSE);
        }
        // A save leaves only its display name in the session user, so the saved user is read
        // from the server (v2/app/user/profile) and replaces the session's copy on the screen.
        RequestManager manager = AppSession.getSession().authManager;
        if (manager != null) {
            RequestCallback reply = (actionID, what, message, response) -> {
                if (what == 0 && response != null && response.data instanceof User) {
                    showUser((User) response.data);
                }
            };
            manager.attachCallback(reply);
            new ApiRequest(new ResponseHandler(manager, reply, 9), reply, "GET_PROFILE")
                    .send(0, "v2/app/user/profile", new JsonMapper().toJson(new ProfileGetRequest()));
        }
    }

    private void showUser(User user) {
        this.userLiveData.setValue(user);
        HashMap<String, Allergen> allergenInfo = user.getAllergenInfo();
        this.allergenInfoLiveData.setValue(allergenInfo != null ? new HashMap<>(allergenInfo) : new HashMap<>());
        HashMap<String, Allergen> allergensList = user.getAllergensList();
        this.allergensListLiveData.setValue(allergensList != null ? allergensList : new HashMap<>());
        this.secondLabelLiveData.setValue(Boolean.TRUE.equals(user.getSodexoLinked()));
    }
}
