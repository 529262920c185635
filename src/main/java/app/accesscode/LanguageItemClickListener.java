/*
 * Saves the language picked in the popup and restarts the app from the splash screen so that the
 * choice can take effect. The id is written under key "LANGUAGE" in the preferences file of the
 * same name, and the restart clears the existing task.
 */
package app.accesscode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.pririnex.daldazo.accesscode.AccessCodeActivity;
import com.pririnex.daldazo.activities.SplashScreenActivity;
import com.pririnex.daldazo.models.LanguageDTO;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popupWindow;
    public final AccessCodeActivity activity;
    public final ArrayList languageList;

    public LanguageItemClickListener(ListPopupWindow popupWindow, AccessCodeActivity activity, ArrayList languageList) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.languageList = languageList;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListPopupWindow $popupWindow = this.popupWindow;
        AccessCodeActivity this$0 = this.activity;
        ArrayList $languageList = this.languageList;
        int i2 = AccessCodeActivity.defaultFlag;
        Intrinsics.checkNotNullParameter($popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($languageList, "$languageList");
        // Closes the popup before navigating, so it does not stay attached to the old activity.
        $popupWindow.dismiss();
        // Position i must index languageList directly, which holds as long as the adapter shows
        // the entries in list order.
        String selectedLangId = ((LanguageDTO) $languageList.get(i)).getLangId();
        SharedPreferences sharedPreferences = this$0.getSharedPreferences("LANGUAGE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("LANGUAGE", selectedLangId);
        // apply() writes to disk in the background, but the new value is already visible to reads
        // of these preferences in this process, so the splash screen can see it.
        editor.apply();
        Intent intent = new Intent(this$0, SplashScreenActivity.class);
        // 335544320 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(335544320);
        this$0.startActivity(intent);
    }
}
