package com.pririnex.daldazo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.pririnex.daldazo.AppTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

import com.google.gson.Gson;
import com.pririnex.daldazo.models.login.AuthRequest;

/**
 * The login screen's sign-up link shows the sign-up form; a new user's fields go to
 * v2/app/user/signup and the OTP screen follows.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupFragmentTest {

    @Test
    public void signupSendsFieldsAndOpensVerification() throws Exception {
        Intent intent = AccessCodeActivityTest.enterCode("RIVER1");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        AppTestSupport.click(screen.findViewById(R.id.orTextView));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The sign-up page shows its title in the action bar.
        androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) screen).getSupportActionBar();
        assertEquals(screen.getString(R.string.title_create_account), String.valueOf(bar.getTitle()));

        RecyclerView fields = screen.findViewById(R.id.signUpRecyclerView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Rows as the location's sign-up settings give them: first name, last name, email, mobile number.
        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.genericEditText)).setText("Ravi");
        // The mobile row's country picker sets the code the sign-up sends.
        ChooseCountryActivityTest.pick(screen, fields.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.countryCodeView), "Australia");
        ((EditText) fields.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.mobileNumberEditText)).setText("9000011111");
        ((CheckBox) screen.findViewById(R.id.iAcceptCheckBox)).setChecked(true);
        AppTestSupport.click(screen.findViewById(R.id.signUpButton));

        Intent next = AccessCodeActivityTest.awaitNext(screen);
        assertNotNull(next.getComponent());
        assertEquals(OTPVerificationActivityTest.class.getName().replace("Test", ""), next.getComponent().getClassName());
        assertEquals("61", new Gson().fromJson(next.getStringExtra("authRequest"), AuthRequest.class).getAuth_info().get("countrycode"));

        // The OTP screen verifies the sign-up request; the server's OTP signs the new user in and home opens.
        Activity otp = OTPVerificationActivityTest.start(next);
        // The OTP screen shows the sign-up reply's message.
        assertEquals("Account created. We sent an OTP to your number ending 1111", ((TextView) otp.findViewById(R.id.titleMessageTextvIew)).getText().toString());
        ((EditText) otp.findViewById(R.id.otp_one_edit_text)).setText(StubServer.otpFor("9000011111"));
        AppTestSupport.click(otp.findViewById(R.id.verifyNumberButton));
        assertEquals(OTPVerificationActivityTest.HOME, AccessCodeActivityTest.awaitNext(otp).getComponent().getClassName());
    }

    /** A location whose sign-up settings list no fields still opens the sign-up page, with an empty form. */
    @Test
    public void signupWithoutFieldsOpensEmptyForm() throws Exception {
        Intent intent = AccessCodeActivityTest.enterCode("RIVER1");
        app.AppSession.sharedInstance.location.getAuthSettings().getSignup().getFields().clear();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        AppTestSupport.click(screen.findViewById(R.id.orTextView));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView fields = screen.findViewById(R.id.signUpRecyclerView);
        assertNotNull(fields);
        assertEquals(0, fields.getAdapter().getItemCount());
        assertEquals("Sign up", ((TextView) screen.findViewById(R.id.signUpButton)).getText().toString());
    }
}
