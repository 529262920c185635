/*
 * Runs a scan-and-go screen that combines a camera barcode scanner, a manual search list and a
 * cart summary toolbar. A decoded barcode (through BarcodeImageCaptureHandler's
 * ScanResultListener) and a tapped list row (through CompactMenuAdapter.ItemClickListener) both
 * open ScanMenuActivity with request code 101, passing a barcode and a food id. onCreate must run
 * first: it sets mBinding, captureManager and mViewModel, and methods that read mBinding or
 * mViewModel throw an UninitializedPropertyAccessException while they are still null.
 * CartViewModel's isProcessing flag decides which overlay views show and whether decoding restarts
 * after returning from another screen. Cart figures come from the shared CartManager2.instance,
 * and session values come from AppSession.sharedInstance.
 */
package com.pririnex.daldazo.scanandgo;

import android.view.View;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.AppSession;
import app.AppUtils;
import app.callbacks.LocationObserver;
import app.cart.CartManager2;
import app.clicks.SwitchClickListener;
import androidx.core.content.ContextCompat;
import app.databinding.ScannerBinding;
import format.PriceFormatter;
import com.google.zxing.integration.android.IntentIntegrator;
import app.customize.ActionClickListener;
import app.customize.DismissClickListener;
import app.customize.ViewClickHandler;
import app.callbacks2.CallbackDispatcher;
import app.cart3.BarcodeImageCaptureHandler;
import app.cart3.CameraPermissionCallback;
import app.cart3.CartViewModel;
import app.cart3.CompactMenuAdapter;
import app.cart3.ScanAndGoClickListener;
import app.cart3.ScanAndGoObserver;
import app.cart3.ScanAndGoPermissionClickListener;
import app.cart3.SearchFocusListener;
import app.cart3.SearchQueryListener;
import app.cart3.SearchResultsObserver;
import app.cart3.TorchStateListener;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;
import com.pririnex.daldazo.models.menu.Labels;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

/**
 * Serves as both the scan-result listener and the list-item click listener, so a camera scan and a
 * manual pick end in the same ScanMenuActivity launch. It also forwards the activity lifecycle,
 * key presses and permission results to captureManager.
 */
