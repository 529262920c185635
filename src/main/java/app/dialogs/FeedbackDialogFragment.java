/*
 * Shows the first pending feedback request held by the activity-scoped FoodCourtViewModel as a
 * bottom sheet, with title, subtitle, order time, ordered items and bill amount. onCreateView
 * inflates and stores the binding, and onViewCreated then reads pendingFeedback and fills the
 * views, so getBinding only works after inflation. The skip flag of the pending feedback decides
 * whether the sheet can be cancelled and whether the skip text shows. Dismissing the sheet clears
 * pendingFeedback and resets feedbackSubmitted in the same shared model.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;
import app.clicks.SwitchClickListener;
import app.customize.ViewClickHandler;
import app.databinding.OrderDetailsBinding3;
import app.foodcourt.listeners.FoodCourtViewModel;
import kotlin.jvm.functions.Function0;
import app.menu2.OrderedItemsAdapter;

import kotlin.collections.CollectionsKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.feedback.DisplayExtras;
import com.pririnex.daldazo.models.feedback.Feedback;
import com.pririnex.daldazo.models.feedback.FoodOrdered;
import com.pririnex.daldazo.models.feedback.PendingFeedbackResponse;
import com.pririnex.daldazo.models.location.Currency;

import kotlin.LazyKt;

import kotlin.Lazy;

import format.PriceFormatter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FeedbackDialogFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE;

    public OrderDetailsBinding3 binding;

    public String feedbackUrl;
    /**
     * Emptied in onDestroyView together with the destroyed view hierarchy.
     */
    public Map<Integer, View> viewCache;
    /**
     * Resolved on first access through the hosting activity's ViewModelProvider, so this sheet
     * shares one FoodCourtViewModel with that activity; first access while detached throws
     * IllegalArgumentException.
     */
    private final Lazy viewModel;
    /**
     * Created once per fragment instance and reattached to the recycler view on each view
     * creation; its visibility field hides or shows item prices.
     */
    public final OrderedItemsAdapter adapter;

    public FeedbackDialogFragment() {
        viewCache = new LinkedHashMap<>();
        viewModel = LazyKt.lazy(new Function0() {

            @Override
            public Object invoke() {
                FragmentActivity activity = getActivity();
                if (activity != null) return new ViewModelProvider(activity).get(FoodCourtViewModel.class);
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        });
        adapter = new OrderedItemsAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_feedback, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…edback, container, false)");
        // Cast to the generated binding type for dialog_feedback and kept for getBinding.
        this.binding = (OrderDetailsBinding3) binding;
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Clearing pendingFeedback means a later onViewCreated without a new request skips filling
        // the views; super.onDismiss runs only after both resets.
        this.getViewModel().pendingFeedback = null;
        this.getViewModel().feedbackSubmitted.setValue(false);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Any failure, such as first() throwing NoSuchElementException on an empty feedback list,
        // is only printed; views keep whatever was set before it and the button listeners below
        // are then not attached.
        try{
            this.getBinding().ordersRecyclerView.setAdapter(adapter);

            PendingFeedbackResponse pendingFeedbackResponse = this.getViewModel().pendingFeedback;
            if (pendingFeedbackResponse != null) {
                // Only the first feedback entry is shown; further entries are not read here.
                Feedback feedback = CollectionsKt.first(pendingFeedbackResponse.getPendingFeedback().getFeedbackList());
                // GONE rather than INVISIBLE, so hidden prices take no space; the same value is
                // applied to the item rows, the end time label and the amount.
                int priceVisibility = feedback.getHidePrice()? View.GONE: View.VISIBLE;
                adapter.visibility = priceVisibility;
                DisplayExtras displayExtras = feedback.getDisplayExtras();
                // A missing DisplayExtras becomes one with null title and subtitle, so both text
                // views fall back to their string resources.
                if(displayExtras == null){
                    displayExtras = new DisplayExtras(null, null);
                }
                TextView textView = this.getBinding().sessionTextView;
                String text = (String)displayExtras.getTitle();

                textView.setText((CharSequence)(text != null ? text : this.getString(R.string.your_feedback_is_important_for_us)));
                TextView dateTextView2 = this.getBinding().dateTextView;
                String subtitle = (String)displayExtras.getSubtitle();
                dateTextView2.setText((CharSequence)(subtitle != null ? subtitle : this.getString(R.string.please_share_your_experience)));
                String[] yearAndTime = new String[]{" "};
                String string = feedback.getTimestamp();

                // Splits on every space: a timestamp "A B" puts "A" in the title and "B" in the
                // header, and for "A B C" the third part is dropped. A null timestamp or one
                // without a space hides rootLayout instead.
                List<String> parts2 = string != null ? StringsKt.split(string, yearAndTime, false, 0) : null;
                if (parts2 != null && parts2.size() > 1) {
                    this.getBinding().titleTextView.setText((CharSequence)parts2.get(0));
                    this.getBinding().dateHeaderTextView.setText((CharSequence)parts2.get(1));
                } else {
                    this.getBinding().rootLayout.setVisibility(View.GONE);
                }
                List<FoodOrdered> itemList = feedback.getFoodOrderedList();
                // A null item list hides the label and the list; an empty list is still submitted
                // and shows no rows.
                if (itemList == null) {
                    this.getBinding().viewPassTextView.setVisibility(View.GONE);
                    this.getBinding().ordersRecyclerView.setVisibility(View.GONE);
                } else {
                    adapter.submitList(itemList);
                }
                // Each item is given the feedback's own currency; a null list is skipped.
                Iterable iterable = feedback.getFoodOrderedList();
                if(iterable != null){
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        FoodOrdered foodOrdered = (FoodOrdered)element;
                        foodOrdered.setCurrency(feedback.getCurrency());
                    }
                }
                Currency currency = feedback.getCurrency();
                String currencySymbol = currency != null ? currency.getSymbol() : null;
                // Without a symbol the amount goes through PriceFormatter; with one, the symbol
                // and amount are joined by a space, e.g. symbol "S" and amount "12.50" give "S
                // 12.50".
                if((currencySymbol == null || currencySymbol.length() == 0)){
                    String amount2 = AppUtils.formatAmount(feedback.getBillAmount());
                    String formattedAmount = PriceFormatter.format(amount2);
                    this.getBinding().timerTextView.setText(formattedAmount);
                } else {
                    Currency currency2 = feedback.getCurrency();
                    String amountText = (currency2 != null ? currency2.getSymbol() : null) + " " + AppUtils.formatAmount(feedback.getBillAmount());
                    this.getBinding().timerTextView.setText(amountText);
                }
                this.getBinding().endTimeTextView.setVisibility(priceVisibility);
                this.getBinding().timerTextView.setVisibility(priceVisibility);
                // Stored on the fragment; nothing in this method opens it.
                feedbackUrl = feedback.getUrl();
                this.getBinding().detailsTextView.setVisibility(pendingFeedbackResponse.getPendingFeedback().getSkip()? View.VISIBLE : View.GONE);
                // When skip is false the sheet cannot be cancelled by back press or an outside
                // touch, and the skip text stays hidden.
                this.setCancelable(pendingFeedbackResponse.getPendingFeedback().getSkip());
            }
            // Attached even when there is no pending feedback; each listener receives this
            // fragment and a numeric code.
            this.getBinding().cancelButton.setOnClickListener(new ViewClickHandler(this, 10));
            this.getBinding().detailsTextView.setOnClickListener(new SwitchClickListener(this, 13));
        } catch(Exception ex){
            ex.printStackTrace();
        }

    }

    public final FoodCourtViewModel getViewModel() {
        return (FoodCourtViewModel)this.viewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreateView has stored the binding; the
     * null return is never reached because that call always throws.
     */
    public final OrderDetailsBinding3 getBinding() {
        if(binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
