package com.pririnex.daldazo.webutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.account.WalletActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.AppSession;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The help link and the web page screen: the access-code screen's help link asks
 * v2/app/unified/pages for the support page and opens it in WebAppViewActivity.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppViewActivityTest {

    static final String WEB = "com.pririnex.daldazo.webutils.WebAppViewActivity";

    @Test
    public void helpLinkOpensSupportPage() throws Exception {
        AppTestSupport.server();
        Activity access = Robolectric.buildActivity(Class.forName(AccessCodeActivityTest.ACCESS_CODE).asSubclass(Activity.class))
                .setup().get();
        TextView help = access.findViewById(R.id.helpButton);
        ClickableSpan[] links = ((Spanned) help.getText()).getSpans(0, help.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(help);

        Intent next = AccessCodeActivityTest.awaitNext(access);
        assertEquals(WEB, next.getComponent().getClassName());
        String url = next.getStringExtra("linkurl");
        assertNotNull(url);
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl()) && url.contains("support"));
        Activity web = Robolectric.buildActivity(Class.forName(WEB).asSubclass(Activity.class), next).setup().get();
        assertTrue(!web.isFinishing());
    }

    /**
     * Wallet report: the wallet's transaction history opens as a web page titled in the action bar with its
     * back arrow and the Report item, which asks for the months of the report.
     */
    @Test
    public void walletTransactionsShowTheReportItem() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9123456780");
        Activity wallet = Robolectric.buildActivity(Class.forName(WalletActivityTest.WALLET).asSubclass(Activity.class)).setup().visible().get();
        AppTestSupport.click(wallet.findViewById(R.id.viewTransactionsTextView));
        Intent next = AccessCodeActivityTest.awaitNext(wallet);
        assertEquals(WEB, next.getComponent().getClassName());
        AppCompatActivity web = (AppCompatActivity) Robolectric.buildActivity(Class.forName(WEB).asSubclass(Activity.class), next)
                .setup().visible().get();
        assertEquals(web.getString(R.string.transaction_history), web.getSupportActionBar().getTitle());
        assertTrue((web.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click((View) web.findViewById(R.id.ewallet_textview).getParent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("TransactionReportFragment", web.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
    }
}
