/*
 * Resolves a root view inflated from one of this app's data binding layouts to the generated
 * binding object for that layout. A static block fills layoutIds once, turning each R.layout value
 * into a small internal number. getDataBinder looks the layout up, requires the root view to carry
 * a tag, and picks a group of fifty from the number. Inside that group a switch compares the tag
 * with the expected "layout/<name>_0" string before constructing the binding. Groups 0 and 1 are
 * switched inline, and groups 2 and 3 are handed to getDataBinderGroup2 and getDataBinderGroup3. A
 * layout missing from the table yields null, which is how other mappers get their turn.
 */
package com.pririnex.daldazo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AccountItemRowBinding;
import app.databinding.AccountListBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.ActivityMenuBinding;
import app.databinding.ActivityMyOrderIdBinding;
import app.databinding.ActivityOrderStatusBinding;
import app.databinding.ActivityPaymentFailureBinding;
import app.databinding.ProfileAndPreferencesBinding;
import app.databinding.SearchItemBinding;
import app.databinding.FavouriteItemBinding;
import app.databinding.FavouritesBinding;
import app.databinding.AddressManagementBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.AllergenBinding;
import app.databinding.AllergenBinding2;
import app.databinding.AllergenItemBinding2;
import app.databinding.AllergenItemBinding3;
import app.databinding.AllergenListBinding;
import app.databinding.AllergensBinding;
import app.databinding.AutoTextBinding;
import app.databinding.BannerItemBinding;
import app.databinding.BarcodeScannerBinding;
import app.databinding.BuzzfeedBinding;
import app.databinding.BuzzfeedItemBinding2;
import app.databinding.CalendarMenuBinding;
import app.databinding.CancelReasonBinding;
import app.databinding.CardBinding;
import app.databinding.CardCheckItemBinding;
import app.databinding.CardItemBinding3;
import app.databinding.CartBinding;
import app.databinding.CartBinding2;
import app.databinding.CartItemBinding;
import app.databinding.CartItemBinding2;
import app.databinding.CartItemBinding3;
import app.databinding.CartSummaryBinding;
import app.databinding.CartSummaryBinding2;
import app.databinding.CategoryHeaderBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.CheckOutOrderBinding;
import app.databinding.ChoiceBinding;
import app.databinding.FoodcourtItemBinding;
import app.databinding.CompactMenuItemBinding;
import app.databinding.ContentPaymentInfoViewBinding;
import app.databinding.CountryCodeBinding;
import app.databinding.CountryItemBinding;
import app.databinding.CountryListBinding;
import app.databinding.SubMenuItemBinding2;
import app.databinding.DateFilterDialogBinding;
import app.databinding.DatePickerDialogBinding;
import app.databinding.DateRangeDialogBinding;
import app.databinding.DateSlotBinding;
import app.databinding.DateTimeBindingImpl;
import app.databinding.DatesBinding;
import app.databinding.DineInListBinding;
import app.databinding.DiscountBinding;
import app.databinding.DividerBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterTitleBinding;
import app.databinding.FoodCourtBookingBinding;
import app.databinding.FoodCourtItemBinding;
import app.databinding.FoodCourtListBinding;
import app.databinding.FoodItemBinding;
import app.databinding.FoodItemBinding2;
import app.databinding.FoodItemBinding4;
import app.databinding.FoodItemDetailBinding;
import app.databinding.FoodListBinding;
import app.databinding.FoodListBinding2;
import app.databinding.FoodOrderItemBinding2;
import app.databinding.FoodOrderItemBinding3;
import app.databinding.FoodRatingBinding;
import app.databinding.FragmentAllergensBackdropBinding;
import app.databinding.FreeTextInputBinding;
import app.databinding.HeaderValueBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.ImageTitleItemBinding;
import app.databinding.ItemNameBinding;
import app.databinding.ItemOptionBinding;
import app.databinding.KeyValueBinding;
import app.databinding.ListAddressManagementItemBinding;
import app.databinding.ListGsSlotItemBinding;
import app.databinding.LocationItemBinding2;
import app.databinding.LoginBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.ManageCardBinding;
import app.databinding.ManageCardBinding2;
import app.databinding.MenuItemBinding;
import app.databinding.MenuListBinding;
import app.databinding.MenuSearchBinding;
import app.databinding.MenuTabsBinding;
import app.databinding.MobileInputBinding;
import app.databinding.MyQrInfoBinding;
import app.databinding.NoteToKitchenBinding;
import app.databinding.NotificationBinding;
import app.databinding.NotificationSwitchBinding;
import app.databinding.OfferDetailBinding;
import app.databinding.OfferDialogBinding;
import app.databinding.OfferInfoBinding;
import app.databinding.OffersSheetBinding;
import app.databinding.OptionItemBinding2;
import app.databinding.OptionItemBinding3;
import app.databinding.OptionRowBinding;
import app.databinding.OrderCounterBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.OrderDetailsBinding2;
import app.databinding.OrderHistoryBinding;
import app.databinding.OrderHistoryFragmentBinding;
import app.databinding.OrderItemBinding;
import app.databinding.OrderItemBinding2;
import app.databinding.OrderStatusBindingImpl;
import app.databinding.OrderStatusToolbarBinding;
import app.databinding.OrderSubItemBinding;
import app.databinding.OrderSummaryBinding2;
import app.databinding.OrderSummaryBinding4;
import app.databinding.OtpVerifyBinding;
import app.databinding.PassBinding;
import app.databinding.PaymentInfoBinding;
import app.databinding.PaymentOptionsBinding;
import app.databinding.PaymentOptionsBinding2;
import app.databinding.PaymentWebBinding;
import app.databinding.PendingApprovalCardBinding;
import app.databinding.PoweredByBinding;
import app.databinding.PreBookingFragmentBinding;
import app.databinding.PreBookingItemBinding2;
import app.databinding.PriceItemBinding;
import app.databinding.ProfileBinding;
import app.databinding.PushDescriptionBinding;
import app.databinding.QrCodeBinding;
import app.databinding.RefundDetailsBinding2;
import app.databinding.RestaurantItemBinding;
import app.databinding.RestaurantItemBinding2;
import app.databinding.RestaurantItemBinding3;
import app.databinding.SalesDataBinding;
import app.databinding.ScanItemBinding;
import app.databinding.ScheduleBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.SettingsBinding;
import app.databinding.SignUpBinding;
import app.databinding.SlotItemBinding;
import app.databinding.SlotItemBinding3;
import app.databinding.SlotSelectionBinding;
import app.databinding.SlotsItemBinding;
import app.databinding.SmartCashBinding;
import app.databinding.SsoLoginBinding;
import app.databinding.SubMenuItemBinding;
import app.databinding.SubscriptionBinding2;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.SubscriptionItemBinding;
import app.databinding.TabViewPagerBinding;
import app.databinding.TaxBreakupBinding;
import app.databinding.TimeSlotDialogBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.UpdatePasswordBinding;
import app.databinding.UpiPaymentBinding;
import app.databinding.UserInfoBindingImpl;
import app.databinding.WebAppBinding;
import app.databinding.WeekBinding;
import app.databinding.WeekCartOptionsBinding;
import app.databinding.WeekLabelBindingImpl;

