/*
 * Builds a payment list as a RecyclerView adapter over PaymentOption values, giving each row one
 * of six holders chosen by the option's subclass and, for cost centers, by the control type in the
 * current location's frontend settings. Headers show a title and, for the saved cards section, a
 * button whose label follows edit mode. Option groups and UPI rows each host a nested
 * PaymentOptionsAdapter2 that shares this adapter's selection listener and edit mode. Cost centers
 * appear as a dropdown, an auto-suggest field or free text; the dropdown and auto-suggest rows
 * preselect the entry whose id equals CartManager2.instance.paymentMethod. getItemViewType returns
 * a number, onCreateViewHolder turns it into a holder, and onBindViewHolder fills that holder by
 * its class, so the three must stay in step.
 */
package app.menu2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.cart.CartManager2;
import app.cart2.PaymentSelectionListener;
import app.checkout.callbacks.PaymentToggleListener;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.CostCenterInfo;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.payment.OtherPaymentOption;
import com.pririnex.daldazo.models.payment.Savedcard;
import com.pririnex.daldazo.models.payment.UPIPaymentOption;
import decor.DividerItemDecoration;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.databinding.CheckableListBinding;
import app.databinding.HeaderBinding;
import app.databinding.ListBaseBinding;
import app.databinding.AutoCompleteBinding;
import app.databinding.AutoTextBindingBase;
import app.databinding.SingleTextBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every count, type and bind call reads items by position, so the list must not change unless
 * RecyclerView is told through a notify call.
 */
