/*
 * Backs a RecyclerView of saved addresses: one radio-button row per address and, when actions are
 * enabled, a trailing "add new address" row. getItemCount and getItemViewType agree that this
 * footer sits at position addresses.size(). onCreateViewHolder builds a holder for each view type.
 * onBindViewHolder fills address rows and wires their check and click handlers to the
 * AddressSelectionListener. The list is read on every call, so changes to it appear once the
 * adapter is notified.
 */
package app.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;
import app.accesscode.ClickDispatcher;
import app.databinding.SelectableOptionBinding;
import app.menu2.ActionItemClickListener;
import app.menu2.FoodcourtClickListener;
import app.menu2.ViewBindingUtil;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.theme.CustomTextView;

import db.AddressSelectionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<Address> addresses;
    /**
     * Address rows use 1 and the footer uses 2, so neither matches the base class default of 0.
     */
    public final int addressViewType;
    public final int addFooterViewType;
    public final AddressSelectionListener listener;
    public final boolean showActions;

    public final class AddAddressViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;

        public AddAddressViewHolder(CustomTextView customTextView) {
            super(customTextView);
            customTextView.setOnClickListener(new ClickDispatcher(AddressListAdapter.this, 4));
        }
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public SelectableOptionBinding binding;

        public AddressViewHolder(SelectableOptionBinding selectableOptionBinding) {
            super(selectableOptionBinding.getRoot());
            this.binding = selectableOptionBinding;
            // Both action views get listeners that hold this holder and its binding, so they are
            // attached once per holder rather than on every bind.
            selectableOptionBinding.secondaryTextView
                    .setOnClickListener(new ActionItemClickListener(AddressListAdapter.this, this, selectableOptionBinding, 1));
            selectableOptionBinding.primaryTextView
                    .setOnClickListener(new FoodcourtClickListener(AddressListAdapter.this, this, selectableOptionBinding, 1));
        }
    }

    public AddressListAdapter(Context context, ArrayList<Address> arrayList,
                              AddressSelectionListener addressSelectionListener, boolean z) {
        this.context = context;
        this.addresses = arrayList;
        this.listener = addressSelectionListener;
        this.showActions = z;
        this.addressViewType = 1;
        this.addFooterViewType = 2;
    }

    @Override
    public int getItemCount() {
        ArrayList<Address> arrayList = this.addresses;
        // A null or empty list yields 0 items, which also hides the footer even when showActions
        // is set. With 3 addresses the count is 4 with actions (rows at positions 0–2, footer at
        // 3) or 3 without.
        return (!(arrayList == null || arrayList.isEmpty()) ? 0 : 1) != 0 ? 0
                : this.showActions ? this.addresses.size() + 1 : this.addresses.size();
    }

    @Override
    public int getItemViewType(int i) {
        ArrayList<Address> arrayList = this.addresses;
        // The position equal to the list size is the footer, and every smaller position is an
        // address row. With a null or empty list the base type is returned, although getItemCount
        // then reports no items to ask about.
        return (!(arrayList == null || arrayList.isEmpty()) ? 0 : 1) != 0 ? super.getItemViewType(i)
                : i == this.addresses.size() ? this.addFooterViewType : this.addressViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (i == this.addressViewType) {
            SelectableOptionBinding inflate = (SelectableOptionBinding) ViewBindingUtil.inflateBinding(parent,
                    R.layout.list_address_management_item, parent, false,
                    "inflate(\n               \u2026                        )");
            return new AddressViewHolder(inflate);
        }
        if (i == this.addFooterViewType) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            CustomTextView customTextView = new CustomTextView(context, null);
            customTextView.setText(parent.getContext().getString(R.string.add_new_address));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            Context context2 = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
            // The same computed margin is applied to all four sides of the footer text, which
            // fills the parent's width and wraps its height.
            int I = (int) AppUtils.I(context2, 16.0f);
            layoutParams.setMargins(I, I, I, I);
            customTextView.setLayoutParams(layoutParams);
            return new AddAddressViewHolder(customTextView);
        }
        // An unknown view type falls back to an address row, so this method never returns null.
        SelectableOptionBinding inflate2 = (SelectableOptionBinding) ViewBindingUtil.inflateBinding(parent,
                R.layout.list_address_management_item, parent, false, "inflate(\n               \u2026, false\n                )");
        return new AddressViewHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof AddressViewHolder) {
            try {
                Address address = this.addresses != null ? this.addresses.get(i) : null;
                SelectableOptionBinding selectableOptionBinding = ((AddressViewHolder) viewHolder).binding;
                // The old listener is removed before setChecked below. Otherwise a recycled button
                // would report the new checked state to the previous row's listener and trigger an
                // unwanted selectAddress.
                selectableOptionBinding.optionRadioButton.setOnCheckedChangeListener(null);
                String addressLine = address != null ? address.getAddressLine() : null;
                String pincode = address != null ? address.getPincode() : null;
                // The label shows the address line above the pincode, with null parts shown as
                // empty text. For example, "12 Main St" with no pincode gives "12 Main St" and an
                // empty second line.
                selectableOptionBinding.labelTextView.setText(
                        new StringBuilder().append(addressLine != null ? addressLine : "")
                                .append('\n')
                                .append(pincode != null ? pincode : "")
                                .toString());
                String name = address != null ? address.getName() : null;
                selectableOptionBinding.optionRadioButton
                        .setText(name != null ? name : "");
                // Only an address whose default flag equals Boolean.TRUE starts checked; false or
                // null leaves the button unchecked.
                selectableOptionBinding.optionRadioButton
                        .setChecked(address != null ? Intrinsics.areEqual(address.getAddressDefault(), Boolean.TRUE) : false);
                selectableOptionBinding.optionRadioButton
                        .setOnCheckedChangeListener(new AddressCheckedListener(this, i, address, selectableOptionBinding));
                // A tap on the checked row (the default address) changes nothing, so it picks the
                // address itself; an unchecked row reports its pick through the listener above.
                selectableOptionBinding.optionRadioButton.setOnClickListener(
                        selectableOptionBinding.optionRadioButton.isChecked() && this.listener != null
                                ? v -> this.listener.selectAddress(i, address) : null);
                // Nothing in this method makes these views visible again, which works because
                // showActions is fixed for the adapter's lifetime.
                if (!this.showActions) {
                    selectableOptionBinding.secondaryTextView.setVisibility(View.GONE);
                    selectableOptionBinding.primaryTextView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