import util.AppConfig;

/**
 * Maps inflated root views to their generated binding classes for this module's layouts. Each
 * layout resource gets an internal id from 1 to 163 in layoutIds, and getDataBinder turns that id
 * into a binding after checking the root view's tag. Layouts this class does not list are left to
 * the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout resource value and valued by the internal number the switches use.
     * SparseIntArray.get returns 0 for an absent key, so no layout may be given 0, and
     * getDataBinder reads id <= 0 as a layout it does not own. 156 is only an initial capacity:
     * the array grows as the static block adds its entries. final fixes the reference only, and
     * the contents are set in the block below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(156);

    static {
        // Runs once when the class is loaded, before either getDataBinder overload can read the
        // table. The order of puts does not affect lookups, since SparseIntArray keeps its keys
        // sorted itself. Each internal number must be unique and must have a case whose tag string
        // names the same layout. If two layouts shared a number, both would reach one case and one
        // of them would fail its tag check. A repeated key would overwrite the earlier number with
        // the later one.
        layoutIds.put(R.layout.activity_address_management, 1);
        layoutIds.put(R.layout.activity_cafe_pass, 2);
        // Full path for one entry: a root inflated from activity_cart_summary gets 3 here. (3 - 1)
        // / 50 = 0 selects the first inline switch, and case 3 there accepts only the tag
        // "layout/activity_cart_summary_0". It then returns a new CartBinding.
        layoutIds.put(R.layout.activity_cart_summary, 3);
        layoutIds.put(R.layout.activity_check_in_success, 4);
        layoutIds.put(R.layout.activity_choose_country, 5);
        layoutIds.put(R.layout.activity_choose_location, 6);
        layoutIds.put(R.layout.activity_food_customization, 7);
        layoutIds.put(R.layout.activity_global_search, 8);
        // Trace: activity_home_dashboard gets 9, and (9 - 1) / 50 = 0. Case 9 constructs
        // MainBindingImpl directly, so which class a layout gets is read from its case, not
        // derived from the layout name.
        layoutIds.put(R.layout.activity_home_dashboard, 9);
        layoutIds.put(R.layout.activity_intent_auth, 10);
        layoutIds.put(R.layout.activity_main_dashboard, 11);
        layoutIds.put(R.layout.activity_menu, 12);
        layoutIds.put(R.layout.activity_menu_and_cart, 13);
        layoutIds.put(R.layout.activity_mobile_verification, 14);
        layoutIds.put(R.layout.activity_notification, 15);
        layoutIds.put(R.layout.activity_order_history, 16);
        layoutIds.put(R.layout.activity_payment_info, 17);
        layoutIds.put(R.layout.activity_payment_web_view, 18);
        layoutIds.put(R.layout.activity_profile_update, 19);
        layoutIds.put(R.layout.activity_scan_and_go, 20);
        layoutIds.put(R.layout.activity_scan_menu, 21);
        layoutIds.put(R.layout.activity_settings, 22);
        layoutIds.put(R.layout.activity_smart_cash, 23);
        layoutIds.put(R.layout.activity_splashscreen, 24);
        layoutIds.put(R.layout.activity_sub_menu, 25);
        layoutIds.put(R.layout.activity_web_app_view, 26);
        layoutIds.put(R.layout.allergen_alert_dialog_view, 27);
        layoutIds.put(R.layout.allergen_dialog_view, 28);
        layoutIds.put(R.layout.allergen_list_view, 29);
        // app_permission_alert is number 30 and is bound to AlertDialogBinding in group 0.
        // unified_alert is number 156 and is bound to AlertDialogBindingImpl in
        // getDataBinderGroup3. They are two separate entries, and neither case serves the other
        // layout.
        layoutIds.put(R.layout.app_permission_alert, 30);
        layoutIds.put(R.layout.bottom_cart_view, 31);
        layoutIds.put(R.layout.bottom_sheet_offers, 32);
        layoutIds.put(R.layout.cart_food_list_item, 33);
        layoutIds.put(R.layout.cart_options, 34);
        layoutIds.put(R.layout.cart_summary_view, 35);
        layoutIds.put(R.layout.check_out_order_view, 36);
        layoutIds.put(R.layout.checkboxcustomization_option, 37);
        layoutIds.put(R.layout.choose_session, 38);
        layoutIds.put(R.layout.choose_session_items, 39);
        layoutIds.put(R.layout.content_payment_info_view, 40);
        layoutIds.put(R.layout.custommenucartactionbar, 41);
        layoutIds.put(R.layout.dialog_cafe_pass_dates, 42);
        layoutIds.put(R.layout.dialog_feedback, 43);
        layoutIds.put(R.layout.dialog_pre_order_date_list, 44);
        layoutIds.put(R.layout.dialog_preorder_schedule, 45);
        layoutIds.put(R.layout.dialog_range_date_calendar, 46);
        layoutIds.put(R.layout.dialog_slot_selection, 47);
        layoutIds.put(R.layout.dialog_transaction_report, 48);
        layoutIds.put(R.layout.dietary_confiramtion_dialog, 49);
        // 50 is the last number in group 0, since (50 - 1) / 50 = 0, so its case sits in the first
        // inline switch. The next number, 51, gives (51 - 1) / 50 = 1 and is matched in the second
        // switch.
        layoutIds.put(R.layout.food_list_item, 50);
        // First entry of group 1. Numbers 51 to 100 all have cases in the second inline switch of
        // getDataBinder.
        layoutIds.put(R.layout.foodcourt_list_item, 51);
        layoutIds.put(R.layout.fragment_account_more, 52);
        layoutIds.put(R.layout.fragment_allergens_backdrop, 53);
        layoutIds.put(R.layout.fragment_buzzfeed, 54);
        layoutIds.put(R.layout.fragment_cancellation_with_reason, 55);
        layoutIds.put(R.layout.fragment_cart_summary, 56);
        layoutIds.put(R.layout.fragment_choose_location, 57);
        layoutIds.put(R.layout.fragment_food_category, 58);
        layoutIds.put(R.layout.fragment_forgot_password, 59);
        layoutIds.put(R.layout.fragment_frag_signup, 60);
        layoutIds.put(R.layout.fragment_home, 61);
        // Trace: fragment_login gets 62, and (62 - 1) / 50 = 1. Case 62 of the second inline
        // switch checks "layout/fragment_login_0" and returns a LoginBindingImpl.
        layoutIds.put(R.layout.fragment_login, 62);
        layoutIds.put(R.layout.fragment_menu, 63);
        layoutIds.put(R.layout.fragment_menu_list, 64);
        layoutIds.put(R.layout.fragment_menu_pager, 65);
        layoutIds.put(R.layout.fragment_my_qrcode, 66);
        layoutIds.put(R.layout.fragment_order_history, 67);
        layoutIds.put(R.layout.fragment_order_refund_success, 68);
        layoutIds.put(R.layout.fragment_partial_order_cancel, 69);
        layoutIds.put(R.layout.fragment_pre_booking, 70);
        layoutIds.put(R.layout.fragment_resturant_dine_in, 71);
        layoutIds.put(R.layout.fragment_slot_booking, 72);
        layoutIds.put(R.layout.global_search_header, 73);
        layoutIds.put(R.layout.global_search_item, 74);
        layoutIds.put(R.layout.item_banner_list, 75);
        // Trace: item_date_time_only gets 76, and (76 - 1) / 50 = 1, so the second inline switch
        // handles it. Case 76 returns a DateTimeBindingImpl.
        layoutIds.put(R.layout.item_date_time_only, 76);
        layoutIds.put(R.layout.item_display_options, 77);
        layoutIds.put(R.layout.item_menu_week, 78);
        layoutIds.put(R.layout.item_num_week, 79);
        layoutIds.put(R.layout.item_offers, 80);
        layoutIds.put(R.layout.item_options, 81);
        layoutIds.put(R.layout.item_other_charges_container, 82);
        layoutIds.put(R.layout.item_partial_order_cancel, 83);
        layoutIds.put(R.layout.item_pre_order_date, 84);
        layoutIds.put(R.layout.item_refund_details, 85);
        layoutIds.put(R.layout.item_refund_items, 86);
        layoutIds.put(R.layout.item_subscribed_plan, 87);
        layoutIds.put(R.layout.item_subscription_details, 88);
        layoutIds.put(R.layout.item_subscription_modification, 89);
        layoutIds.put(R.layout.item_subscription_offers, 90);
        layoutIds.put(R.layout.item_subscription_option, 91);
        layoutIds.put(R.layout.item_user_selected_allergenc, 92);
        layoutIds.put(R.layout.list_account_more_item, 93);
        layoutIds.put(R.layout.list_address_management_item, 94);
        layoutIds.put(R.layout.list_allergen_dialog_view, 95);
        layoutIds.put(R.layout.list_buzzfeed_item, 96);
        layoutIds.put(R.layout.list_cart_checkin_item, 97);
        layoutIds.put(R.layout.list_category_item, 98);
        layoutIds.put(R.layout.list_choose_food_court_view, 99);
        // 100 closes group 1, since (100 - 1) / 50 = 1. Giving a layout here a number above 100
        // moves its case into getDataBinderGroup2, so the put and the case must change together.
        layoutIds.put(R.layout.list_countries, 100);
        // From 101 on, (id - 1) / 50 = 2, so these entries are served by getDataBinderGroup2. For
        // 101 that is 100 / 50 = 2.
        layoutIds.put(R.layout.list_dynamic_profile, 101);
        layoutIds.put(R.layout.list_filter_items, 102);
        layoutIds.put(R.layout.list_filter_slot_book_view, 103);
        layoutIds.put(R.layout.list_food_customize_checkbox, 104);
        layoutIds.put(R.layout.list_food_customize_radio_button, 105);
        layoutIds.put(R.layout.list_food_item, 106);
        layoutIds.put(R.layout.list_gs_slot_item, 107);
        layoutIds.put(R.layout.list_header_item, 108);
        layoutIds.put(R.layout.list_hflow_item, 109);
        layoutIds.put(R.layout.list_item_allergen_selection_view, 110);
        layoutIds.put(R.layout.list_item_divider, 111);
        layoutIds.put(R.layout.list_items_ordered, 112);
        layoutIds.put(R.layout.list_location_view, 113);
        layoutIds.put(R.layout.list_my_preferance_view, 114);
        layoutIds.put(R.layout.list_offers_discount_view, 115);
        layoutIds.put(R.layout.list_order_status_view, 116);
        layoutIds.put(R.layout.list_order_view, 117);
        layoutIds.put(R.layout.list_payment_auto_suggestion, 118);
        layoutIds.put(R.layout.list_payment_free_text, 119);
        layoutIds.put(R.layout.list_payment_option_header, 120);
        layoutIds.put(R.layout.list_payment_options, 121);
        layoutIds.put(R.layout.list_payment_summary_view, 122);
        layoutIds.put(R.layout.list_payments_dropdown, 123);
        layoutIds.put(R.layout.list_prebooking_item, 124);
        // Trace: list_prices gets 125, and (125 - 1) / 50 = 2, so the call goes to
        // getDataBinderGroup2. Case 125 there requires "layout/list_prices_0" and returns an
        // ActionButtonBinding.
        layoutIds.put(R.layout.list_prices, 125);
        layoutIds.put(R.layout.list_rating_view, 126);
        layoutIds.put(R.layout.list_restaurant_view, 127);
        layoutIds.put(R.layout.list_sales_credits_discount, 128);
        layoutIds.put(R.layout.list_sales_credits_others, 129);
        layoutIds.put(R.layout.list_sales_credits_tax, 130);
        layoutIds.put(R.layout.list_saved_payment, 131);
        layoutIds.put(R.layout.list_search_barcode, 132);
        layoutIds.put(R.layout.list_signup_items, 133);
        layoutIds.put(R.layout.list_slot_booking_item, 134);
        layoutIds.put(R.layout.list_slot_history_view, 135);
        layoutIds.put(R.layout.list_sso_login_items, 136);
        layoutIds.put(R.layout.list_submenu_group_header, 137);
        layoutIds.put(R.layout.list_submenu_header, 138);
        layoutIds.put(R.layout.list_upi_payment, 139);
        layoutIds.put(R.layout.list_upi_payment_option, 140);
        layoutIds.put(R.layout.list_upselling_item, 141);
        layoutIds.put(R.layout.list_vflow_item, 142);
        layoutIds.put(R.layout.list_weekly_item, 143);
        layoutIds.put(R.layout.no_subscriptions, 144);
        layoutIds.put(R.layout.note_to_kichen, 145);
        layoutIds.put(R.layout.notification_list_view, 146);
        layoutIds.put(R.layout.offers_information_dialog, 147);
        layoutIds.put(R.layout.order_and_slot_history_fragment, 148);
        layoutIds.put(R.layout.order_list_view, 149);
        // 150 is the highest number getDataBinderGroup2 receives from getDataBinder, since (150 -
        // 1) / 50 = 2.
        layoutIds.put(R.layout.payment_split_view, 150);
        // 151 starts group 3, since (151 - 1) / 50 = 3. This entry and the following ones up to
        // 163 are dispatched to getDataBinderGroup3.
        layoutIds.put(R.layout.payment_success_pager, 151);
        layoutIds.put(R.layout.radiocustomization_option, 152);
        layoutIds.put(R.layout.resturant_list_item, 153);
        layoutIds.put(R.layout.summaryandpayment, 154);
        // Trace: toolbar gets 155, and (155 - 1) / 50 = 3. getDataBinderGroup3 case 155 accepts
        // only "layout/toolbar_0" and returns an OrderStatusToolbarBinding.
        layoutIds.put(R.layout.toolbar, 155);
        // 163 is the highest id. Group 3 spans 151 to 200, so new ids up to 200 fit the existing
        // dispatch once a case is added. An id of 201 or more gives classId 4, which no branch
        // handles: (201 - 1) / 50 = 4.
        layoutIds.put(R.layout.unified_alert, 156);
        // Screens bound through DataBindingUtil that the list above lacked.
        layoutIds.put(R.layout.activity_myorderid, 157);
        // Numbers 157 to 163 run on from unified_alert without gaps. Each must agree with its case
        // in getDataBinderGroup3, which tests the tag by layout name. Swapping two numbers here
        // would send each layout to the other's case, and both would then throw
        // IllegalArgumentException.
        layoutIds.put(R.layout.activity_order_status, 158);
        layoutIds.put(R.layout.activity_payment_failure_page, 159);
        layoutIds.put(R.layout.activity_profile_and_preferences, 160);
        layoutIds.put(R.layout.activity_search_item, 161);
        layoutIds.put(R.layout.favourites_list_item, 162);
        // Trace: fragment_favourites gets 163, and (163 - 1) / 50 = 3. getDataBinderGroup3 case
        // 163 checks "layout/fragment_favourites_0" and returns a FavouritesBinding.
        layoutIds.put(R.layout.fragment_favourites, 163);
    }

    /**
     * Supplies the mappers for layouts that layoutIds has no entry for. The list holds them in the
     * order they are added below.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list and two new mapper objects, and nothing is cached in this
        // class. The capacity of 2 matches the two adds that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // Mapper from the androidx.databinding base adapters library.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from the com.daldazo.calendarview package. Both entries are created with their
        // no-argument constructors.
        result.add(new com.daldazo.calendarview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Checks run in a fixed order: layout lookup, then tag presence, then group, then the exact
     * tag inside the group's case. An unlisted layout returns null before the tag is read, so an
     * untagged view from another module does not throw here. A listed layout with no tag throws
     * RuntimeException. A listed layout with the wrong tag throws IllegalArgumentException from
     * its case.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // layoutId is an R.layout value, not an internal number. The absent-key default of 0 marks
        // a layout this table does not list.
        int id = layoutIds.get(layoutId);
        // Returning null here rather than throwing lets another mapper handle the layout. The test
        // is <= 0, so both the 0 default and any negative stored value stop here.
        if (id <= 0) {
            return null;
        }
        // Read once, then used by every comparison and passed to both helpers, so all checks see
        // the same object.
        Object tag = view.getTag();
        // A listed layout whose root has no tag cannot be matched against a case, so it fails
        // before any switch runs. This is a plain RuntimeException, while a wrong tag raises
        // IllegalArgumentException, so callers can tell the two failures apart by type.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // layouts are dispatched in groups of 50
        int classId = (id - 1) / 50;
        // Subtracting 1 first keeps 50 in group 0. Without it, 50 / 50 = 1 would send id 50 to the
        // group 1 switch, which has no case 50, and the method would return null. The groups are 0
        // for 1 to 50, 1 for 51 to 100, 2 for 101 to 150 and 3 for 151 to 200.
        if (classId == 0) {
            // This switch has no default. An unmatched id leaves it and runs through the if chain
            // below, which ends at return null.
            switch (id) {
                case 1:
                    // Every case follows one pattern: call equals on the expected literal
                    // "layout/<layout name>_0" with the tag as argument, then build the binding
                    // from the component and the root view. equals on the literal gives false for
                    // any tag that is not exactly that String. A root tagged for a qualified
                    // folder, such as layout-land, therefore fails this exact match.
                    if (!"layout/activity_address_management_0".equals(tag)) {
                        // The fixed prefix and the received tag are both passed to
                        // AppConfig.buildMessage to form the exception text. The layout name is
                        // written into each prefix by hand, so it must be edited along with the
                        // case.
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_address_management is invalid. Received: ", tag));
                    }
                    // A new binding object is created on every call, and this class keeps no
                    // reference to it.
                    return new AddressManagementBinding(component, view);
                case 2:
                    if (!"layout/activity_cafe_pass_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_cafe_pass is invalid. Received: ", tag));
                    }
                    return new PassBinding(component, view);
                case 3:
                    if (!"layout/activity_cart_summary_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_cart_summary is invalid. Received: ", tag));
                    }
                    return new CartBinding(component, view);
                case 4:
                    if (!"layout/activity_check_in_success_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_check_in_success is invalid. Received: ", tag));
                    }
                    return new CheckOutOrderBinding(component, view);
                case 5:
                    if (!"layout/activity_choose_country_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_choose_country is invalid. Received: ", tag));
                    }
                    return new CountryListBinding(component, view);
                case 6:
                    if (!"layout/activity_choose_location_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_choose_location is invalid. Received: ", tag));
                    }
                    return new SearchScreenBinding(component, view);
                case 7:
                    if (!"layout/activity_food_customization_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_food_customization is invalid. Received: ", tag));
                    }
                    return new FoodItemDetailBinding(component, view);
                case 8:
                    if (!"layout/activity_global_search_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_global_search is invalid. Received: ", tag));
                    }
                    return new MenuSearchBinding(component, view);
                case 9:
                    if (!"layout/activity_home_dashboard_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_home_dashboard is invalid. Received: ", tag));
                    }
                    // Here an Impl class is built directly, as it is for several other layouts.
                    // The class constructed is fixed in each case and is not derived from the
                    // layout name.
                    return new MainBindingImpl(component, view);
                case 10:
                    if (!"layout/activity_intent_auth_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_intent_auth is invalid. Received: ", tag));
                    }
                    return new ErrorStateBinding(component, view);
                case 11:
                    if (!"layout/activity_main_dashboard_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_main_dashboard is invalid. Received: ", tag));
                    }
                    return new HomeBinding(component, view);
                case 12:
                    if (!"layout/activity_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_menu is invalid. Received: ", tag));
                    }
                    return new ActivityMenuBinding(component, view);
                case 13:
                    if (!"layout/activity_menu_and_cart_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_menu_and_cart is invalid. Received: ", tag));
                    }
                    return new CalendarMenuBinding(component, view);
                case 14:
                    if (!"layout/activity_mobile_verification_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_mobile_verification is invalid. Received: ", tag));
                    }
                    return new OtpVerifyBinding(component, view);
                case 15:
                    if (!"layout/activity_notification_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_notification is invalid. Received: ", tag));
                    }
                    return new NotificationBinding(component, view);
                case 16:
                    if (!"layout/activity_order_history_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_order_history is invalid. Received: ", tag));
                    }
                    return new OrderHistoryFragmentBinding(component, view);
                case 17:
                    if (!"layout/activity_payment_info_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_payment_info is invalid. Received: ", tag));
                    }
                    return new PaymentInfoBinding(component, view);
                case 18:
                    if (!"layout/activity_payment_web_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_payment_web_view is invalid. Received: ", tag));
                    }
                    return new PaymentWebBinding(component, view);
                case 19:
                    if (!"layout/activity_profile_update_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_profile_update is invalid. Received: ", tag));
                    }
                    return new ProfileBinding(component, view);
                case 20:
                    if (!"layout/activity_scan_and_go_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_scan_and_go is invalid. Received: ", tag));
                    }
                    return new BarcodeScannerBinding(component, view);
                case 21:
                    if (!"layout/activity_scan_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_scan_menu is invalid. Received: ", tag));
                    }
                    return new ScanItemBinding(component, view);
                case 22:
                    if (!"layout/activity_settings_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_settings is invalid. Received: ", tag));
                    }
                    return new SettingsBinding(component, view);
                case 23:
                    if (!"layout/activity_smart_cash_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_smart_cash is invalid. Received: ", tag));
                    }
                    return new SmartCashBinding(component, view);
                case 24:
                    if (!"layout/activity_splashscreen_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_splashscreen is invalid. Received: ", tag));
                    }
                    return new PoweredByBinding(component, view);
                case 25:
                    if (!"layout/activity_sub_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_sub_menu is invalid. Received: ", tag));
                    }
                    return new FoodItemBinding2(component, view);
                case 26:
                    if (!"layout/activity_web_app_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_web_app_view is invalid. Received: ", tag));
                    }
                    return new WebAppBinding(component, view);
                case 27:
                    if (!"layout/allergen_alert_dialog_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for allergen_alert_dialog_view is invalid. Received: ", tag));
                    }
                    return new AllergensBinding(component, view);
                case 28:
                    if (!"layout/allergen_dialog_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for allergen_dialog_view is invalid. Received: ", tag));
                    }
                    return new AllergenListBinding(component, view);
                case 29:
                    if (!"layout/allergen_list_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for allergen_list_view is invalid. Received: ", tag));
                    }
                    return new AllergenItemBinding2(component, view);
                case 30:
                    if (!"layout/app_permission_alert_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for app_permission_alert is invalid. Received: ", tag));
                    }
                    // Bound to AlertDialogBinding. unified_alert in getDataBinderGroup3 case 156
                    // builds AlertDialogBindingImpl instead.
                    return new AlertDialogBinding(component, view);
                case 31:
                    if (!"layout/bottom_cart_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for bottom_cart_view is invalid. Received: ", tag));
                    }
                    return new CartSummaryBinding(component, view);
                case 32:
                    if (!"layout/bottom_sheet_offers_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for bottom_sheet_offers is invalid. Received: ", tag));
                    }
                    return new OffersSheetBinding(component, view);
                case 33:
                    if (!"layout/cart_food_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for cart_food_list_item is invalid. Received: ", tag));
                    }
                    return new CartItemBinding2(component, view);
                case 34:
                    if (!"layout/cart_options_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for cart_options is invalid. Received: ", tag));
                    }
                    return new OptionItemBinding3(component, view);
                case 35:
                    if (!"layout/cart_summary_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for cart_summary_view is invalid. Received: ", tag));
                    }
                    return new CartSummaryBinding2(component, view);
                case 36:
                    if (!"layout/check_out_order_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for check_out_order_view is invalid. Received: ", tag));
                    }
                    return new OrderCounterBinding(component, view);
                case 37:
                    if (!"layout/checkboxcustomization_option_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for checkboxcustomization_option is invalid. Received: ", tag));
                    }
                    return new CategoryItemBinding2(component, view);
                case 38:
                    if (!"layout/choose_session_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for choose_session is invalid. Received: ", tag));
                    }
                    return new OrderSummaryBinding4(component, view);
                case 39:
                    if (!"layout/choose_session_items_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for choose_session_items is invalid. Received: ", tag));
                    }
                    return new ItemNameBinding(component, view);
                case 40:
                    if (!"layout/content_payment_info_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for content_payment_info_view is invalid. Received: ", tag));
                    }
                    return new ContentPaymentInfoViewBinding(component, view);
                case 41:
                    if (!"layout/custommenucartactionbar_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for custommenucartactionbar is invalid. Received: ", tag));
                    }
                    return new FilterBinding(component, view);
                case 42:
                    if (!"layout/dialog_cafe_pass_dates_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dialog_cafe_pass_dates is invalid. Received: ", tag));
                    }
                    return new DatesBinding(component, view);
                case 43:
                    if (!"layout/dialog_feedback_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dialog_feedback is invalid. Received: ", tag));
                    }
                    return new FeedbackBinding(component, view);
                case 44:
                    if (!"layout/dialog_pre_order_date_list_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dialog_pre_order_date_list is invalid. Received: ", tag));
                    }
                    return new DatePickerDialogBinding(component, view);
                case 45:
                    if (!"layout/dialog_preorder_schedule_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dialog_preorder_schedule is invalid. Received: ", tag));
                    }
                    return new TimeSlotDialogBinding(component, view);
                case 46:
                    if (!"layout/dialog_range_date_calendar_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dialog_range_date_calendar is invalid. Received: ", tag));
                    }
                    return new DateFilterDialogBinding(component, view);
                case 47:
                    if (!"layout/dialog_slot_selection_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dialog_slot_selection is invalid. Received: ", tag));
                    }
                    return new SlotSelectionBinding(component, view);
                case 48:
                    if (!"layout/dialog_transaction_report_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dialog_transaction_report is invalid. Received: ", tag));
                    }
                    return new DateRangeDialogBinding(component, view);
                case 49:
                    if (!"layout/dietary_confiramtion_dialog_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for dietary_confiramtion_dialog is invalid. Received: ", tag));
                    }
                    return new UserInfoBindingImpl(component, view);
                case 50:
                    if (!"layout/food_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for food_list_item is invalid. Received: ", tag));
                    }
                    // Last case of group 0. Id 50 can only arrive in this switch, since (50 - 1) /
                    // 50 = 0.
                    return new FoodItemBinding(component, view);
            }
        }
        // This is not an else-if of the group 0 block. For classId 0 this test and the chain below
        // are still evaluated after the first switch, none of them match, and control reaches the
        // final return null.
        if (classId == 1) {
            // Handles ids 51 to 100, each of which has a case. Like the group 0 switch, it has no
            // default.
            switch (id) {
                case 51:
                    if (!"layout/foodcourt_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for foodcourt_list_item is invalid. Received: ", tag));
                    }
                    return new FoodCourtItemBinding(component, view);
                case 52:
                    if (!"layout/fragment_account_more_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_account_more is invalid. Received: ", tag));
                    }
                    return new AccountListBinding(component, view);
                case 53:
                    if (!"layout/fragment_allergens_backdrop_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_allergens_backdrop is invalid. Received: ", tag));
                    }
                    return new FragmentAllergensBackdropBinding(component, view);
                case 54:
                    if (!"layout/fragment_buzzfeed_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_buzzfeed is invalid. Received: ", tag));
                    }
                    return new BuzzfeedBinding(component, view);
                case 55:
                    if (!"layout/fragment_cancellation_with_reason_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_cancellation_with_reason is invalid. Received: ", tag));
                    }
                    return new CancelReasonBinding(component, view);
                case 56:
                    if (!"layout/fragment_cart_summary_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_cart_summary is invalid. Received: ", tag));
                    }
                    return new ScheduleBinding(component, view);
                case 57:
                    if (!"layout/fragment_choose_location_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_choose_location is invalid. Received: ", tag));
                    }
                    return new FoodCourtListBinding(component, view);
                case 58:
                    if (!"layout/fragment_food_category_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_food_category is invalid. Received: ", tag));
                    }
                    return new FoodListBinding(component, view);
                case 59:
                    if (!"layout/fragment_forgot_password_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_forgot_password is invalid. Received: ", tag));
                    }
                    return new UpdatePasswordBinding(component, view);
                case 60:
                    if (!"layout/fragment_frag_signup_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_frag_signup is invalid. Received: ", tag));
                    }
                    return new SignUpBinding(component, view);
                case 61:
                    if (!"layout/fragment_home_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_home is invalid. Received: ", tag));
                    }
                    return new FoodCourtBookingBinding(component, view);
                case 62:
                    if (!"layout/fragment_login_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_login is invalid. Received: ", tag));
                    }
                    // fragment_login yields an Impl class, as case 9 does for
                    // activity_home_dashboard.
                    return new LoginBindingImpl(component, view);
                case 63:
                    if (!"layout/fragment_menu_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_menu is invalid. Received: ", tag));
                    }
                    return new FoodListBinding2(component, view);
                case 64:
                    if (!"layout/fragment_menu_list_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_menu_list is invalid. Received: ", tag));
                    }
                    return new MenuListBinding(component, view);
                case 65:
                    if (!"layout/fragment_menu_pager_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_menu_pager is invalid. Received: ", tag));
                    }
                    return new MenuTabsBinding(component, view);
                case 66:
                    if (!"layout/fragment_my_qrcode_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_my_qrcode is invalid. Received: ", tag));
                    }
                    return new MyQrInfoBinding(component, view);
                case 67:
                    if (!"layout/fragment_order_history_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_order_history is invalid. Received: ", tag));
                    }
                    return new OrderHistoryBinding(component, view);
                case 68:
                    if (!"layout/fragment_order_refund_success_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_order_refund_success is invalid. Received: ", tag));
                    }
                    return new OrderDetailsBinding(component, view);
                case 69:
                    if (!"layout/fragment_partial_order_cancel_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_partial_order_cancel is invalid. Received: ", tag));
                    }
                    return new OrderDetailsBinding2(component, view);
                case 70:
                    if (!"layout/fragment_pre_booking_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_pre_booking is invalid. Received: ", tag));
                    }
                    return new PreBookingFragmentBinding(component, view);
                case 71:
                    if (!"layout/fragment_resturant_dine_in_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_resturant_dine_in is invalid. Received: ", tag));
                    }
                    return new DineInListBinding(component, view);
                case 72:
                    if (!"layout/fragment_slot_booking_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_slot_booking is invalid. Received: ", tag));
                    }
                    return new SlotItemBinding3(component, view);
                case 73:
                    if (!"layout/global_search_header_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for global_search_header is invalid. Received: ", tag));
                    }
                    return new RestaurantItemBinding(component, view);
                case 74:
                    if (!"layout/global_search_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for global_search_item is invalid. Received: ", tag));
                    }
                    return new CompactMenuItemBinding(component, view);
                case 75:
                    if (!"layout/item_banner_list_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_banner_list is invalid. Received: ", tag));
                    }
                    return new BannerItemBinding(component, view);
                case 76:
                    if (!"layout/item_date_time_only_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_date_time_only is invalid. Received: ", tag));
                    }
                    return new DateTimeBindingImpl(component, view);
                case 77:
                    if (!"layout/item_display_options_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_display_options is invalid. Received: ", tag));
                    }
                    return new OptionRowBinding(component, view);
                case 78:
                    if (!"layout/item_menu_week_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_menu_week is invalid. Received: ", tag));
                    }
                    return new WeekLabelBindingImpl(component, view);
                case 79:
                    if (!"layout/item_num_week_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_num_week is invalid. Received: ", tag));
                    }
                    return new WeekBinding(component, view);
                case 80:
                    if (!"layout/item_offers_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_offers is invalid. Received: ", tag));
                    }
                    return new OfferInfoBinding(component, view);
                case 81:
                    if (!"layout/item_options_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_options is invalid. Received: ", tag));
                    }
                    return new OptionItemBinding2(component, view);
                case 82:
                    if (!"layout/item_other_charges_container_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_other_charges_container is invalid. Received: ", tag));
                    }
                    return new KeyValueBinding(component, view);
                case 83:
                    if (!"layout/item_partial_order_cancel_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_partial_order_cancel is invalid. Received: ", tag));
                    }
                    return new FoodOrderItemBinding2(component, view);
                case 84:
                    if (!"layout/item_pre_order_date_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_pre_order_date is invalid. Received: ", tag));
                    }
                    return new DateSlotBinding(component, view);
                case 85:
                    if (!"layout/item_refund_details_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_refund_details is invalid. Received: ", tag));
                    }
                    return new RefundDetailsBinding2(component, view);
                case 86:
                    if (!"layout/item_refund_items_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_refund_items is invalid. Received: ", tag));
                    }
                    return new FoodOrderItemBinding3(component, view);
                case 87:
                    if (!"layout/item_subscribed_plan_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_subscribed_plan is invalid. Received: ", tag));
                    }
                    return new SubscriptionItemBinding(component, view);
                case 88:
                    if (!"layout/item_subscription_details_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_subscription_details is invalid. Received: ", tag));
                    }
                    return new OrderSummaryBinding2(component, view);
                case 89:
                    if (!"layout/item_subscription_modification_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_subscription_modification is invalid. Received: ", tag));
                    }
                    return new WeekCartOptionsBinding(component, view);
                case 90:
                    if (!"layout/item_subscription_offers_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_subscription_offers is invalid. Received: ", tag));
                    }
                    return new SubscriptionBindingImpl(component, view);
                case 91:
                    if (!"layout/item_subscription_option_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_subscription_option is invalid. Received: ", tag));
                    }
                    return new SubscriptionBinding2(component, view);
                case 92:
                    if (!"layout/item_user_selected_allergenc_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for item_user_selected_allergenc is invalid. Received: ", tag));
                    }
                    return new AllergenItemBinding3(component, view);
                case 93:
                    if (!"layout/list_account_more_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_account_more_item is invalid. Received: ", tag));
                    }
                    return new AccountItemRowBinding(component, view);
                case 94:
                    if (!"layout/list_address_management_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_address_management_item is invalid. Received: ", tag));
                    }
                    return new ListAddressManagementItemBinding(component, view);
                case 95:
                    if (!"layout/list_allergen_dialog_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_allergen_dialog_view is invalid. Received: ", tag));
                    }
                    return new AllergenBinding(component, view);
                case 96:
                    if (!"layout/list_buzzfeed_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_buzzfeed_item is invalid. Received: ", tag));
                    }
                    return new BuzzfeedItemBinding2(component, view);
                case 97:
                    if (!"layout/list_cart_checkin_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_cart_checkin_item is invalid. Received: ", tag));
                    }
                    return new CartItemBinding(component, view);
                case 98:
                    if (!"layout/list_category_item_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_category_item is invalid. Received: ", tag));
                    }
                    // Builds TitleBinding for list_category_item. getDataBinderGroup2 case 103
                    // builds TitleBindingImpl for list_filter_slot_book_view, a different layout
                    // with a different class.
                    return new TitleBinding(component, view);
                case 99:
                    if (!"layout/list_choose_food_court_view_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_choose_food_court_view is invalid. Received: ", tag));
                    }
                    return new FoodcourtItemBinding(component, view);
                case 100:
                    if (!"layout/list_countries_0".equals(tag)) {
                        throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_countries is invalid. Received: ", tag));
                    }
                    // Last case of group 1, since (100 - 1) / 50 = 1. An id that falls through
                    // this switch leaves the if chain and ends at return null.
                    return new CountryItemBinding(component, view);
            }
        } else if (classId == 2) {
            // Ids 101 to 150. The tag is known to be non-null at this point, and the helper
            // repeats the exact-tag test for each layout.
            return getDataBinderGroup2(component, view, id, tag);
        } else {
            // Ids 151 to 200; only 151 to 163 have cases in the helper.
            if (classId == 3) {
                // The helper's result, a binding or null, is returned unchanged. An
                // IllegalArgumentException from its tag check propagates out of getDataBinder.
                return getDataBinderGroup3(component, view, id, tag);
            }
        }
        // Reached for an unmatched id in group 0 or 1, and for classId 4 or more (ids above 200).
        // Today every id from 1 to 163 has a case, so this line is hit only if layoutIds and the
        // switches stop matching.
        return null;
    }

    /**
     * Overload for a layout inflated with several root views. No layout here is bound that way, so
     * this method only returns null or throws. It returns null for a null or empty array, for a
     * layout not in layoutIds, or when the first root has a tag. It throws RuntimeException when a
     * listed layout's first root has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions short-circuit left to right, so views[0] is read only after the length
        // test and after the layout lookup. Only views[0] is examined, and the other roots in the
        // array are never looked at.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a listed layout whose first root has no tag. This is the same condition
        // that throws in the single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Handles internal ids 101 to 150 with the same per-case tag test as the inline switches.
     * Being public final, it can be called directly but not overridden. It does no table lookup
     * and no null-tag check, so a direct caller must pass an internal number rather than an
     * R.layout value. A null tag fails the equals test and throws IllegalArgumentException in the
     * matching case.
     */
    public final ViewDataBinding getDataBinderGroup2(DataBindingComponent component, View view, int internalId, Object tag) {
        // internalId is the value read from layoutIds, so 101 to 150 when reached from
        // getDataBinder.
        switch (internalId) {
            case 101:
                if (!"layout/list_dynamic_profile_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_dynamic_profile is invalid. Received: ", tag));
                }
                return new CountryCodeBinding(component, view);
            case 102:
                if (!"layout/list_filter_items_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_filter_items is invalid. Received: ", tag));
                }
                return new FilterTitleBinding(component, view);
            case 103:
                if (!"layout/list_filter_slot_book_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_filter_slot_book_view is invalid. Received: ", tag));
                }
                // Builds TitleBindingImpl for list_filter_slot_book_view. list_category_item, case
                // 98 in getDataBinder, builds TitleBinding instead.
                return new TitleBindingImpl(component, view);
            case 104:
                if (!"layout/list_food_customize_checkbox_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_food_customize_checkbox is invalid. Received: ", tag));
                }
                return new SubMenuItemBinding(component, view);
            case 105:
                if (!"layout/list_food_customize_radio_button_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_food_customize_radio_button is invalid. Received: ", tag));
                }
                return new SubMenuItemBinding2(component, view);
            case 106:
                if (!"layout/list_food_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_food_item is invalid. Received: ", tag));
                }
                return new FoodItemBinding4(component, view);
            case 107:
                if (!"layout/list_gs_slot_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_gs_slot_item is invalid. Received: ", tag));
                }
                return new ListGsSlotItemBinding(component, view);
            case 108:
                if (!"layout/list_header_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_header_item is invalid. Received: ", tag));
                }
                return new ManageCardBinding2(component, view);
            case 109:
                if (!"layout/list_hflow_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_hflow_item is invalid. Received: ", tag));
                }
                return new ImageTitleItemBinding(component, view);
            case 110:
                if (!"layout/list_item_allergen_selection_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_item_allergen_selection_view is invalid. Received: ", tag));
                }
                return new AllergenBinding2(component, view);
            case 111:
                if (!"layout/list_item_divider_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_item_divider is invalid. Received: ", tag));
                }
                return new DividerBinding(component, view);
            case 112:
                if (!"layout/list_items_ordered_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_items_ordered is invalid. Received: ", tag));
                }
                return new PriceItemBinding(component, view);
            case 113:
                if (!"layout/list_location_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_location_view is invalid. Received: ", tag));
                }
                return new LocationItemBinding2(component, view);
            case 114:
                if (!"layout/list_my_preferance_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_my_preferance_view is invalid. Received: ", tag));
                }
                return new NotificationSwitchBinding(component, view);
            case 115:
                if (!"layout/list_offers_discount_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_offers_discount_view is invalid. Received: ", tag));
                }
                return new OfferDetailBinding(component, view);
            case 116:
                if (!"layout/list_order_status_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_order_status_view is invalid. Received: ", tag));
                }
                // list_order_status_view builds OrderStatusBindingImpl. The toolbar layout, case
                // 155 in getDataBinderGroup3, builds OrderStatusToolbarBinding, a separate class.
                return new OrderStatusBindingImpl(component, view);
            case 117:
                if (!"layout/list_order_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_order_view is invalid. Received: ", tag));
                }
                return new OrderItemBinding2(component, view);
            case 118:
                if (!"layout/list_payment_auto_suggestion_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_payment_auto_suggestion is invalid. Received: ", tag));
                }
                return new AutoTextBinding(component, view);
            case 119:
                if (!"layout/list_payment_free_text_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_payment_free_text is invalid. Received: ", tag));
                }
                return new FreeTextInputBinding(component, view);
            case 120:
                if (!"layout/list_payment_option_header_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_payment_option_header is invalid. Received: ", tag));
                }
                return new ManageCardBinding(component, view);
            case 121:
                if (!"layout/list_payment_options_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_payment_options is invalid. Received: ", tag));
                }
                return new PaymentOptionsBinding(component, view);
            case 122:
                if (!"layout/list_payment_summary_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_payment_summary_view is invalid. Received: ", tag));
                }
                return new CardCheckItemBinding(component, view);
            case 123:
                if (!"layout/list_payments_dropdown_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_payments_dropdown is invalid. Received: ", tag));
                }
                return new ChoiceBinding(component, view);
            case 124:
                if (!"layout/list_prebooking_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_prebooking_item is invalid. Received: ", tag));
                }
                return new PreBookingItemBinding2(component, view);
            case 125:
                if (!"layout/list_prices_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_prices is invalid. Received: ", tag));
                }
                // Trace: list_prices maps to 125 in layoutIds and arrives here because (125 - 1) /
                // 50 = 2.
                return new ActionButtonBinding(component, view);
            case 126:
                if (!"layout/list_rating_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_rating_view is invalid. Received: ", tag));
                }
                return new FoodRatingBinding(component, view);
            case 127:
                if (!"layout/list_restaurant_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_restaurant_view is invalid. Received: ", tag));
                }
                return new RestaurantItemBinding3(component, view);
            case 128:
                if (!"layout/list_sales_credits_discount_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_sales_credits_discount is invalid. Received: ", tag));
                }
                return new DiscountBinding(component, view);
            case 129:
                if (!"layout/list_sales_credits_others_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_sales_credits_others is invalid. Received: ", tag));
                }
                return new HeaderValueBindingImpl(component, view);
            case 130:
                if (!"layout/list_sales_credits_tax_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_sales_credits_tax is invalid. Received: ", tag));
                }
                return new TaxBreakupBinding(component, view);
            case 131:
                if (!"layout/list_saved_payment_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_saved_payment is invalid. Received: ", tag));
                }
                return new CardItemBinding3(component, view);
            case 132:
                if (!"layout/list_search_barcode_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_search_barcode is invalid. Received: ", tag));
                }
                return new MenuItemBinding(component, view);
            case 133:
                if (!"layout/list_signup_items_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_signup_items is invalid. Received: ", tag));
                }
                return new MobileInputBinding(component, view);
            case 134:
                if (!"layout/list_slot_booking_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_slot_booking_item is invalid. Received: ", tag));
                }
                return new SlotItemBinding(component, view);
            case 135:
                if (!"layout/list_slot_history_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_slot_history_view is invalid. Received: ", tag));
                }
                return new SlotsItemBinding(component, view);
            case 136:
                if (!"layout/list_sso_login_items_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_sso_login_items is invalid. Received: ", tag));
                }
                return new SsoLoginBinding(component, view);
            case 137:
                if (!"layout/list_submenu_group_header_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_submenu_group_header is invalid. Received: ", tag));
                }
                return new CategoryItemBinding(component, view);
            case 138:
                if (!"layout/list_submenu_header_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_submenu_header is invalid. Received: ", tag));
                }
                return new CategoryHeaderBinding(component, view);
            case 139:
                if (!"layout/list_upi_payment_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_upi_payment is invalid. Received: ", tag));
                }
                return new PaymentOptionsBinding2(component, view);
            case 140:
                if (!"layout/list_upi_payment_option_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_upi_payment_option is invalid. Received: ", tag));
                }
                return new UpiPaymentBinding(component, view);
            case 141:
                if (!"layout/list_upselling_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_upselling_item is invalid. Received: ", tag));
                }
                return new CartItemBinding3(component, view);
            case 142:
                if (!"layout/list_vflow_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_vflow_item is invalid. Received: ", tag));
                }
                return new PendingApprovalCardBinding(component, view);
            case 143:
                if (!"layout/list_weekly_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for list_weekly_item is invalid. Received: ", tag));
                }
                return new OrderSubItemBinding(component, view);
            case 144:
                if (!"layout/no_subscriptions_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for no_subscriptions is invalid. Received: ", tag));
                }
                return new CardBinding(component, view);
            case 145:
                if (!"layout/note_to_kichen_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for note_to_kichen is invalid. Received: ", tag));
                }
                return new NoteToKitchenBinding(component, view);
            case 146:
                if (!"layout/notification_list_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for notification_list_view is invalid. Received: ", tag));
                }
                return new PushDescriptionBinding(component, view);
            case 147:
                if (!"layout/offers_information_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for offers_information_dialog is invalid. Received: ", tag));
                }
                return new OfferDialogBinding(component, view);
            case 148:
                if (!"layout/order_and_slot_history_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for order_and_slot_history_fragment is invalid. Received: ", tag));
                }
                return new TabViewPagerBinding(component, view);
            case 149:
                if (!"layout/order_list_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for order_list_view is invalid. Received: ", tag));
                }
                return new OrderItemBinding(component, view);
            case 150:
                if (!"layout/payment_split_view_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for payment_split_view is invalid. Received: ", tag));
                }
                // Last case here. 150 is the highest id for which getDataBinder computes classId
                // 2.
                return new SalesDataBinding(component, view);
            // getDataBinder sends only 101 to 150 here, and each of those has a case. This line is
            // therefore reached only by a direct call with some other number.
            default:
                return null;
        }
    }

    /**
     * Group 3 dispatch for ids 151 to 200, with the same argument rules as getDataBinderGroup2.
     * Only 151 to 163 are mapped, so most of the range ends at default.
     */
    public final ViewDataBinding getDataBinderGroup3(DataBindingComponent component, View view, int internalId, Object tag) {
        // Same contract as getDataBinderGroup2: an internal number comes in, there is no null-tag
        // check, and a mismatched tag throws IllegalArgumentException.
        switch (internalId) {
            case 151:
                // 151 is the first id whose case is in this helper, since (151 - 1) / 50 = 3.
                if (!"layout/payment_success_pager_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for payment_success_pager is invalid. Received: ", tag));
                }
                return new QrCodeBinding(component, view);
            case 152:
                if (!"layout/radiocustomization_option_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for radiocustomization_option is invalid. Received: ", tag));
                }
                return new ItemOptionBinding(component, view);
            case 153:
                if (!"layout/resturant_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for resturant_list_item is invalid. Received: ", tag));
                }
                return new RestaurantItemBinding2(component, view);
            case 154:
                if (!"layout/summaryandpayment_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for summaryandpayment is invalid. Received: ", tag));
                }
                return new CartBinding2(component, view);
            case 155:
                if (!"layout/toolbar_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for toolbar is invalid. Received: ", tag));
                }
                // OrderStatusToolbarBinding is a different class from the OrderStatusBindingImpl
                // built in getDataBinderGroup2 case 116 for list_order_status_view.
                return new OrderStatusToolbarBinding(component, view);
            // 157 to 163 follow: the screens added after unified_alert. A new layout after them
            // needs a put with 164 and a case here.
            case 156:
                if (!"layout/unified_alert_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for unified_alert is invalid. Received: ", tag));
                }
                // Builds AlertDialogBindingImpl. app_permission_alert, case 30 in group 0, builds
                // AlertDialogBinding instead.
                return new AlertDialogBindingImpl(component, view);
            case 157:
                if (!"layout/activity_myorderid_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_myorderid is invalid. Received: ", tag));
                }
                // From here to 163, the layout name in each case's tag string must match the name
                // in its put line. The put supplies the number and this case supplies the class.
                return new ActivityMyOrderIdBinding(component, view);
            case 158:
                if (!"layout/activity_order_status_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_order_status is invalid. Received: ", tag));
                }
                return new ActivityOrderStatusBinding(component, view);
            case 159:
                if (!"layout/activity_payment_failure_page_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_payment_failure_page is invalid. Received: ", tag));
                }
                return new ActivityPaymentFailureBinding(component, view);
            case 160:
                if (!"layout/activity_profile_and_preferences_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_profile_and_preferences is invalid. Received: ", tag));
                }
                return new ProfileAndPreferencesBinding(component, view);
            case 161:
                if (!"layout/activity_search_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for activity_search_item is invalid. Received: ", tag));
                }
                return new SearchItemBinding(component, view);
            case 162:
                if (!"layout/favourites_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for favourites_list_item is invalid. Received: ", tag));
                }
                return new FavouriteItemBinding(component, view);
            case 163:
                if (!"layout/fragment_favourites_0".equals(tag)) {
                    throw new IllegalArgumentException(AppConfig.buildMessage("The tag for fragment_favourites is invalid. Received: ", tag));
                }
                // Highest id with a case. A new layout numbered 164 would also land in this
                // switch, since (164 - 1) / 50 = 3, but it would reach default and return null
                // until its case is added.
                return new FavouritesBinding(component, view);
            // Reached for ids 164 to 200 from getDataBinder, and for any other id a direct caller
            // passes.
            default:
                return null;
        }
    }
}
