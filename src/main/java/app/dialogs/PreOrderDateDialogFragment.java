/*
 * A dialog lists the selected food court's pre-order dates in a five-column grid, letting the user
 * pick one date or, in multiple-date mode, several. onViewCreated chooses the mode from the
 * session flow's JSON extras, builds the date list from the food court's extras (dropping weekends
 * when the court has weekend-off set), marks dates already held by the cart, and stores the list
 * in the activity-scoped FoodCourtViewModel. Taps reach onDateSelected, which changes selection
 * flags on the items in the view model's preBookingDatesLive, refreshes the affected rows, and
 * updates the select-all checkbox and save button from the view model's pre-booking status.
 * Dismissing the dialog clears the view model's selected time.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.AppSession;
import app.accesscode.ClickDispatcher;
import app.callbacks.LocationObserver;
import app.cart.CartManager2;
import app.clicks.ViewClickDispatcher;
import app.customize.ViewClickHandler;
import app.databinding.TimeSlotBinding;
import app.foodcourt.listeners.FoodCourtViewModel;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.PreOrderDate;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;

import decor.SpacingItemDecoration;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import dateutil.DateUtils2;
import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

/**
 * Acts as its own adapter's date listener, so every grid tap comes back to onDateSelected on this
 * fragment.
 */
