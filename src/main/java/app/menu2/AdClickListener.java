/*
 * Handles a tap on one notification row. It reads that row's entry from the adapter's JSON array
 * and opens the ad link with the ad title through AppUtils.openLink. Any JSON or lookup error is
 * printed and swallowed.
 */
package app.menu2;

import android.view.View;

import org.json.JSONObject;

import app.AppUtils;

public final class AdClickListener implements View.OnClickListener {
    public final NotificationAdapter showMenu;
    public final int position;

    public AdClickListener(NotificationAdapter showMenu, int position) {
        this.showMenu = showMenu;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter adapter = this.showMenu;
        int i = this.position;

        try {
            JSONObject notification = adapter.notifications.getJSONObject(i);
            String link = notification.getString("adlinkurl");
            // An empty link makes the tap do nothing.
            if (link.length() > 0) {
                AppUtils.openLink(adapter.context, notification.getString("adlinkurl"), notification.getString("adtitle"), false, false, null, 48);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
