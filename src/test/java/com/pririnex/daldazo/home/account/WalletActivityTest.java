package com.pririnex.daldazo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import app.AppSession;
import app.network.RequestManager;
import app.network.RequestManagerTest.Reply;

import com.pririnex.daldazo.models.account.WalletDetailsDTO;

/**
 * The wallet screen as the account list opens it shows the balance from v2/app/service/recharge
 * (getrechargedetails); a top-up sends the recharge and opens the payment web view. Named by class name, so this test
 * compiles while the staged build still leaves the screen out.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    public static final String WALLET = "com.pririnex.daldazo.home.account.WalletActivity";
    private static final String VIKRAM = "9123456780";

    @Test
    public void balanceThenTopUpOpensThePaymentPage() throws Exception {
        // The location the user picked first (access code RIVER1): the screen takes its colours from its theme.
        AccessCodeActivityTest.enterCode("RIVER1");
        RequestManager manager = AppSession.sharedInstance.authManager;
        OrderHistoryActivityTest.login(manager, VIKRAM);

        Activity wallet = Robolectric.buildActivity(Class.forName(WALLET).asSubclass(Activity.class)).setup().visible().get();
        // The screen titles itself in the window's action bar.
        assertEquals(wallet.getString(R.string.wallet), ((androidx.appcompat.app.AppCompatActivity) wallet).getSupportActionBar().getTitle());
        TextView balance = wallet.findViewById(R.id.smartCashTextView);
        Reply details = new Reply();
        manager.recharge(details, "getrechargedetails", null, null, null);
        String amount = String.valueOf((long) ((WalletDetailsDTO) details.await().response.data).getBalance());
        AppTestSupport.waitUntil(() -> balance.getText().toString().startsWith("\u20b9" + amount));
        // The month's spending carries its caption; the top-up form (amount, payment methods) waits for the top-up button.
        assertTrue(OrderHistoryActivityTest.shows(wallet, wallet.getString(R.string.wallet_spent_this_month)));
        assertTrue(!wallet.findViewById(R.id.rechargeEditText).isShown() && !wallet.findViewById(R.id.paymentOptionsRadioGroup).isShown());

        AppTestSupport.click(wallet.findViewById(R.id.topUpWalletBtn));
        assertTrue(wallet.findViewById(R.id.rechargeEditText).isShown() && wallet.findViewById(R.id.paymentOptionsRadioGroup).isShown());
        // The stub's three amounts are all on screen, side by side.
        AppTestSupport.waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) wallet.findViewById(R.id.pricesRecyclerView)).getChildCount() == 3);
        ((EditText) wallet.findViewById(R.id.rechargeEditText)).setText("100");
        AppTestSupport.click(wallet.findViewById(R.id.proceedPayment));
        // "Recharge this amount?" yes
        AppTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity shadow = Shadows.shadowOf(wallet);
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals("com.pririnex.daldazo.payment.PaymentWebViewActivity", next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isFromRechargeScreeen", false));
        assertTrue(next[0].hasExtra("rechargeid"));
    }
}
