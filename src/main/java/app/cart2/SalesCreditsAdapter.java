/*
 * Shows sales credit entries in a RecyclerView, working from a display list that rebuildItems
 * fills from the given entries, with divider rows put before the "net_sales", "balance_amount" and
 * "total" entries. getItemViewType turns each displayed entry's id into a view type,
 * onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder fills the
 * holder from the entry at the same display position. Discount rows show a remove icon only when
 * both the adapter and the entry allow removal, and taps on that icon go to an ActionClickListener
 * built from this adapter and the entry.
 */
package app.cart2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;
import app.databinding.HeaderValueBinding;
import app.databinding.IconTextRowBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.TitleSubtitleBinding;
import app.clicks.ViewClickDispatcher;
import app.menu2.ViewBindingUtil;
import app.clicks.ViewClickDispatcher;
import format.PriceFormatter;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.SalesCreditsData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class SalesCreditsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows actually shown: the entries of salesCredits in their order plus inserted divider
     * entries; every position given to getItemCount, getItemViewType and onBindViewHolder indexes
     * this list, not salesCredits.
     */
    public final ArrayList<SalesCreditsData> filteredSalesCreditsData;
    /**
     * Source entries as passed in; only rebuildItems reads them, so later changes to this list
     * reach the display list only after rebuildItems runs again.
     */
    public final ArrayList<SalesCreditsData> salesCredits;
    /**
     * Combined with each entry's canRemove flag, this decides whether discount rows show a remove
     * icon; when false, discount texts also get the primary text color.
     */
    public final boolean removable;
    /**
     * Left null when bit 8 of the constructor's defaultsMask is set, whatever was passed.
     */
    public final RemoveListener removeListener;

    /**
     * Callback that receives the single entry to be removed.
     */
    public interface RemoveListener {
        void onRemove(SalesCreditsData data);
    }

    // Set bits in defaultsMask mean the matching argument takes its default value.
    public SalesCreditsAdapter(ArrayList<SalesCreditsData> salesCredits, boolean removable, boolean unusedFlag, RemoveListener removeListener, int defaultsMask) {
        // Bit 2 forces removable to true and bit 8 forces removeListener to null; for example a
        // mask of 10 gives a removable adapter with no listener, while a mask of 0 keeps both
        // arguments as passed.
        if ((defaultsMask & 2) != 0) {
            removable = true;
        }
        if ((defaultsMask & 8) != 0) {
            removeListener = null;
        }
        this.salesCredits = salesCredits;
        this.removable = removable;
        this.removeListener = removeListener;
        // The display list starts empty and is filled at once, so the adapter has its rows as soon
        // as it is built.
        this.filteredSalesCreditsData = new ArrayList<SalesCreditsData>();
        this.rebuildItems();
    }



    /**
     * Holder for view type 0, used for every id without its own type, such as total,
     * balance_amount, sub_total and net_sales, shown as a header and value pair.
     */
    public final class OtherViewHolder extends RecyclerView.ViewHolder {
        public final HeaderValueBinding binding;

        public OtherViewHolder(HeaderValueBinding headerValueBinding) {
            super(headerValueBinding.getRoot());

            this.binding = headerValueBinding;
        }




    }

    /**
     * Holder for view type 2, used for "tax" entries: a title, an amount and a container of
     * breakdown rows with an expand control.
     */
    public final class TaxViewHolder extends RecyclerView.ViewHolder {

        public static final int TAX_TYPE = 0;
        public final IconTextRowBinding binding;

        public TaxViewHolder(IconTextRowBinding iconTextRowBinding) {
            super(iconTextRowBinding.getRoot());

            this.binding = iconTextRowBinding;
        }




    }

    /**
     * Holder for view type 1, shared by "credit" and "discount" entries: a label, a minus-prefixed
     * amount and an optional remove icon.
     */
    public final class DiscountViewHolder extends RecyclerView.ViewHolder {
        public static final int DISCOUNT_TYPE = 0;

        public final TitleSubtitleBinding binding;

        public DiscountViewHolder(TitleSubtitleBinding titleSubtitleBinding) {
            super(titleSubtitleBinding.getRoot());

            this.binding = titleSubtitleBinding;
        }
    }

    /**
     * Holder for view type 3; onBindViewHolder puts no data into it, so the divider layout is
     * shown as inflated.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(PlaceholderBinding placeholderBinding) {
            super(placeholderBinding.getRoot());
        }
    }

    // Copies the items, putting a divider before the totals unless the previous item already is one.
    public final void rebuildItems() {
        // Clearing first makes each call rebuild from scratch instead of appending a second copy
        // of every entry.
        this.filteredSalesCreditsData.clear();
        int i = 0;

        for (Object item : this.salesCredits) {
            int nextIndex = i + 1;
            // The running index only feeds this overflow guard; it plays no part in where rows go.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SalesCreditsData salesCreditsData = (SalesCreditsData) item;
            // Tax entries are copied straight through; every other entry takes the branch below,
            // where only the three totals ids can get a divider in front.
            if (!Intrinsics.areEqual(salesCreditsData.getId(), "tax")) {
                if (Intrinsics.areEqual(salesCreditsData.getId(), "net_sales") || Intrinsics.areEqual(salesCreditsData.getId(), "balance_amount") || Intrinsics.areEqual(salesCreditsData.getId(), "total")) {
                    // No divider goes at the very start or straight after another divider.
                    // Example: sub_total, discount, net_sales, total becomes sub_total, discount,
                    // divider, net_sales, divider, total, because once net_sales is added the last
                    // row is no longer a divider.
                    if (!this.filteredSalesCreditsData.isEmpty() && !Intrinsics.areEqual(kotlin.collections.CollectionsKt.last(this.filteredSalesCreditsData).getId(), "divider")) {
                        // The divider is a synthetic entry with only its id set, which
                        // getItemViewType maps to view type 3.
                        this.filteredSalesCreditsData.add(new SalesCreditsData("divider", null, null, null, null, null));
                    }
                }
                this.filteredSalesCreditsData.add(salesCreditsData);
                i = nextIndex;
            } else {
                this.filteredSalesCreditsData.add(salesCreditsData);
                i = nextIndex;
            }
        }
    }


    @Override
    public int getItemCount() {
        return this.filteredSalesCreditsData.size();
    }



    @Override
    public int getItemViewType(int position) {
        // A switch on a null String throws NullPointerException, so every displayed entry needs a
        // non-null id. Credit and discount share type 1 and look the same; any other unknown id
        // falls to type 0.
        return switch (this.filteredSalesCreditsData.get(position).getId()) {
            case "credit" -> 1;
            case "tax" -> 2;
            case "discount" -> 1;
            case "divider" -> 3;
            default -> 0;
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // These are separate ifs, but a holder is an instance of only one of these classes, so at
        // most one block runs; divider holders match none and are left as inflated.
        if (viewHolder instanceof DiscountViewHolder) {
            DiscountViewHolder discountHolder = (DiscountViewHolder) viewHolder;
            SalesCreditsData salesCreditsData = this.filteredSalesCreditsData.get(position);
            Intrinsics.checkNotNullExpressionValue(salesCreditsData, "filteredSalesCreditsData[position]");
            SalesCreditsData data = salesCreditsData;
            TextView textView = discountHolder.binding.headerTextView;
            String label = data.getLabel();
            String headerText = null;
            // A null label leaves the header empty; otherwise PriceFormatter.localize turns the
            // label into display text using the view's context.
            if (label != null) {
                Context context = discountHolder.binding.headerTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "mBinding.headerTextView.context");
                headerText = PriceFormatter.localize(label, context);
            }
            textView.setText(headerText);
            // Discount and credit amounts are shown with a leading minus. A value of 20 shows as
            // "-", the currency, a space, then the formatted 20. A null value clears the amount
            // text.
            Number number = data.getValue();
            if (number != null) {
                double doubleValue = number.doubleValue();
                TextView valueTextView = discountHolder.binding.valueTextView;
                String amount = AppUtils.formatAmount(doubleValue);
                Intrinsics.checkNotNullParameter(amount, "<this>");
                AppSession.Companion.getInstance();
                valueTextView.setText("-" + AppSession.sharedInstance.getCurrencySymbol() + " " + amount);
            } else {
                discountHolder.binding.valueTextView.setText(null);
            }
            // The icon appears only when canRemove is exactly true, so null counts as false, and
            // the adapter is removable. Its content description joins the remove_offer string, a
            // space and the raw, unlocalized label, so a null label reads as "null".
            if (Intrinsics.areEqual(data.getCanRemove(), true) && this.removable) {
                discountHolder.binding.removeImageView.setVisibility(View.VISIBLE);
                ImageView imageView = discountHolder.binding.removeImageView;
                imageView.setContentDescription(discountHolder.itemView.getContext().getString(R.string.remove_offer) + " " + data.getLabel());
            } else {
                discountHolder.binding.removeImageView.setVisibility(View.GONE);
            }
            // The listener is set whether or not the icon is shown; a GONE view receives no taps,
            // so clicks only come from visible icons.
            discountHolder.binding.removeImageView.setOnClickListener(new app.menu2.ActionClickListener(this, data, 5));
            // removable is fixed for the adapter's lifetime, so every discount row in a removable
            // list keeps the colors from its layout, and every row in a non-removable list gets
            // the primary color.
            if (!this.removable) {
                int color = androidx.core.content.res.ResourcesCompat.getColor(discountHolder.binding.getRoot().getResources(), R.color.textPrimaryColor, null);
                discountHolder.binding.headerTextView.setTextColor(color);
                discountHolder.binding.valueTextView.setTextColor(color);
            }
        }
        if (viewHolder instanceof OtherViewHolder) {
            OtherViewHolder otherHolder = (OtherViewHolder) viewHolder;
            SalesCreditsData salesCreditsData = this.filteredSalesCreditsData.get(position);
            Intrinsics.checkNotNullExpressionValue(salesCreditsData, "filteredSalesCreditsData[position]");
            SalesCreditsData data = salesCreditsData;
            TextView textView = otherHolder.binding.headerTextView;
            String title = data.getLabel();
            String headerText = null;
            if (title != null) {
                Context context = otherHolder.binding.headerTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "mBinding.headerTextView.context");
                headerText = PriceFormatter.localize(title, context);
            }
            textView.setText(headerText);
            Number number = data.getValue();
            // Unlike discount rows, these amounts carry no minus sign; PriceFormatter.withCurrency
            // wraps the formatted number.
            if (number != null) {
                otherHolder.binding.valueTextView.setText(PriceFormatter.withCurrency(AppUtils.formatAmount(number.doubleValue())));
            } else {
                otherHolder.binding.valueTextView.setText(null);
            }
            String id = data.getId();
            // total and balance_amount get the medium bold style, sub_total and net_sales the
            // normal bold style, and other ids leave the text appearance as it is. As in
            // getItemViewType, a null id throws NullPointerException here.
            switch (id) {
                case "total", "balance_amount" -> {
                    otherHolder.binding.headerTextView.setTextAppearance(otherHolder.binding.getRoot().getContext(), R.style.textMediumBoldStyle);
                    otherHolder.binding.valueTextView.setTextAppearance(otherHolder.binding.getRoot().getContext(), R.style.textMediumBoldStyle);
                }
                case "sub_total", "net_sales" -> {
                    otherHolder.binding.headerTextView.setTextAppearance(otherHolder.binding.getRoot().getContext(), R.style.textNormalBoldStyle);
                    otherHolder.binding.valueTextView.setTextAppearance(otherHolder.binding.getRoot().getContext(), R.style.textNormalBoldStyle);
                }
                default -> {
                }
            }
        }
        if (viewHolder instanceof TaxViewHolder) {
            TaxViewHolder taxHolder = (TaxViewHolder) viewHolder;
            SalesCreditsData salesCreditsData = this.filteredSalesCreditsData.get(position);
            Intrinsics.checkNotNullExpressionValue(salesCreditsData, "filteredSalesCreditsData[position]");
            SalesCreditsData data = salesCreditsData;
            TextView textView = taxHolder.binding.taxTitleTextView;
            String label = data.getLabel();
            String titleText = null;
            if (label != null) {
                Context context = taxHolder.binding.taxTitleTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "mBinding.taxTitleTextView.context");
                titleText = PriceFormatter.localize(label, context);
            }
            textView.setText(titleText);
            Number number = data.getValue();
            if (number != null) {
                taxHolder.binding.taxValueTextView.setText(PriceFormatter.withCurrency(AppUtils.formatAmount(number.doubleValue())));
            } else {
                taxHolder.binding.taxValueTextView.setText(null);
            }
            // Holders are recycled, so the old rows must be removed first; otherwise a rebound
            // holder would keep the previous entry's breakdown rows and add the new ones after
            // them.
            taxHolder.binding.breakdownContainer.removeAllViews();
            ArrayList<SalesCreditsData> breakUpList = data.getBreakUp();
            // A null breakdown is treated as an empty list, so no rows are added.
            if (breakUpList == null) {
                breakUpList = new ArrayList<SalesCreditsData>();
            }

            for (Object item : breakUpList) {
                // Each breakdown row is inflated without a parent and then added to the container;
                // its label is localized like the title, and a null value is shown as a formatted
                // 0.
                View breakdownView = LayoutInflater.from(taxHolder.binding.getRoot().getContext()).inflate(R.layout.item_tax_breakdown, null, false);
                TextView headerView = (TextView) breakdownView.findViewById(R.id.tvHeader);
                String itemLabel = ((SalesCreditsData) item).getLabel();
                String itemHeaderText = null;
                if (itemLabel != null) {
                    Context context = taxHolder.binding.taxTitleTextView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "mBinding.taxTitleTextView.context");
                    itemHeaderText = PriceFormatter.localize(itemLabel, context);
                }
                headerView.setText(itemHeaderText);
                TextView valueView = (TextView) breakdownView.findViewById(R.id.tvHeaderText);
                Double value = ((SalesCreditsData) item).getValue();
                valueView.setText(PriceFormatter.withCurrency(AppUtils.formatAmount(value != null ? value.doubleValue() : 0.0d)));
                taxHolder.binding.breakdownContainer.addView(breakdownView);
            }
            Collection<SalesCreditsData> breakUp = data.getBreakUp();
            // The expand control shows only when there is at least one breakdown entry, which
            // matches the rows just added.
            if (breakUp != null && !breakUp.isEmpty()) {
                taxHolder.binding.expandView.setVisibility(View.VISIBLE);
            } else {
                taxHolder.binding.expandView.setVisibility(View.GONE);
            }
            // The description is read back from the title view, so it is the localized title, or
            // empty text when the label was null.
            taxHolder.binding.expandView.setContentDescription(taxHolder.binding.taxTitleTextView.getText().toString());
            taxHolder.binding.expandView.setOnClickListener(new ViewClickDispatcher(taxHolder, 10));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Types 1, 2 and 3 get their own layouts and holders; any other value, including 0, falls
        // through to the header and value layout, matching getItemViewType's default.
        if (viewType == 2) {
            return new TaxViewHolder((IconTextRowBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_sales_credits_tax, parent, false,
                    "inflate(\n               \u2026  false\n                )"));
        }
        if (viewType == 1) {
            return new DiscountViewHolder((TitleSubtitleBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_sales_credits_discount, parent, false,
                    "inflate(\n               \u2026, false\n                )"));
        }
        if (viewType == 3) {
            return new DividerViewHolder((PlaceholderBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_item_divider, parent, false,
                    "inflate(\n               \u2026, false\n                )"));
        }
        return new OtherViewHolder((HeaderValueBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_sales_credits_others, parent, false,
                "inflate(\n               \u2026lse\n                    )"));
    }
}
