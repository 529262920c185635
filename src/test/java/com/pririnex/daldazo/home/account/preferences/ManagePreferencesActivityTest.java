package com.pririnex.daldazo.home.account.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;

/**
 * For a signed-in user the preferences screen lists v2/app/user/preference, and a switched
 * preference is sent back and confirmed.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagePreferencesActivityTest {

    static final String INTENT_AUTH = "com.pririnex.daldazo.intent_auth.IntentAuthActivity";
    static final String PREFERENCES = "com.pririnex.daldazo.home.account.preferences.ManagePreferencesActivity";

    static Object field(Object o, String name) throws Exception {
        return o.getClass().getField(name).get(o);
    }

    @Test
    public void preferencesListAndUpdate() throws Exception {
        AppTestSupport.server();
        // Sign in with a token, as the app does from a sign-in link.
        Class<? extends Activity> authType = Class.forName(INTENT_AUTH).asSubclass(Activity.class);
        Activity auth = Robolectric.buildActivity(authType, new Intent(ApplicationProvider.getApplicationContext(), authType)
                .putExtra("data", URLEncoder.encode("{\"token\":\"demo-token-asha\",\"location\":\"loc1\"}", "UTF-8"))).setup().get();
        AppTestSupport.waitUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return Shadows.shadowOf(auth).getNextStartedActivity() != null;
        });

        Activity screen = Robolectric.buildActivity(Class.forName(PREFERENCES).asSubclass(Activity.class)).setup().visible().get();
        // The screen is titled by its label (My preferences), not the app's name.
        assertEquals(screen.getString(R.string.my_preferences), ((androidx.appcompat.app.AppCompatActivity) screen).getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.preferencesListRecyclerView);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CompoundButton first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.enableNotificationSwitch);
        assertTrue("sms_updates starts on", first.isChecked());
        first.setChecked(false);

        Object before = field(screen, "preferences");
        AppTestSupport.click(((View) field(field(screen, "mBinding"), "feedbackRow")));
        AppTestSupport.waitUntil(() -> {
            try {
                return field(screen, "preferences") != before;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Object dto = field(screen, "preferences");
        List<?> prefs = (List<?>) dto.getClass().getMethod("getDynamicPreferences").invoke(dto);
        Object sms = prefs.get(0);
        assertEquals("sms_updates", sms.getClass().getMethod("getParameter").invoke(sms));
        assertEquals(Boolean.FALSE, sms.getClass().getMethod("getValue").invoke(sms));
        // Asha's parents' access (on) is sent back as it was loaded.
        assertEquals(Boolean.TRUE, dto.getClass().getMethod("getParentsaccess").invoke(dto));
    }
}
