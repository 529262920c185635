/*
 * Stores one notification in the session's preference store and opens NotificationActivity. It
 * then checks that the list shows that one row and that the empty-state message is hidden. Tapping
 * the row must start WebAppViewActivity, carrying the stored link and label as its extras.
 */
package app.menu2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.home.account.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppSession;

/** The notification list (NotificationAdapter) on the notifications screen; a tapped row opens its ad link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAdapterTest {

    @Test
    public void rowsShowStoredNotificationsAndOpenTheirLink() {
        AppTestSupport.server();
        // A push as the messaging service stores it in the session database.
        AppSession.sharedInstance.preferenceStore.insertNotification("Lunch offer", "20% off thalis today", "Offers", "https://shop.example/offers", "", 0);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().visible().get();

        assertEquals(View.GONE, activity.findViewById(R.id.errorMessage).getVisibility());
        RecyclerView list = activity.findViewById(R.id.notificationRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lunch offer", ((TextView) row.findViewById(R.id.pushTitleTextView)).getText().toString());
        assertEquals("20% off thalis today", ((TextView) row.findViewById(R.id.description)).getText().toString());

        AppTestSupport.click(row);
        // Robolectric records the started intent rather than launching the screen, so its target
        // and extras can be checked directly.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pririnex.daldazo.webutils.WebAppViewActivity", opened.getComponent().getClassName());
        assertEquals("https://shop.example/offers", opened.getStringExtra("linkurl"));
        assertEquals("Offers", opened.getStringExtra("title"));
    }
}
