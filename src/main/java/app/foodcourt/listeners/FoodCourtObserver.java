/*
 * Reacts to pull-to-refresh and to LiveData updates on a FoodCourtFragment. A refresh stops the
 * spinner. Unless slots are disabled for the session location, it also refetches food courts and
 * rebuilds the time-filter labels in the fragment's dateAdapter. As an observer, type decides what
 * value it expects: 1 a profile-prompt flag, 2 a loading flag, 3 an app update result, and
 * anything else a text label for the info card. Each branch casts the value without checking, so
 * an instance must only observe LiveData of the matching type.
 */
package app.foodcourt.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.AppUpdate;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import app.AccessibilityFocusRunnable;
import app.AppSession;

public final class FoodCourtObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final int type;
    public final FoodCourtFragment fragment;

    public FoodCourtObserver(FoodCourtFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppSession.Companion.getSession();
        LocationDTO location = AppSession.sharedInstance.location;
        if (location != null && Objects.equals(location.getEnableSlots(), Boolean.FALSE)) {
            // With slots disabled, the spinner is dismissed and no fetch happens.
            fragment.mBinding.refreshLayout.setRefreshing(false);
        } else {
            try {
                // The spinner is stopped before fetching, so it does not follow the fetch's
                // progress.
                fragment.mBinding.refreshLayout.setRefreshing(false);
                fragment.getViewModel().fetchFoodCourts();
                SlotTimeAdapter dateAdapter = fragment.dateAdapter;
                // A null adapter skips the label rebuild; the fetch has already been started.
                if (dateAdapter != null) {
                    // "ALL" followed by hourly labels starting at the current hour
                    ArrayList<String> times = new ArrayList<>();
                    times.add("ALL");
                    try {
                        // The pattern gives a 12-hour hour plus an AM/PM marker in the default
                        // locale; 9:40 pm becomes "09 PM" after uppercasing.
                        SimpleDateFormat formatter = new SimpleDateFormat("hh aaa");
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(new Date());
                        // Builds 13 hourly labels from now onward. Starting at 09 PM the list
                        // reads "ALL", "09 PM", "10 PM" … "09 AM". Minutes are kept, so each label
                        // is the current hour plus i.
                        for (int i = 0; i < 13; i++) {
                            String label = formatter.format(calendar.getTime());
                            Locale locale = Locale.getDefault();
                            times.add(label.toUpperCase(locale));
                            calendar.add(Calendar.HOUR, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The whole list is replaced and every row is redrawn.
                    dateAdapter.times = times;
                    dateAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 1:
                {
                    Boolean isVisible = (Boolean) value;
                    // Unboxing throws if a null is emitted.
                    if (isVisible) {
                        MutableLiveData<Boolean> showProfilePrompt = fragment.getViewModel().showProfilePrompt;
                        Boolean hidden = Boolean.FALSE;
                        showProfilePrompt.j(hidden);
                        fragment.getViewModel().saveProfilePrompt.j(hidden);
                        Intent intent = new Intent(fragment.requireActivity(), ProfileActivity.class);
                        // Passes true under saveProfileMandatory to the launched profile screen.
                        intent.putExtra("saveProfileMandatory", true);
                        fragment.startActivity(intent);
                    }
                    return;
                }
            case 2:
                {
                    Boolean isLoading = (Boolean) value;
                    if (isLoading) {
                        // Showing the spinner also moves accessibility focus to it and starts
                        // fragment.loadData(). Hiding it does nothing else.
                        fragment.mBinding.progressCircular.setVisibility(View.VISIBLE);
                        View view = fragment.mBinding.progressCircular;
                        view.postDelayed(new AccessibilityFocusRunnable(view), 0L);
                        fragment.loadData();
                    } else {
                        fragment.mBinding.progressCircular.setVisibility(View.GONE);
                    }
                    return;
                }
            case 3:
                {
                    AppUpdate update = (AppUpdate) value;
                    // The update is forwarded only when it is explicitly available, with null
                    // counting as no, and the activity is not destroyed. requireActivity throws
                    // IllegalStateException if the fragment is not attached.
                    if (Objects.equals(update.isUpdateAvailable(), Boolean.TRUE)
                            && !fragment.requireActivity().isDestroyed() && !fragment.isDetached()) {
                        AppUpdateListener appUpdateListener = fragment.appUpdateListener;
                        if (appUpdateListener != null) {
                            appUpdateListener.onUpdate(update);
                        }
                    }
                    return;
                }
            default:
                {
                    String label = (String) value;
                    // A non-empty label shows the card, sliding it up 100 px while it fades in
                    // over 300 ms. A null or empty label plays the reverse.
                    if (label != null && label.length() != 0) {
                        fragment.mBinding.ratingText.setText(label);
                        fragment.mBinding.infoCard.setVisibility(View.VISIBLE);

                        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(fragment.mBinding.infoCard,
                                "translationY", new float[]{100.0F, 0.0F});
                        translationYAnimator.setDuration(300L);
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(fragment.mBinding.infoCard, "alpha",
                                new float[]{0.0F, 1.0F});
                        alphaAnimator.setDuration(300L);

                        // Run both animators together
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(translationYAnimator).with(alphaAnimator);
                        animatorSet.start();
                    } else {
                        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(fragment.mBinding.infoCard,
                                "translationY", new float[]{0.0F, 100.0F});
                        translationYAnimator.setDuration(300L);
                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(fragment.mBinding.infoCard, "alpha",
                                new float[]{1.0F, 0.0F});
                        alphaAnimator.setDuration(300L);

                        // Run both animators together
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(translationYAnimator).with(alphaAnimator);
                        animatorSet.start();
                        // Attached only on the hide path, after start, so it receives the end of
                        // this hide animation.
                        animatorSet.addListener(new InfoCardHideListener(fragment));
                    }
                    return;
                }
        }
    }
}
