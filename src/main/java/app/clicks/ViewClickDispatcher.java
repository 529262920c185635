/*
 * Routes clicks from many screens through one listener. Each instance pairs a target object with
 * an integer action, and onClick switches on that action, casts the target to the type that case
 * expects and runs a short handler on it. Most handlers read and change the target's bindings,
 * view models and counters, then update views, start activities, dismiss dialogs or send requests
 * through the session's request manager. Some handlers also write shared singletons such as
 * CartManager2.instance, CartManager.instance and AppSession.sharedInstance, so their effects
 * outlast the clicked screen. Action 23, action 27 and any unmatched action call the private
 * helpers at the end.
 */
package app.clicks;

import android.app.Dialog;
import android.content.res.Resources;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ListPopupWindow;

import app.AccessibilityAnnouncer;
import app.AppSession;
import app.AppUtils;
import app.mivifen.AddressSaveCallback;
import app.mivifen.AddressUpdateCallback;
import app.mivifen.AddressViewModel;
import app.booking.SeatBookingViewModel;
import app.booking.SlotBookingCallback;
import app.calendar.DateRange;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.cart2.SalesCreditsAdapter;
import app.cart3.CartViewModel;
import app.databinding.BaseFoodMenuBinding;
import app.databinding.CalendarDialogBaseBinding;
import app.databinding.CancelReasonBaseBinding;
import app.databinding.FoodItemBindingBase;
import app.databinding.FoodItemBindingBase2;
import app.databinding.LottieErrorBinding;
import app.databinding.OrderDetailBaseBinding;
import app.databinding.PaymentWebBindingBase;
import app.databinding.SearchableListBinding;
import app.dialogs.CalendarDialogFragment;
import app.dialogs.FoodItemDialogFragment;
import app.dialogs.PreOrderDateDialogFragment;
import app.dialogs.SlotSelectionDialogFragment;
import app.dinein.ChooseLocationFragment;
import app.dinein.SlotBookingFragment;
import app.discount.JsonMapper;
import app.foodcourt.listeners.FoodCourtViewModel;
import app.menu2.DateFilterAdapter;
import app.menu2.FoodMenuAdapter;
import app.menu2.MenuItemAdapter;
import app.menu2.PaymentOptionsAdapter;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.network.ResponseHandler;
import app.profile.ProfileFieldAdapter;
import app.profile.ProfileViewModel;
import app.profile.UserUpdateCallback;
import app.signup.SignupFragment;

import androidx.core.content.res.ResourcesCompat;
import android.content.Intent;

import dateutil.DateUtils2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.daldazo.calendarview.CalendarView;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.FoodCustomizationV2Activity;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.activities.MenuAndCart;
import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;
import com.pririnex.daldazo.chekout.CafePassActivity;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.global_search.GlobalSearchActivity;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment;
import com.pririnex.daldazo.home.menu.MenuFragment;
import com.pririnex.daldazo.intent_auth.IntentAuthActivity;
import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.ContactDetails;
import com.pririnex.daldazo.models.ProfileUpdateRequest;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.PreOrderDate;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.foodcourt.SlotBookingRequest;
import com.pririnex.daldazo.models.foodcourt.SlotOption;
import com.pririnex.daldazo.models.location.Field;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.menu.Allergen;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.ordersandslots.OrderHistoryRequest;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;
import com.pririnex.daldazo.scanandgo.ScanMenuActivity;
import com.pririnex.daldazo.seatbooking.SeatBookingActivity;
import com.pririnex.daldazo.submenu.SubMenuActivity;
import com.pririnex.daldazo.theme.CustomTextView;

import db.BookingCallback;
import db.FoodItemCallback;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.airbnb.lottie.LottieProperty;

import com.airbnb.lottie.model.KeyPath;

import kotlin.text.StringsKt;

import orderhistory.CancelOrderCoroutine;
import orderhistory.CancellationReasonDialogFragment;
import orderhistory.OrderHistoryEvent;
import orderhistory.OrderHistoryFragment;
import orderhistory.OrderHistoryViewModel;
import orderhistory.OrderHistoryViewModel2;
import orderhistory.PopupItemClickListener;




