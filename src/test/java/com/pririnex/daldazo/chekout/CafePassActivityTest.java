package com.pririnex.daldazo.chekout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;
import com.pririnex.daldazo.home.history.OrderHistoryActivityTest;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.ordersandslots.SlotsItem;
import com.pririnex.daldazo.seatbooking.SeatBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.AppSession;
import app.menu2.PopupClickListener;

/**
 * Issue 9, job 8: the cafe pass the seat booking opens shows the booked slot with its QR code; opened from the
 * order history (showFoodOrders) its cancel button closes it with result 100.
 */
@RunWith(RobolectricTestRunner.class)
public class CafePassActivityTest {

    @Test
    public void bookedSlotShowsItsQrCodeAndCancelReturns100() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9123456780");
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L));
        Slot slot = new Gson().fromJson("{\"slot_id\":\"fc1-s4\",\"session\":\"dinner\",\"start_time\":\"19:30\",\"end_time\":\"20:00\","
                + "\"exit_by\":\"20:15\",\"max_seats\":3,\"booked\":0,\"date\":\"" + tomorrow + "\",\"user_booked\":false,\"qrcode\":\"\","
                + "\"slot_stats_id\":\"fc1-s4@" + tomorrow + "\"}", Slot.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeatBookingActivity.class).putExtra("slot", slot);
        Activity booking = Robolectric.buildActivity(SeatBookingActivity.class, intent).setup().visible().get();
        ViewGroup options = booking.findViewById(R.id.cartOptionsContainer);
        AppTestSupport.waitUntil(() -> find(options, booking.getString(R.string.select)) != null);
        TextView choice = find(options, booking.getString(R.string.select));
        PopupClickListener opener = (PopupClickListener) Shadows.shadowOf(choice).getOnClickListener();
        choice.performClick();
        ((ListPopupWindow) opener.target).performItemClick(0);
        booking.findViewById(R.id.proceedButton).performClick();
        Intent toPass = AccessCodeActivityTest.awaitNext(booking);

        CafePassActivity pass = Robolectric.buildActivity(CafePassActivity.class, toPass).setup().get();
        Slot booked = (Slot) toPass.getSerializableExtra("slot");
        assertTrue(booked.getQrcode().startsWith("SLOT#"));
        // The status is shown and the QR code of the booking is drawn.
        assertTrue(pass.mBinding.statusTextView.getText().length() > 0);
        assertNotNull(((BitmapDrawable) pass.mBinding.closeIconImageView.getDrawable()).getBitmap());
        assertEquals(View.GONE, pass.mBinding.cancelButton.getVisibility());

        // The same pass as the order history lists it and opens it.
        SlotsItem item = new Gson().fromJson("{\"id\":\"" + booked.getQrcode().split("#")[1] + "\",\"can_cancel\":true,\"start_time\":\"19:30\","
                + "\"end_time\":\"20:00\",\"exit_by\":\"20:15\",\"session\":\"dinner\",\"foodcourt\":\"River Court\",\"foodcourt_id\":\"fc1\","
                + "\"status\":\"booked\",\"qrcode\":\"" + booked.getQrcode() + "\",\"timestamp\":\"" + tomorrow + " 19:30:00\"}", SlotsItem.class);
        Intent fromHistory = new Intent(RuntimeEnvironment.getApplication(), CafePassActivity.class)
                .putExtra("slot", item).putExtra("showFoodOrders", true);
        CafePassActivity listed = Robolectric.buildActivity(CafePassActivity.class, fromHistory).setup().get();
        assertEquals(View.VISIBLE, listed.mBinding.cancelButton.getVisibility());
        listed.mBinding.cancelButton.performClick();
        assertEquals(100, Shadows.shadowOf(listed).getResultCode());
        assertTrue(listed.isFinishing());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