public final class PaymentOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final androidx.lifecycle.ViewModel paymentViewModel;
    /**
     * Stored as the caller's list, cast to the element type; the adapter never adds to or removes
     * from it.
     */
    public final List<PaymentOptionsAdapter.PaymentOption> items;
    /**
     * Handed unchanged to every nested PaymentOptionsAdapter2 that a bind creates, so selections
     * in all sections reach one listener.
     */
    public final PaymentSelectionListener listener;
    /**
     * Read only during binding, as the nested adapters' isSelectable flag and as the header
     * button's label, so a change shows only once rows are bound again.
     */
    public boolean editMode;
    /**
     * Holder for section titles; onCreateViewHolder also falls back to it for any view type it
     * does not recognise.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderBinding binding;
        public static final int DEFAULT_VALUE = 0;

        public HeaderViewHolder(HeaderBinding headerBinding) {
            super(headerBinding.mRoot);
            this.binding = headerBinding;
        }
    }
    /**
     * Holder for the free text cost center row (view type 5).
     */
    public final class FreeTextViewHolder extends RecyclerView.ViewHolder {
        public final AutoCompleteBinding mBinding;
        /**
         * Replaced on each bind by the bound option's own cost center list, which is assigned and
         * not copied.
         */
        public ArrayList<CostCenterInfo> selectedItems;
        /**
         * Kept so the next bind can detach the previous watcher before clearing the field.
         */
        private TextWatcher textWatcher;

        public FreeTextViewHolder(AutoCompleteBinding autoCompleteBinding) {
            super(autoCompleteBinding.mRoot);
            this.mBinding = autoCompleteBinding;
            this.selectedItems = new ArrayList<>();
        }
    }
    /**
     * Holder for the UPI row, whose inner list is laid out horizontally.
     */
    public final class UpiViewHolder extends RecyclerView.ViewHolder {
        public final ListBaseBinding binding;

        public UpiViewHolder(ListBaseBinding listBaseBinding) {
            super(listBaseBinding.mRoot);
            this.binding = listBaseBinding;
        }
    }
    /**
     * Holder for saved cards and other methods (view type 1): an inner list plus a save card
     * checkbox.
     */
    public final class OptionsViewHolder extends RecyclerView.ViewHolder {
        public final CheckableListBinding binding;

        public OptionsViewHolder(CheckableListBinding checkableListBinding) {
            super(checkableListBinding.mRoot);
            this.binding = checkableListBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps HeaderOption to 0, UpiOptions to 2, CostCenterOptions to 3, 4 or 5, and every other
        // subclass, such as OtherOptions and SavedCardsOption, to 1.
        PaymentOption paymentOption = this.items.get(position);
        int viewType;
        if (paymentOption instanceof PaymentOption.HeaderOption) {
            viewType = 0;
        } else if (paymentOption instanceof PaymentOption.UpiOptions) {
            viewType = 2;
        } else {
            if (paymentOption instanceof PaymentOption.CostCenterOptions) {
                // The control type is read from the session on every call, so a location change
                // alters the layout of cost center rows bound afterwards.
                AppSession.Companion.getInstance();
                LocationDTO location = AppSession.sharedInstance.location;
                GeneralSettings generalSettings;
                FrontendExtras frontendExtras;
                String costCenterControlType;
                // Each link of the location, general settings and frontend extras chain may be
                // null; any null gives a null control type and so the dropdown layout.
                if (location != null && (generalSettings = location.getGeneralsettings()) != null
                        && (frontendExtras = generalSettings.getFrontendExtras()) != null) {
                    costCenterControlType = frontendExtras.getCostCenterControlType();
                } else {
                    costCenterControlType = null;
                }
                // The configured control type picks the cost center layout; dropdown is the default.
                if (costCenterControlType != null) {
                    // The match is exact and case-sensitive: "freetext" and "text" give 5,
                    // "autosuggestdropdown" gives 4, while "AutoSuggestDropdown" or any other
                    // string falls to 3.
                    switch (costCenterControlType) {
                        case "autosuggestdropdown":
                            return 4;
                        case "text":
                        case "freetext":
                            return 5;
                        default:
                            return 3;
                    }
                }
                return 3;
            }
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // Turns the number from getItemViewType into a holder: 1 options list, 2 UPI, 3 dropdown,
        // 4 auto-suggest, 5 free text, and any other value, including 0, a header.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType == 5) {
                            return new FreeTextViewHolder((AutoCompleteBinding) ViewBindingUtil.inflate(viewGroup,
                                    R.layout.list_payment_free_text, viewGroup, false,
                                    "inflate(\n               \u2026                        )"));
                        }
                        // Reached for view type 0 and for any value not listed above.
                        holder = new HeaderViewHolder((HeaderBinding) ViewBindingUtil.inflate(viewGroup,
                                R.layout.list_payment_option_header, viewGroup, false,
                                "inflate(\n               \u2026                        )"));
                    } else {
                        holder = new AutoSuggestViewHolder((AutoTextBindingBase) ViewBindingUtil.inflate(viewGroup,
                                R.layout.list_payment_auto_suggestion, viewGroup, false,
                                "inflate(\n               \u2026                        )"));
                    }
                } else {
                    holder = new DropdownViewHolder((SingleTextBinding) ViewBindingUtil.inflate(viewGroup,
                            R.layout.list_payments_dropdown, viewGroup, false,
                            "inflate(\n               \u2026lse\n                    )"));
                }
            } else {
                holder = new UpiViewHolder((ListBaseBinding) ViewBindingUtil.inflate(viewGroup,
                        R.layout.list_upi_payment, viewGroup, false,
                        "inflate(\n               \u2026                        )"));
            }
        } else {
            holder = new OptionsViewHolder((CheckableListBinding) ViewBindingUtil.inflate(viewGroup,
                    R.layout.list_payment_options, viewGroup, false,
                    "inflate(\n               \u2026                        )"));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentOption paymentOption = this.items.get(position);
        // Stays null for UpiOptions, so that layout gets no divider.
        DividerItemDecoration divider = null;
        // Shared by two branches: the decoration loop advances it only for OptionsViewHolder, so
        // the auto-suggest branch still finds it at 0 when it uses it as a loop counter.
        int index = 0;
        if (holder instanceof OptionsViewHolder) {
            OptionsViewHolder optionsHolder = (OptionsViewHolder) holder;
            int orientation;
            // LinearLayoutManager orientation 0 is horizontal and 1 is vertical; only the vertical
            // layout also gets the divider drawable.
            if (paymentOption instanceof PaymentOption.UpiOptions) {
                orientation = 0;
            } else {
                Drawable drawable = ResourcesCompat.getDrawable(optionsHolder.binding.mRoot.getResources(),
                        R.drawable.paymentsdivider, null);
                divider = new DividerItemDecoration(drawable);
                orientation = 1;
            }
            CheckableListBinding binding = optionsHolder.binding;
            RecyclerView recyclerView = binding.recyclerView;
            // A new layout manager is set on every bind, so a recycled holder takes the
            // orientation of the option now being bound.
            recyclerView.setLayoutManager(new LinearLayoutManager(binding.mRoot.getContext(), orientation, false));
            // Clears earlier decorations; removing past the last index throws and ends the loop.
            try {
                int decorationCount = optionsHolder.binding.recyclerView.getItemDecorationCount();
                if (decorationCount >= 0) {
                    while (true) {
                        optionsHolder.binding.recyclerView.removeItemDecorationAt(index);
                        if (index == decorationCount) {
                            break;
                        }
                        index++;
                    }
                }
            } catch (Exception exception) {}
            // The divider is added only after the old decorations are cleared, so a recycled row
            // keeps exactly one divider rather than gaining one per bind.
            if (divider != null) {
                optionsHolder.binding.recyclerView.addItemDecoration(divider);
            }
            // A fresh inner adapter is built on each bind from the whole option, with the listener
            // and edit mode current at this moment.
            PaymentOptionsAdapter2 optionsAdapter = new PaymentOptionsAdapter2(paymentOption, this.listener, this.editMode);
            optionsAdapter.isSelectable = this.editMode;
            optionsHolder.binding.recyclerView.setAdapter(optionsAdapter);
            // Save card: the box shows under the methods where a card is entered (not under the saved cards) and sets
            // CartManager2.saveCard, which the order sends as savecard.
            optionsHolder.binding.checkbox.setVisibility(paymentOption instanceof PaymentOption.OtherOptions ? View.VISIBLE : View.GONE);
            // The box reflects the cart's current flag each time the row is bound, not any earlier
            // state of the recycled view.
            optionsHolder.binding.checkbox.setChecked(CartManager2.instance.saveCard);
            optionsHolder.binding.checkbox.setOnCheckedChangeListener(PaymentToggleListener.INSTANCE);
        } else if (holder instanceof UpiViewHolder) {
            UpiViewHolder upiHolder = (UpiViewHolder) holder;
            ListBaseBinding binding = upiHolder.binding;
            RecyclerView recyclerView = binding.itemsRecyclerView;
            // UPI choices always scroll horizontally, and no divider is added.
            recyclerView.setLayoutManager(new LinearLayoutManager(binding.mRoot.getContext(), 0, false));
            // As with the options row, a new inner adapter is created per bind and takes the
            // current edit mode.
            PaymentOptionsAdapter2 optionsAdapter = new PaymentOptionsAdapter2(paymentOption, this.listener, this.editMode);
            optionsAdapter.isSelectable = this.editMode;
            upiHolder.binding.itemsRecyclerView.setAdapter(optionsAdapter);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // This cast holds because view type 0 is returned only for HeaderOption.
            PaymentOption.HeaderOption headerOption = (PaymentOption.HeaderOption) paymentOption;
            // If the font cannot be loaded, the exception is dropped and the title keeps its
            // current typeface.
            try {
                HeaderBinding binding = headerHolder.binding;
                binding.titleText.setTypeface(ResourcesCompat.getFont(binding.mRoot.getContext(), R.font.nunito_sans_semi_bold));
            } catch (Exception exception) {}
            String title = headerOption.title;
            headerHolder.binding.titleText.setText(title);
            int visibility = 0;
            // 0 and 8 are View.VISIBLE and View.GONE; the button shows only when the title equals
            // the saved_payment_cards string resource, compared as text, so a differently worded
            // title hides it.
            if (!Objects.equals(title, headerHolder.binding.mRoot.getResources().getString(R.string.saved_payment_cards))) {
                visibility = 8;
            }
            headerHolder.binding.manageCard.setVisibility(visibility);
            headerHolder.binding.manageCard.setOnClickListener(new SwitchClickListener(this, 7));
            int textRes;
            // The label reads "manage" outside edit mode and "done" inside it.
            if (!this.editMode) {
                textRes = R.string.manage;
            } else {
                textRes = R.string.done;
            }
            headerHolder.binding.manageCard.setText(headerHolder.binding.mRoot.getResources().getString(textRes));
        } else if (holder instanceof DropdownViewHolder) {
            DropdownViewHolder dropdownHolder = (DropdownViewHolder) holder;
            // The cast holds because view types 3, 4 and 5 are returned only for
            // CostCenterOptions.
            ArrayList<CostCenterInfo> costCenters = ((PaymentOption.CostCenterOptions) paymentOption).costCenterPaymentOptions;
            // collectionSizeOrDefault yields the list's size, so the names list is presized to
            // match, for example 3 for three cost centers.
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(costCenters, 10));
            for (CostCenterInfo info : costCenters) {
                names.add(info.getName());
            }
            dropdownHolder.selectedItems = names;
            FilterItemAdapter filterAdapter = dropdownHolder.adapter;
            // The filter adapter gets its own copy, so clearing its items cannot empty the
            // holder's selectedItems.
            ArrayList<String> itemsCopy = new ArrayList<>(dropdownHolder.selectedItems);
            filterAdapter.items.clear();
            filterAdapter.items.addAll(itemsCopy);
            filterAdapter.notifyDataSetChanged();
            SingleTextBinding binding = dropdownHolder.mBinding;
            // The default "select" text stays unless a cost center id matches the cart below.
            binding.textView.setText(binding.mRoot.getContext().getString(R.string.select));
            int itemIndex = 0;
            for (CostCenterInfo info : costCenters) {
                int nextIndex = itemIndex + 1;
                // The index is kept only for this overflow check, which throws only if the count
                // passes Integer.MAX_VALUE.
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String name = info.component1();
                String id = info.component2();
                CartManager2.CartHolder cartHolder = CartManager2.companion;
                // Compares each entry's second component with the cart's paymentMethod; with
                // entries ("Ops","12") and ("HR","7") and paymentMethod "7", the field shows "HR"
                // and the adapter marks "HR" as selected, and if several ids matched, the last
                // would win.
                if (Objects.equals(id, CartManager2.instance.paymentMethod)) {
                    dropdownHolder.mBinding.textView.setText(name);
                    FilterItemAdapter selectionAdapter = dropdownHolder.adapter;
                    selectionAdapter.selected = name;
                }
                itemIndex = nextIndex;
            }
            TextView dropdownText = dropdownHolder.mBinding.textView;
            // The click listener gets the holder, the option and this adapter, so the popup it
            // opens can act on this row's cost centers.
            dropdownText.setOnClickListener(new PopupClickListener(dropdownHolder, paymentOption, this, 0));
        } else if (holder instanceof AutoSuggestViewHolder) {
            AutoSuggestViewHolder suggestHolder = (AutoSuggestViewHolder) holder;
            // Same cast rule as the dropdown: only CostCenterOptions produce view type 4.
            ArrayList<CostCenterInfo> costCenters = ((PaymentOption.CostCenterOptions) paymentOption).costCenterPaymentOptions;
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(costCenters, 10));
            Iterator<CostCenterInfo> iterator = costCenters.iterator();
            while (iterator.hasNext()) {
                names.add(iterator.next().getName());
            }
            // The suggestion adapter is created only on this holder's first bind. Later binds
            // refill it with the current names.
            if (suggestHolder.adapter == null) {
                Context context = suggestHolder.binding.mRoot.getContext();
                ArrayAdapter<String> arrayAdapter = suggestHolder.adapter = new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, names);
                suggestHolder.binding.autoCompleteText.setAdapter(arrayAdapter);
            } else {
                suggestHolder.adapter.clear();
                suggestHolder.adapter.addAll(names);
            }
            // The old watcher comes off before the text is cleared and preselected, so neither
            // programmatic change reaches a watcher.
            if (suggestHolder.textWatcher != null) {
                suggestHolder.binding.autoCompleteText.removeTextChangedListener(suggestHolder.textWatcher);
            }
            // Clearing first means a recycled field never keeps the previous row's text when no id
            // matches.
            suggestHolder.binding.autoCompleteText.setText("");
            // index is 0 here and serves only for the overflow check.
            for (CostCenterInfo info : costCenters) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String name = info.component1();
                String id = info.component2();
                CartManager2.CartHolder cartHolder = CartManager2.companion;
                // Sets the name of the entry whose id equals the cart's paymentMethod; a later
                // match replaces an earlier one.
                if (Objects.equals(id, CartManager2.instance.paymentMethod)) {
                    suggestHolder.binding.autoCompleteText.setText(name);
                }
                index = nextIndex;
            }
            AppCompatAutoCompleteTextView autoCompleteText = suggestHolder.binding.autoCompleteText;
            // setOnItemClickListener and setOnFocusChangeListener replace any listener set before;
            // the earlier bind's watcher was removed above.
            autoCompleteText.setOnItemClickListener(new CostCenterSelectListener(suggestHolder, costCenters, this));
            autoCompleteText.setOnFocusChangeListener(new SearchFocusListener(this, suggestHolder));
            // The new watcher gets this bind's names and is attached only after the preselected
            // text is set, so it sees just the user's typing.
            suggestHolder.textWatcher = new AllergenTextWatcher(suggestHolder, names);
            autoCompleteText.addTextChangedListener(suggestHolder.textWatcher);
        } else if (holder instanceof FreeTextViewHolder) {
            FreeTextViewHolder freeTextHolder = (FreeTextViewHolder) holder;
            // The holder now refers to the option's own list, so changes made through it are
            // visible in the option.
            freeTextHolder.selectedItems = ((PaymentOption.CostCenterOptions) paymentOption).costCenterPaymentOptions;
            // Detaching the previous watcher first keeps the clearing below from reaching it.
            if (freeTextHolder.textWatcher != null) {
                freeTextHolder.mBinding.freeText.removeTextChangedListener(freeTextHolder.textWatcher);
            }
            // The free text row always starts empty; unlike the other two cost center rows, it
            // sets no preselected value.
            freeTextHolder.mBinding.freeText.setText("");
            TextView freeText = freeTextHolder.mBinding.freeText;
            // The watcher is tied to this bind's holder and option and is stored so the next bind
            // can remove it.
            freeTextHolder.textWatcher = new CostCenterSearchWatcher(freeTextHolder, paymentOption);
            freeText.addTextChangedListener(freeTextHolder.textWatcher);
        }
    }

    /**
     * The cast is unchecked, since the list's element type is only known to extend PaymentOption;
     * editMode starts from the last argument.
     */
    @SuppressWarnings("unchecked")
    public PaymentOptionsAdapter(androidx.lifecycle.ViewModel paymentViewModel, List<? extends PaymentOptionsAdapter.PaymentOption> list, PaymentSelectionListener paymentSelectionListener, boolean bl) {
        this.paymentViewModel = paymentViewModel;
        this.items = (List<PaymentOptionsAdapter.PaymentOption>) list;
        this.listener = paymentSelectionListener;
        this.editMode = bl;
    }
    /**
     * Holder for the auto-suggest cost center row (view type 4); its ArrayAdapter is null until
     * the first bind creates it.
     */
    public final class AutoSuggestViewHolder
    extends RecyclerView.ViewHolder {
        public final AutoTextBindingBase binding;
        public static final int DEFAULT_INDEX = 0;
        public ArrayAdapter<String> adapter;
        private TextWatcher textWatcher;

        public AutoSuggestViewHolder(AutoTextBindingBase autoTextBindingBase) {
            super(autoTextBindingBase.mRoot);
            this.binding = autoTextBindingBase;
            // The click dispatcher is attached once, in the constructor, and is never replaced by
            // binding.
            autoTextBindingBase.autoCompleteText.setOnClickListener(new ViewClickDispatcher(this, 6));
            AppSession.Companion.getInstance();
            LocationDTO location = AppSession.sharedInstance.location;
            GeneralSettings generalSettings;
            FrontendExtras frontendExtras;
            String costCenterTitle;
            if (location != null && (generalSettings = location.getGeneralsettings()) != null
                    && (frontendExtras = generalSettings.getFrontendExtras()) != null) {
                costCenterTitle = frontendExtras.getCostCenterTitle();
            } else {
                costCenterTitle = null;
            }
            // A null or empty cost center title keeps the layout's own hint; any other title swaps
            // it for the search_select string, while the title text itself is never shown.
            boolean bl = costCenterTitle == null || costCenterTitle.length() == 0;
            if (!bl) {
                autoTextBindingBase.autoCompleteText.setHint(autoTextBindingBase.mRoot.getContext().getString(R.string.search_select));
            }
        }
    }
    /**
     * Holder for the dropdown cost center row (view type 3); binding refills its filter adapter
     * and sets its text.
     */
    public final class DropdownViewHolder
    extends RecyclerView.ViewHolder {
        public SingleTextBinding mBinding;
        public List<String> selectedItems;
        public FilterItemAdapter adapter;

        public DropdownViewHolder(SingleTextBinding singleTextBinding) {
            super(singleTextBinding.mRoot);
            this.mBinding = singleTextBinding;
            this.selectedItems = new ArrayList<>();
            Context context = this.mBinding.mRoot.getContext();
            ArrayList<String> filterItems = new ArrayList<>();
            // The filter adapter is made once per holder with an empty list; each bind clears its
            // items and refills them with that row's names.
            this.adapter = new FilterItemAdapter(context, filterItems);
        }
    }

    /**
     * Base of the row data types; each subclass wraps one field, and equality, hash and string
     * form are built from that field alone.
     */
    public static abstract class PaymentOption {
        public /* synthetic */ PaymentOption(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Carries the cost centers shown by whichever of the three cost center layouts the control
         * type picks.
         */
        public static final class CostCenterOptions
        extends PaymentOption {
            public final ArrayList<CostCenterInfo> costCenterPaymentOptions;

            /**
             * Two instances are equal when their lists are equal element by element, or when both
             * lists are null.
             */
            @Override
            public final boolean equals(Object object) {
                boolean bl = true;
                if (this == object) {
                    return bl;
                }
                if (!(object instanceof CostCenterOptions)) {
                    return false;
                }
                object = (CostCenterOptions)object;
                if (!Objects.equals(this.costCenterPaymentOptions, ((CostCenterOptions)object).costCenterPaymentOptions)) {
                    return false;
                }
                return bl;
            }

            /**
             * Calls hashCode on the list directly, so a null list throws here even though equals
             * accepts it.
             */
            @Override
            public final int hashCode() {
                return this.costCenterPaymentOptions.hashCode();
            }

            /**
             * Produces a form such as CostCenterPaymentOptions(costCenterPaymentOptions=[...]),
             * whose label differs from the class name.
             */
            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("CostCenterPaymentOptions(costCenterPaymentOptions=");
                stringBuilder.append(this.costCenterPaymentOptions);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public CostCenterOptions(ArrayList<CostCenterInfo> arrayList) {
                super(null);
                this.costCenterPaymentOptions = arrayList;
            }
        }

        /**
         * Carries a section title; a null title is allowed and hashes to 0.
         */
        public static final class HeaderOption
        extends PaymentOption {
            public final String title;

            @Override
            public final boolean equals(Object object) {
                boolean bl = true;
                if (this == object) {
                    return bl;
                }
                if (!(object instanceof HeaderOption)) {
                    return false;
                }
                object = (HeaderOption)object;
                if (!Objects.equals(this.title, ((HeaderOption)object).title)) {
                    return false;
                }
                return bl;
            }

            @Override
            public final int hashCode() {
                String string = this.title;
                int n10 = string == null ? 0 : string.hashCode();
                return n10;
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Header(title=");
                stringBuilder.append(this.title);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public HeaderOption(String string) {
                super(null);
                this.title = string;
            }
        }

        /**
         * Carries the UPI choices; it always gets view type 2 and so the horizontal UPI holder.
         */
        public static final class UpiOptions
        extends PaymentOption {
            public final ArrayList<UPIPaymentOption> upiPayments;

            @Override
            public final boolean equals(Object object) {
                boolean bl = true;
                if (this == object) {
                    return bl;
                }
                if (!(object instanceof UpiOptions)) {
                    return false;
                }
                object = (UpiOptions)object;
                if (!Objects.equals(this.upiPayments, ((UpiOptions)object).upiPayments)) {
                    return false;
                }
                return bl;
            }

            @Override
            public final int hashCode() {
                // Like the other list wrappers, this throws if upiPayments is null.
                return this.upiPayments.hashCode();
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPIPaymentOptions(upiPayments=");
                stringBuilder.append(this.upiPayments);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public UpiOptions(ArrayList<UPIPaymentOption> arrayList) {
                super(null);
                this.upiPayments = arrayList;
            }
        }

        /**
         * Carries the methods that take a new card; it is the only subclass for which the save
         * card checkbox is shown.
         */
        public static final class OtherOptions
        extends PaymentOption {
            public final ArrayList<OtherPaymentOption> otherPaymentOptions;

            @Override
            public final boolean equals(Object object) {
                boolean bl = true;
                if (this == object) {
                    return bl;
                }
                if (!(object instanceof OtherOptions)) {
                    return false;
                }
                object = (OtherOptions)object;
                if (!Objects.equals(this.otherPaymentOptions, ((OtherOptions)object).otherPaymentOptions)) {
                    return false;
                }
                return bl;
            }

            @Override
            public final int hashCode() {
                return this.otherPaymentOptions.hashCode();
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("OtherPaymentOptions(otherPaymentOptions=");
                stringBuilder.append(this.otherPaymentOptions);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public OtherOptions(ArrayList<OtherPaymentOption> arrayList) {
                super(null);
                this.otherPaymentOptions = arrayList;
            }
        }

        /**
         * Carries the saved cards; it uses the options holder with a vertical list and a divider,
         * with no checkbox.
         */
        public static final class SavedCardsOption
        extends PaymentOption {
            public final ArrayList<Savedcard> savedCards;

            @Override
            public final boolean equals(Object object) {
                boolean bl = true;
                if (this == object) {
                    return bl;
                }
                if (!(object instanceof SavedCardsOption)) {
                    return false;
                }
                object = (SavedCardsOption)object;
                if (!Objects.equals(this.savedCards, ((SavedCardsOption)object).savedCards)) {
                    return false;
                }
                return bl;
            }

            @Override
            public final int hashCode() {
                // Throws if savedCards is null, since the list's own hashCode is called without a
                // check.
                return this.savedCards.hashCode();
            }

            @Override
            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("SavedPaymentOptions(savedCards=");
                stringBuilder.append(this.savedCards);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public SavedCardsOption(ArrayList<Savedcard> arrayList) {
                super(null);
                this.savedCards = arrayList;
            }
        }

        /**
         * Plain no-argument constructor; the subclasses use the DefaultConstructorMarker one
         * instead, passing null.
         */
        public PaymentOption() {
        }
    }
}
