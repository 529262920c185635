/*
 * Shows the app-update dialog that the stored notices call for on the dashboard. The callback pair
 * runs in order: run reads the "forceupdate" and "informupdate" JSON strings from the preference
 * store into the two fields, then onComplete builds a dialog from them. A force notice takes
 * priority, and the inform dialog is reached only when no force notice is stored or handling it
 * threw. The buttons are handled by SwitchableClickListener, ActionClickListener,
 * DismissClickListener and PresetClickListener.
 */
package app.customize;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.pririnex.daldazo.activities.MainDashboard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppSession;
import app.storage.AppDatabase;
import db.UpdateDialogCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdatePresenter implements UpdateDialogCallback {

    public final MainDashboard dashboard;
    /**
     * JSON text of the force-update notice. It holds the literal "None" until loadUpdateState
     * runs, and showUpdateDialog treats "None" as no notice.
     */
    public String forceUpdateJson;
    /**
     * JSON text of the inform-update notice. It follows the same "None" convention as the force
     * field.
     */
    public String informUpdateJson;

    public AppUpdatePresenter(MainDashboard dashboard) {
        this.dashboard = dashboard;
        this.forceUpdateJson = "None";
        this.informUpdateJson = "None";
    }

    /** Off the main thread (AppUtils.registerCallback): read the stored notices. */
    @Override
    public void run() {
        loadUpdateState();
    }

    /** Back on the main thread: show the dialog they call for. */
    @Override
    public void onComplete() {
        showUpdateDialog();
    }

    public void loadUpdateState() {
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession session = AppSession.sharedInstance;
        AppDatabase forceStore = session.preferenceStore;
        Intrinsics.checkNotNull(forceStore);
        this.forceUpdateJson = forceStore.getNonImpValue("forceupdate");
        companion.getSession();
        AppDatabase informStore = session.preferenceStore;
        Intrinsics.checkNotNull(informStore);
        this.informUpdateJson = informStore.getNonImpValue("informupdate");
    }

    public void showUpdateDialog() {
        if (!Intrinsics.areEqual(forceUpdateJson, "None")) {
            try {
                JSONObject forceupdate = new JSONObject(forceUpdateJson);

                // The app's version code as fixed here. A notice whose forceupdateversion is below
                // it is stale: a notice for version 26 is deleted without a dialog, while a notice
                // for 27 or higher is shown.
                int appCode = 27;

                if (appCode > forceupdate.getInt("forceupdateversion")) {
                    AppSession.Companion.getSession();
                    AppDatabase database = AppSession.sharedInstance.preferenceStore;
                    Intrinsics.checkNotNull(database);
                    database.deleteNonImpValue("forceupdate");
                    return;
                }

                MainDashboard context = dashboard;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // The Update button opens the store without deleting the stored notice, so the
                // force dialog can come back on later runs.
                SwitchableClickListener callback = new SwitchableClickListener(dashboard, 0);
                builder.setPositiveButton("Update", callback);

                String deadline = forceupdate.getString("deadlinetimestr");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The deadline string is parsed in UTC, while lastshown below is written and
                // parsed in the device's default time zone.
                Date deadlineDate = simpleDateFormat.parse(deadline);
                Date now = new Date();
                // Past the deadline the dialog gets no postpone button, and because it is not
                // cancelable it can be left only through Update.
                boolean currentStatus = now.after(deadlineDate);

                // Before the deadline the user may postpone the update
                if (!currentStatus) {
                    DismissClickListener noAction = DismissClickListener.noOpAction;
                    builder.setNegativeButton("Remind me tomorrow", noAction);
                }

                AlertDialog forceDialog = builder.create();
                forceDialog.setCancelable(false);

                String message = forceupdate.getString("message");

                forceDialog.setMessage(message);
                SimpleDateFormat lastShownFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault());
                if (!currentStatus) {
                    String lastshown = forceupdate.getString("lastshown");
                    AppDatabase preferenceStore;
                    String textView;
                    // "notshown" marks a notice that has never been displayed. It is shown at
                    // once, and the current time is saved back as lastshown.
                    if (Intrinsics.areEqual(lastshown, "notshown")) {
                        forceDialog.show();
                        forceupdate.put("lastshown", lastShownFormat.format(now));
                        AppSession.Companion.getSession();
                        preferenceStore = AppSession.sharedInstance.preferenceStore;
                        Intrinsics.checkNotNull(preferenceStore);
                        textView = forceupdate.toString();
                        preferenceStore.setNonImpValue("forceupdate", textView);
                        return;
                    }

                    Date forceUpdateDate = lastShownFormat.parse(lastshown);

                    // Show the reminder at most once a day
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
                    // Only the day strings are compared, down to the day. A reminder shown late
                    // one evening therefore appears again just after midnight, and a second call
                    // on the same day returns without a dialog.
                    String lastshownday = formatter.format(now);
                    String lastupdateday = formatter.format(forceUpdateDate);

                    if (Intrinsics.areEqual(lastshownday, lastupdateday)) {
                        return;
                    }
                    forceDialog.show();
                    forceupdate.put("lastshown", lastShownFormat.format(now));
                    AppSession.Companion.getSession();
                    preferenceStore = AppSession.sharedInstance.preferenceStore;
                    Intrinsics.checkNotNull(preferenceStore);
                    textView = forceupdate.toString();
                    preferenceStore.setNonImpValue("forceupdate", textView);
                    return;
                }
                // After the deadline the dialog is shown on every call, and lastshown is no longer
                // updated.
                forceDialog.show();
                return;
            } catch (Exception e) {
                // A malformed notice or an unparsable date is printed here, and control then falls
                // through to the inform-update check.
                e.printStackTrace();
            }
        }

        if (!Intrinsics.areEqual(informUpdateJson, "None")) {
            try {
                JSONObject upUpdate = new JSONObject(informUpdateJson);
                MainDashboard context = dashboard;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // Both buttons delete the stored inform notice, and ActionClickListener index 0
                // also opens the store. The notice therefore keeps being shown until either button
                // is pressed, and cancelling the dialog without a button keeps it stored.
                ActionClickListener viewAction = new ActionClickListener(dashboard, 0);
                builder.setPositiveButton("Update", viewAction);
                PresetClickListener noAction = PresetClickListener.informUpdateAction;
                builder.setNegativeButton("Ignore", noAction);

                AlertDialog informDialog = builder.create();
                String message = upUpdate.getString("message");

                informDialog.setMessage(message);
                informDialog.show();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
