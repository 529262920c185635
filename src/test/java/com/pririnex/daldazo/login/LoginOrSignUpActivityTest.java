package com.pririnex.daldazo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pririnex.daldazo.AppTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.login.login.model.SSOLoginResponse;
import com.pririnex.daldazo.webutils.WebAppViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppSession;

import com.google.gson.Gson;
import com.pririnex.daldazo.models.login.AuthRequest;

/**
 * After the access code, the login form sends the mobile number to v2/app/user/login and opens the OTP screen.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginOrSignUpActivityTest {

    static final String OTP = "com.pririnex.daldazo.login.OTPVerificationActivity";

    @Test
    public void loginSendsOtpAndOpensVerification() throws Exception {
        Intent intent = AccessCodeActivityTest.enterCode("RIVER1");
        Activity login = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText("9876543210");
        ((CheckBox) login.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        // The button can be reached: the form scrolls, so it isn't squeezed to nothing below the fields.
        assertTrue(login.findViewById(R.id.sendOTPButton).getHeight() > 0);
        AppTestSupport.click(login.findViewById(R.id.sendOTPButton));
        Intent next = AccessCodeActivityTest.awaitNext(login);
        assertNotNull(next.getComponent());
        assertEquals(OTP, next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("authRequest"));
        assertEquals("9876543210", AppSession.sharedInstance.user.getMobilenumber());
    }

    /** The SSO button opens the SSO page (v2/app/sso/login); reaching its success URL signs the user in with the login token, and home opens. */
    @Test
    public void ssoPageLeadsBackSignedIn() throws Exception {
        Intent intent = AccessCodeActivityTest.enterCode("RIVER1");
        Activity login = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        ((CheckBox) login.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        RecyclerView ssoButtons = login.findViewById(R.id.loginChecksRecyclerView);
        AppTestSupport.click(ssoButtons.getChildAt(0));
        Intent pageIntent = AccessCodeActivityTest.awaitNext(login);
        assertEquals(WebAppViewActivity.class.getName(), pageIntent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebAppViewActivity.class, pageIntent).setup().get();
        // The page (an outside service) ends on its success URL.
        WebView web = page.findViewById(R.id.webView);
        String success = ((SSOLoginResponse) pageIntent.getSerializableExtra("SSOLoginResponse")).getCallbackurl().getSuccessurl();
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, success, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        Shadows.shadowOf(login).receiveResult(pageIntent, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        Intent next = AccessCodeActivityTest.awaitNext(login);
        assertEquals(OTPVerificationActivityTest.HOME, next.getComponent().getClassName());
        assertEquals("loggedin", AppSession.sharedInstance.preferenceStore.getState());
    }

    /** The login's country picker opens the country list; the pick shows in the row and the login sends its code. */
    @Test
    public void countryPickerSetsLoginCountryCode() throws Exception {
        Intent intent = AccessCodeActivityTest.enterCode("RIVER1");
        Activity login = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        ChooseCountryActivityTest.pick(login, login.findViewById(R.id.countryCodeView), "Australia");
        assertEquals("(+61)", ((TextView) login.findViewById(R.id.countryCodeTextView)).getText().toString());
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText("9876543210");
        ((CheckBox) login.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        AppTestSupport.click(login.findViewById(R.id.sendOTPButton));
        Intent next = AccessCodeActivityTest.awaitNext(login);
        assertEquals("61", new Gson().fromJson(next.getStringExtra("authRequest"), AuthRequest.class).getAuth_info().get("countrycode"));
    }
}
