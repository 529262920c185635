/*
 * Holds the seat booking screen's state as LiveData so that it outlives configuration changes and
 * can be observed. Error text, cart option items, the selected slot, and the loading, submitting
 * and seat-list flags each have their own field. The three flags start at false and the rest start
 * with no value. An OptionsFormBuilder is created lazily with this view model as its selection
 * callback, and none of the callback methods changes any state.
 */
package app.booking;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.menu.OptionsItem;

import app.OptionsFormBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SeatBookingViewModel extends AndroidViewModel implements OptionsFormBuilder.OptionSelectionCallback {
    public Slot selectedSlot;
    public final Application application;
    public final MutableLiveData<String> errorMessage;
    /**
     * Stays null until something sets it; SeatBookingObserver renders an empty list in that case.
     */
    public final MutableLiveData<ArrayList<OptionsItem>> cartItems;
    public final MutableLiveData<Boolean> isLoading;
    public final Lazy<OptionsFormBuilder> presenter;
    public final MutableLiveData<Slot> slot;
    public final MutableLiveData<Boolean> isSubmitting;
    /** True once the seat list has arrived: the screen renders it and leaves its loading state. */
    public final MutableLiveData<Boolean> slotDetails;

    public SeatBookingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "mApplication");
        this.application = application;
        this.errorMessage = new MutableLiveData<>();
        this.cartItems = new MutableLiveData<>();
        // Starting at false gives an observer a definite value when it first subscribes, instead
        // of null.
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        // The builder is made on the first presenter.getValue() call, not at construction, and
        // gets null as its first argument; LazyKt.lazy's default mode locks that first creation,
        // so concurrent first calls still share one instance.
        this.presenter = LazyKt.lazy(() -> new OptionsFormBuilder(null, SeatBookingViewModel.this));
        this.slot = new MutableLiveData<>();
        this.isSubmitting = new MutableLiveData<>(Boolean.FALSE);
        this.slotDetails = new MutableLiveData<>(Boolean.FALSE);
    }

    @Override // app.OptionsFormBuilder.OptionSelectionCallback
    public void onOptionChanged(OptionsItem item, String actionId) {
        // Only a null actionId is rejected; the selection itself leaves the view model's state
        // unchanged.
        Intrinsics.checkNotNullParameter(actionId, "actionId");
    }

    @Override // app.OptionsFormBuilder.OptionSelectionCallback
    public void onOptionCleared(OptionsItem item) {
    }

    @Override // app.OptionsFormBuilder.OptionSelectionCallback
    public void onOptionRequested(OptionsItem item, OptionsFormBuilder.OptionsMenuListener listener) {
    }
}
