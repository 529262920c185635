/*
 * Drives the cafe pass screen twice: first with the intent that booking tomorrow's dinner seat
 * yields, then with a slot item built from JSON as the order history would list it. The history
 * item copies the first booking's QR code and id, so both screens describe the same booking. Only
 * the second launch carries showFoodOrders, and only there is the cancel button expected.
 */
package com.pririnex.daldazo.chekout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;


import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.ordersandslots.SlotsItem;
import com.pririnex.daldazo.seatbooking.SeatBookingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/**
 * The cafe pass the seat booking opens shows the booked slot with its QR code; opened from the
 * order history (showFoodOrders) its cancel button closes it with result 100.
 */
@RunWith(RobolectricTestRunner.class)
public class CafePassActivityTest {

    @Test
    public void bookedSlotShowsItsQrCodeAndCancelReturns100() throws Exception {
        Intent toPass = SeatBookingActivityTest.bookTomorrowsDinnerSeat();
        // 86,400,000 ms is one day, so this formats tomorrow's date in the dd-MM-yyyy form used by
        // the timestamp of the history item built below.
        String shown = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L));

        CafePassActivity pass = Robolectric.buildActivity(CafePassActivity.class, toPass).setup().visible().get();
        Slot booked = (Slot) toPass.getSerializableExtra("slot");
        // The prefix check also guarantees the '#' that the later split relies on, so
        // split("#")[1] yields the booking id.
        assertTrue(booked.getQrcode().startsWith("SLOT#"));
        // Tomorrow's pass is upcoming, and the QR code of the booking is drawn.
        assertEquals(pass.getString(R.string.upcoming), pass.mBinding.statusTextView.getText().toString());
        // The cast assumes the QR image is set as a BitmapDrawable; any other drawable type would
        // fail here with a ClassCastException rather than an assertion.
        assertNotNull(((BitmapDrawable) pass.mBinding.closeIconImageView.getDrawable()).getBitmap());
        assertTrue(pass.mBinding.closeIconImageView.isShown());
        assertEquals(View.GONE, pass.mBinding.cancelButton.getVisibility());
        assertEquals(pass.getString(R.string.title_cafe_pass_details), pass.getSupportActionBar().getTitle());

        // The same pass as the order history lists it and opens it.
        SlotsItem item = new Gson().fromJson("{\"id\":\"" + booked.getQrcode().split("#")[1] + "\",\"can_cancel\":true,\"start_time\":\"19:30\","
                + "\"end_time\":\"20:00\",\"exit_by\":\"20:15\",\"session\":\"dinner\",\"foodcourt\":\"River Court\",\"foodcourt_id\":\"fc1\","
                + "\"status\":\"booked\",\"qrcode\":\"" + booked.getQrcode() + "\",\"timestamp\":\"" + shown + " 19:30:00\"}", SlotsItem.class);
        // This intent differs from the booking one by showFoodOrders, the flag under which the
        // cancel button is expected to be visible.
        Intent fromHistory = new Intent(RuntimeEnvironment.getApplication(), CafePassActivity.class)
                .putExtra("slot", item).putExtra("showFoodOrders", true);
        CafePassActivity listed = Robolectric.buildActivity(CafePassActivity.class, fromHistory).setup().visible().get();
        assertEquals(View.VISIBLE, listed.mBinding.cancelButton.getVisibility());
        AppTestSupport.click(listed.mBinding.cancelButton);
        // Robolectric's shadow keeps the result code the activity set before finishing, so it can
        // be read after the click.
        assertEquals(100, Shadows.shadowOf(listed).getResultCode());
        assertTrue(listed.isFinishing());
    }
}
