/*
 * Holds the wallet details read from JSON: balance, employee spend, recharge permission and
 * offers, payment options, and an optional split into credits and wallet with their own visibility
 * flags and display names.
 */
package com.pririnex.daldazo.models.account

import com.google.gson.annotations.SerializedName
import com.pririnex.daldazo.models.payment.Paymentoptions

/**
 * Fields marked with SerializedName read snake_case JSON keys, and the other fields read keys
 * spelled exactly like their property names.
 */
data class WalletDetailsDTO(
    @SerializedName("employee_spents") val employeeSpent:Double,
    val message: String,
    val canrecharge: Boolean,
    val rechargelink: Boolean?,
    val balance: Double,
    val paymentoptions: Paymentoptions?,
    var rechargeoffers: ArrayList<String>,
    val credits: Double?,
    val wallet: Double?,
    @SerializedName("show_split_wallet") val showSplitWallet:Boolean?=false,
    @SerializedName("show_credits") val showCredits:Boolean?=false,
    @SerializedName("show_wallet") val showWallet:Boolean?=false,
    @SerializedName("wallet_display_name") val walletDisplayName:String?,
    @SerializedName("credits_display_name") val creditsDisplayName:String?,
    @SerializedName("prodelfi_enable") val prodelfiEnable: Boolean,
    @SerializedName("ewallet_extras") val eWalletExtras: EWalletExtra?

)
