/*
 * Routes callbacks from Play services tasks, LiveData observation and pull-to-refresh to
 * screen-specific handlers, using one object type for all of them. Each instance carries a target
 * and an integer kind fixed at construction. onSuccess and onChanged switch on kind, cast the
 * target and the delivered value to the types that branch expects, and then update that screen's
 * views, fill its request or start another activity. onRefresh and onComplete ignore kind and
 * assume a fixed target type. The object keeps no state beyond its two final fields, so its
 * effects land on the target or on shared singletons such as the cart and the session.
 */
package app.callbacks;

import android.view.View;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;
import com.pririnex.daldazo.chekout.CafePassActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.home.account.WalletActivity;
import com.pririnex.daldazo.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.intent_auth.IntentAuthActivity;
import com.pririnex.daldazo.login.ChooseLocationActivity;
import com.pririnex.daldazo.login.login.model.SSOLoginResponse;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;
import com.pririnex.daldazo.scanandgo.ScanMenuActivity;
import com.pririnex.daldazo.seatbooking.SeatBookingActivity;
import com.pririnex.daldazo.submenu.SubMenuActivity;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.webutils.WebAppViewActivity;





import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;


import kotlin.jvm.internal.Intrinsics;


import kotlin.text.StringsKt;

import app.AppSession;
import app.AppUtils;

import app.databinding.ActionButtonBindingBase;
import app.databinding.ButtonListBaseBinding;
import app.databinding.FoodItemBindingBase2;
import app.databinding.SearchLayoutBinding;
import app.databinding.SearchListBinding;
import app.databinding.SlotDetailBaseBinding;
import app.databinding.SpinnerDialogBinding;
import app.databinding.TimeSlotBinding;
import app.databinding.ViewPagerBinding;

import app.dialogs.FeedbackDialogFragment;
import app.dialogs.PreOrderDateDialogFragment;
import app.dialogs.TransactionReportFragment;

import app.dinein.PaymentSuccessFragment;
import app.dinein.RestaurantListFragment;

import app.cart.CartManager2;
import app.offers.OffersAdapter;
import app.login.LoginFragment;
import app.viewmodel.SlotStatusViewModel;
import orderhistory.OrderHistoryFragment;
import ui.wallet.WalletViewModel;


/**
 * Shared callback object; {@link #kind} selects which listener body runs against {@link #target}.
 */
