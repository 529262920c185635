package com.pririnex.daldazo.models.dynamiclanding

import k8.b_2

/**
 * Every property is nullable, so readers must handle null even for the flags that default to
 * false, and null stays distinct from false. Only placeOrderTitle, isScanningMandatory,
 * shouldRedirectToMenu and viewMenuOnly have defaults, so a direct constructor call must pass
 * every other argument. category is the only property with no b_2 key.
 */
data class FrontendExtras(
    @field:b_2("place_order_title")
    val placeOrderTitle: String? = null,

    @field:b_2("ewallet_report_months_limit")
    val eWalletReportMonthsLimit: Int?,

    @field:b_2("is_scanning_mandatory")
    val isScanningMandatory: Boolean? = false,

    @field:b_2("should_redirect_to_menu")
    val shouldRedirectToMenu: Boolean? = false,

    @field:b_2("view_menu_only")
    val viewMenuOnly: Boolean? = false,

    val category: String?,

    @field:b_2("allergens_content_title")
    val allergensContentTitle: String?,

    @field:b_2("hide_allergens_content")
    val hideAllergensContent: Boolean?,

    @field:b_2("hide_upselling")
    val hideUpselling: Boolean?,

    @field:b_2("show_allergens_content_title")
    val showAllergensContentTitle: Boolean?,

    @field:b_2("account_dynamic_list")
    val accountDynamicList: List<AccountItem>?,

    @field:b_2("show_order_auth_qr")
    val showOrderAuthQR: Boolean?,

    @field:b_2("cost_center")
    val costCenter: Boolean?,

    @field:b_2("cost_center_control_type")
    val costCenterControlType: String?,

    @field:b_2("cost_center_title")
    val costCenterTitle: String?,

    @field:b_2("cafe_pass_qr_code_is_scanned")
    val cafePassQRCodeIsScanned: Boolean?,

    @field:b_2("show_counters_in_single_flow")
    val showCountersInSingleFlow: Boolean?,

    @field:b_2("enable_order_cancel_reason")
    val enableOrderCancelReason: Boolean?,

    @field:b_2("show_global_search")
    val showGlobalSearch: Boolean?,

    @field:b_2("order_history_filter")
    val orderHistoryFilter: OrderHistoryFilter?,

    @field:b_2("mandatory_login_checks")
    val loginChecks: List<LoginCheck>?,

    @field:b_2("token_auth_error")
    val tokenAuthError: String?,

    @field:b_2("global_search_title")
    val globalSearchTitle: String?,

    @field:b_2("enable_multi_date_preorder")
    val enableMultiDatePreorder: Boolean?,

    @field:b_2("save_mobile_number_to_profile")
    val saveMobileNumberToProfile: Boolean?
)
