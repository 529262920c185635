package db;

/** Told which single-sign-on entry (an SSOLogin) was tapped, with its list position. */
public interface SsoListener {
    void onSsoLoginClicked(int position, Object ssoLogin);
}
