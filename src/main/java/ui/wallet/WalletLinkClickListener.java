/*
 * Handles two WalletActivity links: mode 0 asks the view model for the "getrechargelink" wallet
 * action with no payment method or amount, and any other mode builds a transaction history address
 * from the app's base URL, selected food court, current location id, app id and language, then
 * opens it through AppUtils.openWebPage titled with the transaction_history string.
 */
package ui.wallet;

import android.app.Activity;
import android.view.View;

import app.AppSession;
import app.AppUtils;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.WalletActivity;
import com.pririnex.daldazo.models.location.LocationDTO;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class WalletLinkClickListener implements View.OnClickListener {
    public final WalletActivity activity;
    public final int mode;

    public WalletLinkClickListener(WalletActivity walletActivity, int i) {
        this.mode = i;
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            WalletActivity this$0 = this.activity;
            int i2 = WalletActivity.initialValue;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            WalletViewModel walletViewModel = this$0.viewModel;
            if (walletViewModel != null) {
                walletViewModel.requestWalletAction(this$0, "getrechargelink", null, null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                // Reached only when viewModel was never assigned; the intrinsic throws, so throw
                // null never runs.
                throw null;
            }
        }
        Activity this$02 = this.activity;
        int i3 = WalletActivity.initialValue;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        // The device language is kept as is, for example "en", except that a base URL containing
        // the regional host together with a language containing "es" switches it to "es-MX".
        String language = Locale.getDefault().getLanguage();
        if (StringsKt.contains(AppUtils.getBaseUrl(), "https://regional.example", false)) {
            Intrinsics.checkNotNullExpressionValue(language, "language");
            if (StringsKt.contains(language, "es", false)) {
                language = "es-MX";
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.getBaseUrl());
        // The path is appended right after the base URL, so any separating slash has to come from
        // getBaseUrl.
        sb.append("v2/app/service/sqtxnapi?foodcourt=");
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession session = AppSession.sharedInstance;
        sb.append(session.selectedFoodCourt);
        sb.append("&location=");
        companion.getSession();
        LocationDTO location = session.location;
        String locationid = location == null ? null : location.getLocationid();
        // A missing location or id leaves the parameter empty, giving "&location=&appid=...".
        if (locationid == null) {
            locationid = "";
        }
        sb.append(locationid);
        sb.append("&appid=");
        sb.append(AppUtils.getAppId());
        sb.append("&lang=");
        sb.append(language);
        AppUtils.openWebPage(this$02, sb.toString(), this$02.getString(R.string.transaction_history), false, false, null, 48);
    }
}
