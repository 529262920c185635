/*
 * Shows the user's saved addresses in a list backed by a view model and lets them edit, delete,
 * add or pick one. Picking stores the address on the shared CartManager2 instance and finishes
 * with -1, the platform's RESULT_OK. Editing and adding open AddAddressMapsActivity for a result,
 * passing the current list as JSON; an OK result from it reloads the list and passes OK on to this
 * activity's caller. The binding is assigned in onCreate, and the view model is created on the
 * first getViewModel call.
 */
package com.pririnex.daldazo.address_management.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.Address;

import kotlin.LazyKt;

import app.accesscode.ClickDispatcher;
import app.customize.DismissClickListener;

import db.AddressSelectionListener;

import app.address.DialogClickHandler;
import app.address.AddressListAdapter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.discount.JsonMapper;

import app.cart.CartManager2;
import app.mivifen.AddressViewModel2;
import app.callbacks.LocationObserver;
import app.daldazo.callbacks.CallbackDispatcher;
import app.callbacks2.SwitchCallback;
import app.databinding.ListProgressBinding;

import java.util.ArrayList;

public final class AddressManagementActivity
extends BaseAppActivity
implements AddressSelectionListener {
    public static final int defaultCode = 0;
    /**
     * Assigned only in onCreate; read it through getBinding, which fails fast if it is still
     * unset.
     */
    public ListProgressBinding binding;
    /**
     * The first getValue runs ViewModelInitializer, so every later getViewModel call returns the
     * same activity-scoped instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    public AddressListAdapter adapter;
    /**
     * Taken from the "address_is_editable" extra, defaulting to true when absent, and passed both
     * to the adapter and to the first loadAddresses call.
     */
    public boolean isEditable = true;

    /**
     * Throws UninitializedPropertyAccessException naming "mBinding" if called before onCreate has
     * set the field.
     */
    public final ListProgressBinding getBinding() {
        ListProgressBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return binding;
    }

    public final AddressViewModel2 getViewModel() {
        return (AddressViewModel2)this.viewModelLazy.getValue();
    }

    @Override 
    public void onAddressEdit(int position, Address address) {
        Intent intent = new Intent((Context)this, AddAddressMapsActivity.class);
        intent.putExtra("selected_address", new JsonMapper().toJson((Object)address));
        ArrayList<Address> list = getViewModel().addresses.getValue();
        // The default toggle is offered only when more than one address exists: one address gives
        // false, and a null list counts as 0 and also gives false.
        intent.putExtra("ADDRESS_DEFAULT_ENABLED", (list != null ? list.size() : 0) > 1);
        intent.putExtra("address_list", new JsonMapper().toJson(getViewModel().addresses.getValue()));
        startActivityForResult(intent, 1647);
    }

    @Override 
    public void onAddressSelected(int position, Address address) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)this, R.style.AlertDialogTheme);
        builder.setMessage("Are you sure you want to delete this address?");
        // Back and outside taps cannot dismiss the dialog, so one of the two buttons must be
        // chosen.
        builder.setCancelable(false);
        String string = this.getString(R.string.no);
        DismissClickListener dismissClickListener = DismissClickListener.addressCancelAction;
        builder.setNegativeButton(string, dismissClickListener);
        DialogClickHandler dialogClickHandler = new DialogClickHandler(this, address, 0);
        builder.setPositiveButton(R.string.yes, dialogClickHandler);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK from either the edit (1647) or add (1645)
        // request reloads the list and reports OK upward.
        if (resultCode == -1) {
            this.setResult(-1);
            this.getViewModel().loadAddresses(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_management);
        Intrinsics.checkNotNullExpressionValue((Object)viewDataBinding, "setContentView(this, R.l\u2026ivity_address_management)");
        this.binding = (ListProgressBinding)viewDataBinding;
        this.setTitle(this.getString(R.string.please_select_an_address));
        if (this.getIntent() != null) {
            this.isEditable = this.getIntent().getBooleanExtra("address_is_editable", true);
        }
        this.initBackNavigation();
        // The adapter starts with an empty list, and the activity is handed in as its
        // AddressSelectionListener.
        this.adapter = new AddressListAdapter((Context)this, new ArrayList<Address>(), this, this.isEditable);
        this.getBinding().recyclerView.setAdapter(this.adapter);
        // With no address the list is hidden and its empty view stands for the "add new address"
        // footer.
        this.getBinding().emptyLayout.setOnClickListener(new ClickDispatcher(this.adapter, 4));
        // Loading starts before the observers attach; LiveData delivers its current value to an
        // observer once it becomes active, so a quick result is not lost.
        this.getViewModel().loadAddresses(this.isEditable);
        this.getViewModel().isRefreshing.observe(this, new LocationObserver(this, 7));
        this.getViewModel().addresses.observe(this, new CallbackDispatcher(this, 7));
        this.getViewModel().errorMessage.observe(this, new SwitchCallback(this, 6));
        this.getViewModel().isLoading.observe(this, new app.callbacks2.CallbackDispatcher(this, 6));
    }

    @Override 
    public void onAddAddressClick() {
        Intent intent = new Intent((Context)this, AddAddressMapsActivity.class);
        // A new address may always be made the default, unlike the edit path, which depends on the
        // list size.
        intent.putExtra("ADDRESS_DEFAULT_ENABLED", true);
        intent.putExtra("address_list", new JsonMapper().toJson(this.getViewModel().addresses.getValue()));
        this.startActivityForResult(intent, 1645);
    }

    @Override 
    public void selectAddress(int position, Address address) {
        CartManager2.CartHolder cartHolder = CartManager2.companion;
        CartManager2 cartManager = CartManager2.instance;
        cartManager.setCustomAddress(address);
        cartManager.extraOptions.put("custom_address", address.getName());
        this.setResult(-1);
        this.finish();
    }

    // Lazily creates the activity's view model.
    private final class ViewModelInitializer
    extends Lambda
    implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override 
        public Object invoke() {
            AddressManagementActivity addressManagementActivity = AddressManagementActivity.this;
            if (addressManagementActivity == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // ViewModelProvider keeps one AddressViewModel2 per activity owner, so it survives
            // configuration changes.
            return (AddressViewModel2)new ViewModelProvider(addressManagementActivity).get(AddressViewModel2.class);
        }
    }
}
