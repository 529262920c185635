/*
 * Checks that requests sent through the session's RequestManager reach the stub server and that
 * each reply, success or error, comes back to the Reply that asked for it. Reply implements
 * RequestCallback and keeps the action, code, message and ApiResponse of the last deliver call.
 * Its await runs the main looper until code is set, so a null code means no reply has come.
 * OrderJobsTest reuses Reply for its own requests. A further test covers an expired cookie, where
 * no reply arrives and the app goes back to the splash screen.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.models.UnifiedPageRequest;
import com.pririnex.daldazo.models.WebURLDTO;
import com.pririnex.daldazo.models.login.AuthRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;

import app.AppSession;
import app.libraries.ApiResponse;

/** Requests go through RequestManager to the local server and the replies come back to the requester. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /** Records the reply a request brings back to its requester. */
    public static final class Reply implements RequestCallback {
        /**
         * Set only by deliver; code is an Integer so that null can mark that no reply has come
         * yet.
         */
        public String action, message;
        public Integer code;
        public ApiResponse response;

        @Override
        public void deliver(String actionID, int what, String message, ApiResponse response) {
            // Each call overwrites every field, so only the last reply is kept.
            this.action = actionID;
            this.code = what;
            this.message = message;
            this.response = response;
        }

        public Reply await() {
            // Throws an AssertionError if no code arrives within ten seconds.
            AppTestSupport.waitUntil(() -> code != null);
            return this;
        }
    }

    private RequestManager manager;

    @Before
    public void setUp() {
        AppTestSupport.server();
        manager = AppSession.sharedInstance.authManager;
    }

    @Test
    public void replyAndErrorReachTheRequester() {
        Reply page = new Reply();
        manager.fetchUnifiedPages(page, new UnifiedPageRequest("support", new HashMap<>()));
        assertEquals(0, (int) page.await().code);
        // The returned page URL ends with the page name that was asked for.
        assertTrue(((WebURLDTO) page.response.data).getUrl().endsWith("/pages/support"));

        HashMap<String, String> info = new HashMap<>();
        info.put("mobilenumber", "5550001111");
        Reply login = new Reply();
        manager.loginWithMobile(login, new AuthRequest(info, "FCM=", false));
        // An unknown number is an error reply with code 2 and the server's message, delivered like
        // a success.
        assertEquals(2, (int) login.await().code);
        assertEquals("No account found for this mobile number. Please sign up.", login.message);
        // No entries remain in pendingCounts once both replies are in.
        assertTrue(manager.pendingCounts.isEmpty());
    }

    @Test
    public void legacyReplyCarriesItsExtras() throws Exception {
        Reply list = new Reply();
        manager.listLocations(list, "fc2");
        assertEquals(0, (int) list.await().code);
        // Older requests report their action id and carry their extras as JSON in the message.
        assertEquals("LOGINANDLISTLOCATION", list.action);
        JSONObject extras = new JSONObject(list.message);
        assertEquals("Cafe Corner", extras.getJSONObject("foodcourtnamehash").getString("fc2"));
        assertEquals("fc2:r1", extras.getJSONObject("restlist").getJSONObject("rlist").getJSONArray("values").getJSONArray(0).getString(0));
    }

    @Test
    public void invalidCookieLogsOutAndRestartsAtSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An expired cookie with a loggedin state sets up the case the server rejects.
        app.getSharedPreferences("cookie", 0).edit().putString("cookie", "expired").apply();
        AppSession.sharedInstance.preferenceStore.setState("loggedin");
        ShadowApplication shadow = Shadows.shadowOf(app);
        Reply balance = new Reply();
        manager.getSodexoBalance(balance);
        // Waits for an Activity to start instead of a reply, because the rejection restarts the
        // app.
        AppTestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals("com.pririnex.daldazo.activities.SplashScreenActivity", next.getComponent().getClassName());
        // The cookie is cleared, the state returns to init, and the requester gets no reply, so
        // code stays null.
        assertEquals("", app.getSharedPreferences("cookie", 0).getString("cookie", ""));
        assertEquals("init", AppSession.sharedInstance.preferenceStore.getState());
        assertNull(balance.code);
    }
}
