/*
 * Handles clicks on the access-code screen, with the constructor's mode choosing the action. Mode
 * 0 opens the country chooser with the boolean extra "checkBaseURLCountry" set to true. Any other
 * mode builds language entries from the languages string-array resource and shows them in a popup
 * under the language text view. The same list goes to LanguageItemClickListener, so a clicked
 * position maps back to the entry shown there.
 */
package app.accesscode;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import app.menu2.FilterAdapter;

import com.pririnex.compass.R;
import com.pririnex.daldazo.accesscode.AccessCodeActivity;
import com.pririnex.daldazo.login.ChooseCountryActivity;
import com.pririnex.daldazo.models.LanguageDTO;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class AccessCodeClickListener implements View.OnClickListener 
{
    /**
     * Only 0 is tested, so every other value, including negative ones, shows the language popup.
     */
    public final int mode;
    public final AccessCodeActivity activity;
    public AccessCodeClickListener(AccessCodeActivity activity, int mode) 
    {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view)
    {
        switch (this.mode)
        {
            case 0:
                AccessCodeActivity this$0 = this.activity;
                int i = AccessCodeActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent i3 = new Intent(this$0, ChooseCountryActivity.class);
                i3.putExtra("checkBaseURLCountry", true);
                this$0.startActivity(i3);
            return;
            default:
                AccessCodeActivity this$02 = this.activity;
                int i2 = AccessCodeActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                TextView languageSelectionTextView = (TextView) this$02.findViewCached(R.id.languageSelectionTextView);
                Intrinsics.checkNotNullExpressionValue(languageSelectionTextView, "languageSelectionTextView");
                try {
                    String[] stringArray = this$02.getResources().getStringArray(R.array.languages);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.languages)");
                    ArrayList languageList = new ArrayList();
                    for (String it : stringArray) {
                        // The English locale makes englishLanguage the language's English name,
                        // while display in the code's own locale gives its native name; for
                        // example "de" yields "German" and "Deutsch", and the "de" code itself is
                        // kept as the id.
                        Locale locale = new Locale("en");
                        Locale locale2 = new Locale(it);
                        String language = locale2.getLanguage();
                        Intrinsics.checkNotNullExpressionValue(language, "locale.language");
                        String englishLanguage = locale2.getDisplayLanguage(locale);
                        Intrinsics.checkNotNullExpressionValue(englishLanguage, "loc.displayLanguage");
                        String localizedLanguage = locale2.getDisplayName(locale2);
                        languageList.add(new LanguageDTO(language, englishLanguage, localizedLanguage));
                    }
                    FilterAdapter filterAdapter = new FilterAdapter(this$02, new ArrayList(), languageList, 5);
                    ListPopupWindow popupWindow = new ListPopupWindow(this$02, null, R.attr.listPopupWindowStyle, 0);
                    popupWindow.setAnchorView(languageSelectionTextView);
                    popupWindow.setAdapter(filterAdapter);
                    // setWidth takes pixels, so the popup is 144 pixels wider than the anchor's
                    // current measured width, and only as wide as 144 if the view is not yet laid
                    // out.
                    popupWindow.setWidth(languageSelectionTextView.getWidth() + 144);
                    // The listener gets this exact list object, so positions in the popup index
                    // the same LanguageDTO entries.
                    popupWindow.setOnItemClickListener(new LanguageItemClickListener(popupWindow, this$02, languageList));
                    Drawable drawable = this$02.getResources().getDrawable(R.drawable.bg_grey_rounded);
                    popupWindow.setBackgroundDrawable(drawable);
                    popupWindow.show();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
        }
    }
}
