package db;

import com.pririnex.daldazo.models.dynamiclanding.LoginCheckKey;

/** Host of the login-check key list (LoginCheckAdapter). */
public interface CartViewModel {
    void onLoginCheckKeyClicked(LoginCheckKey key);
}