public final class LocationObserver implements OnCompleteListener,
        OnSuccessListener, Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The screen, fragment or future a callback acts on. It is cast afresh in each branch, so its
     * runtime type must match the branch that kind selects. onRefresh expects a
     * RestaurantListFragment and onComplete a ScheduledFuture, whatever kind holds.
     */
    public final Object target;
    /**
     * Branch selector. onSuccess runs its location-settings branch for 8 and the dynamic-link
     * branch for any other value. onChanged has branches for 7, 9 to 12, 14 to 19 and 21 to 28,
     * and every other value, including 8, 13 and 20, reaches its default web-view branch.
     */
    public final int kind;

    /**
     * Stores both values without checking them. A target that does not fit the kind only shows up
     * when a callback fires and the cast throws a ClassCastException.
     */
    public LocationObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 21: the loading state of ChooseLocationActivity. */
    public LocationObserver(Object target) {
        // Under onSuccess the same instance takes the dynamic-link default branch, since only 8 is
        // handled separately there.
        this(target, 21);
    }

    /**
     * Pull-to-refresh handler for the restaurant list. It does not look at kind, so it must only
     * be registered on an instance whose target is a RestaurantListFragment.
     */
    @Override
    public void onRefresh() {
        RestaurantListFragment fragment = (RestaurantListFragment) target;
        int index = RestaurantListFragment.DEFAULT_INDEX;
        // Fails fast with a NullPointerException outside the try, so a null target is not
        // swallowed by the catch below.
        Objects.requireNonNull(fragment);
        try {
            // The spinner is stopped before the reload is requested, so it is already off if the
            // reload call throws. The reload comes from the hosting activity, which the cast
            // requires to be a MainDashboard.
            fragment.binding.swipeRefreshLayout.setRefreshing(false);
            ((MainDashboard) fragment.getActivity()).reloadFoodCourts();
        } catch (Exception e) {
            // A detached fragment, a host of another type or a missing binding lands here and is
            // only printed. The refresh gesture then has no further effect.
            e.printStackTrace();
        }
    }

    /**
     * Success callback for Play services tasks. Kind 8 handles a passed location-settings check.
     * Every other kind treats the result as dynamic-link data and falls back to the launch intent
     * when that result is null.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 8: {
                SelectLocationActivity activity = (SelectLocationActivity) target;
                LocationSettingsResponse response = (LocationSettingsResponse) result;
                int flags = SelectLocationActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is raised before startLocationUpdates runs, so the activity already
                // records that updates were asked for while that method executes. The settings
                // response itself is not read.
                activity.locationUpdatesRequested = true;
                activity.startLocationUpdates();
                return;
            }
            default: {
                IntentAuthActivity activity = (IntentAuthActivity) target;
                PendingDynamicLinkData linkData = (PendingDynamicLinkData) result;
                int state = IntentAuthActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // uri stays null if neither source supplies a link. The sendLocationRequest call
                // at the end still runs in that case.
                Uri uri = null;
                // A non-null link payload wins over the launch intent. The intent's data is read
                // only when the payload itself is null, not when the payload carries a null link.
                if (linkData != null) {
                    uri = linkData.getLink();
                    if (uri != null) {
                        try {
                            Iterable queryParameterNames = uri.getQueryParameterNames();
                            Intrinsics.checkNotNullExpressionValue(queryParameterNames,
                                    "deepLink!!?.getQueryParameterNames()");
                            for (String key : (Iterable<String>) queryParameterNames) {
                                String queryParameter = uri.getQueryParameter(key);
                                Intrinsics.checkNotNull(queryParameter);
                                // Each value is decoded a second time here. URLDecoder turns each
                                // '+' into a space, and the next line turns every space back into
                                // '+'. For a value read as a+b the steps give a b and then a+b
                                // again, so plus signs survive and any real space also ends up as
                                // '+'.
                                String decoded = URLDecoder.decode(queryParameter, "UTF-8");
                                Intrinsics.checkNotNullExpressionValue(decoded,
                                        "decode(deepLink?.getQuer\u2026arameter(key)!!, \"UTF-8\")");
                                String value = StringsKt.replace(decoded, " ", "+", false);
                                // Each parameter goes into the activity's JSON request under its
                                // own key. Keys put before an exception stay in the request, so a
                                // failing parameter leaves a partial copy.
                                activity.getJsonRequest().put(key, value);
                            }
                        } catch (Exception e) {
                            // a parameter that cannot be read stops the copy; the request is still sent
                        }
                    }
                } else {
                    // Fallback source: the data URI of the intent that launched the activity, or
                    // null when there is no intent or no data.
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    // Prints the fallback URI, possibly null, to standard output.
                    System.out.println(uri);
                    try {
                        // A null URI throws here and goes straight to the catch, so no parameters
                        // are copied from this source.
                        Intrinsics.checkNotNull(uri);
                        Iterable queryParameterNames = uri.getQueryParameterNames();
                        Intrinsics.checkNotNullExpressionValue(queryParameterNames, "data!!?.getQueryParameterNames()");
                        for (String key : (Iterable<String>) queryParameterNames) {
                            String queryParameter = uri.getQueryParameter(key);
                            Intrinsics.checkNotNull(queryParameter);
                            String decoded = URLDecoder.decode(queryParameter, "UTF-8");
                            Intrinsics.checkNotNullExpressionValue(decoded,
                                    "decode(data?.getQueryParameter(key)!!, \"UTF-8\")");
                            String value = StringsKt.replace(decoded, " ", "+", false);
                            activity.getJsonRequest().put(key, value);
                        }
                    } catch (Exception e) {
                        // a missing or unreadable parameter stops the copy; the request is still sent
                    }
                }
                // Runs on every path of this branch, with whatever parameters were copied,
                // including none.
                activity.sendLocationRequest();
                return;
            }
        }
    }

    /**
     * LiveData observer entry point. The branch picked by kind decides which value type is
     * expected (Boolean, String, List, a payment or login model, or a Double) and which views of
     * the target change.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            // Closes the address screen once a true value arrives, but only while the screen is
            // editable. A false value, or true while not editable, does nothing.
            case 7: {
                AddressManagementActivity activity = (AddressManagementActivity) target;
                Boolean changed = (Boolean) value;
                int code = AddressManagementActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(changed, "it");
                // The check above throws on a null value, so unboxing here cannot meet null.
                // setResult(0) reports RESULT_CANCELED to the caller before finish closes the
                // screen.
                if (changed && activity.isEditable) {
                    activity.setResult(0);
                    activity.finish();
                }
                return;
            }
            // Restyles the cafe pass for a status string. The status is compared with three
            // resource strings in order (exit-by, upcoming and expired), and everything else falls
            // to a final case. Every path sets a description, the pass image, the text colour and
            // the divider, and then picks a primary and secondary colour for showQrCode.
            case 9: {
                CafePassActivity activity = (CafePassActivity) target;
                String status = (String) value;
                int state = CafePassActivity.DEFAULT_STATUS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // mBinding is re-read and null-checked before each use, as a Kotlin lateinit
                // property would be. The helper throws UninitializedPropertyAccessException, so
                // the throw null after it is never reached.
                SlotDetailBaseBinding binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The raw status is shown first. The exit-by branch below overwrites it with the
                // slot's exit time.
                binding.statusTextView.setText(status);
                int primaryColor;
                int secondaryColor;
                // Intrinsics.areEqual treats a null status as unequal to every resource string, so
                // null falls through to the final branch and is styled like an active pass.
                if (!Intrinsics.areEqual(status, activity.getString(R.string.exit_by))) {
                    // Upcoming: no description, right-hand text shown, and the pass image
                    // INVISIBLE rather than GONE so it keeps its space. It also uses primary-text
                    // colour, a grey dotted divider, primary black and secondary white.
                    if (Intrinsics.areEqual(status, activity.getString(R.string.upcoming))) {
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.descriptionTextView.setText("");
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.rightTextView.setVisibility(View.VISIBLE);
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.passImageView.setVisibility(View.INVISIBLE);
                        activity.setTextColors(ResourcesCompat.getColor(activity.getResources(), R.color.textPrimaryColor, null));
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.dividerView.setBackground(
                                ResourcesCompat.getDrawable(activity.getResources(), R.drawable.divider_dotted_grey, null));
                        primaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.black, null);
                        secondaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.white, null);
                    } else if (Intrinsics.areEqual(status, activity.getString(R.string.expired))) {
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.descriptionTextView.setText("");
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.rightTextView.setVisibility(View.VISIBLE);
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.passImageView.setVisibility(View.INVISIBLE);
                        activity.setTextColors(ResourcesCompat.getColor(activity.getResources(), R.color.textPrimaryColor, null));
                        binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.dividerView.setBackground(
                                ResourcesCompat.getDrawable(activity.getResources(), R.drawable.divider_dotted_grey, null));
                        primaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.app_red, null);
                        secondaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.white, null);
                    } else {
                        // Any other status, an active pass, depends on whether the pass QR code is
                        // flagged as scanned in the session's location settings.
                        AppSession.Companion.getInstance();
                        LocationDTO location = AppSession.sharedInstance.location;
                        GeneralSettings generalSettings;
                        FrontendExtras frontendExtras;
                        boolean qrCodeScanned;
                        // Walks location, general settings and frontend extras. A null at any
                        // step, or a flag that is null or false, counts as not scanned.
                        if (location != null && (generalSettings = location.getGeneralsettings()) != null
                                && (frontendExtras = generalSettings.getFrontendExtras()) != null) {
                            qrCodeScanned = Intrinsics.areEqual(frontendExtras.getCafePassQRCodeIsScanned(), Boolean.TRUE);
                        } else {
                            qrCodeScanned = false;
                        }
                        // Not yet scanned: white animated pass, right-hand text removed, white
                        // text and a white dotted divider. The colours are a white primary with a
                        // status_green secondary.
                        if (!qrCodeScanned) {
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.descriptionTextView.setText(activity.getString(R.string.remaining));
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.passImageView.setVisibility(View.VISIBLE);
                            // Glide loads the drawable as an animated GIF. The request is built
                            // first and attached to passImageView once the binding has been
                            // checked.
                            RequestBuilder<GifDrawable> imageRequest = Glide.with(activity).asGif()
                                    .load(R.drawable.cafe_pass_white);
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            imageRequest.into(binding.passImageView);
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.rightTextView.setVisibility(View.GONE);
                            activity.setTextColors(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.dividerView.setBackground(
                                    ResourcesCompat.getDrawable(activity.getResources(), R.drawable.divider_dotted_white, null));
                            primaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.white, null);
                            secondaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.status_green, null);
                        } else {
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.descriptionTextView.setText(activity.getString(R.string.remaining));
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.passImageView.setVisibility(View.VISIBLE);
                            RequestBuilder<GifDrawable> imageRequest = Glide.with(activity).asGif()
                                    .load(R.drawable.cafe_pass_orange);
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            imageRequest.into(binding.passImageView);
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.rightTextView.setVisibility(View.GONE);
                            activity.setTextColors(ResourcesCompat.getColor(activity.getResources(), R.color.textPrimaryColor, null));
                            binding = activity.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding.dividerView.setBackground(
                                    ResourcesCompat.getDrawable(activity.getResources(), R.drawable.divider_dotted_grey, null));
                            primaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.black, null);
                            secondaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.white, null);
                        }
                    }
                } else {
                    // Exit-by status: the status line is replaced by the slot's exit time from the
                    // view model, and the description takes the exit-by label.
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView statusView = binding.statusTextView;
                    // viewModel is checked the same way as mBinding and throws if read before it
                    // is set.
                    SlotStatusViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    statusView.setText(viewModel.getSlot().getExitBy());
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.rightTextView.setVisibility(View.GONE);
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.descriptionTextView.setText(activity.getString(R.string.exit_by));
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.passImageView.setVisibility(View.VISIBLE);
                    RequestBuilder<GifDrawable> imageRequest = Glide.with(activity).asGif()
                                    .load(R.drawable.cafe_pass_orange);
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    imageRequest.into(binding.passImageView);
                    activity.setTextColors(ResourcesCompat.getColor(activity.getResources(), R.color.textPrimaryColor, null));
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.dividerView.setBackground(
                            ResourcesCompat.getDrawable(activity.getResources(), R.drawable.divider_dotted_grey, null));
                    // Only this case uses status_orange as the primary colour; the secondary
                    // colour is white.
                    primaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.status_orange, null);
                    secondaryColor = ResourcesCompat.getColor(activity.getResources(), R.color.white, null);
                }
                // Reached from all four branches, and each one assigns both colours, so showQrCode
                // receives the pair that matches the styling just applied.
                activity.showQrCode(primaryColor, secondaryColor);
                return;
            }
            // Shows a message dialog with an empty title for each non-null message; a null value
            // is ignored.
            case 10: {
                PaymentInfoActivity activity = (PaymentInfoActivity) target;
                String message = (String) value;
                int defaultValue = PaymentInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (message != null) {
                    AppUtils.showMessageDialog(activity, "", message);
                }
                return;
            }
            // Refreshes the pre-order date list, then syncs the select-all checkbox and the save
            // button with the view model's pre-booking status.
            case 11: {
                PreOrderDateDialogFragment fragment = (PreOrderDateDialogFragment) target;
                List list = (List) value;
                int noValue = PreOrderDateDialogFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.submitList(list);
                // The status is an int passed straight to the checkbox's setState. A value of 0
                // also disables the save button and any other value enables it, so a status of 0
                // leaves Save greyed out.
                int selectionState = fragment.getViewModel().getPreBookingStatus();
                TimeSlotBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.selectAllCheckbox.setState(selectionState);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.saveButton.setEnabled(selectionState != 0);
                return;
            }
            // When the order is reported as served, replaces the image with a QR code of the fixed
            // text served and disables the action button.
            case 12: {
                PaymentSuccessFragment fragment = (PaymentSuccessFragment) target;
                Boolean served = (Boolean) value;
                int position = PaymentSuccessFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The try also covers the null check, so a null value, an encoding failure or an
                // unset binding is printed rather than propagating out of onChanged.
                try {
                    Intrinsics.checkNotNullExpressionValue(served, "it");
                    // A false value leaves the screen unchanged.
                    if (served) {
                        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                        HashMap hints = new HashMap<>();
                        // Error correction level H is the highest QR level, so the code stays
                        // readable with the most damage.
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                        // Requests a 412 by 412 QR_CODE matrix of the literal text served.
                        BitMatrix matrix = multiFormatWriter.encode("served", BarcodeFormat.QR_CODE, 412, 412, hints);
                        Intrinsics.checkNotNullExpressionValue(matrix, "multiFormatWriter.encode\u2026                        )");
                        ActionButtonBindingBase binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // setImageAlpha takes 0 to 255, so 11 leaves the image almost transparent.
                        binding.imageView.setImageAlpha(11);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.actionButton.setText(fragment.requireActivity().getResources().getString(R.string.order_is_served));
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The button is disabled and painted disabled_grey after its label
                        // switches to the order-served string from the activity's resources.
                        binding.actionButton.setEnabled(false);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.actionButton.setBackgroundColor(
                                ResourcesCompat.getColor(fragment.getResources(), R.color.disabled_grey, null));
                        // Converts the bit matrix to pixels row by row. Row y starts at y times
                        // width, so with a width of 412 the module at x 3, y 2 lands at index 827.
                        int width = matrix.getWidth();
                        int height = matrix.getHeight();
                        int[] pixels = new int[width * height];
                        for (int y = 0; y < height; y++) {
                            int offset = y * width;
                            for (int x = 0; x < width; x++) {
                                // Set modules become -16777216, opaque black in ARGB, and clear
                                // ones become -1, opaque white.
                                pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                            }
                        }
                        // ARGB_8888 holds the packed ints unchanged. setPixels reads width values
                        // per row (the stride), starting at offset 0.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.imageView.setImageBitmap(bitmap);
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Size comes from the whole display, not the view's parent. Height is half
                        // the screen height minus 90 pixels and width is the screen width minus
                        // 90, so a 1080 by 1920 display gives 990 wide and 870 high.
                        binding.imageView.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels / 2
                                - 90;
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.imageView.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels - 90;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Shows the feedback dialog when asked, but only while the activity is resumed.
            // Otherwise the trigger is left as it is and nothing happens.
            case 14: {
                HomeDashboardActivity activity = (HomeDashboardActivity) target;
                Boolean showFeedback = (Boolean) value;
                int none = HomeDashboardActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(showFeedback, "it");
                if (showFeedback && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    // The trigger is reset to FALSE before the dialog is shown, so the request is
                    // consumed once; a FALSE value does nothing in this branch.
                    activity.getViewModel().feedbackTrigger.setValue(Boolean.FALSE);
                    // The tag FeedbackDialogFragment is the name under which the fragment manager
                    // records the dialog.
                    new FeedbackDialogFragment().show(activity.getSupportFragmentManager(), "FeedbackDialogFragment");
                }
                return;
            }
            // Starts a wallet recharge payment, and the payment method stored on the shared cart
            // picks the route. The two listed methods open an external app chooser, and any other
            // method opens the in-app payment web view.
            case 15: {
                WalletActivity activity = (WalletActivity) target;
                CheckOutOrderExtras extras = (CheckOutOrderExtras) value;
                int initial = WalletActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CartManager2.CartHolder holder = CartManager2.companion;
                CartManager2 cart = CartManager2.instance;
                // Comparison is exact and case-sensitive. A null method matches neither value and
                // takes the web-view route.
                if (!Intrinsics.areEqual(cart.paymentMethod, "paytmupi") && !Intrinsics.areEqual(cart.paymentMethod, "iciciupi")) {
                    Intent intent = new Intent(activity, PaymentWebViewActivity.class);
                    // The received extras replace whatever checkout extras the cart singleton
                    // held. The timer handling below works on this same object.
                    cart.checkoutOrderExtras = extras;
                    intent.putExtra("isFromRechargeScreeen", true);
                    WalletViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The recharge id extra carries the wallet view model's nonce. The key
                    // isFromRechargeScreeen is spelled as it stands and must match whatever reads
                    // it.
                    intent.putExtra("rechargeid", viewModel.nonce);
                    CheckOutOrderExtras orderExtras = cart.checkoutOrderExtras;
                    HashMap<String, String> paymentParams;
                    String timer;
                    // A missing extras object or parameter map yields a null timer, which the
                    // comparison below treats as not on.
                    if (orderExtras != null && (paymentParams = orderExtras.getPaymentparams()) != null) {
                        timer = paymentParams.get("timer");
                    } else {
                        timer = null;
                    }
                    // Only the exact value on enables the refresh timer. On or ON do not, since
                    // ignoreCase is false.
                    if (StringsKt.equals(timer, "on", false)) {
                        CheckOutOrderExtras currentExtras = cart.checkoutOrderExtras;
                        if (currentExtras != null) {
                            HashMap<String, String> currentParams = currentExtras.getPaymentparams();
                            if (currentParams != null) {
                                // The timer key is removed from the cart's parameter map, which is
                                // the same map the received extras hold, so a second reading of
                                // these extras finds no timer.
                                currentParams.remove("timer");
                            }
                        }
                        intent.putExtra("SHOW_REFRESH_TIMER", true);
                    }
                    // The payment screen is started for a result with request code 1004, so its
                    // outcome returns to the wallet activity's result handling.
                    activity.startActivityForResult(intent, 1004, null);
                } else {
                    HashMap<String, String> pgParams;
                    // For the two listed methods, the payment URL comes from the pg parameters of
                    // the received extras, not from the cart. This branch needs a non-null pgurl
                    // entry to build the URI.
                    if (extras != null) {
                        pgParams = extras.getPgparams();
                    } else {
                        pgParams = null;
                    }
                    String paymentUrl = pgParams != null ? pgParams.get("pgurl") : null;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(paymentUrl));
                    // The chooser titled Pay with... lets the user pick any app that handles the
                    // VIEW intent, and its result comes back under request code 1003.
                    activity.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1003, null);
                }
                return;
            }
            // Switches the history screen between a single content layout and the tabbed pager. A
            // true value shows the content layout and hides tabs and pager; false shows tabs and
            // pager and hides the content layout.
            case 16: {
                OrderAndSlotHistoryFragment fragment = (OrderAndSlotHistoryFragment) target;
                Boolean loading = (Boolean) value;
                int state = OrderAndSlotHistoryFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // hiddenView holds whichever container ends up GONE, so both paths share the final
                // setVisibility call.
                ViewGroup hiddenView;
                ViewPagerBinding binding;
                if (loading) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.tabLayout.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    hiddenView = binding.viewPager;
                } else {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    hiddenView = binding.contentLayout;
                }
                hiddenView.setVisibility(View.GONE);
                return;
            }
            // Shows the subtitle, hidden when blank, and then resets the search box.
            case 17: {
                OrderHistoryFragment fragment = (OrderHistoryFragment) target;
                String subtitle = (String) value;
                int state = OrderHistoryFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchListBinding binding = fragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The text is written before the null check. A null subtitle still clears the
                // text, then stops the call with a NullPointerException before the search reset.
                binding.subtitleText.setText(subtitle);
                Intrinsics.checkNotNullExpressionValue(subtitle, "it");
                // isBlank counts empty and whitespace-only text as blank, so a subtitle of spaces
                // is hidden.
                if (!StringsKt.isBlank(subtitle)) {
                    binding = fragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.subtitleText.setVisibility(View.VISIBLE);
                } else {
                    binding = fragment.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.subtitleText.setVisibility(View.GONE);
                }
                binding = fragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The query is cleared without being submitted, as the false flag says, and focus
                // then leaves the search view.
                binding.searchView.setQuery("", false);
                binding = fragment.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.searchView.clearFocus();
                return;
            }
            // Loads the order items shown for partial cancellation.
            case 18: {
                PartialOrderCancellationFragment fragment = (PartialOrderCancellationFragment) target;
                List list = (List) value;
                int state = PartialOrderCancellationFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ListAdapter adapter = fragment.orderItemsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderItemsAdapter");
                    throw null;
                }
                // The same adapter object is read twice: once as a ListAdapter to take the list,
                // and once as a RecyclerView.Adapter to request a full rebind of every row.
                adapter.submitList(list);
                RecyclerView.Adapter recyclerAdapter = fragment.orderItemsAdapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orderItemsAdapter");
                    throw null;
                }
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
            // Sets the menu title; a null title simply empties the view.
            case 19: {
                MenuActivity activity = (MenuActivity) target;
                String title = (String) value;
                int state = MenuActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().titleTextView.setText(title);
                return;
            }
            // Loading toggles the progress bar against the content, with VISIBLE being 0 and GONE
            // 8. The header and logo also depend on the app name.
            case 21: {
                ChooseLocationActivity activity = (ChooseLocationActivity) target;
                Boolean loading = (Boolean) value;
                int defaultValue = ChooseLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                boolean isLoading = loading;
                SearchLayoutBinding binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // While loading, the bar shows and the content is GONE; afterwards the reverse.
                binding.progressBar.setVisibility(isLoading ? 0 : 8);
                binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.contentLayout.setVisibility(isLoading ? 8 : 0);
                // The header starts GONE, and only the three listed app names can make it visible.
                int headerVisibility = 8;
                TextView header;
                // For any app name other than the three listed, the header stays GONE and the logo
                // is not touched.
                if (!Intrinsics.areEqual(AppUtils.getAppName(), "daldazo") && !Intrinsics.areEqual(AppUtils.getAppName(), "foodforme")
                        && !Intrinsics.areEqual(AppUtils.getAppName(), "jumpr")) {
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    header = binding.headerText;
                } else {
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // For the listed names the logo is made VISIBLE and is never hidden here,
                    // while the header shows only once loading ends. Loading false gives a visible
                    // header; loading true keeps it GONE.
                    binding.logoView.setVisibility(View.VISIBLE);
                    binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    header = binding.headerText;
                    if (!isLoading) {
                        headerVisibility = 0;
                    }
                }
                header.setVisibility(headerVisibility);
                return;
            }
            // Opens the single sign-on redirect URL in the web view screen once a login response
            // arrives; a null response does nothing.
            case 22: {
                Fragment fragment = (LoginFragment) target;
                SSOLoginResponse response = (SSOLoginResponse) value;
                int index = LoginFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (response != null) {
                    Intent intent = new Intent(fragment.getContext(), WebAppViewActivity.class);
                    // The whole response travels along with its redirect URL, with an empty title
                    // and both the shareable and closewocheck flags false.
                    intent.putExtra("linkurl", response.getRedirecturl());
                    intent.putExtra("title", "");
                    intent.putExtra("shareable", false);
                    intent.putExtra("closewocheck", false);
                    intent.putExtra("SSOLoginResponse", response);
                    // Started from the fragment with request code 1011, so the result is delivered
                    // to the fragment's onActivityResult.
                    fragment.startActivityForResult(intent, 1011);
                }
                return;
            }
            // Shows the rewards list or, when there are none, the error message group.
            case 23: {
                LoyaltyRewardsActivity activity = (LoyaltyRewardsActivity) target;
                ArrayList rewards = (ArrayList) value;
                int resultCode = LoyaltyRewardsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OffersAdapter adapter = activity.rewardsAdapter;
                // The adapter may not exist yet, in which case only the visibility is updated.
                // With an adapter present, a null list fails the check before it is assigned.
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(rewards, "it");
                    adapter.items = rewards;
                    adapter.notifyDataSetChanged();
                }
                // Null counts as empty, so an empty or null list shows the error group and hides
                // the list and its header text.
                boolean empty = rewards == null || rewards.isEmpty();
                Group group = (Group) activity.findCachedViewById(R.id.errorMessageGroup);
                if (empty) {
                    group.setVisibility(View.VISIBLE);
                    ((RecyclerView) activity.findCachedViewById(R.id.rewardsRecyclerView)).setVisibility(View.GONE);
                    ((TextView) activity.findCachedViewById(R.id.rewardsForUTextView)).setVisibility(View.GONE);
                } else {
                    group.setVisibility(View.GONE);
                    ((RecyclerView) activity.findCachedViewById(R.id.rewardsRecyclerView)).setVisibility(View.VISIBLE);
                    ((TextView) activity.findCachedViewById(R.id.rewardsForUTextView)).setVisibility(View.VISIBLE);
                }
                return;
            }
            // The progress bar tracks the loading flag: true gives VISIBLE (0) and false gives
            // GONE (8). A null value fails the check.
            case 24: {
                OffersAndDiscountsActivity activity = (OffersAndDiscountsActivity) target;
                Boolean loading = (Boolean) value;
                int resultCode = OffersAndDiscountsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProgressBar progressBar = (ProgressBar) activity.findCachedViewById(R.id.progressBar);
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            }
            // On a true change, the cart summary is refreshed first and the empty-state view
            // second; false does nothing.
            case 25: {
                ScanAndGoActivity activity = (ScanAndGoActivity) target;
                Boolean changed = (Boolean) value;
                int state = ScanAndGoActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(changed, "it");
                if (changed) {
                    activity.updateCartSummary();
                    activity.updateEmptyState();
                }
                return;
            }
            // Same progress-bar rule as the offers screen, but the bar is reached through the view
            // binding.
            case 26: {
                ScanMenuActivity activity = (ScanMenuActivity) target;
                Boolean loading = (Boolean) value;
                int requestCode = ScanMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ButtonListBaseBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ProgressBar progressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            }
            // Seat booking loading state; a null value leaves every view as it is.
            case 27: {
                SeatBookingActivity activity = (SeatBookingActivity) target;
                Boolean loading = (Boolean) value;
                int requestCode = SeatBookingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (loading != null) {
                    boolean isLoading = loading;
                    int contentVisibility;
                    // The seven content views share one visibility, GONE while loading and VISIBLE
                    // otherwise, and the progress bar takes the opposite.
                    if (isLoading) {
                        contentVisibility = 8;
                    } else {
                        contentVisibility = 0;
                    }
                    ((TextView) activity.findCachedViewById(R.id.slotsHeader)).setVisibility(contentVisibility);
                    ((TextView) activity.findCachedViewById(R.id.slotsInfoTextView)).setVisibility(contentVisibility);
                    ((TextView) activity.findCachedViewById(R.id.cafeteriaHeader)).setVisibility(contentVisibility);
                    ((TextView) activity.findCachedViewById(R.id.cafeteriaInfoTextView)).setVisibility(contentVisibility);
                    ((LinearLayout) activity.findCachedViewById(R.id.cartOptionsContainer)).setVisibility(contentVisibility);
                    // The divider needs no cast because setVisibility is declared on View.
                    activity.findCachedViewById(R.id.divider).setVisibility(contentVisibility);
                    ((CustomButton) activity.findCachedViewById(R.id.proceedButton)).setVisibility(contentVisibility);
                    ((ProgressBar) activity.findCachedViewById(R.id.progressBar)).setVisibility(isLoading ? 0 : 8);
                }
                return;
            }
            // Updates the add-to-cart label with the current amount, unless the view model is in
            // editing mode, in which case the label is left unchanged.
            case 28: {
                SubMenuActivity activity = (SubMenuActivity) target;
                Double amount = (Double) value;
                int defaultValue = SubMenuActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.mViewModel.isEditing()) {
                    FoodItemBindingBase2 binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Button addToCartButton = binding.addToCartButton;
                    Intrinsics.checkNotNullExpressionValue(amount, "it");
                    // The amount is rounded by AppUtils.roundOff, formatted by PriceFormatter, and
                    // followed by a space and the add-to-cart string. A null amount fails the
                    // check first.
                    addToCartButton.setText(format.PriceFormatter.format(AppUtils.roundOff(amount.doubleValue())) + " "
                            + activity.getString(R.string.add_to_cart));
                }
                return;
            }
            // Any kind without its own case ends here and expects a WebAppViewActivity target with
            // a String value. It updates the title of the activity's download dialog when the
            // activity holds one.
            default: {
                WebAppViewActivity activity = (WebAppViewActivity) target;
                String title = (String) value;
                int defaultValue = WebAppViewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TransactionReportFragment dialog = activity.downloadDialog;
                if (dialog != null) {
                    SpinnerDialogBinding binding = dialog.binding;
                    TextView titleView;
                    // The dialog's binding is null-checked rather than treated as
                    // late-initialised, so a dialog without a view yet is skipped silently.
                    if (binding != null) {
                        titleView = binding.titleText;
                    } else {
                        titleView = null;
                    }
                    if (titleView != null) {
                        // The title line is visible only for a non-null, non-blank title. A blank
                        // title hides the line, but its text is still set below.
                        titleView.setVisibility(title != null && !StringsKt.isBlank(title) ? 0 : 8);
                    }
                    // The binding is read again for the text update, and the null check is
                    // repeated.
                    SpinnerDialogBinding currentBinding = dialog.binding;
                    TextView textView = null;
                    if (currentBinding != null) {
                        textView = currentBinding.titleText;
                    }
                    if (textView != null) {
                        textView.setText(title);
                    }
                }
                return;
            }
        }
    }

    /**
     * Cancels the scheduled future held as target when the task finishes, whether it succeeded,
     * failed or was cancelled; kind is not read. cancel(false) stops a run that has not started
     * but does not interrupt one already in progress.
     */
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }
}
