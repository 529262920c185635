package com.pririnex.daldazo.seatbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
 * Seat booking as the food-court screen starts it (extra "slot", food court fc1 with seats) lists the seats
 * of v2/app/seats/list; a chosen seat is booked (v2/app/slots/book) and the cafe pass follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatBookingActivityTest {

    @Test
    public void chosenSeatIsBookedAndThePassFollows() throws Exception {
        Intent pass = bookTomorrowsDinnerSeat();
        assertEquals("com.pririnex.daldazo.chekout.CafePassActivity", pass.getComponent().getClassName());
    }

    /** Books the first free seat of fc1's dinner slot for tomorrow through SeatBookingActivity; returns the Intent it starts next. */
    public static Intent bookTomorrowsDinnerSeat() throws Exception {
        AccessCodeActivityTest.enterCode("RIVER1");
        OrderHistoryActivityTest.login(AppSession.sharedInstance.authManager, "9123456780");
        AppSession.sharedInstance.selectedFoodCourt = "fc1";
        Date day = new Date(System.currentTimeMillis() + 86_400_000L);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day);
        String shown = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day);
        // The slot as v2/app/foodcourt/list sends it for fc1.
        Slot slot = new Gson().fromJson("{\"slot_id\":\"fc1-s4\",\"session\":\"dinner\",\"start_time\":\"19:30\",\"end_time\":\"20:00\","
                + "\"exit_by\":\"20:15\",\"max_seats\":3,\"booked\":0,\"date\":\"" + shown + "\",\"user_booked\":false,\"qrcode\":\"\","
                + "\"slot_stats_id\":\"fc1-s4@" + tomorrow + "\"}", Slot.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeatBookingActivity.class).putExtra("slot", slot);

        Activity booking = Robolectric.buildActivity(SeatBookingActivity.class, intent).setup().visible().get();
        // The seat dropdown (mandatory, nothing chosen yet): its popup lists the free seats; the first is chosen.
        ViewGroup options = booking.findViewById(R.id.cartOptionsContainer);
        AppTestSupport.waitUntil(() -> find(options, booking.getString(R.string.select)) != null);
        TextView choice = find(options, booking.getString(R.string.select));
        // The list has arrived: the screen has left its loading state and shows the labelled dropdown.
        assertTrue(choice.isShown() && find(options, "Choose a seat").isShown());
        // The slot's time under its header.
        assertTrue(find(booking.findViewById(android.R.id.content), booking.getString(R.string.time_slot)).isShown());
        PopupClickListener opener = (PopupClickListener) Shadows.shadowOf(choice).getOnClickListener();
        AppTestSupport.click(choice);
        ((ListPopupWindow) opener.target).performItemClick(0);

        AppTestSupport.click(booking.findViewById(R.id.proceedButton));
        return AccessCodeActivityTest.awaitNext(booking);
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
