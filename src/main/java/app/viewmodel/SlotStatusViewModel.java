/*
 * Works out a slot's status text for a given day: expired, upcoming, a live countdown to the
 * slot's end, or the exit-by notice. Callers set slot and currentDate before calling updateStatus,
 * since getSlot throws when slot is unset and currentDate is checked not null. While a later state
 * is still ahead, updateStatus reposts itself through a Handler every 10 seconds. During the slot,
 * a CountDownTimer writes the remaining time each second before handing back to that loop.
 * onCleared stops both, and the constructor looks up the session's selected food court.
 */
package app.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.FoodCourtList;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.ordersandslots.SeatDetails;
import com.pririnex.daldazo.models.ordersandslots.SlotsItem;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AppSession;
import app.AppUtils;


public final class SlotStatusViewModel extends AndroidViewModel {
    public final MutableLiveData<String> statusText;
    public Slot slot;
    public Date currentDate;
    public Long currentTimeMillis;
    public Foodcourts foodcourt;
    public SlotsItem slotsItem;
    private CountDownTimer countDownTimer;
    private Handler statusHandler;

    public final void updateStatus() {
        Date now = AppUtils.getCurrentDate();
        Long exitByTimeMillis = null;
        // The comparisons below unbox these Longs, so they rely on the current date and each slot
        // time being parsed.
        this.currentTimeMillis = now != null ? Long.valueOf(now.getTime()) : null;
        // Slot times are given seconds before parsing, so "12:30" is parsed as "12:30:00".
        Date startDate = AppUtils.parseTime(this.getSlot().getStart_time() + ":00");
        Long startTimeMillis = null;
        if (startDate != null) {
            startTimeMillis = startDate.getTime();
        }

        Date endDate = AppUtils.parseTime(this.getSlot().getEnd_time() + ":00");
        Long endTimeMillis = null;
        if (endDate != null) {
            endTimeMillis = endDate.getTime();
        }

        Date exitByDate = AppUtils.parseTime(this.getSlot().getExit_by() + ":00");
        if (exitByDate != null) {
            exitByTimeMillis = exitByDate.getTime();
        }

        Intrinsics.checkNotNull(this.currentDate);
        // The branches run in order: a past day is expired and a coming day upcoming, and neither
        // is rescheduled; on the day itself the clock is compared with start, end and exit-by.
        // With start 12:00, end 13:00 and exit-by 13:15, 11:50 gives upcoming, 12:45 a 15-minute
        // countdown, 13:05 exit by and 13:20 expired.
        if (AppUtils.isPastDate(this.currentDate)) {
            this.statusText.setValue(getApplication().getString(R.string.expired));
        } else if (AppUtils.isUpcomingDate(this.currentDate) || AppUtils.isFutureDate(this.currentDate)) {
            this.statusText.setValue(getApplication().getString(R.string.upcoming));
        } else if (this.currentTimeMillis < startTimeMillis) {
            this.statusText.setValue(getApplication().getString(R.string.upcoming));
            this.scheduleStatusUpdate();
        } else if (this.currentTimeMillis >= startTimeMillis && this.currentTimeMillis <= endTimeMillis) {
            // counts down the time left until the slot ends
            this.countDownTimer = new CountDownTimer(endTimeMillis - this.currentTimeMillis, 1000) {
                @Override
                public void onTick(long millis) {
                    try {
                        // Whole hours and minutes are subtracted to split the remainder, so
                        // 3,725,000 ms gives 01:02:05; the parse and reformat through HH:mm:ss
                        // returns the same text for counts under 24 hours.
                        String t = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
                        long time = f.parse(t).getTime();
                        statusText.setValue(String.valueOf(f.format(new Date(time))));
                    } catch (ParseException e) {
                        throw rethrowUnchecked(e);
                    }
                }

                @Override
                public void onFinish() {
                    // Rescheduling here lets the next run, 10 seconds later, land in the exit-by
                    // or expired branch.
                    statusText.setValue(getApplication().getString(R.string.exit_by));
                    scheduleStatusUpdate();
                }

                // rethrows a checked exception without wrapping it
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }.start();
        } else if (this.currentTimeMillis < exitByTimeMillis) {
            this.statusText.setValue(getApplication().getString(R.string.exit_by));
            this.scheduleStatusUpdate();
        } else if (this.currentTimeMillis >= exitByTimeMillis) {
            this.statusText.setValue(getApplication().getString(R.string.expired));
        }

    }

    public final void scheduleStatusUpdate() {
        // Created on first use with the no-argument Handler, which binds to the calling thread's
        // Looper, so reruns of updateStatus happen on that thread.
        if (this.statusHandler == null) {
            this.statusHandler = new Handler();
        }
        // Each call posts one further run; the loop ends once updateStatus reaches a branch that
        // does not reschedule.
        this.statusHandler.postDelayed(this::updateStatus, 10000L);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the timer and removing every pending post (a null token matches all) stops
        // status updates after the view model is cleared.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (this.statusHandler != null) {
            this.statusHandler.removeCallbacksAndMessages(null);
        }
    }

    public SlotStatusViewModel(Application application) {
        super(application);
        this.statusText =  new MutableLiveData();

        try {
            AppSession.Companion.getSession();
            AppSession session = AppSession.sharedInstance;
            String foodCourtID = session.selectedFoodCourt;
            AppSession.Companion.getSession();
            FoodCourtList foodCourtList = session.foodCourtList;
            Foodcourts found = null;
            if (foodCourtList != null) {
                List<Foodcourts> foodcourtList = foodCourtList.getFoodcourts_list();
                if (foodcourtList != null) {
                    for (Foodcourts candidate : foodcourtList) {
                        // areEqual is null-safe, so the first food court with a matching id wins;
                        // with no list, no match or any exception, foodcourt stays null.
                        if (Intrinsics.areEqual(candidate.getId(), foodCourtID)) {
                            found = candidate;
                            break;
                        }
                    }
                }
            }
            foodcourt = found;
        } catch (Exception e) {
        }

    }

    public final Slot getSlot() {
        Slot current = this.slot;
        if (current != null) {
            return current;
        } else {
            // The call always throws, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("slot");
            throw null;
        }
    }

    public final SeatDetails getSeatDetails2() {
        // The slot's own seat details win; slotsItem's are used only when the slot has none, and
        // null comes back when neither has any.
        if (getSlot().getSeatDetails() != null) {
            return getSlot().getSeatDetails();
        } else {
            SeatDetails details = null;
            if ((slotsItem != null ? slotsItem.getSeatDetails() : null) != null) {
                if (slotsItem != null) {
                    details = slotsItem.getSeatDetails();
                }
            }
            return details;
        }
    }
}
