/*
 * RecyclerView adapter for a list of subscriptions, sorted once at construction so that disabled
 * entries come first. Each bind builds the subscription's option views through OptionsFormBuilder,
 * keyed by option id. Enabled subscriptions get those views attached. Disabled ones get a greyed
 * label and a summary of the chosen days and timing instead. Dropdown options that already have a
 * selection show that selection's label.
 */
package app.menu2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.models.subscription.SelectedCartOption;
import com.pririnex.daldazo.models.subscription.SubscriptionDetails;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import app.OptionsFormBuilder;
import app.databinding.ItemTextBinding;
import app.databinding.OptionItemBinding;
import app.databinding.PageTextBinding;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAdapter2 extends RecyclerView.Adapter<SubscriptionAdapter2.SubscriptionViewHolder> {
    /**
     * Holds the sorted copy made in the constructor, not the list the caller passed in.
     */
    public ArrayList<SubscriptionDetails> subscriptions;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return subscriptions.size();
    }

    // Orders subscriptions by their disabled flag.
    public static final class SubscriptionDetailsComparator<T> implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object obj, Object obj2) {
            boolean disable = ((SubscriptionDetails) obj).getDisable();
            // Disabled maps to 0 and enabled to 1, so ascending order puts disabled subscriptions
            // first; entries with equal flags compare as 0.
            return ComparisonsKt.compareValues(!disable ? 1 : 0, !((SubscriptionDetails) obj2).getDisable() ? 1 : 0);
        }
    }

    public SubscriptionAdapter2(ArrayList<SubscriptionDetails> arrayList) {
        this.subscriptions = arrayList;
        // sortedWith returns a new list from a stable sort, and the ArrayList copy of it leaves
        // the caller's list in its original order. For example, enabled A, disabled B, enabled C
        // becomes B, A, C.
        this.subscriptions = new ArrayList<>(CollectionsKt.sortedWith(this.subscriptions, new SubscriptionDetailsComparator()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemTextBinding itemTextBinding = (ItemTextBinding) ViewBindingUtil.inflateBinding(viewGroup, R.layout.item_subscription_modification, viewGroup, false, "inflate(LayoutInflater.f…ification, parent, false)");
        return new SubscriptionViewHolder(itemTextBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SubscriptionViewHolder subscriptionViewHolder, int i) {
        SubscriptionViewHolder subscriptionViewHolder2 = subscriptionViewHolder;
        Intrinsics.checkNotNullParameter(subscriptionViewHolder2, "holder");
        SubscriptionDetails subscriptionDetails = this.subscriptions.get(i);
        Intrinsics.checkNotNullExpressionValue(subscriptionDetails, "items[position]");
        SubscriptionDetails subscriptionDetails2 = subscriptionDetails;
        ItemTextBinding itemTextBinding = subscriptionViewHolder2.binding;
        // A new builder and new option views are made on every bind, so nothing is reused across
        // rows. The map is looked up by option id, and ids missing from it are skipped below.
        OptionsFormBuilder optionsFormBuilder = new OptionsFormBuilder(subscriptionDetails2, null);
        Context context = itemTextBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        HashMap<String, OptionItemBinding> inflateOptions = optionsFormBuilder.inflateOptions(context, subscriptionDetails2.getCartoptions());
        // The container is cleared first because the holder may be recycled from another row and
        // would otherwise keep that row's option views.
        itemTextBinding.containerLayout.removeAllViews();
        for (OptionsItem optionsItem : subscriptionDetails2.getCartoptions()) {
            // Option views are attached only for enabled subscriptions; for disabled ones they are
            // still built and filled below but never added.
            if (!subscriptionDetails2.getDisable() && inflateOptions.containsKey(optionsItem.getId())) {
                LinearLayout linearLayout = itemTextBinding.containerLayout;
                OptionItemBinding optionItemBinding = inflateOptions.get(optionsItem.getId());
                linearLayout.addView(optionItemBinding != null ? optionItemBinding.getRoot() : null);
            }
            // Only dropdown options that have an entry in selected_cartoptions get their value
            // text set. String.valueOf turns a null entry or a null label into the text null.
            if (subscriptionDetails2.getSelected_cartoptions().containsKey(optionsItem.getId()) && Intrinsics.areEqual(optionsItem.getType(), "dropdown")) {
                OptionItemBinding optionItemBinding2 = inflateOptions.get(optionsItem.getId());
                String str = null;
                TextView textView = optionItemBinding2 != null ? optionItemBinding2.valueText : null;
                if (textView != null) {
                    SelectedCartOption selectedCartOption = subscriptionDetails2.getSelected_cartoptions().get(optionsItem.getId());
                    if (selectedCartOption != null) {
                        str = selectedCartOption.getLabel();
                    }
                    textView.setText(String.valueOf(str));
                }
                OptionItemBinding optionItemBinding3 = inflateOptions.get(optionsItem.getId());
                TextView textView2 = optionItemBinding3 != null ? optionItemBinding3.valueText : null;
                if (textView2 != null) {
                    // The value text is set to 14 and the hint text below to 12, in the
                    // scaled-pixel unit that setTextSize(float) uses.
                    textView2.setTextSize(14.0f);
                }
                OptionItemBinding optionItemBinding4 = inflateOptions.get(optionsItem.getId());
                TextView textView3 = optionItemBinding4 != null ? optionItemBinding4.hintText : null;
                if (textView3 != null) {
                    textView3.setTextSize(12.0f);
                }
            }
        }
        // Disabled rows grey out the label and append a separate date-time view in place of the
        // option views.
        if (subscriptionDetails2.getDisable()) {
            itemTextBinding.labelText.setEnabled(false);
            itemTextBinding.labelText.setTextColor(ResourcesCompat.getColor(itemTextBinding.getRoot().getResources(), R.color.textSecondaryColor, null));
            // Inflated with no parent, so it takes the container's default layout params when
            // added below.
            PageTextBinding pageTextBinding = (PageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(itemTextBinding.getRoot().getContext()), R.layout.item_date_time_only, null, false);
            // Each of the two keys fills its line only when present; a missing key leaves that
            // text view as inflated.
            if (subscriptionDetails2.getSelected_cartoptions().containsKey("subscriptiondays")) {
                SelectedCartOption daysOption = subscriptionDetails2.getSelected_cartoptions().get("subscriptiondays");
                pageTextBinding.firstTextView.setText(String.valueOf(daysOption != null ? daysOption.getLabel() : null));
            }
            if (subscriptionDetails2.getSelected_cartoptions().containsKey("subscriptiontiming")) {
                SelectedCartOption timingOption = subscriptionDetails2.getSelected_cartoptions().get("subscriptiontiming");
                pageTextBinding.secondTextView.setText(String.valueOf(timingOption != null ? timingOption.getLabel() : null));
            }
            itemTextBinding.containerLayout.addView(pageTextBinding.getRoot());
        }
        // The label text is set last, after the disabled styling, for every row.
        itemTextBinding.labelText.setText(subscriptionDetails2.getLabel());
    }

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final ItemTextBinding binding;

        public SubscriptionViewHolder(ItemTextBinding itemTextBinding) {
            super(itemTextBinding.getRoot());
            this.binding = itemTextBinding;
        }
    }
}
