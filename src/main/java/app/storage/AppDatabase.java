/*
 * Keeps the app's local data in one SQLite database managed by SQLiteOpenHelper. Key/value pairs
 * are written with replace, so saving an existing key overwrites its value. Reads return the text
 * "None" for an absent key, which getState maps to "init". Notifications are inserted under the
 * current timestamp and read back as JSON arrays, either the unread ones or those from the last 30
 * days. Saving user details is handed to a background task that writes back through setAppData.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SQLite helper for the "daldazo" database at schema version 3. It holds two key/value tables
 * (appdata, nonimpappdata), a reliablepush queue, order history and received notifications.
 */
public final class AppDatabase extends SQLiteOpenHelper {

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // id is the primary key of each key/value table, which is what lets replace in the setters
        // overwrite an existing key.
        db.execSQL("CREATE TABLE appdata(id TEXT PRIMARY KEY,val TEXT)");
        db.execSQL("CREATE TABLE nonimpappdata(id TEXT PRIMARY KEY,val TEXT)");
        // The push queue and notifications are keyed by timestamp, so two rows written with the
        // same timestamp text collide; for notifications, replace keeps only the later one.
        db.execSQL("CREATE TABLE reliablepush(timestamp DATETIME PRIMARY KEY,postjson TEXT,posturl TEXT)");
        db.execSQL("CREATE TABLE orderhistory(id TEXT PRIMARY KEY,timestamp DATETIME,status TEXT,fdcrtcode TEXT,fdcrtname TEXT,details TEXT,orderhash TEXT)");
        db.execSQL("CREATE TABLE notifications(timestamp DATETIME PRIMARY KEY,pushtitlemsg TEXT,pushsubtitlemsg TEXT,adtitle TEXT,adlinkurl TEXT,imageurl TEXT,read INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Failures (e.g. the column already exists) are only logged.
        try {
            db.execSQL("DROP TABLE IF EXISTS userfavourites");
            db.execSQL("DROP TABLE IF EXISTS coupondetailscache");
            // oldVersion and newVersion are ignored, so these same three statements run for any
            // upgrade; the drops use IF EXISTS, which leaves only the ALTER able to fail.
            db.execSQL("ALTER TABLE notifications ADD COLUMN read INTEGER DEFAULT 0 ");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Returns "None" when no value is stored for the key.
    public final String getAppData(String key) {
        Cursor query = getReadableDatabase().query("appdata", (String[]) null, "id = ?", new String[]{key}, (String) null, (String) null, (String) null);
        // The result of moveToFirst is ignored; the getCount check guards the read, so an empty
        // result returns the default.
        query.moveToFirst();
        String ifNone = "None";
        if (query.getCount() > 0) {
            // A stored SQL NULL in val makes the non-null check throw instead of returning the
            // default.
            String string = query.getString(query.getColumnIndex("val"));
            Intrinsics.checkNotNullExpressionValue(string, "c.getString(c.getColumnIndex(KEY_VALUE))");
            ifNone = string;
        }
        query.close();
        return ifNone;
    }

    public final void setAppData(String key, String value) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", key);
        contentValues.put("val", value);
        // replace deletes any row with the same id before inserting; the returned row id, -1 on
        // failure, is converted to a string and discarded.
        String.valueOf(writableDatabase.replace("appdata", (String) null, contentValues));
    }

    public final void setNonImpValue(String key, String value) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", key);
        contentValues.put("val", value);
        // This table is separate from appdata, so the same key can hold different values in each,
        // and only this table has a delete method.
        writableDatabase.replace("nonimpappdata", (String) null, contentValues);
    }