public final class ScanAndGoActivity extends BaseAppActivity implements BarcodeImageCaptureHandler.ScanResultListener, CompactMenuAdapter.ItemClickListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Data binding for the scan-and-go layout, assigned once in onCreate; every view change in
     * this class goes through it.
     */
    public ScannerBinding mBinding;
    /**
     * Taken from ViewModelProvider, so the same CartViewModel instance outlives configuration
     * changes; its LiveData fields (isProcessing, isEnabled, filteredMenuItems and others) are
     * observed in onCreate.
     */
    public CartViewModel mViewModel;
    /**
     * Built in onCreate around mBinding.barcodeView; each use is null-checked, so lifecycle or
     * permission callbacks arriving before it exists simply skip the camera work.
     */
    public BarcodeImageCaptureHandler captureManager;
    /**
     * Created with an empty list and this activity as its click listener, then attached to
     * resultsRecyclerView in onCreate.
     */
    public CompactMenuAdapter cartAdapter;

    public ScanAndGoActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Opens the item's detail screen when the row has a barcode or a food id, clearing the search
     * field first so the list is reset when the user comes back.
     */
    @Override
    public void onItemClick(CompactMenuItem item) {
        String str = null;
        String barcode = item.getBarcode();
        // An item is ignored only when both identifiers are missing: barcode null with food id ""
        // returns here, while barcode "" with food id "A1" carries on to the launch.
        if (barcode == null || barcode.length() == 0) {
            String foodId = item.getFoodid();
            if (foodId == null || foodId.length() == 0) {
                return;
            }
        }
        AppSession.Companion companion = AppSession.Companion;
        companion.getInstance();
        // Stores the tapped item's currency in the shared session before the detail screen starts;
        // onBackPressed sets it back to null when the screen is left with an empty cart.
        AppSession.sharedInstance.currency = item.getCurrency();
        ScannerBinding scannerBinding = this.mBinding;
        if (scannerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Passing true submits the empty query, so the query listener sees the cleared search as
        // well as the text box.
        scannerBinding.manualSearchView.setQuery("", true);
        ScannerBinding scannerBinding2 = this.mBinding;
        if (scannerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        scannerBinding2.manualSearchView.clearFocus();
        str = item.getBarcode();
        // A null barcode becomes "" so the "barcode" extra is never null, while the food id is
        // passed through unchanged and may be null.
        if (str == null) {
            str = "";
        }
        String foodid = item.getFoodid();
        Intent intent = new Intent(this, ScanMenuActivity.class);
        intent.putExtra("barcode", str);
        intent.putExtra("foodid", foodid);
        // Request code 101 returns through onActivityResult's non-1007 branch, which restarts
        // decoding when isProcessing is true.
        startActivityForResult(intent, 101);
    }

    /**
     * Defers decode() to a later turn of the calling thread's looper (new Handler() with no
     * arguments binds to the current thread), so it runs after the current callback has finished.
     * captureManager is read again when the post runs, which keeps a null manager from being
     * touched.
     */
    public final void scheduleScan() {
        new Handler().post(() -> {
            if (this.captureManager != null) {
                this.captureManager.decode();
            }
        });
    }

    /**
     * Syncs the overlay, title and flash icon with isProcessing. When the value is null nothing
     * changes. When it is true, overlayGroup hides, the flash icon shows, and the title shows only
     * for an empty cart. When it is false, overlayGroup shows and both the title and the flash
     * icon hide.
     */
    public final void updateEmptyState() {
        CartViewModel model = this.mViewModel;
        if (model != null) {
            Boolean processing = model.isProcessing.getValue();
            if (processing == null) {
                return;
            }
            boolean booleanValue = processing.booleanValue();
            ScannerBinding scannerBinding = this.mBinding;
            if (scannerBinding != null) {
                // Visibility codes are View.GONE (8) and View.VISIBLE (0): the overlay group is
                // shown exactly when processing is false.
                scannerBinding.overlayGroup.setVisibility(booleanValue ? 8 : 0);
                ScannerBinding scannerBinding2 = this.mBinding;
                if (scannerBinding2 != null) {
                    TextView textView = scannerBinding2.titleTextView;
                    // The title defaults to GONE. With processing true and a total quantity of 0
                    // it becomes visible; with processing true and a quantity of 2 it stays gone.
                    int visibility = 8;
                    if (booleanValue) {
                        CartManager2.Companion companion = CartManager2.Companion;
                        if (CartManager2.instance.getTotalQuantity() <= 0) {
                            visibility = 0;
                        }
                    }
                    textView.setVisibility(visibility);
                    ScannerBinding scannerBinding3 = this.mBinding;
                    if (scannerBinding3 != null) {
                        scannerBinding3.flashImageView.setVisibility(booleanValue ? 0 : 8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Refreshes the toolbar from CartManager2.instance: the formatted total, the item-count label,
     * an optional checkout description, and the visibility of the checkout button, cart details
     * and total. It is called from onResume, so the toolbar matches the shared cart whenever the
     * screen returns.
     */
    public final void updateCartSummary() {
        ScannerBinding scannerBinding = this.mBinding;
        if (scannerBinding != null) {
            CartManager2 cart = CartManager2.instance;
            // The raw total goes through AppUtils.toAmount and then PriceFormatter.format before
            // it is displayed.
            scannerBinding.toolbarLayout.cartTotalBillTextView.setText(PriceFormatter.format(AppUtils.toAmount(cart.getTotalPrice())));
            int l = cart.getTotalQuantity();
            ScannerBinding scannerBinding2 = this.mBinding;
            if (scannerBinding2 != null) {
                // Only a count of exactly 1 takes the singular: 0 gives "0 Items", 1 gives "1
                // Item", 3 gives "3 Items".
                scannerBinding2.toolbarLayout.cartItemsTextView.setText(l + (l == 1 ? " Item" : " Items"));
                String str = null;
                Labels cartLabels = cart.labels;
                if (cartLabels != null) {
                    str = cartLabels.getMenuCheckOutLabel();
                }
                // Kotlin's isBlank treats whitespace-only text as blank, so a label of "  " hides
                // the description just like a null label or null labels object.
                if (str != null && !StringsKt.isBlank(str)) {
                    ScannerBinding scannerBinding3 = this.mBinding;
                    if (scannerBinding3 != null) {
                        scannerBinding3.toolbarLayout.descriptionTextView.setVisibility(View.VISIBLE);
                        ScannerBinding scannerBinding4 = this.mBinding;
                        if (scannerBinding4 != null) {
                            TextView textView = scannerBinding4.toolbarLayout.descriptionTextView;
                            Labels labels = cart.labels;
                            // Reads the label again from cart.labels instead of reusing str; the
                            // check above has already confirmed it is non-blank.
                            textView.setText(labels != null ? labels.getMenuCheckOutLabel() : null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    ScannerBinding scannerBinding5 = this.mBinding;
                    if (scannerBinding5 != null) {
                        scannerBinding5.toolbarLayout.descriptionTextView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // The checkout button stays visible for an empty cart unless the location hides the allergens page
                boolean showCheckout = true;
                // True only for an empty cart, which hides the cart-details block while the
                // checkout button follows showCheckout.
                boolean hideDetails;
                if (l > 0) {
                    hideDetails = false;
                } else {
                    AppSession.Companion.getInstance();
                    LocationDTO location = AppSession.sharedInstance.location;
                    hideDetails = true;
                    // Intrinsics.areEqual against Boolean.FALSE means a null flag keeps checkout
                    // visible. With a quantity of 0: a flag of FALSE hides checkout; a flag of
                    // null or TRUE keeps it shown. In both cases the details are hidden.
                    if (location != null && Intrinsics.areEqual(location.getShowallergenspage(), Boolean.FALSE)) {
                        showCheckout = false;
                    }
                }
                ScannerBinding scannerBinding6 = this.mBinding;
                if (scannerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Computed once and applied to checkoutButton below.
                int checkoutVisibility = showCheckout ? 0 : 8;
                scannerBinding6.toolbarLayout.checkoutButton.setVisibility(checkoutVisibility);
                ScannerBinding scannerBinding7 = this.mBinding;
                if (scannerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                scannerBinding7.toolbarLayout.checkoutButton.setVisibility(checkoutVisibility);
                ScannerBinding scannerBinding8 = this.mBinding;
                if (scannerBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Details show for any positive quantity and hide at zero.
                scannerBinding8.toolbarLayout.cartDetails.setVisibility(hideDetails ? 8 : 0);
                ScannerBinding scannerBinding9 = this.mBinding;
                if (scannerBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The total's visibility depends only on cart.hidePrice, not on the quantity, so
                // an empty cart can still show a total.
                scannerBinding9.toolbarLayout.cartTotalBillTextView.setVisibility(cart.hidePrice ? 8 : 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Called by captureManager with a decoded result. Only the SCAN_RESULT text is carried
     * forward; it becomes the barcode extra with an empty food id, so scanned items are looked up
     * by barcode alone.
     */
    @Override
    public void onScanResult(Intent intent) {
        Collection<String> allCodeTypes = IntentIntegrator.ALL_CODE_TYPES;
        String stringExtra = intent.getStringExtra("SCAN_RESULT");
        intent.getStringExtra("SCAN_RESULT_FORMAT");
        intent.getByteArrayExtra("SCAN_RESULT_BYTES");
        intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
        intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
        intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
        CartViewModel model = this.mViewModel;
        if (model != null) {
            // Publishes false to isEnabled, which onCreate observes, before the detail screen
            // opens.
            model.isEnabled.setValue(false);
            // Throws a NullPointerException when the intent has no SCAN_RESULT, so
            // ScanMenuActivity is never started with a null barcode.
            Intrinsics.checkNotNullExpressionValue(stringExtra, "intentResult.contents");
            Intent intent2 = new Intent(this, ScanMenuActivity.class);
            intent2.putExtra("barcode", stringExtra);
            intent2.putExtra("foodid", "");
            startActivityForResult(intent2, 101);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1007) {
            ScannerBinding scannerBinding = this.mBinding;
            if (scannerBinding != null) {
                AppSession.Companion.getInstance();
                Foodcourts foodcourts = AppSession.sharedInstance.getSelectedFoodcourt();
                // A null selected foodcourt sets the hint text to null, which leaves the hint
                // empty.
                scannerBinding.hintTextView.setText(foodcourts != null ? foodcourts.getName() : null);
                CartViewModel model = this.mViewModel;
                if (model != null) {
                    // Emits an empty list first, so observers of filteredMenuItems drop the old
                    // results before callCompactMenuRequest loads the menu.
                    model.filteredMenuItems.setValue(new ArrayList<>());
                    CartViewModel model2 = this.mViewModel;
                    if (model2 != null) {
                        model2.callCompactMenuRequest();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            CartViewModel model3 = this.mViewModel;
            if (model3 != null) {
                Boolean processing = model3.isProcessing.getValue();
                Boolean bool = Boolean.TRUE;
                // areEqual tolerates null, so an unset isProcessing counts as not processing and
                // no scan is scheduled.
                if (Intrinsics.areEqual(processing, bool)) {
                    scheduleScan();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        ScannerBinding scannerBinding = this.mBinding;
        if (scannerBinding != null) {
            CharSequence query = scannerBinding.manualSearchView.getQuery();
            // Both null and zero-length queries count as empty and fall through to the cart
            // checks.
            if (query != null && query.length() != 0) {
                ScannerBinding scannerBinding2 = this.mBinding;
                if (scannerBinding2 != null) {
                    if (scannerBinding2.manualSearchView.hasFocus()) {
                        ScannerBinding scannerBinding3 = this.mBinding;
                        if (scannerBinding3 != null) {
                            AppUtils.hideKeyboard(this, scannerBinding3.manualSearchView);
                            ScannerBinding scannerBinding4 = this.mBinding;
                            if (scannerBinding4 != null) {
                                scannerBinding4.manualSearchView.clearFocus();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        ScannerBinding scannerBinding5 = this.mBinding;
                        if (scannerBinding5 != null) {
                            // Submits the empty query (true), so the search listener also sees the
                            // reset.
                            scannerBinding5.manualSearchView.setQuery("", true);
                            ScannerBinding scannerBinding6 = this.mBinding;
                            if (scannerBinding6 != null) {
                                scannerBinding6.manualSearchView.clearFocus();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                ScannerBinding scannerBinding7 = this.mBinding;
                if (scannerBinding7 != null) {
                    if (!scannerBinding7.manualSearchView.hasFocus()) {
                        CartManager2.Companion companion = CartManager2.Companion;
                        CartManager2 cart = CartManager2.instance;
                        // Leaving is blocked while any item is in the cart; the dialog returns
                        // here without finishing the activity.
                        if (cart.getTotalQuantity() > 0) {
                            AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                                    .setMessage(getString(R.string.clear_all_the_items_in_your_cart))
                                    .setNegativeButton(getString(R.string.cancel), DismissClickListener.scanAndGoAction)
                                    .setPositiveButton(getString(R.string.clear_cart), new ActionClickListener(this, 7))
                                    .create();
                            // Touching outside does not close the dialog, so it ends through its
                            // buttons or the back key.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            return;
                        }
                        AppSession.Companion companion2 = AppSession.Companion;
                        companion2.getInstance();
                        // Resets the session currency and the cart's items, order JSON and menu
                        // response, so the shared cart starts empty the next time it is used.
                        AppSession.sharedInstance.currency = null;
                        // Assigns a new map instead of clearing the old one, so any holder of the
                        // previous map keeps its contents.
                        cart.cartItems = new LinkedHashMap<>();
                        cart.orderJson = null;
                        cart.menuResponse = null;
                        // -1 is Activity.RESULT_OK, returned to the caller just before the screen
                        // finishes through the base back handling.
                        setResult(-1);
                        super.onBackPressed();
                        return;
                    }
                    ScannerBinding scannerBinding8 = this.mBinding;
                    if (scannerBinding8 != null) {
                        scannerBinding8.manualSearchView.setQuery("", true);
                        ScannerBinding scannerBinding9 = this.mBinding;
                        if (scannerBinding9 != null) {
                            scannerBinding9.manualSearchView.clearFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DataBindingUtil.setContentView inflates the layout, installs it as the content view and
        // returns its binding, which is cast to ScannerBinding.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_and_go);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l…out.activity_scan_and_go)");
        ScannerBinding scannerBinding = (ScannerBinding) binding;
        this.mBinding = scannerBinding;
        if (scannerBinding != null) {
            setContentView(scannerBinding.getRoot());
            DecoratedBarcodeView barcodeView = mBinding.barcodeView;
            Intrinsics.checkNotNullExpressionValue(barcodeView, "mBinding.decoratedBarCodeView");
            this.captureManager = new BarcodeImageCaptureHandler(this, barcodeView);
            // The saved bundle passed here is the one written through
            // captureManager.onSaveInstanceState, so scanner state can be restored after
            // recreation.
            this.captureManager.initializeFromIntent(getIntent(), bundle);
            if (this.captureManager != null) {
                this.captureManager.decode();
            }
            this.mViewModel = new ViewModelProvider(this).get(CartViewModel.class);
            setTitle("");
            try {
                AppSession.Companion.getInstance();
                LocationDTO location = AppSession.sharedInstance.location;
                Theme theme;
                String buttonBackground;
                if (location == null || (theme = location.getTheme()) == null
                        || (buttonBackground = theme.getButtonbackground()) == null) {
                    // Fallback colour string used when the location, its theme or its button
                    // background is null.
                    buttonBackground = "#fffebf34";
                }
                // Color.parseColor throws IllegalArgumentException on a malformed string; the
                // empty catch below absorbs it, and the checkout button keeps its layout
                // background.
                int parseColor = Color.parseColor(buttonBackground);
                ScannerBinding scannerBinding2 = this.mBinding;
                if (scannerBinding2 != null) {
                    scannerBinding2.toolbarLayout.checkoutButton.setBackgroundColor(parseColor);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } catch (Exception ignored) {
            }
            ScannerBinding scannerBinding3 = mBinding;
            scannerBinding3.backImageView.setOnClickListener(new ScanAndGoClickListener(this, 0));
            scannerBinding3.scanButton.setOnClickListener(new ScanAndGoPermissionClickListener(this, 0));
            // The adapter starts empty; the filteredMenuItems observer registered at the end of
            // onCreate supplies the rows.
            cartAdapter = new CompactMenuAdapter(new ArrayList<>(), this);
            ScannerBinding scannerBinding4 = this.mBinding;
            if (scannerBinding4 != null) {
                scannerBinding4.manualSearchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
                ScannerBinding scannerBinding5 = this.mBinding;
                if (scannerBinding5 != null) {
                    scannerBinding5.resultsRecyclerView.setAdapter(this.cartAdapter);
                    ScannerBinding scannerBinding6 = this.mBinding;
                    if (scannerBinding6 != null) {
                        scannerBinding6.manualSearchView.setOnQueryTextListener(new SearchQueryListener(this));
                        ScannerBinding scannerBinding7 = this.mBinding;
                        if (scannerBinding7 != null) {
                            // The flash icon toggles the torch, and the torch listener on
                            // barcodeView reports on/off changes back to this activity.
                            scannerBinding7.flashImageView.setOnClickListener(new SwitchClickListener(this, 27));
                            ScannerBinding scannerBinding8 = this.mBinding;
                            if (scannerBinding8 != null) {
                                scannerBinding8.barcodeView.setTorchListener(new TorchStateListener(this));
                                // Runtime camera permission exists from API 23 on; older versions
                                // grant it at install, so isProcessing is set true directly, and
                                // the decode started after the scanner was created is already
                                // running.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    // 0 is PackageManager.PERMISSION_GRANTED, so any other value
                                    // means the camera is not yet allowed.
                                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                                        // The "daldazo" build shows its own permission dialog, and
                                        // CameraPermissionCallback runs on the positive answer.
                                        // Every other build asks the system directly with request
                                        // code 100, and the answer arrives in
                                        // onRequestPermissionsResult.
                                        if (!Intrinsics.areEqual(AppUtils.getAppName(), "daldazo")) {
                                            requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
                                        } else {
                                            LayoutInflater layoutInflater = getLayoutInflater();
                                            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                                            CameraPermissionCallback positiveCallback = new CameraPermissionCallback(this);
                                            // Shows the app's own permission dialog for the
                                            // "APP_PERMISSION_CAMERA" key; positiveCallback runs
                                            // when the user agrees.
                                            AppUtils.createPermissionDialog(this, layoutInflater, "APP_PERMISSION_CAMERA", positiveCallback).show();
                                        }
                                    } else {
                                        // Permission already granted: start decoding and mark
                                        // processing, which the isProcessing observer reacts to.
                                        if (this.captureManager != null) {
                                            this.captureManager.decode();
                                        }
                                        CartViewModel model = this.mViewModel;
                                        if (model != null) {
                                            model.isProcessing.setValue(true);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        }
                                    }
                                } else {
                                    CartViewModel model2 = this.mViewModel;
                                    if (model2 != null) {
                                        model2.isProcessing.setValue(true);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                        throw null;
                                    }
                                }
                                ScannerBinding scannerBinding9 = this.mBinding;
                                if (scannerBinding9 != null) {
                                    scannerBinding9.toolbarLayout.proceedButton.setOnClickListener(new ScanAndGoClickListener(this, 1));
                                    ScannerBinding scannerBinding10 = this.mBinding;
                                    if (scannerBinding10 != null) {
                                        scannerBinding10.toolbarLayout.clearCartImageButton.setOnClickListener(new ScanAndGoPermissionClickListener(this, 1));
                                        ScannerBinding scannerBinding11 = this.mBinding;
                                        if (scannerBinding11 != null) {
                                            AppSession.Companion.getInstance();
                                            Foodcourts foodcourts = AppSession.sharedInstance.getSelectedFoodcourt();
                                            // Shows the selected foodcourt's name;
                                            // onActivityResult refreshes the same text for request
                                            // code 1007.
                                            scannerBinding11.hintTextView.setText(foodcourts != null ? foodcourts.getName() : null);
                                            ScannerBinding scannerBinding12 = this.mBinding;
                                            if (scannerBinding12 != null) {
                                                scannerBinding12.hintTextView.setOnClickListener(new ViewClickHandler(this, 23));
                                                CartViewModel model3 = this.mViewModel;
                                                if (model3 != null) {
                                                    // The menu is requested before the observers below
                                                    // are attached; LiveData still delivers the latest
                                                    // value to each observer once it becomes active.
                                                    model3.callCompactMenuRequest();
                                                    CartViewModel model4 = this.mViewModel;
                                                    if (model4 != null) {
                                                        // Each observer is bound to this activity's
                                                        // lifecycle, so LiveData stops delivering to it when
                                                        // the activity is destroyed.
                                                        model4.isProcessing.observe(this, new ScanAndGoObserver(this, 0));
                                                        CartViewModel model5 = this.mViewModel;
                                                        if (model5 != null) {
                                                            model5.filteredMenuItems.observe(this, new SearchResultsObserver(this, 0));
                                                            CartViewModel model6 = this.mViewModel;
                                                            if (model6 != null) {
                                                                model6.isEnabled.observe(this, new CallbackDispatcher(this, 16));
                                                                CartViewModel model7 = this.mViewModel;
                                                                if (model7 != null) {
                                                                    model7.isCheckoutReady.observe(this, new LocationObserver(this, 25));
                                                                    CartViewModel model8 = this.mViewModel;
                                                                    if (model8 != null) {
                                                                        model8.isLoading.observe(this, new ScanAndGoObserver(this, 1));
                                                                        CartViewModel model9 = this.mViewModel;
                                                                        if (model9 != null) {
                                                                            model9.searchQuery.observe(this, new SearchResultsObserver(this, 1));
                                                                            return;
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.captureManager != null) {
            this.captureManager.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // true ^ x is the negation of x, so this demands non-empty arrays before indexing element
        // 0.
        if (true ^ (permissions.length == 0) && Intrinsics.areEqual(permissions[0], "android.permission.CAMERA") && true ^ (grantResults.length == 0) && grantResults[0] == 0) {
            if (this.captureManager != null) {
                this.captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            if (this.captureManager != null) {
                this.captureManager.decode();
            }
            CartViewModel model = this.mViewModel;
            if (model != null) {
                model.isProcessing.setValue(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        } else {
            CartViewModel model2 = this.mViewModel;
            if (model2 != null) {
                model2.isProcessing.setValue(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        if (this.captureManager != null) {
            this.captureManager.onSaveInstanceState(outState);
        }
    }

    /**
     * Switches between live scanning and a camera placeholder. Active hides cameraContainer, shows
     * barcodeView, refreshes the overlay from isProcessing and schedules a decode. Inactive shows
     * the placeholder, hides barcodeView, the title and the overlay group, and pauses the scanner.
     * The flash icon is left as it was in the inactive path.
     */
    public final void setScannerActive(boolean active) {
        if (active) {
            ScannerBinding scannerBinding = this.mBinding;
            if (scannerBinding != null) {
                scannerBinding.cameraContainer.setVisibility(View.GONE);
                ScannerBinding scannerBinding2 = this.mBinding;
                if (scannerBinding2 != null) {
                    scannerBinding2.barcodeView.setVisibility(View.VISIBLE);
                    updateEmptyState();
                    scheduleScan();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ScannerBinding scannerBinding3 = this.mBinding;
        if (scannerBinding3 != null) {
            scannerBinding3.cameraContainer.setVisibility(View.VISIBLE);
            ScannerBinding scannerBinding4 = this.mBinding;
            String str = "mBinding";
            if (scannerBinding4 != null) {
                scannerBinding4.barcodeView.setVisibility(View.GONE);
                ScannerBinding scannerBinding5 = this.mBinding;
                if (scannerBinding5 != null) {
                    scannerBinding5.titleTextView.setVisibility(View.GONE);
                    ScannerBinding scannerBinding6 = this.mBinding;
                    if (scannerBinding6 != null) {
                        scannerBinding6.overlayGroup.setVisibility(View.GONE);
                        if (this.captureManager != null) {
                            this.captureManager.onPause();
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ScannerBinding scannerBinding = this.mBinding;
        if (scannerBinding != null) {
            return scannerBinding.barcodeView.onKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.captureManager != null) {
            this.captureManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.captureManager != null) {
            this.captureManager.onResume();
        }
        updateCartSummary();
        updateEmptyState();
        ScannerBinding scannerBinding = this.mBinding;
        if (scannerBinding != null) {
            AppUtils.hideKeyboard(this, scannerBinding.manualSearchView);
            ScannerBinding scannerBinding2 = this.mBinding;
            if (scannerBinding2 != null) {
                // Passing false clears the text without submitting it, unlike the submitting
                // clears in onItemClick and onBackPressed.
                scannerBinding2.manualSearchView.setQuery("", false);
                ScannerBinding scannerBinding3 = this.mBinding;
                if (scannerBinding3 != null) {
                    scannerBinding3.manualSearchView.clearFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
