package com.pririnex.daldazo.chekout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.home.HomeJobsTest;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;
import com.pririnex.daldazo.subscription.SubscriptionActivityTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.test.core.app.ApplicationProvider;

import app.AppSession;
import app.cart.CartManager2;
import app.menu.MenuScreenTest;

/**
 * The cart's bill rows, the payment screen's amount for lines with a quantity, the wallet checkbox,
 * and the retry after a failed gateway return. The cart: Veg Thali, Butter Naan x2 and a large Paneer Tikka
 * (150 + 80 + 230 = 460, 5% tax 23, total 483). The picked method shows selected, the UPI app by its label,
 * the save-card box, and Pay with no method.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    private static final String ASHA = "9876543210", VIKRAM = "9123456780";
    private static final String PANEER = "fc1:r1:f1", THALI = "fc1:r1:f2", NAAN = "fc1:r1:f4";

    @Before
    public void setUp() {
        AppTestSupport.server();
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
        CartManager2.instance.saveCard = false;
    }

    /** Signed in on court fc1 as the home screen keeps it, with the three-line cart (the Paneer Tikka as its option screen adds it). */
    private static void threeLineCart(String mobile) throws Exception {
        CartCheckoutJobsTest.chooseLocation("RIVER1");
        HomeJobsTest.login(mobile);
        AppSession.getSession().saveFoodCourt(ApplicationProvider.getApplicationContext(), "fc1");
        SubscriptionActivityTest.keepFoodCourtList(AppSession.getSession().authManager);
        CartCheckoutJobsTest.fillCart("fc1", THALI, NAAN, NAAN);
        CartManager2.instance.addItemToCart(PANEER, 230.0, new JSONObject("{\"Size\":[\"Large\"]}"), null, 1);
    }

    /** The payment screen once its methods are listed. */
    static PaymentInfoActivity paymentScreen() {
        PaymentInfoActivity payment = Robolectric.buildActivity(PaymentInfoActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> !payment.getPaymentOptions().isEmpty() && !payment.getBinding().content.loader.isShown());
        return payment;
    }

    /** The row of a payment list that shows this text. */
    public static View row(PaymentInfoActivity payment, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil(() -> MenuScreenTest.withText(payment.getWindow().getDecorView(), text) != null);
        return MenuScreenTest.rowWithText(payment.getWindow().getDecorView(), text);
    }

    @Test
    public void cartShowsItsBillRows() throws Exception {
        threeLineCart(ASHA);
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> cart.appliedDiscount != null);
        RecyclerView bill = cart.paymentSummaryBinding.noteRecyclerView;
        AppTestSupport.waitUntil(() -> bill.getChildCount() > 0);
        // v2/app/unified/cartsummary's sales_data rows, the Naan counted twice and the Paneer Tikka with its option.
        String rows = MenuScreenTest.texts(bill);
        assertTrue(rows, rows.startsWith("Item total|₹460|Net sales|₹460|"));
        assertTrue(rows, rows.endsWith("Taxes|₹23|Total|₹483|"));
        assertTrue(bill.isShown() && bill.getHeight() > 0);
    }

    @Test
    public void paymentScreenAsksTheCartsAmountAndTheCardPaysItWithoutTheWallet() throws Exception {
        threeLineCart(ASHA);
        PaymentInfoActivity payment = paymentScreen();
        assertEquals("₹483", payment.getBinding().checkedTextView.getText().toString());
        // The wallet (500) is offered and ticked; the customer unticks it and picks the card.
        assertTrue(payment.walletCheckBox.isChecked());
        AppTestSupport.click(payment.walletCheckBox);
        assertTrue(!CartManager2.instance.useEcash);
        AppTestSupport.waitUntil(() -> !payment.getBinding().content.loader.isShown());
        AppTestSupport.click(row(payment, "Credit / debit card"));
        AppTestSupport.click(payment.getBinding().content.payButton);
        Intent toGateway = CartCheckoutJobsTest.nextStarted(payment);
        assertEquals(PaymentWebViewActivity.class.getName(), toGateway.getComponent().getClassName());
        CheckOutOrderExtras placed = CartManager2.instance.checkoutOrderExtras;
        assertEquals("orderpaypending", placed.getOrderstatus());
        assertEquals("483.00", placed.getPaymentparams().get("amount"));
    }

    @Test
    public void tickedWalletPaysTheOrder() throws Exception {
        threeLineCart(ASHA);
        PaymentInfoActivity payment = paymentScreen();
        assertTrue(payment.walletCheckBox.isShown() && payment.walletCheckBox.isChecked());
        AppTestSupport.click(payment.getBinding().content.payButton);
        Intent next = CartCheckoutJobsTest.nextStarted(payment);
        assertEquals(CheckOutSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("orderpaid", CartManager2.instance.checkoutOrderExtras.getOrderstatus());
    }

    @Test
    public void failedGatewayReturnOffersRetryWhichPaysAgain() {
        CartCheckoutJobsTest.chooseLocation("RIVER1");
        HomeJobsTest.login(VIKRAM);
        CartCheckoutJobsTest.fillCart("fc1", THALI);
        PaymentInfoActivity payment = paymentScreen();
        AppTestSupport.click(row(payment, "Credit / debit card"));
        AppTestSupport.click(payment.getBinding().content.payButton);
        Intent toGateway = CartCheckoutJobsTest.nextStarted(payment);
        String firstPayment = CartManager2.instance.checkoutOrderExtras.getPaymentid().get(0);
        // The customer leaves the gateway page (back, then Yes): it answers result=fail.
        PaymentWebViewActivity gateway = Robolectric.buildActivity(PaymentWebViewActivity.class, toGateway).setup().visible().get();
        gateway.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.click(leave.getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.waitUntil(gateway::isFinishing);
        ShadowActivity page = Shadows.shadowOf(gateway);
        Shadows.shadowOf(payment).receiveResult(toGateway, page.getResultCode(), page.getResultIntent());
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = failed.findViewById(android.R.id.message);
        assertEquals(payment.getString(R.string.payment_failed), message.getText().toString());
        // Retry places the order again and opens a new gateway page.
        AppTestSupport.click(failed.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent again = CartCheckoutJobsTest.nextStarted(payment);
        assertEquals(PaymentWebViewActivity.class.getName(), again.getComponent().getClassName());
        assertNotEquals(firstPayment, CartManager2.instance.checkoutOrderExtras.getPaymentid().get(0));
    }

    /** Vikram signed in on court fc1 with a Veg Thali, on the payment screen. */
    private static PaymentInfoActivity thaliPayment() {
        CartCheckoutJobsTest.chooseLocation("RIVER1");
        HomeJobsTest.login(VIKRAM);
        CartCheckoutJobsTest.fillCart("fc1", THALI);
        return paymentScreen();
    }

    /** The installed UPI app is listed by its label; a tapped method, then the tapped UPI app, shows selected at once. */
    @Test
    public void pickedMethodAndUpiAppShowSelectedAtOnce() {
        PackageInfo upiApp = new PackageInfo();
        upiApp.packageName = "com.example.upiapp";
        upiApp.applicationInfo = new ApplicationInfo();
        upiApp.applicationInfo.packageName = upiApp.packageName;
        upiApp.applicationInfo.nonLocalizedLabel = "Example UPI";
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(upiApp);
        PaymentInfoActivity payment = thaliPayment();
        String selected = payment.getString(R.string.desc_is_selected);
        AppTestSupport.click(row(payment, "Credit / debit card"));
        AppTestSupport.waitUntil(() -> MenuScreenTest.withText(payment.getWindow().getDecorView(), "Credit / debit card")
                .getContentDescription().toString().endsWith(selected));
        AppTestSupport.click(row(payment, "Example UPI"));
        AppTestSupport.waitUntil(() -> row(payment, "Example UPI").findViewById(R.id.selectedPaymentImageView).isShown());
        assertTrue(row(payment, "Example UPI").findViewById(R.id.selectedPaymentImageView).getHeight() > 0);
        assertTrue(!MenuScreenTest.withText(payment.getWindow().getDecorView(), "Credit / debit card")
                .getContentDescription().toString().endsWith(selected));
    }

    @Test
    public void saveCardBoxSaysSoAndSetsTheOrdersSaveCard() {
        PaymentInfoActivity payment = thaliPayment();
        CheckBox save = payment.getWindow().getDecorView().findViewById(R.id.savePaymentCheckBox);
        assertEquals(payment.getString(R.string.save_card_for_later), save.getText().toString());
        AppTestSupport.click(save);
        assertTrue(CartManager2.instance.saveCard);
    }

    /** A card paid with the save-card box ticked is listed on the next order's payment screen, pays that order, and Manage removes it. */
    @Test
    public void savedCardIsListedPaysTheNextOrderAndCanBeRemoved() throws Exception {
        PaymentInfoActivity first = thaliPayment();
        AppTestSupport.click(first.getWindow().getDecorView().findViewById(R.id.savePaymentCheckBox));
        CheckOutSuccessActivity success = CartCheckoutJobsTest.paidByCard(first);
        String paid = CartManager2.instance.checkoutOrderExtras.getPaymentid().get(0);
        success.onBackPressed();
        AppTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        CartCheckoutJobsTest.nextStarted(success);
        String card = "**** **** **** " + paid.substring(paid.length() - 4);
        CartCheckoutJobsTest.fillCart("fc1", NAAN);
        PaymentInfoActivity payment = paymentScreen();
        View header = row(payment, payment.getString(R.string.saved_payment_cards));
        assertTrue(header.isShown() && header.getHeight() > 0 && row(payment, card).getHeight() > 0);
        // One save-card box (under the methods where a card is entered, not under the saved cards), clear for this order.
        java.util.ArrayList<View> boxes = new java.util.ArrayList<>();
        payment.getWindow().getDecorView().findViewsWithText(boxes, payment.getString(R.string.save_card_for_later), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, boxes.size());
        assertTrue(!((android.widget.CheckBox) boxes.get(0)).isChecked());
        CartCheckoutJobsTest.paidBy(payment, card);
        assertEquals("orderpaid", CartManager2.instance.checkoutOrderExtras.getOrderstatus());

        // Manage, the card's delete icon, OK: the list no longer shows it, and the amount stays the cart's.
        CartCheckoutJobsTest.fillCart("fc1", THALI);
        PaymentInfoActivity next = paymentScreen();
        String total = next.getBinding().checkedTextView.getText().toString();
        AppTestSupport.click(row(next, next.getString(R.string.saved_payment_cards)).findViewById(R.id.manageCard));
        AppTestSupport.click(row(next, card).findViewById(R.id.checkImageView));
        AppTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.waitUntil(() -> MenuScreenTest.withText(next.getWindow().getDecorView(), card) == null);
        assertEquals(total, next.getBinding().checkedTextView.getText().toString());
    }

    @Test
    public void payWithNoMethodAsksForOne() {
        PaymentInfoActivity payment = thaliPayment();
        AppTestSupport.click(payment.getBinding().content.payButton);
        assertEquals(payment.getString(R.string.choose_payment_method), ShadowToast.getTextOfLatestToast());
    }

    /** Once a card order is paid and its success screen left (Back, Yes), the next order's payment screen ticks no method, as Pay has none. */
    @Test
    public void nextOrderAfterACardOrderTicksNoMethodAsPayHasNone() {
        CheckOutSuccessActivity success = CartCheckoutJobsTest.paidByCard(thaliPayment());
        success.onBackPressed();
        AppTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        CartCheckoutJobsTest.fillCart("fc1", THALI);
        PaymentInfoActivity payment = paymentScreen();
        row(payment, "Credit / debit card");
        assertTrue(MenuScreenTest.withText(payment.getWindow().getDecorView(), "Credit / debit card")
                .getContentDescription().toString().endsWith(payment.getString(R.string.desc_is_not_selected)));
        AppTestSupport.click(payment.getBinding().content.payButton);
        assertEquals(payment.getString(R.string.choose_payment_method), ShadowToast.getTextOfLatestToast());
    }
}