    // Returns "None" when no value is stored for the key.
    public final String getNonImpValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Cursor query = getReadableDatabase().query("nonimpappdata", (String[]) null, "id = ?", new String[]{key}, (String) null, (String) null, (String) null);
        query.moveToFirst();
        String ifNone = "None";
        if (query.getCount() > 0) {
            String string = query.getString(query.getColumnIndex("val"));
            Intrinsics.checkNotNullExpressionValue(string, "c.getString(c.getColumnIndex(KEY_VALUE))");
            ifNone = string;
        }
        query.close();
        return ifNone;
    }

    public final void deleteNonImpValue(String key) {
        getWritableDatabase().delete("nonimpappdata", "id = ?", new String[]{key});
    }

    public final String getState() {
        String appData = getAppData("state");
        // An absent state reads as "init"; a stored value that is literally "None" also maps to
        // "init", since the two cannot be told apart.
        return Intrinsics.areEqual((Object) appData, (Object) "None") ? "init" : appData;
    }

    public final void setState(String state) {
        setAppData("state", state);
    }

    public final void saveUserDetails(String userJson) {
        // The JSON is not written here; it is passed to UserCredentialsTask through
        // AppUtils.runInBackground.
        AppUtils.runInBackground(new UserCredentialsTask(userJson, this));
    }

    public final void insertNotification(String title, String subtitle, String adTitle, String adLinkUrl, String imageUrl, Integer read) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The row key is the current timestamp from AppUtils; a second insert with the same
        // timestamp text replaces the first row.
        contentValues.put("timestamp", AppUtils.getCurrentTimestamp());
        contentValues.put("pushtitlemsg", title);
        contentValues.put("pushsubtitlemsg", subtitle);
        contentValues.put("adtitle", adTitle);
        contentValues.put("adlinkurl", adLinkUrl);
        contentValues.put("imageurl", imageUrl);
        // read may be null, which stores SQL NULL instead of the default 0, and such a row is then
        // not returned by getUnreadNotifications.
        contentValues.put("read", read);
        writableDatabase.replace("notifications", (String) null, contentValues);
    }

    public final void updateNotification(String timestamp, String title, String subtitle, String adTitle, String adLinkUrl, String imageUrl, Integer read) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("pushtitlemsg", title);
        contentValues.put("pushsubtitlemsg", subtitle);
        contentValues.put("adtitle", adTitle);
        contentValues.put("adlinkurl", adLinkUrl);
        contentValues.put("imageurl", imageUrl);
        contentValues.put("read", read);
        // Every content field is overwritten, so passing null for one clears it; the timestamp set
        // on insert identifies the row.
        writableDatabase.update("notifications", contentValues, "timestamp = ?", new String[]{timestamp});
    }

    public final JSONArray getUnreadNotifications() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        JSONArray notifications = new JSONArray();
        // read is compared with the text "0"; the INTEGER affinity of the column makes this match
        // rows stored as 0. At most 100 rows are returned, newest first.
        Cursor query = readableDatabase.query("notifications", (String[]) null, "read = ?", new String[]{"0"}, (String) null, (String) null, "timestamp DESC", "100");
        if (query.moveToFirst()) {
            do {
                JSONObject notification = new JSONObject();
                // A failure while building one row is printed and that row is skipped; the loop
                // goes on with the next row.
                try {
                    notification.put("timestamp", query.getString(query.getColumnIndex("timestamp")));
                    notification.put("pushtitlemsg", query.getString(query.getColumnIndex("pushtitlemsg")));
                    notification.put("pushsubtitlemsg", query.getString(query.getColumnIndex("pushsubtitlemsg")));
                    notification.put("adtitle", query.getString(query.getColumnIndex("adtitle")));
                    notification.put("adlinkurl", query.getString(query.getColumnIndex("adlinkurl")));
                    notification.put("imageurl", query.getString(query.getColumnIndex("imageurl")));
                    notification.put("read", query.getInt(query.getColumnIndex("read")));
                    notifications.put(notification);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } while (query.moveToNext());
        }
        query.close();
        return notifications;
    }

    // Notifications of the last 30 days, newest first, at most 100.
    public final JSONArray getRecentNotifications() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        JSONArray notifications = new JSONArray();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Field 5 is Calendar.DAY_OF_MONTH, so this steps back 30 days from now.
        calendar.add(5, -30);
        // The cutoff is compared as text in yyyy-MM-dd HH:mm:ss form, so stored timestamps must
        // use the same format for the comparison to order them by time.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(c.time)");
        Cursor query = readableDatabase.query("notifications", (String[]) null, "timestamp > ?", new String[]{format}, (String) null, (String) null, "timestamp DESC", "100");
        if (query.moveToFirst()) {
            do {
                JSONObject notification = new JSONObject();
                try {
                    notification.put("timestamp", query.getString(query.getColumnIndex("timestamp")));
                    notification.put("pushtitlemsg", query.getString(query.getColumnIndex("pushtitlemsg")));
                    notification.put("pushsubtitlemsg", query.getString(query.getColumnIndex("pushsubtitlemsg")));
                    notification.put("adtitle", query.getString(query.getColumnIndex("adtitle")));
                    notification.put("adlinkurl", query.getString(query.getColumnIndex("adlinkurl")));
                    notification.put("imageurl", query.getString(query.getColumnIndex("imageurl")));
                    notification.put("read", query.getInt(query.getColumnIndex("read")));
                    notifications.put(notification);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } while (query.moveToNext());
        }
        query.close();
        return notifications;
    }

    public AppDatabase(Context context) {
        // The name and version decide which callback runs: onCreate for a new database file, and
        // onUpgrade when an older version is found.
        super(context, "daldazo", (SQLiteDatabase.CursorFactory) null, 3);
    }
}