/**
 * One click listener type covers many buttons: the integer action picks the behaviour and target
 * holds the object that behaviour works on. Nothing checks that the two match, so the class of
 * target must be the one cast to in the case for action.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 27 have their own cases, and every other
     * value, negatives included, falls to the default branch, which runs decreaseQuantity.
     */
    public final int action;
    /**
     * The object the chosen handler casts and changes, such as an activity, fragment, dialog,
     * adapter or view holder. A target of the wrong class fails with ClassCastException only when
     * the view is clicked, not when it is built.
     */
    public final Object target;

    /**
     * Only stores both values. No check runs here, so a bad action and target pair shows up on the
     * first click.
     */
    public ViewClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so no branch falls through into the next.
        switch (action) {
            case 0: {
                CalendarView calendarView = (CalendarView) target;
                int DEFAULT_VALUE = CalendarView.DEFAULT_VALUE;
                // Fails at once if target is null, before any field of the calendar is touched.
                Intrinsics.checkNotNullParameter(calendarView, "this$0");
                // Calendar.add moves the shared month object forward by one and rolls the year
                // over, so December becomes January of the next year. populateMonth then redraws
                // from that same object.
                calendarView.getMonth().add(Calendar.MONTH, 1);
                calendarView.populateMonth(calendarView.getMonth());
                return;
            }
            case 1: {
                FoodCustomizationV2Activity mActivity = (FoodCustomizationV2Activity) target;
                int DEFAULT_POSITION = FoodCustomizationV2Activity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(mActivity, "this$0");
                // The quantity never drops below zero. At quantity 1 a click gives 0, and a
                // further click changes neither counter.
                if (mActivity.quantity > 0) {
                    mActivity.quantity--;
                    // orderedCount goes down in step with quantity, so both counters move together
                    // on every accepted click.
                    mActivity.orderedCount--;
                    FoodItemBindingBase fooditembinding = mActivity.mBinding;
                    if(fooditembinding != null) {
                        fooditembinding.ratingTextView.setText(String.valueOf(mActivity.quantity));
                    } else {
                        // A missing binding is treated as a lifecycle error and throws, not
                        // skipped.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                }
                // The total is recalculated on every click, even when the quantity was already
                // zero and nothing changed.
                mActivity.recalculateTotal();
                return;
            }
            case 2: {
                MainDashboard dashboard = (MainDashboard) target;
                int DEFAULT_INDEX = MainDashboard.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboard, "this$0");
                String string = dashboard.getString(R.string.clear_all_the_items_in_your_cart);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clear\u2026l_the_items_in_your_cart)");
                // Shows the clear-cart confirmation text in the dashboard's own dialog. What the
                // boolean flags and the trailing 0 control is up to showConfirmDialog.
                dashboard.showConfirmDialog(string, false, false, false, 0);
                return;
            }
            case 3: {
                MenuAndCart menuAndCart = (MenuAndCart) target;
                int defaultIndex = MenuAndCart.defaultIndex;
                Objects.requireNonNull(menuAndCart);
                Intent intent = new Intent(menuAndCart, CartSummaryActivity.class);
                // The activity's clickPending value is forwarded under this key so the summary
                // screen can read it.
                intent.putExtra("cartpreloadedopenonce", menuAndCart.clickPending);
                // Request code 1000 sends the summary screen's result back to this activity's
                // onActivityResult.
                menuAndCart.startActivityForResult(intent, 1000);
                // The transition override follows the start call, so the slide animation applies
                // to the screen just opened.
                menuAndCart.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            }
            case 4: {
                FoodMenuAdapter foodMenuAdapter = (FoodMenuAdapter) target;
                int DEFAULT_INDEX = FoodMenuAdapter.FoodViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(foodMenuAdapter, "this$0");
                // The adapter passes the click to its registered listener and handles none of it
                // itself.
                foodMenuAdapter.listener.onMenuAction();
                return;
            }
            case 5: {
                MenuItemAdapter.MenuItemViewHolder menuItemHolder = (MenuItemAdapter.MenuItemViewHolder) target;
                // Replays the click on the row's action button, so tapping the row runs exactly
                // the button's handler.
                menuItemHolder.binding.actionButton.performClick();
                return;
            }
            case 6: {
                PaymentOptionsAdapter.AutoSuggestViewHolder suggestHolder = (PaymentOptionsAdapter.AutoSuggestViewHolder) target;
                int DEFAULT_INDEX = PaymentOptionsAdapter.AutoSuggestViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(suggestHolder, "this$0");
                // Opens the suggestion list right away, even when nothing has been typed.
                suggestHolder.binding.autoCompleteTextView.showDropDown();
                return;
            }
            case 7: {
                AddAddressMapsActivity mapsActivity = (AddAddressMapsActivity) target;
                int INITIAL_FLAG = AddAddressMapsActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(mapsActivity, "this$0");
                // All six fields are read as strings first. String.valueOf turns a null Editable
                // into the text "null", which passes the emptiness checks below.
                String address = String.valueOf(((AppCompatEditText) mapsActivity.findViewCached(R.id.addressEditText)).getText());
                String pinCode = String.valueOf(((AppCompatEditText) mapsActivity.findViewCached(R.id.postalCodeEditText)).getText());
                String landMark = String.valueOf(((AppCompatEditText) mapsActivity.findViewCached(R.id.landMarkEditText)).getText());
                String saveAs = String.valueOf(((AppCompatEditText) mapsActivity.findViewCached(R.id.saveAddressAsEditText)).getText());
                String name = String.valueOf(((AppCompatEditText) mapsActivity.findViewCached(R.id.nameEditText)).getText());
                String mobileNumber = String.valueOf(((AppCompatEditText) mapsActivity.findViewCached(R.id.mobileNumberEditText)).getText());
                // Checks run in this order and only the first failure is shown: name, mobile
                // number, address, pincode, then save-as. Whitespace-only input counts as empty.
                // The landmark is never validated.
                if (StringsKt.trim((CharSequence) name).toString().length() == 0) {
                    AppUtils.showAlert(mapsActivity, "", "Name can't be empty");
                } else if (StringsKt.trim((CharSequence) mobileNumber).toString().length() == 0) {
                    AppUtils.showAlert(mapsActivity, "", "Mobile Number can't be empty");
                } else if (StringsKt.trim((CharSequence) address).toString().length() == 0) {
                    AppUtils.showAlert(mapsActivity, "", "Address can't be empty");
                } else if (StringsKt.trim((CharSequence) pinCode).toString().length() == 0) {
                    AppUtils.showAlert(mapsActivity, "", "Area Pincode can't be empty");
                } else if (StringsKt.trim((CharSequence) saveAs).toString().length() == 0) {
                    AppUtils.showAlert(mapsActivity, "", "Save As can't be empty");
                } else {
                    // The save-as text becomes the address name, while the person's name and
                    // number go into a separate ContactDetails object.
                    Address address1 = new Address();
                    address1.setAddressLine(address);
                    address1.setLandmark(landMark);
                    address1.setPincode(pinCode);
                    address1.setName(saveAs);
                    ContactDetails contactDetails = new ContactDetails();
                    contactDetails.setName(name);
                    contactDetails.setNumber(mobileNumber);
                    address1.setContactDetails(contactDetails);
                    // The default-address flag is read straight from the checkbox state when the
                    // button is clicked.
                    address1.setAddressDefault(((CheckBox) mapsActivity.findViewCached(R.id.defaultAddressCheckBox)).isChecked());
                    AddressViewModel addressViewModel = mapsActivity.viewModel;
                    if (addressViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Longitude starts at 0.0 and is overwritten only when a source supplies it.
                    // Latitude is assigned on every path below.
                    double latitude;
                    double longitude = 0.0;
                    // Coordinates come from the picked place, else the address being edited, else the device location
                    if (addressViewModel.selectedPlace.getValue() != null) {
                        AddressViewModel placeViewModel = mapsActivity.viewModel;
                        if (placeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Place place = placeViewModel.selectedPlace.getValue();
                        LatLng placeLatLng;
                        // A picked place with no location gives latitude 0.0 instead of failing.
                        if (place != null && (placeLatLng = place.getLocation()) != null) {
                            latitude = placeLatLng.latitude;
                        } else {
                            latitude = 0.0;
                        }
                        if (place != null) {
                            LatLng placeLatLng1 = place.getLocation();
                            if (placeLatLng1 != null) {
                                longitude = placeLatLng1.longitude;
                            }
                        }
                    } else {
                        // With no picked place, the address being edited wins over the device
                        // location.
                        Address selectedAddress = mapsActivity.selectedAddress;
                        if (selectedAddress == null) {
                            AddressViewModel locationViewModel = mapsActivity.viewModel;
                            if (locationViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Location location = locationViewModel.location.getValue();
                            // When no device location is known yet, both coordinates stay 0.0.
                            latitude = location != null ? location.getLatitude() : 0.0;
                            AddressViewModel locationViewModel1 = mapsActivity.viewModel;
                            if (locationViewModel1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Location location1 = locationViewModel1.location.getValue();
                            if (location1 != null) {
                                longitude = location1.getLongitude();
                            }
                        } else {
                            latitude = selectedAddress.getLatitude();
                            Address selectedAddress1 = mapsActivity.selectedAddress;
                            if (selectedAddress1 != null) {
                                longitude = selectedAddress1.getLongitude();
                            }
                        }
                    }

                    // Set computed latitude/longitude
                    LatLng latLng = new LatLng(latitude, longitude);
                    address1.setLatitude(latLng.latitude);
                    address1.setLongitude(latLng.longitude);

                    // Update address logic
                    if (mapsActivity.selectedAddress != null) {
                        AddressViewModel updateViewModel = mapsActivity.viewModel;
                        if (updateViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        try {
                            // The loading flag is raised before the request goes out, and
                            // AddressUpdateCallback receives the result through the same view
                            // model.
                            updateViewModel.isLoading.setValue(Boolean.TRUE);
                            AppSession.Companion.getSession();
                            RequestManager requestManager = AppSession.sharedInstance.authManager;
                            if (requestManager != null) {
                                requestManager.updateAddress(new AddressUpdateCallback(updateViewModel), address1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Check if address name already exists
                        String addressName = address1.getName();
                        // The duplicate check applies only when adding and compares save-as names
                        // with equals, so "Home" and "home" count as different names.
                        for (Address addressModel : mapsActivity.addressList) {
                            if (Intrinsics.areEqual(addressModel.getName(), addressName)) {
                                // Returns before any loading state is set or any request is sent.
                                AppUtils.showAlert(mapsActivity, "", addressName + " is already added.");
                                return;
                            }
                        }

                        // Add new address logic
                        AddressViewModel addViewModel = mapsActivity.viewModel;
                        if (addViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        try {
                            addViewModel.isLoading.setValue(Boolean.TRUE);
                            AppSession.Companion.getSession();
                            RequestManager requestManager = AppSession.sharedInstance.authManager;
                            if (requestManager != null) {
                                // AddressSaveCallback also gets the new address and the activity,
                                // so the result can be applied to both.
                                requestManager.addAddress(new AddressSaveCallback(addViewModel, address1, mapsActivity), address1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 8: {
                SelectLocationActivity selectLocationActivity = (SelectLocationActivity) target;
                int defaultFlags = SelectLocationActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
                Intent intent = new Intent(selectLocationActivity, AddressManagementActivity.class);
                // Opens address management as a read-only picker. Request code 1650 routes the
                // chosen result back to this activity.
                intent.putExtra("address_is_editable", false);
                selectLocationActivity.startActivityForResult(intent, 1650);
                return;
            }
            case 9: {
                CafePassActivity cafePassActivity = (CafePassActivity) target;
                int DEFAULT_STATUS = CafePassActivity.DEFAULT_STATUS;
                Intrinsics.checkNotNullParameter(cafePassActivity, "this$0");
                // Result code 100 is set before finish so the caller receives it once this screen
                // closes.
                cafePassActivity.setResult(100);
                cafePassActivity.finish();
                return;
            }
            case 10: {
                SalesCreditsAdapter.TaxViewHolder taxHolder = (SalesCreditsAdapter.TaxViewHolder) target;
                int TAX_TYPE = SalesCreditsAdapter.TaxViewHolder.TAX_TYPE;
                Intrinsics.checkNotNullParameter(taxHolder, "this$0");
                LinearLayout linearLayout = taxHolder.binding.detailsLayout;
                // Only GONE counts as hidden. A layout that is INVISIBLE becomes GONE on the first
                // click and VISIBLE on the second.
                linearLayout.setVisibility(linearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                return;
            }
            case 11: {
                SlotSelectionDialogFragment slotDialog = (SlotSelectionDialogFragment) target;
                int DEFAULT_CODE = SlotSelectionDialogFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(slotDialog, "this$0");
                // Closes the dialog and reports nothing back.
                slotDialog.dismiss();
                return;
            }
            case 12: {
                CalendarDialogFragment mTarget = (CalendarDialogFragment) target;
                int DEFAULT_CODE = CalendarDialogFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(mTarget, "this$0");
                // Retrieve date range from calendar view
                CalendarDialogBaseBinding base = mTarget.binding;
                if(base != null){
                    // If no range has been picked, nothing happens and the dialog stays open.
                    DateRange dateRange= base.customCalendarView.getRange();
                    if(dateRange != null) {

                        // Trigger ViewModel function with formatted start and end dates
                        OrderHistoryViewModel orderVm = mTarget.getViewModel();
                        Objects.requireNonNull(orderVm);
                        // The same range is formatted twice: dd/MM/yyyy for the text shown to the
                        // user and dd-MM-yyyy for the request sent to the server.
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        OrderHistoryRequest tempRequest = new OrderHistoryRequest();

                        tempRequest.setStartDate(apiDateFormat.format(dateRange.startDate.getTime()));
                        tempRequest.setEndDate(apiDateFormat.format(dateRange.endDate.getTime()));

                        String tempText = format.format(dateRange.startDate.getTime());
                        tempText += " - "+format.format(dateRange.endDate.getTime());

                        // The shown text is the start and end joined by " - ". It is published
                        // before the fetch starts, so observers see the new filter at once.
                        orderVm.searchQueryLive.setValue(tempText);
                        orderVm.fetchOrderHistory(tempRequest);
                        // Dismiss dialog
                        Dialog dialog = mTarget.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                }
                else{
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 13: {
                FoodItemDialogFragment foodDialog = (FoodItemDialogFragment) target;
                int DEFAULT_VALUE = FoodItemDialogFragment.DEFAULT_VALUE;
                // The dialog is dismissed first, and the cart is then brought in line with the
                // quantity chosen in it.
                foodDialog.dismiss();
                // The cart changes by the difference, one call per unit. With savedQuantity 5 and
                // quantity 2 there are three decrementItem calls. With savedQuantity 2 and
                // quantity 5 there are three incrementItem calls. Equal values change nothing.
                if (foodDialog.savedQuantity > foodDialog.quantity) {
                    for (int i = 0;
                         i < foodDialog.savedQuantity - foodDialog.quantity;
                         i++) {
                        CartManager.instance.decrementItem(foodDialog.foodId);
                    }
                } else if (foodDialog.savedQuantity < foodDialog.quantity) {
                    for (int j = 0;
                         j < foodDialog.quantity - foodDialog.savedQuantity;
                         j++) {
                        CartManager.instance.incrementItem(foodDialog.foodId);
                    }
                }
                // The callback hears about the change only when the item is selected and a
                // callback is set. The item update comes before the cart refresh.
                if (foodDialog.selected) {
                    FoodItemCallback callback = foodDialog.callback;
                    if(callback != null) {
                        callback.onItemChanged(foodDialog.foodId);
                        foodDialog.callback.onCartRefreshed();
                    }
                }
                return;
            }
            case 14:{

                PreOrderDateDialogFragment preOrderDialog = (PreOrderDateDialogFragment) target;

                final int DEFAULT_FULL_NAME = PreOrderDateDialogFragment.NO_VALUE;

                Intrinsics.checkNotNullParameter(preOrderDialog, "this$0");

                FoodCourtViewModel viewModel1 = preOrderDialog.getViewModel();
                Objects.requireNonNull(viewModel1);
                // Prepare structures to hold selected date/time info
                ArrayList<PreOrderDate> selectedPreOrderDates = new ArrayList<>();
                ArrayList<String> scheduledDateTimes = new ArrayList<>();
                String firstStartDate = "", firstEndDate = "";
                // Only dates flagged as selected are collected. A null list leaves every
                // collection empty, and the branch below is then skipped.
                List<PreBookingDate> list = viewModel1.preBookingDates.getValue();

                if (list != null) {
                    for (PreBookingDate priceBookingDate : ((List<PreBookingDate>) list)) {
                        if (priceBookingDate.isSelected()) {

                            AppSession.Companion.getSession();
                            Foodcourts foodcourt =
                                    AppSession.sharedInstance.getSelectedFoodcourt();

                            // Pre-order time counts as enabled only when a food court is selected,
                            // it has extras and its enablePreOrderTime flag is true.
                            boolean isPreOrderTime = (foodcourt != null &&
                                    (foodcourt.getExtras() != null) &&
                                    (foodcourt.getExtras().getEnablePreOrderTime()) != false);

                            String id;
                            // With pre-order time enabled, the id keeps only its first
                            // space-separated token and appends the view model's booking time, or
                            // "00:00" when none is set. For example, "D 08:15" with a booking time
                            // of 10:30 becomes "D 10:30".
                            if ((isPreOrderTime)) {
                                List<String> parts =
                                        StringsKt.split(priceBookingDate.getId(), new String[] {" "}, false, 0);

                                String preBookingTime = viewModel1.getPreBookingTime();
                                id = parts.get(0) + " " + (preBookingTime != null ? preBookingTime : "00:00");
                            } else {
                                id = priceBookingDate.getId();
                            }

                            String label = priceBookingDate.getLabel();
                            selectedPreOrderDates.add(new PreOrderDate(id, label));

                            // Prepare formatted display time string
                            StringBuilder timeDescriptionBuilder = new StringBuilder();

                            // The display string is rebuilt from the id's first token plus the
                            // booking time. The booking time is used here even when pre-order time
                            // is disabled.
                            List<String> parts =
                                    StringsKt.split(id, new String[] {" "}, false, 0);

                            String datePart =  (kotlin.collections.CollectionsKt.getLastIndex(parts) >= 0) ? parts.get(
                                    0) : "";

                            timeDescriptionBuilder.append(datePart).append(' ');

                            String timePart = viewModel1.getPreBookingTime();
                            if (timePart == null) timePart = "00:00";

                            timeDescriptionBuilder.append(timePart);
                            scheduledDateTimes.add(timeDescriptionBuilder.toString());

                            // The date is parsed from the original booking id with the pattern
                            // dd-MM-yyyy, not from the rebuilt id.
                            Calendar parsedDate =
                                    DateUtils2.parseCalendar(priceBookingDate.getId(), "dd-MM-yyyy");

                            // The first selected date starts the range, any later one ends it
                            if (firstStartDate.length() == 0) {
                                // Start and end are shown as day plus short month name. With three
                                // selected dates the start comes from the first and the end from
                                // the third, because each later date overwrites the end.
                                firstStartDate = DateUtils2.formatCalendar(parsedDate, "dd") + " " + DateUtils2.formatCalendar(parsedDate,
                                        "MMM");
                            } else {
                                firstEndDate = DateUtils2.formatCalendar(parsedDate, "dd") + " " + DateUtils2.formatCalendar(parsedDate,
                                        "MMM");
                            }
                        }
                    }
                }

                if (!(selectedPreOrderDates.isEmpty())) {

                    // Determine message label
                    String displayText;
                    // A second selected date switches the message from the first date's label to a
                    // "start - end" range.
                    boolean isRange = firstEndDate.length()>0;

                    if ((isRange)) {
                        displayText = firstStartDate + " - " +firstEndDate;
                    } else {
                        displayText = selectedPreOrderDates.get(0).getLabel();
                    }

                    viewModel1.message.setValue(displayText);
                    CartManager2 checkoutState = CartManager2.instance;
                    // The checkout singleton receives all selected dates, their display strings
                    // and the first date as the main pre-order date. These values persist after
                    // the dialog closes.
                    checkoutState.preOrderDates = selectedPreOrderDates;
                    checkoutState.scheduledDates = scheduledDateTimes;
                    checkoutState.preOrderDate = new PreOrderDate(selectedPreOrderDates.get(0).getId(), selectedPreOrderDates.get(0).getLabel());

                    // Extract and set slot start and end time
                    checkoutState.setSlot(
                            StringsKt.split(scheduledDateTimes.get(0), new String[] {" "}, false, 0).get(0),
                            StringsKt.split(scheduledDateTimes.get(0), new String[] {" "}, false, 0).get(1));
                }

                // The flow state update, food court fetch and dismiss run even when no date was
                // selected. In that case the message and the cart's dates are left untouched.
                viewModel1.flowState.setValue(2);
                // Sets flow state 2, reloads the food courts and then dismisses the dialog.
                viewModel1.fetchFoodCourts();

                preOrderDialog.dismiss();

                return;
            }
            case 15: {
                ChooseLocationFragment locationFragment = (ChooseLocationFragment) target;
                int initialPosition = ChooseLocationFragment.initialPosition;
                // The host activity is assumed to be a MainDashboard. Any other host throws
                // ClassCastException, which the catch below handles by printing it.
                MainDashboard dashboard = (MainDashboard) locationFragment.getActivity();

                try {
                    // The click toggles the drawer. When it is already open, the back button and
                    // sheet position are updated and the drawer flag is left as it is. When it is
                    // closed, the header is hidden, the sheet is expanded and the flag is set.
                    if (locationFragment.drawerOpen) {
                        // The back button is shown when unavailable items are allowed and a slot
                        // label exists, or when the dashboard has exactly two pages and one of
                        // them is titled with the pre-order string.
                        if ((CartManager.instance.allowUnavailable &&
                                !(CartManager.instance.getSlotLabel().equals("")))
                                || ((MainDashboard) locationFragment.getActivity()).pageTitles.size() == 2
                                && ((MainDashboard) locationFragment.getActivity()).pageTitles.contains(locationFragment.getString(
                                R.string.pre_order))) {
                            locationFragment.binding.locationHeader.backButton.setVisibility(
                                    View.VISIBLE);
                        }

                        dashboard.updateSheetPosition();

                        locationFragment.resetDrawerHint();

                    } else {

                        // The bottom bar height is zeroed before the sheet expands, so the
                        // expanded sheet does not leave room for the bar.
                        dashboard.bottomBarHeight = 0.0f;

                        locationFragment.binding.locationHeader.headerLayout.setVisibility(View.GONE);
                        locationFragment.binding.locationHeader.backButton.setVisibility(View.GONE);

                        dashboard.expandSheet();
                        locationFragment.drawerOpen = true;

                        locationFragment.binding.titleTextView.setText(
                                locationFragment.getString(R.string.chosen_to_food_court));
                    }

                    // Dismiss keyboard
                    AppUtils.hideKeyboard(locationFragment.getActivity(),
                            locationFragment.binding.searchEditText);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 16: {
                SlotBookingFragment slotFragment = (SlotBookingFragment) target;
                int INITIAL_INDEX = SlotBookingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(slotFragment, "this$0");
                Slot slot = slotFragment.slot;
                if (slot != null) {
                    // A slot the user has already booked offers the order option through the
                    // listener. Any other slot is booked directly with the "book_slot_order"
                    // option.
                    if (slot.getUser_booked()) {
                        String label = slotFragment.getString(
                                R.string.button_get_cafe_pass_order_food_now);
                        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.butto\u2026cafe_pass_order_food_now)");
                        // The option carries the key "book_slot_order", the type "order" and the
                        // localized button label.
                        SlotOption slotOption =
                                new SlotOption("book_slot_order", "order", label);
                        BookingCallback bookingCallback = slotFragment.listener;

                        if (bookingCallback != null) {
                            Slot slot2 = slotFragment.slot;
                            if (slot2 != null) {
                                bookingCallback.onSlotOptionSelected(slot2,
                                        slotOption);

                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("slot");
                                throw null;
                            }

                        }

                        // The fragment closes only in the already-booked branch. In the booking
                        // branch it stays open while bookSlot runs.
                        slotFragment.dismiss();
                    } else {
                        slotFragment.bookSlot("book_slot_order");
                    }
                } else {
                    // A null slot is treated as a lifecycle error and throws.
                    Intrinsics.throwUninitializedPropertyAccessException("slot");
                    throw null;
                }

                return;
            }
            case 17 : {
                GlobalSearchActivity searchActivity = (GlobalSearchActivity) target;

                final int DEFAULT_INDEX = GlobalSearchActivity.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(searchActivity, "this$0");

                AppSession.Companion.getSession();
                // Clears the session's currency before closing search, so the next screen does not
                // reuse the value held during search.
                AppSession.sharedInstance.currency = null;
                searchActivity.finish();

                return;
            }
            case 18: {
                ProfileActivity profileActivity = (ProfileActivity) target;

                final int initialValue = ProfileActivity.initialValue;

                boolean isValid = true;

                Intrinsics.checkNotNullParameter(profileActivity, "this$0");

                // The same button toggles between view mode and edit mode: outside select mode it
                // switches to Save and enters edit, and inside it validates, saves and returns to
                // Edit.
                if((profileActivity.isSelectMode)){

                    HashMap<String, String> allergensToSend = new HashMap<>();

                    ProfileFieldAdapter fieldAdapter = profileActivity.fieldAdapter;

                    if (fieldAdapter != null) {

                        Iterable list = (Iterable) fieldAdapter.fields;

                        if (list != null) {
                            // Fields are read in adapter order, and collection stops at the first
                            // mandatory field with no value.
                            for (Field field : (Iterable<Field>) list) {

                                if ((field.getMandatory())) {
                                    String value = field.getValue();
                                    if (value == null || value.length() == 0) {

                                        ProfileFieldAdapter adapter = profileActivity.fieldAdapter;

                                        if (adapter != null) {

                                            // focusPending asks the adapter to move focus to the
                                            // empty mandatory field when it rebinds after
                                            // notifyDataSetChanged.
                                            adapter.focusPending = true;

                                            adapter.notifyDataSetChanged();
                                        }

                                        // A missing mandatory value keeps the form in edit mode
                                        isValid = false;
                                        break;
                                    }
                                }
                                // A field counts as editable unless its editable flag is exactly
                                // Boolean.FALSE, so a null flag is included. A null value is
                                // sent as an empty string.
                                if (!(Intrinsics.areEqual(field.getEditable(), Boolean.FALSE))) {

                                    String key = field.getParameter();

                                    String value = field.getValue();

                                    allergensToSend.put(key, value != null ? value : "");
                                }
                                // The mobile number always overrides whatever was stored under its
                                // parameter, with dashes removed, so "98-76-543" is sent as
                                // "9876543". A non-empty country code is added under its own key.
                                if ((Intrinsics.areEqual(field.getParameter(), "mobilenumber"))) {

                                    String value = field.getValue();

                                    allergensToSend.put(field.getParameter(),
                                            (value != null) ? StringsKt.replace(value, "-", "", false)
                                                    : "");

                                    String countrycode = field.getCountrycode();

                                    if (countrycode != null && countrycode.length() != 0) {

                                        String countryCode = field.getCountrycode();
                                        Intrinsics.checkNotNull(countryCode);

                                        allergensToSend.put("countrycode", countryCode);
                                    }
                                }
                            }
                        }
                    }

                    // Leaving edit mode happens only when no mandatory field was empty. An invalid
                    // form keeps the Save state and sends nothing.
                    if ((isValid)) {

                        profileActivity.setSelectMode(false);

                        // An empty map sends no request, but the UI still switches back to Edit
                        // below.
                        if (!allergensToSend.isEmpty()) {

                            ProfileViewModel viewModel = profileActivity.viewModel;

                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }

                            // The processing message is published before the request is built.
                            viewModel.message.setValue(
                                    viewModel.context.getString(
                                            R.string.processing_your_request));

                            User user = viewModel.userData.getValue();

                            Map allergensList = user != null ? user.getAllergensList() : null;

                            // Allergen details go with the request only when the user's allergen
                            // list is non-empty. Otherwise the request carries null for them.
                            boolean isEmpty = allergensList == null || allergensList.isEmpty();

                            ProfileUpdateRequest updateRequest;

                            if (!(isEmpty)) {

                                User parentUser = viewModel.userData.getValue();

                                if (parentUser != null) {
                                    // The user's allergen info is first replaced with the view
                                    // model's current allergen data.
                                    parentUser.setAllergenInfo(
                                            viewModel.allergenInfoData.getValue());
                                }

                                User updatedUser = viewModel.userData.getValue();

                                if (updatedUser != null) {
                                    Map<String, Allergen> allergenMap = updatedUser.getAllergenInfo();

                                    if (allergenMap != null) {
                                        // Every severity code is cleared to null on the shared
                                        // user object before sending, so the in-memory user loses
                                        // these codes as well.
                                        for (Map.Entry<String, Allergen> entry : allergenMap.entrySet()) {
                                            entry.getValue().setSeverity_code(null);
                                        }
                                    }
                                }

                                User requestUser = viewModel.userData.getValue();

                                Map<String, Allergen> allergenInfo = requestUser != null ? requestUser.getAllergenInfo() : null;

                                if (allergenInfo == null) {
                                    allergenInfo = new HashMap<>();
                                }

                                // The cast assumes the stored map is a HashMap. Any other Map type
                                // throws ClassCastException here.
                                HashMap<String, Allergen> allergenInfoMap = (HashMap<String, Allergen>) allergenInfo;

                                updateRequest =
                                        new ProfileUpdateRequest((HashMap) allergensToSend,
                                                allergenInfoMap,
                                                AppSession.sharedInstance.selectedFoodCourt,
                                                "1");

                            } else {

                                updateRequest =
                                        new ProfileUpdateRequest((HashMap) allergensToSend,
                                                null,
                                                AppSession.sharedInstance.selectedFoodCourt,
                                                "1");
                            }

                            AppSession.Companion.getSession();

                            // If the session has no request manager, nothing is sent, although the
                            // message and UI changes above and below still happen.
                            RequestManager authManager =
                                    AppSession.sharedInstance.authManager;

                            if (authManager != null) {
                                UserUpdateCallback updateCallback = new UserUpdateCallback(viewModel);
                                // The callback is attached to the request manager and also passed
                                // to the handler and the request, so it receives the update's
                                // result.
                                authManager.attachCallback(updateCallback);
                                ResponseHandler responseHandler = new ResponseHandler(authManager, updateCallback, 9);
                                // Sends the JSON form of the update request to the profile
                                // endpoint, tagged "UPDATE_PROFILE".
                                new ApiRequest(responseHandler, updateCallback, "UPDATE_PROFILE")
                                        .send(2, "v2/app/user/profile", new JsonMapper().toJson(updateRequest));
                            }
                        }

                        BaseFoodMenuBinding baseFoodMenuBinding = profileActivity.binding;

                        if (baseFoodMenuBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        // After saving, the summary text returns to Edit and the add-allergens
                        // button inside the separator view is hidden.
                        baseFoodMenuBinding.summaryTextView.setText(R.string.edit);

                        BaseFoodMenuBinding baseFoodMenuBinding1 = profileActivity.binding;

                        if (baseFoodMenuBinding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        ((CustomTextView) baseFoodMenuBinding1.separatorView.findViewById(R.id.addAllergensButton)).setVisibility(View.GONE);
                    }
                }
                else
                {
                    BaseFoodMenuBinding baseFoodMenuBinding2 = profileActivity.binding;

                    if (baseFoodMenuBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    // Entering edit mode sets the summary text to Save and shows the add-allergens
                    // button before the mode flag is set.
                    baseFoodMenuBinding2.summaryTextView.setText(R.string.save);

                    BaseFoodMenuBinding baseFoodMenuBinding3 = profileActivity.binding;

                    if (baseFoodMenuBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    ((CustomTextView) baseFoodMenuBinding3.separatorView.findViewById(R.id.addAllergensButton)).setVisibility(View.VISIBLE);

                    profileActivity.setSelectMode(true);
                }
                return;
            }
            case 19: {
                CancellationReasonDialogFragment reasonDialog = (CancellationReasonDialogFragment ) target;

                final int DEFAULT_FLAGS = CancellationReasonDialogFragment.DEFAULT_STATE;

                Intrinsics.checkNotNullParameter(reasonDialog, "this$0");

                StringBuilder selectedReason = new StringBuilder();

                int reasonResId = R.string.not_coming_to_office;

                String reasonText = "";

                CancelReasonBaseBinding reasonBinding = reasonDialog.binding;

                if (reasonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                // Each known radio button maps to its localized reason text. No checked button, or
                // an unknown one, leaves the text empty, which leads to the alert at the end.
                switch (reasonBinding.cancelRadioGroup.getCheckedRadioButtonId()) {

                    case R.id.changeToOffice:

                        reasonResId = R.string.change_to_office_location;

                        reasonText = reasonDialog.getString(reasonResId);

                        break;

                    case R.id.notComingToOffice:

                        reasonResId = R.string.not_coming_to_office;

                        reasonText = reasonDialog.getString(reasonResId);

                        break;

                    case R.id.otherReasons:

                        reasonResId = R.string.other_reasons;

                        reasonText = reasonDialog.getString(reasonResId);

                        break;

                    case R.id.wrongOrder:

                        reasonResId = R.string.wrongly_ordered;

                        reasonText = reasonDialog.getString(reasonResId);

                        break;

                    default:

                        reasonText = "";
                }

               // A blank reason stops here with the select-a-field alert. A chosen reason goes on
               // to check the description.
               if(!(StringsKt.isBlank(reasonText))){
                   selectedReason.append(reasonText);

                   CancelReasonBaseBinding inputBinding = reasonDialog.binding;

                   if (inputBinding == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                       throw null;
                   }

                   // Append the entered description, which must not be blank or exceed 250 words
                   Editable reasonInput = inputBinding.descriptionEditText.getText();

                   if (reasonInput != null) {
                       // A description of only whitespace shows the fill-mandatory-fields alert
                       // and keeps the dialog open.
                       if (StringsKt.isBlank(reasonInput)) {
                           AppUtils.showAlert(reasonDialog.requireActivity(),
                                   "",
                                   reasonDialog.getString(R.string.please_fill_mandatory_fields));

                           return;
                       }
                       // Words are counted by splitting on single spaces, so "a  b" counts as
                       // three tokens, because the double space yields an empty one. 251 tokens
                       // triggers the field error and keeps the dialog open.
                       int wordCount = StringsKt.split(reasonInput.toString(), new String[] {" "}, false, 0).size();
                       if (wordCount > 250) {
                           CancelReasonBaseBinding errorBinding = reasonDialog.binding;
                           if (errorBinding == null) {
                               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                               throw null;
                           }
                           errorBinding.descriptionEditText.setError(reasonDialog.getString(R.string.max_250_words));
                           return;
                       }

                       // The final reason is the chosen text, a newline and the description. When
                       // getText returns null, only the chosen text is used.
                       selectedReason
                               .append("\n")
                               .append(reasonInput.toString());
                   }

                   OrderHistoryViewModel2 viewModel =
                           (OrderHistoryViewModel2) reasonDialog.viewModel.getValue();

                   // The order id comes from the dialog's str field and must be non-null.
                   String orderId = reasonDialog.str;

                   String finalReason = selectedReason.toString();

                   Objects.requireNonNull(viewModel);
                   Intrinsics.checkNotNullParameter(orderId, "orderId");

                   // Posts a ShowError event carrying the order id and the full reason to
                   // orderState before the cancel coroutine starts.
                   viewModel.orderState.setValue(new OrderHistoryEvent.ShowError(orderId, finalReason));

                   // CancelOrderCoroutine runs in the view model's scope, so it is cancelled with
                   // the view model rather than with this dialog, which is dismissed right after
                   // launch.
                   BuildersKt.launch(
                           ViewModelKt.getViewModelScope(viewModel),
                           kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                           CoroutineStart.DEFAULT,
                           (scope, continuation) -> new CancelOrderCoroutine(viewModel).invoke(continuation)
                   );
                   reasonDialog.dismiss();

               }else{
                   AppUtils.showAlert(reasonDialog.requireActivity(),
                           "",
                           reasonDialog.getString(R.string.please_select_mandatory_field));
               }

                return;
            }
            case 20 : {
                OrderHistoryFragment historyFragment = (OrderHistoryFragment ) target;

                final int NONE = OrderHistoryFragment.NONE;

                Intrinsics.checkNotNullParameter(historyFragment, "this$0");

                AppSession.Companion.getSession();

                LocationDTO location = AppSession.sharedInstance.location;

                // The calendar range picker is used only when every level down to
                // enableMultiDatePreorder exists and that flag is exactly Boolean.TRUE. A null
                // flag falls back to the date-filter popup.
                boolean isMultiDateEnabled = location != null
                        && (location.getGeneralsettings() != null)
                        && (location.getGeneralsettings().getFrontendExtras() != null)
                        && (Intrinsics.areEqual(location.getGeneralsettings().getFrontendExtras().getEnableMultiDatePreorder(), Boolean.TRUE));

                if((isMultiDateEnabled)){
                    new CalendarDialogFragment().show(
                            historyFragment.requireActivity().getSupportFragmentManager(),
                            "DateRangeSelectionDialog");
                }
                else{
                    Intrinsics.checkNotNullExpressionValue(view, "it");

                    try {

                        // Adapter and popup stay null when the fragment has no context. Every
                        // popup step is guarded, so nothing is shown and no exception is thrown.
                        DateFilterAdapter adapter = null;

                        if (historyFragment.getContext() != null) {

                            ArrayList list = (ArrayList) AppUtils.getDateFilters().options;

                            adapter =
                                    new DateFilterAdapter(historyFragment.getContext(),
                                            list,
                                            historyFragment.selectedDateIndex);
                        }

                        ListPopupWindow listPopupWindow = null;

                        if (historyFragment.getContext() != null) {

                            listPopupWindow = new ListPopupWindow(historyFragment.getContext(), null, R.attr.listPopupWindowStyle, 0);
                        }

                        if (listPopupWindow != null) {
                            // The popup is anchored to the clicked view and is 90dp wider than it,
                            // using dpToPx for the current density.
                            listPopupWindow.setAnchorView(view);
                        }

                        if (listPopupWindow != null) {
                            listPopupWindow.setModal(true);
                        }

                        if (listPopupWindow != null) {

                            listPopupWindow.setWidth(view.getWidth()+
                                    (int)AppUtils.dpToPx(historyFragment.requireContext(),90.0f));
                        }

                        if (listPopupWindow != null) {
                            listPopupWindow.setAdapter(adapter);
                        }

                        if (listPopupWindow != null) {

                            // PopupItemClickListener gets both the fragment and this popup, so it
                            // can act on the fragment's selection and close the popup.
                            listPopupWindow.setOnItemClickListener(new PopupItemClickListener(historyFragment, listPopupWindow));

                        }

                        if (listPopupWindow != null) {

                            Drawable drawable = ResourcesCompat.getDrawable(historyFragment.getResources(),
                                    R.drawable.bg_grey_rounded,
                                    null);
                            listPopupWindow.setBackgroundDrawable(drawable);
                        }

                        if (listPopupWindow != null) {
                            listPopupWindow.show();
                        }
                    }
                    catch(Resources.NotFoundException e){
                        e.printStackTrace();
                    }
                }

                return;
            }
            case 21: {
                PartialOrderCancellationFragment cancellationFragment = (PartialOrderCancellationFragment ) target;

                final int NO_VALUE = PartialOrderCancellationFragment.NO_VALUE;

                Intrinsics.checkNotNullParameter(cancellationFragment, "this$0");

                OrderDetailBaseBinding baseBinding = cancellationFragment.binding;

                if (baseBinding != null) {

                    // The progress bar is shown before the request, and the fragment, passed as
                    // the receiver, handles the response.
                    baseBinding.loadingProgressBar.setVisibility(View.VISIBLE);

                    GenericAppControllerDTO request = new GenericAppControllerDTO();
                    // The action string "refund_policy" tells the generic controller endpoint
                    // which content to return.
                    request.setAction("refund_policy");

                    AppSession.Companion.getSession();

                    RequestManager authManager =
                            AppSession.sharedInstance.authManager;

                    if (authManager != null) {
                        authManager.postGenericAppController(cancellationFragment, request);
                    }

                } else {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }

                return;
            }
            case 22 : {
                MenuFragment menuFragment = (MenuFragment ) target;

                final int NO_FLAGS = MenuFragment.NO_FLAGS;

                Intrinsics.checkNotNullParameter(menuFragment, "this$0");


                SearchableListBinding baseBinding = menuFragment.mBinding;

                if (baseBinding != null) {

                    TextView sessionTextView = baseBinding.sessionTextView;

                    Intrinsics.checkNotNullExpressionValue(sessionTextView, "mBinding.sessionTextView");

                    // Opens the options popup anchored to the session text view, passing 2 to
                    // showOptionsPopup.
                    menuFragment.showOptionsPopup(sessionTextView, 2);
                } else {

                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;

                }

                return;
            }
            case 23 : {
                startLoadingAnimation(view);
                return;
            }
            case 24 : {
                SignupFragment signupFragment = (SignupFragment ) target;

                final int DEFAULT_MODE = SignupFragment.DEFAULT_MODE;

                Intrinsics.checkNotNullParameter(signupFragment, "this$0");

                String pageTitle = signupFragment.getString(R.string.privacy_and_policy);

                Intrinsics.checkNotNullExpressionValue(pageTitle, "getString(R.string.privacy_and_policy)");

                // The localized title is trimmed, then used as the page heading alongside the
                // "privacypolicy" page key.
                String processedTitle = StringsKt.trim((CharSequence) pageTitle).toString();

                signupFragment.fetchPage(processedTitle, "privacypolicy");

                return;
            }
            case 25: {
                PaymentWebViewActivity paymentWebViewActivity = (PaymentWebViewActivity) target;
                int defaultCode = PaymentWebViewActivity.defaultCode;
                Intrinsics.checkNotNullParameter(paymentWebViewActivity, "this$0");
                PaymentWebBindingBase paymentWebBindingBase = paymentWebViewActivity.binding;
                if (paymentWebBindingBase != null) {
                    // The progress bar is shown before the payment status check starts, so it is
                    // already visible when the check runs.
                    paymentWebBindingBase.progressBar.setVisibility(View.VISIBLE);
                    paymentWebViewActivity.checkPaymentStatus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                return;
            }
            case 26: {
                ScanMenuActivity scanMenuActivity = (ScanMenuActivity) target;
                int REQUEST_CODE = ScanMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                CartViewModel cartViewModel = scanMenuActivity.viewModel;
                if (cartViewModel != null) {
                    // The cart view model shows the clear-cart dialog using this activity as its
                    // host.
                    cartViewModel.showClearCartDialog(scanMenuActivity);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                return;
            }
            case 27: {
                bookSlot(view);
                return;
            }
            default: {
                decreaseQuantity(view);
                return;
            }
        }
    }

    /**
     * Books a seat slot for action 27, after checking that extra options were chosen. The request
     * is built from the view model's selected slot, the session's food court and the cart's extra
     * options.
     */
    private final void bookSlot(View view) {
        SeatBookingActivity seatBookingActivity = (SeatBookingActivity) target;
        int REQUEST_CODE = SeatBookingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(seatBookingActivity, "this$0");
        SeatBookingViewModel viewModel = seatBookingActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        CartManager2.Companion companion = CartManager2.Companion;
        CartManager2 instance = CartManager2.instance;
        Map map = instance.extraOptions;
        // check begins true, becomes false for a null or empty map, and is then inverted. For an
        // empty map, true becomes false and then true again, so the error path runs. For a map
        // with one entry, true is inverted to false, so the booking goes ahead.
        boolean check = true;
        if (map == null || map.isEmpty()) {
            check = false;
        }
        check = check ? false : true;
        if (check) {
            // The error is set on the view model for observers to show, and no request is sent.
            viewModel.errorMessage.setValue(viewModel.application.getString(R.string.please_select_mandatory_field));
        } else {
            // The submitting flag is raised before the request is built. The option
            // "slot_only_booking" with type "slot" marks a booking with no food order.
            viewModel.isSubmitting.setValue(Boolean.TRUE);
            SlotOption option = new SlotOption("slot_only_booking", "slot", "Generate");
            Slot dateSlot = viewModel.selectedSlot;
            // selectedSlot must be set by this point. A null slot throws before any request
            // leaves.
            Intrinsics.checkNotNull(dateSlot);
            String date = dateSlot.getDate();
            Slot endSlot = viewModel.selectedSlot;
            Intrinsics.checkNotNull(endSlot);
            String endTime = endSlot.getEnd_time();
            AppSession.Companion companion2 = AppSession.Companion;
            companion2.getSession();
            AppSession appSession = AppSession.sharedInstance;
            String selectedFoodcourtId = appSession.selectedFoodCourt;
            // A selected food court id is required in the session, and a null id throws.
            Intrinsics.checkNotNull(selectedFoodcourtId);
            Slot idSlot = viewModel.selectedSlot;
            Intrinsics.checkNotNull(idSlot);
            String slotId = idSlot.getSlot_id();
            Slot startSlot = viewModel.selectedSlot;
            Intrinsics.checkNotNull(startSlot);
            String startTime = startSlot.getStart_time();
            HashMap<String, Object> extraOptions = instance.extraOptions;
            // The extra options map itself is passed into the request, so later changes to
            // CartManager2's map are visible through it.
            SlotBookingRequest request = new SlotBookingRequest(date, endTime, selectedFoodcourtId, slotId, startTime, option, extraOptions);
            companion2.getSession();
            RequestManager requestManager = appSession.authManager;
            if (requestManager != null) {
                // SlotBookingCallback reports the result through the same view model. Without a
                // request manager, no request is sent.
                requestManager.bookSlot(new SlotBookingCallback(viewModel), request);
            }
        }
    }

    /**
     * Default-branch handler. It decreases the sub-menu quantity, recalculates the total and
     * announces the removal for accessibility.
     */
    private final void decreaseQuantity(View view) {
        SubMenuActivity subMenuActivity = (SubMenuActivity) target;
        var DEFAULT_VALUE = SubMenuActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(subMenuActivity, "this$0");
        app.cart4.CartViewModel subMenuViewModel = subMenuActivity.mViewModel;
        if (subMenuViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        int quantity = subMenuViewModel.quantity;
        // The quantity never goes below 1. At 3 a click gives 2 and decreases itemIndex by one. At
        // 1 nothing changes.
        if (quantity > 1) {
            quantity--;
            subMenuViewModel.quantity = quantity;
            subMenuViewModel.itemIndex--;
            FoodItemBindingBase2 foodItemBindingBase2 = subMenuActivity.mBinding;
            if (foodItemBindingBase2 != null) {
                // The shown quantity uses the decremented local value, which was just stored in
                // the view model.
                foodItemBindingBase2.quantityText.setText(String.valueOf(quantity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        app.cart4.CartViewModel subMenuViewModel2 = subMenuActivity.mViewModel;
        if (subMenuViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // The total is recalculated and the announcement made on every click, even when the
        // quantity stayed at 1.
        subMenuViewModel2.recalculateTotal();
        AccessibilityAnnouncer instance = AccessibilityAnnouncer.INSTANCE;
        FoodItemBindingBase2 foodItemBindingBase22 = subMenuActivity.mBinding;
        if (foodItemBindingBase22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CustomTextView removeImageView = foodItemBindingBase22.removeImageView;
        Intrinsics.checkNotNullExpressionValue(removeImageView, "mBinding.removeImageView");
        app.cart4.CartViewModel subMenuViewModel3 = subMenuActivity.mViewModel;
        if (subMenuViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        FoodItem item = subMenuViewModel3.foodItem;
        // The view model must hold a food item, or this throws before anything is announced.
        Intrinsics.checkNotNull(item);
        app.cart4.CartViewModel subMenuViewModel4 = subMenuActivity.mViewModel;
        if (subMenuViewModel4 != null) {
            // The announcement is attached to the remove view and reports the item with the
            // current itemIndex.
            instance.announceRemovedWithQuantity(removeImageView, item, subMenuViewModel4.itemIndex, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Runs for action 23. It restarts the loading animation, tints it, hides the text and retry
     * button, and then sends a new location request.
     */
    private final void startLoadingAnimation(View view) {
        var authActivity = (IntentAuthActivity) target;
        var DEFAULT_STATE = IntentAuthActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(authActivity, "this$0");
        LottieErrorBinding lottieErrorBinding = authActivity.mBinding;
        if (lottieErrorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The loading animation is loaded into the same view that shows the error, and
        // playAnimation starts it.
        lottieErrorBinding.lottieAnimation.setAnimation(R.raw.food_loading_json);
        LottieErrorBinding lottieErrorBinding2 = authActivity.mBinding;
        if (lottieErrorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        lottieErrorBinding2.lottieAnimation.playAnimation();
        LottieErrorBinding lottieErrorBinding3 = authActivity.mBinding;
        if (lottieErrorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = lottieErrorBinding3.lottieAnimation;
        // Tint every layer of the animation
        KeyPath keyPath = new KeyPath("**");
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        
        // CaptureController.instance supplies the colour filter value for every layer matched by
        // the key path.
        lottieAnimationView.addValueCallback(keyPath, colorFilter, callbacks.CaptureController.instance);
        LottieErrorBinding lottieErrorBinding4 = authActivity.mBinding;
        if (lottieErrorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Hides the text and the retry button, so only the animation shows while the request runs.
        lottieErrorBinding4.bundleText.setVisibility(View.GONE);
        LottieErrorBinding lottieErrorBinding5 = authActivity.mBinding;
        if (lottieErrorBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        lottieErrorBinding5.retryButton.setVisibility(View.GONE);
        // The request is sent after the UI is switched to loading, so the loading state is already
        // visible when it starts.
        authActivity.sendLocationRequest();
    }


}
