/*
 * Holds frontend settings parsed from JSON with Gson, where each property is bound to a snake_case
 * key through @SerializedName on its backing field. Nested values map to the AccountItem,
 * LoginCheck and OrderHistoryFilter types. The class has no logic of its own, so callers read its
 * flags, titles and lists after parsing.
 */
package com.pririnex.daldazo.models.dynamiclanding

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must handle null for a key that is sent as null. The four
 * defaults take effect only when Kotlin code calls the constructor and leaves out those arguments.
 * category has no annotation, so under Gson's default naming it matches the key "category". As a
 * data class, it gets equals, hashCode and copy over all the properties.
 */
data class FrontendExtras(
    @field:SerializedName("place_order_title")
    val placeOrderTitle: String? = null,

    @field:SerializedName("ewallet_report_months_limit")
    val eWalletReportMonthsLimit: Int?,

    @field:SerializedName("is_scanning_mandatory")
    val isScanningMandatory: Boolean? = false,

    @field:SerializedName("should_redirect_to_menu")
    val shouldRedirectToMenu: Boolean? = false,

    @field:SerializedName("view_menu_only")
    val viewMenuOnly: Boolean? = false,

    val category: String?,

    @field:SerializedName("allergens_content_title")
    val allergensContentTitle: String?,

    @field:SerializedName("hide_allergens_content")
    val hideAllergensContent: Boolean?,

    @field:SerializedName("hide_upselling")
    val hideUpselling: Boolean?,

    @field:SerializedName("show_allergens_content_title")
    val showAllergensContentTitle: Boolean?,

    @field:SerializedName("account_dynamic_list")
    val accountDynamicList: List<AccountItem>?,

    @field:SerializedName("show_order_auth_qr")
    val showOrderAuthQR: Boolean?,

    @field:SerializedName("cost_center")
    val costCenter: Boolean?,

    @field:SerializedName("cost_center_control_type")
    val costCenterControlType: String?,

    @field:SerializedName("cost_center_title")
    val costCenterTitle: String?,

    @field:SerializedName("cafe_pass_qr_code_is_scanned")
    val cafePassQRCodeIsScanned: Boolean?,

    @field:SerializedName("show_counters_in_single_flow")
    val showCountersInSingleFlow: Boolean?,

    @field:SerializedName("enable_order_cancel_reason")
    val enableOrderCancelReason: Boolean?,

    @field:SerializedName("show_global_search")
    val showGlobalSearch: Boolean?,

    @field:SerializedName("order_history_filter")
    val orderHistoryFilter: OrderHistoryFilter?,

    @field:SerializedName("mandatory_login_checks")
    val loginChecks: List<LoginCheck>?,

    @field:SerializedName("token_auth_error")
    val tokenAuthError: String?,

    @field:SerializedName("global_search_title")
    val globalSearchTitle: String?,

    @field:SerializedName("enable_multi_date_preorder")
    val enableMultiDatePreorder: Boolean?,

    @field:SerializedName("save_mobile_number_to_profile")
    val saveMobileNumberToProfile: Boolean?
)
