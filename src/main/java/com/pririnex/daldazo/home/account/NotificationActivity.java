/*
 * Shows the notifications saved on the device as a vertical list, or an empty-state message when
 * there are none or reading them fails. onCreate reads a JSON array from the session's preference
 * store and writes every entry back through updateNotification, with 1 as its last argument. It
 * then hands that same array to NotificationAdapter. The title and back navigation are set last on
 * both paths.
 */
package com.pririnex.daldazo.home.account;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AppSession;
import app.databinding.NotificationBaseBinding;
import app.menu2.NotificationAdapter;
import app.storage.AppDatabase;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationActivity extends BaseAppActivity {

    public NotificationActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        // Any exception here is logged and the empty view is shown; the title and the toolbar are
        // set afterwards in either case.
        try {
            AppSession.Companion.getInstance();
            AppDatabase database = AppSession.sharedInstance.preferenceStore;
            JSONArray notifications = database.getRecentNotifications();
            if (notifications.length() > 0) {
                int length = notifications.length();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws if an element is not an object; the catch then shows
                    // the empty view, even though earlier entries were already written back.
                    JSONObject notification = notifications.getJSONObject(i);
                    AppSession.Companion.getInstance();
                    // The store is looked up again for each entry. If it is null, that entry is
                    // not written, yet it still appears in the list, since the adapter gets the
                    // whole array.
                    AppDatabase currentDatabase = AppSession.sharedInstance.preferenceStore;
                    if (currentDatabase != null) {
                        // optString yields an empty string for a missing key, so an entry lacking
                        // a field is stored with blanks instead of failing.
                        currentDatabase.updateNotification(notification.optString("timestamp"),
                                notification.optString("pushtitlemsg"),
                                notification.optString("pushsubtitlemsg"), notification.optString("adtitle"),
                                notification.optString("adlinkurl"), notification.optString("imageurl"), 1);
                    }
                }
                binding.errorMessage.setVisibility(View.GONE);
                NotificationAdapter adapter = new NotificationAdapter(this, notifications);
                binding.notificationRecyclerView.setLayoutManager(
                        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                binding.notificationRecyclerView.setAdapter(adapter);
            } else {
                binding.errorMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.errorMessage.setVisibility(View.VISIBLE);
        }
        setTitle(getResources().getString(R.string.notifications));
        initBackNavigation();
    }
}