public final class PreOrderDateDialogFragment extends DialogFragment implements OnDateSelectedListener {
    /**
     * Assigned in onCreateView. Every later access checks it and throws if the view has not been
     * created yet.
     */
    public TimeSlotBinding binding;
    /**
     * The view model is looked up on first use rather than at construction, because the activity
     * is only reachable once the fragment is attached. Keying ViewModelProvider on the activity
     * means this dialog shares the activity's FoodCourtViewModel instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    public PreOrderAdapter adapter;
    /**
     * Set once in onViewCreated. It decides whether taps toggle dates independently or keep a
     * single date selected.
     */
    public boolean multipleDatePreorder;
    public static final int NO_VALUE = 0;
    /**
     * Emptied in onDestroyView, so no View from a destroyed hierarchy stays referenced by the
     * fragment.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    final class ViewModelInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Throws when the fragment is not attached to an activity, so getViewModel must only
            // be called while attached.
            FragmentActivity activity = PreOrderDateDialogFragment.this.getActivity();
            if (activity == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            FoodCourtViewModel foodCourtViewModel = (FoodCourtViewModel) new ViewModelProvider(activity).get(FoodCourtViewModel.class);
            return foodCourtViewModel;
        }

        public ViewModelInitializer() {
            super(0);
        }
    }

    public final FoodCourtViewModel getViewModel() {
        return (FoodCourtViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding c = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_pre_order_date_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(c, "inflate(inflater, R.layo…e_list, container, false)");
        TimeSlotBinding timeSlotBinding = (TimeSlotBinding) c;
        this.binding = timeSlotBinding;
        // With the view's lifecycle as owner, LiveData used by the layout updates only while this
        // view exists.
        timeSlotBinding.setLifecycleOwner(getViewLifecycleOwner());
        TimeSlotBinding timeSlotBinding2 = this.binding;
        if (timeSlotBinding2 != null) {
            return timeSlotBinding2.mRoot;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Because the view model is shared with the activity, clearing selectedTime here keeps a
        // time picked in this dialog from carrying into its next use.
        getViewModel().selectedTime = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(requireContext, R.dimen.spacing_very_small);
        TimeSlotBinding timeSlotBinding = this.binding;
        if (timeSlotBinding != null) {
            // Five dates fit per row. For example, twelve dates fill two full rows and put two on
            // a third.
            timeSlotBinding.slotsRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
            TimeSlotBinding timeSlotBinding2 = this.binding;
            if (timeSlotBinding2 != null) {
                timeSlotBinding2.slotsRecyclerView.addItemDecoration(itemDecoration);
                PreOrderAdapter preOrderAdapter = new PreOrderAdapter(this);
                this.adapter = preOrderAdapter;
                TimeSlotBinding timeSlotBinding3 = this.binding;
                // An empty default means that missing extras, a missing key or any JSON error all
                // leave multiple-date mode off.
                String str = "";
                if (timeSlotBinding3 != null) {
                    timeSlotBinding3.slotsRecyclerView.setAdapter(preOrderAdapter);
                    AppSession.Companion companion = AppSession.Companion;
                    companion.getSession();
                    AppSession session = AppSession.sharedInstance;
                    Flow flow = session.flow;
                    // Throws if the session has no flow, so the dialog must only be opened once a
                    // flow is set.
                    Intrinsics.checkNotNull(flow);
                    String extras = flow.getExtras();
                    try {
                        // Both the key check and the read parse the extras string. Any parse
                        // failure is swallowed by the empty catch. Only the exact value
                        // "multiple_date_preorder" turns on multiple-date mode.
                        if (!(extras == null || extras.length() == 0) && new JSONObject(extras).has("subflowid")) {
                            String string = new JSONObject(extras).getString("subflowid");
                            Intrinsics.checkNotNullExpressionValue(string, "JSONObject(flowExtras).g…AppConstants.SUB_FLOW_ID)");
                            str = string;
                        }
                    } catch (Exception unused) {
                    }
                    this.multipleDatePreorder = Intrinsics.areEqual(str, "multiple_date_preorder");
                    FoodCourtViewModel viewModel = getViewModel();
                    boolean z = this.multipleDatePreorder;
                    Objects.requireNonNull(viewModel);
                    companion.getSession();
                    Foodcourts selectedFoodcourt = session.getSelectedFoodcourt();
                    FoodcourtExtras extras2;
                    boolean z2 = false;
                    // Weekend filtering applies only when a food court is selected, it has extras,
                    // and its preOrderWeekendOff flag is true. In every other case all dates are
                    // kept.
                    if (selectedFoodcourt != null && (extras2 = selectedFoodcourt.getExtras()) != null && extras2.getPreOrderWeekendOff()) {
                        z2 = true;
                    }
                    ArrayList<PreBookingDate> arrayList2;
                    if (z2) {
                        arrayList2 = new ArrayList<>();
                        companion.getSession();
                        Foodcourts foodcourts3 = session.getSelectedFoodcourt();
                        FoodcourtExtras extras3 = foodcourts3 == null ? null : foodcourts3.getExtras();
                        Iterable<PreOrderDate> preorder_dates;
                        if (!(extras3 == null || (preorder_dates = extras3.getPreorder_dates()) == null)) {
                            for (PreOrderDate preOrderDate : preorder_dates) {
                                // Each date id is parsed as day-month-year. The same Calendar then
                                // supplies every display text below, so the id's format drives the
                                // whole row.
                                Calendar M = DateUtils2.parseCalendar(preOrderDate.getId(), "dd-MM-yyyy");
                                // Field 7 is Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is
                                // Saturday.
                                int i = M.get(7);
                                // Skip Saturdays and Sundays
                                if (i != 7 && i != 1) {
                                    String id = preOrderDate.getId();
                                    String label = preOrderDate.getLabel();
                                    // Produces the month abbreviation, the day of month, the short
                                    // weekday name, and a combined label. Every new date starts
                                    // unselected.
                                    String O = DateUtils2.formatCalendar(M, "MMM");
                                    String O2 = DateUtils2.formatCalendar(M, "dd");
                                    String O3 = DateUtils2.formatCalendar(M, "EEE");
                                    String O4 = DateUtils2.formatCalendar(M, "MMM dd E");
                                    arrayList2.add(new PreBookingDate(id, label, O, O2, O3, O4, false));
                                }
                            }
                        }
                    } else {
                        // Same construction without the weekday filter. With no food court, no
                        // extras or no date list, the result is an empty list.
                        arrayList2 = new ArrayList<>();
                        companion.getSession();
                        Foodcourts foodcourts4 = session.getSelectedFoodcourt();
                        FoodcourtExtras extras4 = foodcourts4 == null ? null : foodcourts4.getExtras();
                        Iterable<PreOrderDate> preorder_dates2;
                        if (!(extras4 == null || (preorder_dates2 = extras4.getPreorder_dates()) == null)) {
                            for (PreOrderDate preOrderDate2 : preorder_dates2) {
                                Calendar M2 = DateUtils2.parseCalendar(preOrderDate2.getId(), "dd-MM-yyyy");
                                String id2 = preOrderDate2.getId();
                                String label2 = preOrderDate2.getLabel();
                                String O5 = DateUtils2.formatCalendar(M2, "MMM");
                                String O6 = DateUtils2.formatCalendar(M2, "dd");
                                String O7 = DateUtils2.formatCalendar(M2, "EEE");
                                String O8 = DateUtils2.formatCalendar(M2, "MMM dd E");
                                arrayList2.add(new PreBookingDate(id2, label2, O5, O6, O7, O8, false));
                            }
                        }
                    }
                    // Marks dates already held in the cart's preOrderDates. Only the text before
                    // the first space of each id is compared, so anything after a space in either
                    // id is ignored. If the cart list is null, nothing is marked here.
                    for (PreBookingDate preBookingDate : arrayList2) {
                        CartManager2.CartHolder cartHolder = CartManager2.companion;
                        Iterable preOrderDates = CartManager2.instance.preOrderDates;
                        if (preOrderDates != null) {
                            Iterator it = preOrderDates.iterator();
                            Object preOrderDate3;
                            while (true) {
                                if (!it.hasNext()) {
                                    preOrderDate3 = null;
                                    break;
                                }
                                preOrderDate3 = it.next();
                                // The search stops at the first cart entry whose date part
                                // matches. Matching once is enough to select the row.
                                if (Intrinsics.areEqual(CollectionsKt.getOrNull(StringsKt.split(((PreOrderDate) preOrderDate3).getId(), new String[]{" "}, false, 0), 0), CollectionsKt.getOrNull(StringsKt.split(preBookingDate.getId(), new String[]{" "}, false, 0), 0))) {
                                    break;
                                }
                            }
                            if ((PreOrderDate) preOrderDate3 != null) {
                                preBookingDate.setSelected(true);
                            }
                        }
                    }
                    // In single-date mode, the cart's one preOrderDate is also selected, and only
                    // the first list entry with that date part is marked.
                    if (!multipleDatePreorder) {
                        Iterator<PreBookingDate> it2 = arrayList2.iterator();
                        PreBookingDate obj;
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            Object datePart = CollectionsKt.getOrNull(StringsKt.split(obj.getId(), new String[]{" "}, false, 0), 0);
                            CartManager2.CartHolder cartHolder = CartManager2.companion;
                            PreOrderDate cartPreOrderDate = CartManager2.instance.preOrderDate;
                            String cartDatePart;
                            String cartDateId;
                            // Splitting any non-null id always yields a first element. So when the
                            // cart has no date, cartDatePart stays null, nothing matches, and obj
                            // ends null.
                            if (cartPreOrderDate != null && (cartDateId = cartPreOrderDate.getId()) != null) {
                                cartDatePart = (String) CollectionsKt.getOrNull(StringsKt.split(cartDateId, new String[]{" "}, false, 0), 0);
                            } else {
                                cartDatePart = null;
                            }
                            if (Intrinsics.areEqual(datePart, cartDatePart)) {
                                break;
                            }
                        }
                        if (obj != null) {
                            obj.setSelected(true);
                        }
                    }
                    // The list is stored only after all cart-based selections are applied, so the
                    // first value published already shows them.
                    viewModel.preBookingDates.setValue(arrayList2);
                    // The slots group is made visible only in multiple-date mode. Otherwise it
                    // keeps whatever visibility the layout gives it.
                    if (multipleDatePreorder) {
                        TimeSlotBinding timeSlotBinding4 = this.binding;
                        if (timeSlotBinding4 != null) {
                            timeSlotBinding4.slotsGroup.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Observing with the fragment as lifecycle owner stops updates once this
                    // dialog is destroyed.
                    getViewModel().preBookingDatesLive.observe(this, new LocationObserver(this, 11));
                    companion.getSession();
                    AppSession session2 = AppSession.sharedInstance;
                    Foodcourts selectedFoodcourt2 = session2.getSelectedFoodcourt();
                    String name = selectedFoodcourt2 == null ? null : selectedFoodcourt2.getName();
                    // A missing or blank food court name leaves the subtitle as the layout defines
                    // it.
                    if (!(name == null || StringsKt.isBlank(name))) {
                        TimeSlotBinding timeSlotBinding5 = this.binding;
                        if (timeSlotBinding5 != null) {
                            TextView textView = timeSlotBinding5.subtitleTextView;
                            // Produces the available-dates text, a space, the "for" text, then two
                            // spaces before the food court name.
                            StringBuilder sb = new StringBuilder()
                                    .append(getString(R.string.available_dates)).append(' ')
                                    .append(getString(R.string.text_for)).append("  ");
                            companion.getSession();
                            Foodcourts selectedFoodcourt3 = session2.getSelectedFoodcourt();
                            textView.setText(sb.append(selectedFoodcourt3 == null ? null : selectedFoodcourt3.getName()).toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    TimeSlotBinding timeSlotBinding6 = this.binding;
                    if (timeSlotBinding6 != null) {
                        // The time, save, title and select-all handlers are attached only after
                        // the list exists. Each handler receives this fragment so it can read its
                        // state.
                        timeSlotBinding6.timePicker.setOnTimeChangedListener(new TimeChangeListener(this));
                        TimeSlotBinding timeSlotBinding7 = this.binding;
                        if (timeSlotBinding7 != null) {
                            timeSlotBinding7.saveButton.setOnClickListener(new ViewClickDispatcher(this, 14));
                            TimeSlotBinding timeSlotBinding8 = this.binding;
                            if (timeSlotBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            timeSlotBinding8.titleTextView.setOnClickListener(new ClickDispatcher(this, 10));
                            TimeSlotBinding timeSlotBinding9 = this.binding;
                            if (timeSlotBinding9 != null) {
                                timeSlotBinding9.selectAllCheckbox.setOnClickListener(new ViewClickHandler(this, 12));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Updates selection flags on the items in preBookingDatesLive in place, then asks the adapter
     * to redraw only the rows it touched. It finishes by syncing the select-all checkbox and save
     * button with the view model's status.
     */
    @Override // app.dialogs.OnDateSelectedListener
    public void onDateSelected(PreBookingDate preBookingDate) {
        int i2;
        // In multiple-date mode, the first entry whose date part matches the tapped id is found.
        // The index becomes -1 when there is no match or the list is null, and then nothing is
        // toggled.
        if (this.multipleDatePreorder) {
            List<PreBookingDate> d = getViewModel().preBookingDatesLive.getValue();
            if (d != null) {
                Iterator<PreBookingDate> it = d.iterator();
                i2 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i2 = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(CollectionsKt.getOrNull(StringsKt.split(it.next().getId(), new String[]{" "}, false, 0), 0), CollectionsKt.getOrNull(StringsKt.split(preBookingDate.getId(), new String[]{" "}, false, 0), 0))) {
                        break;
                    }
                    i2++;
                }
            } else {
                i2 = -1;
            }
            if (i2 != -1) {
                List<PreBookingDate> d3 = getViewModel().preBookingDatesLive.getValue();
                PreBookingDate C = d3 == null ? null : CollectionsKt.getOrNull(d3, i2);
                if (C != null) {
                    // The stored entry is set to the opposite of the tapped object's flag. When
                    // the tapped object is that same list entry, this simply toggles it.
                    C.setSelected(!preBookingDate.isSelected());
                }
                PreOrderAdapter preOrderAdapter = this.adapter;
                if (preOrderAdapter != null) {
                    preOrderAdapter.notifyItemChanged(i2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        } else {
            // In single-date mode, only entries that are currently selected or match the tapped
            // date are touched. Each becomes selected exactly when it matches. For example, with A
            // selected and C tapped, A is cleared and C set, rows 0 and 2 are redrawn, and B is
            // left alone. Tapping the already-selected date keeps it selected.
            List<PreBookingDate> d4 = getViewModel().preBookingDatesLive.getValue();
            if (d4 != null) {
                int i3 = 0;
                for (PreBookingDate next : d4) {
                    int nextIndex = i3 + 1;
                    if (next.isSelected() || Intrinsics.areEqual(CollectionsKt.getOrNull(StringsKt.split(next.getId(), new String[]{" "}, false, 0), 0), CollectionsKt.getOrNull(StringsKt.split(preBookingDate.getId(), new String[]{" "}, false, 0), 0))) {
                        next.set_isSelected(Intrinsics.areEqual(CollectionsKt.getOrNull(StringsKt.split(next.getId(), new String[]{" "}, false, 0), 0), CollectionsKt.getOrNull(StringsKt.split(preBookingDate.getId(), new String[]{" "}, false, 0), 0)));
                        PreOrderAdapter preOrderAdapter2 = this.adapter;
                        if (preOrderAdapter2 != null) {
                            preOrderAdapter2.notifyItemChanged(i3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    i3 = nextIndex;
                }
            }
        }
        // The tapped object's own flag is read here. It reflects the update above only when it is
        // the same instance as the list entry.
        if (preBookingDate.isSelected()) {
            getViewModel().setSearchQuery(preBookingDate.getLabel());
        }
        int preBookingStatus = getViewModel().getPreBookingStatus();
        TimeSlotBinding timeSlotBinding = this.binding;
        if (timeSlotBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        timeSlotBinding.selectAllCheckbox.setState(preBookingStatus);
        TimeSlotBinding timeSlotBinding2 = this.binding;
        if (timeSlotBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A status of 0 disables saving. Any other status enables the save button and is passed
        // unchanged to the select-all checkbox.
        timeSlotBinding2.saveButton.setEnabled(preBookingStatus != 0);
    }
}
