package com.pririnex.daldazo.chekout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.home.HomeJobsTest;
import com.pririnex.daldazo.home.HomeMoreJobsTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.AppSession;
import app.cart.CartManager2;

/**
 * The place-order outcomes other than paid/pending (CartSummaryViewModel.placeOrder's failure and
 * repeated-order dialogs), and CheckOutSuccessActivity's ETA countdown, help link and feedback link.
 * The server (stubs/server) refuses an item its data marks sold out, and warns once when the same items are ordered
 * again within a few minutes at a restaurant with "repeat_order_minutes" (fc4:r1, on the non-payment site EAST3).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOutcomesTest {
    private static final String ASHA = "9876543210", VIKRAM = "9123456780";
    private static final String SHIFT_MEAL = "fc4:r1:f1", FESTIVE_THALI = "fc4:r1:f2";

    @Before
    public void setUp() {
        AppTestSupport.server();
        CartManager2.instance.resetOrderState();
        CartManager2.instance.foodItemsById.clear();
    }

    /** The cart screen of the non-payment site with the given items, once the server has priced it. */
    private CartSummaryActivity cartOf(String mobile, String... foodIds) {
        CartCheckoutJobsTest.chooseLocation("EAST3");
        HomeJobsTest.login(mobile);
        CartCheckoutJobsTest.fillCart("fc4", foodIds);
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().visible().get();
        AppTestSupport.waitUntil(() -> cart.appliedDiscount != null);
        return cart;
    }

    @Test
    public void refusedOrderShowsTheServersMessageAndOkLeavesTheCart() {
        CartSummaryActivity cart = cartOf(ASHA, SHIFT_MEAL, FESTIVE_THALI);
        AppTestSupport.click(cart.mBinding.actionButton);
        // v2/app/service/placemultipleorders fails; the reply's "extras" is the message of a plain alert.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals("Festive Thali is sold out", message.getText().toString());
        AppTestSupport.click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!alert.isShowing());
        // No next screen, nothing kept as placed, the cart stays as it was.
        assertNull(Shadows.shadowOf(cart).getNextStartedActivity());
        assertNull(CartManager2.instance.checkoutOrderExtras);
        assertEquals(2, CartManager2.instance.getCartItemList().size());
    }

    @Test
    public void sameOrderAgainAsksFirstPlaceOrderPlacesItAndCancelDoesNot() {
        CartSummaryActivity first = cartOf(VIKRAM, SHIFT_MEAL);
        AppTestSupport.click(first.mBinding.actionButton);
        assertEquals(CheckOutSuccessActivity.class.getName(), CartCheckoutJobsTest.nextStarted(first).getComponent().getClassName());
        String firstOrder = CartManager2.instance.checkoutOrderExtras.getOrderids().get(0);

        // The same meal again a moment later: the server answers "repeated_order", the screen asks.
        CartManager2.instance.resetOrderState();
        CartSummaryActivity again = cartOf(VIKRAM, SHIFT_MEAL);
        AppTestSupport.click(again.mBinding.actionButton);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = ask.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("You ordered the same items"));
        assertEquals(again.getString(com.pririnex.compass.R.string.place_order), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(Shadows.shadowOf(again).peekNextStartedActivity());
        // "Place order" (cart2.ActionClickListener 0) sends the order again; this time it is placed.
        AppTestSupport.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent toSuccess = CartCheckoutJobsTest.nextStarted(again);
        assertEquals(CheckOutSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertEquals("orderpaid", CartManager2.instance.checkoutOrderExtras.getOrderstatus());
        assertNotEquals(firstOrder, CartManager2.instance.checkoutOrderExtras.getOrderids().get(0));

        // A third time the server asks again; Cancel closes the question and nothing is placed.
        CartManager2.instance.resetOrderState();
        CartSummaryActivity third = cartOf(VIKRAM, SHIFT_MEAL);
        AppTestSupport.click(third.mBinding.actionButton);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog askAgain = (AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.click(askAgain.getButton(DialogInterface.BUTTON_NEGATIVE));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!askAgain.isShowing());
        assertNull(Shadows.shadowOf(third).getNextStartedActivity());
    }

    /** The placing-order message open while the cart screen is recreated (e.g. turned): the rebuilt dialog shows the same message. */
    @Test
    public void placingOrderMessageIsKeptAcrossRecreate() {
        CartSummaryActivity cart = cartOf(ASHA, SHIFT_MEAL);
        String placing = cart.getString(com.pririnex.compass.R.string.messgae_placing_order);
        cart.viewModel.showMessageDialog(placing, cart);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        cart.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog rebuilt = ShadowDialog.getLatestDialog();
        assertTrue(rebuilt != shown && rebuilt.isShowing());
        assertEquals(placing, ((TextView) rebuilt.findViewById(android.R.id.message)).getText().toString());
    }

    /** Clicks the link part ("Clicking here") of a text the screen made with LinkTextKt.setLinkSpan. */
    private static void clickLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);
    }

    @Test
    public void orderScreenCountsDownAndOpensHelpAndFeedbackPages() throws Exception {
        HomeJobsTest.login(VIKRAM);
        String orderId = HomeMoreJobsTest.placePaidOrder(AppSession.sharedInstance.authManager);
        HomeDashboardActivity home = HomeMoreJobsTest.home();
        // The order's row on the orders tab opens the order screen.
        AppTestSupport.click(HomeMoreJobsTest.orderRow(home, orderId).getBinding().bottomLayout);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        CheckOutSuccessActivity success = Robolectric.buildActivity(CheckOutSuccessActivity.class, next).setup().visible().get();
        // The order's items are laid out in the scrolling part, and the done button stays on screen below it.
        AppTestSupport.waitUntil(() -> success.mBinding.orderItemsRecyclerView.getChildCount() > 0);
        assertTrue(success.mBinding.doneButton.getHeight() > 0 && success.mBinding.doneButton.isShown());

        // ETA 15 minutes from the order: the countdown runs and shows the time left.
        assertEquals(View.VISIBLE, success.mBinding.countdownTextView.getVisibility());
        AppTestSupport.waitUntil(() -> success.mBinding.countdownTextView.getText().toString().matches("1[0-4]:\\d\\d mins"));

        // "Need help with this order? Clicking here" opens the order's help page.
        assertEquals(View.VISIBLE, success.mBinding.needHelpExtrasTextView.getVisibility());
        clickLink(success.mBinding.needHelpExtrasTextView);
        Intent help = CartCheckoutJobsTest.nextStarted(success);
        assertEquals("com.pririnex.daldazo.webutils.WebAppViewActivity", help.getComponent().getClassName());
        assertTrue(help.getStringExtra("linkurl").endsWith("pages/support?orderid=" + orderId));

        // "Share feedback Clicking here" asks the server for the order's feedback page (FeedbackResultHandler opens it).
        clickLink(success.mBinding.feedbackTextView);
        Intent feedback = CartCheckoutJobsTest.nextStarted(success);
        assertEquals("com.pririnex.daldazo.webutils.WebAppViewActivity", feedback.getComponent().getClassName());
        assertTrue(feedback.getStringExtra("linkurl").endsWith("pages/orderwisefeedback?orderid=" + orderId));
        assertEquals(success.getString(com.pririnex.compass.R.string.order_feedback), feedback.getStringExtra("title"));
        assertEquals(View.GONE, success.mBinding.progressLayout.getVisibility());
        // The order's code page shows its code, no spinner.
        assertTrue(!OrderHistoryActivityTest.find(success.mBinding.qrViewPager, ProgressBar.class).isShown());
    }
}
