/*
 * Lets the user pick a pre-booking date from a four-column grid. onViewCreated asks the
 * activity-scoped FoodCourtViewModel to build the dates, marks one as selected and submits them to
 * a PreOrderAdapter that gets this fragment as its OnDateSelectedListener, so taps come back to
 * onDateSelected. Each choice is written to both the view model's selectedDate and
 * CartManager2.instance.preBookingDate, keeping the two in step. A subtitle names the selected
 * food court when the session has one.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.AppSession;
import app.cart.CartManager2;
import app.clicks.SwitchClickListener;
import app.customize.ViewClickHandler;
import app.databinding.TimeSlotBinding;
import app.foodcourt.listeners.FoodCourtViewModel;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;

import kotlin.LazyKt;

import kotlin.Lazy;

import decor.SpacingItemDecoration;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PreBookingDateListFragment extends DialogFragment implements OnDateSelectedListener {
    
    public static final int DEFAULT_VALUE;
    public PreOrderAdapter adapter;
    public TimeSlotBinding binding;

    public Map<Integer, View> viewCache;
    /**
     * Resolved on first use through the hosting activity, so selectedDate outlives this dialog;
     * use while detached throws IllegalArgumentException.
     */
    private final Lazy viewModel;
    
    public PreBookingDateListFragment() {
        viewCache = new LinkedHashMap<>();
        viewModel = LazyKt.lazy(new Function0() {

            @Override
            public Object invoke() {
                FragmentActivity activity = getActivity();
                if (activity != null) return new ViewModelProvider(activity).get(FoodCourtViewModel.class);
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        });
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pre_order_date_list, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…e_list, container, false)");
        this.binding = (TimeSlotBinding) binding;
        // The view lifecycle owner lets LiveData bound in the layout update its views.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding = this.binding;
        // The view is read back through the field; if it were null this throws
        // UninitializedPropertyAccessException instead of returning a view.
        if (binding != null) {
            root = binding.getRoot();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Four columns with small spacing between cells; a new decoration is added on each view
        // creation.
        SpacingItemDecoration decoration = new SpacingItemDecoration(context, R.dimen.spacing_small);
        this.binding.slotsRecyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
        this.binding.slotsRecyclerView.addItemDecoration(decoration);
        this.adapter = new PreOrderAdapter(this);
        this.binding.slotsRecyclerView.setAdapter(this.adapter);

        List<PreBookingDate> preOrderDates = this.getViewModel().buildPreBookingDates();
        // Keep the previously selected date if it is still offered, otherwise fall back to the first one
        Iterator<PreBookingDate> iterator = preOrderDates.iterator();
        Object selectedDate = null;
        do {
            if (!iterator.hasNext()) {
                selectedDate = null;
                break;
            }
            Object element = iterator.next();
            PreBookingDate date = (PreBookingDate)element;
            PreBookingDate date2 = this.getViewModel().selectedDate;
            // Matching is by id, not by object, so a freshly built list still finds the earlier
            // choice; a null selectedDate matches only a date whose id is null.
            if (!Intrinsics.areEqual(date.getId(), date2 != null ? date2.getId() : null)) continue;
            selectedDate = element;
            break;
        } while (true);
        PreBookingDate selected = (PreBookingDate)selectedDate;
        if (selected == null) {
            // An empty date list makes first() throw NoSuchElementException, which is not caught
            // here.
            selected = CollectionsKt.first(preOrderDates);
        }
        selected.setSelected(true);
        // The chosen date, even the default one, is stored in both holders before any tap, so a
        // user who never taps still has a date set.
        this.getViewModel().selectedDate = selected;
        CartManager2.instance.preBookingDate = selected;
        this.adapter.submitList(preOrderDates);
        AppSession.Companion.getSession();
        AppSession appSession = AppSession.sharedInstance;

        Foodcourts selectedFoodcourt = appSession.getSelectedFoodcourt();
        String foodcourtName = selectedFoodcourt != null ? selectedFoodcourt.getName() : null;

        // The subtitle keeps its layout text unless the food court has a non-empty name; then it
        // reads as the two string resources and the name joined by spaces.
        if(foodcourtName != null && foodcourtName.length() != 0){
            TextView textView = this.binding.subtitleTextView;
            StringBuilder sbuilder = new StringBuilder();
            sbuilder.append(this.getString(R.string.available_dates));
            sbuilder.append(' ');
            sbuilder.append(this.getString(R.string.text_for));
            sbuilder.append(' ');
            AppSession.Companion.getSession();
            selectedFoodcourt = appSession.getSelectedFoodcourt();
            sbuilder.append(selectedFoodcourt != null ? selectedFoodcourt.getName() : null);
            textView.setText(sbuilder.toString());
        }

        this.binding.saveButton.setOnClickListener(new ViewClickHandler(this, 9));
        this.binding.titleTextView.setOnClickListener(new SwitchClickListener(this, 12));
        // Applies pending binding changes now instead of on the next frame.
        this.binding.executePendingBindings();
        // The time slot area stays hidden, so only the date grid shows.
        this.binding.slotContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDateSelected(PreBookingDate date) {
        // Both holders are updated before the search below, so they keep the new date even if that
        // search throws.
        this.getViewModel().selectedDate = date;
        CartManager2.instance.preBookingDate = date;
        // A fresh list is built, all flags are cleared, and only the entry with the same id is
        // marked and resubmitted; if no entry has that id, NoSuchElementException is thrown and
        // the adapter keeps its old list.
        List<PreBookingDate> preOrderDates = this.getViewModel().buildPreBookingDates();
        for (PreBookingDate ite : preOrderDates) {
            ite.setSelected(false);
        }
        for (PreBookingDate item : preOrderDates) {
            if (Intrinsics.areEqual(item.getId(), date.getId())) {
                item.setSelected(true);
                this.adapter.submitList(preOrderDates);
                return;
            } else continue;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final FoodCourtViewModel getViewModel() {
        return (FoodCourtViewModel)this.viewModel.getValue();
    }
    
    static {
        DEFAULT_VALUE = 0;
    }
}
