/*
 * Holds wallet recharge amounts and display texts, and maps the amounts to PriceModel entries.
 */
package com.pririnex.daldazo.models.account

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class EWalletExtra(
    @SerializedName("recharge_amounts")
    val rechargeAmounts: ArrayList<Int>?,

    @SerializedName("recharge_label")
    val rechargeLabel: String?,

    @SerializedName("add_funds_header_text")
    val addFundsHeaderText: String?,

    @SerializedName("current_balance_text")
    val currentBalanceText: String?,

    @SerializedName("amount_input_placeholder_text")
    val amountInputPlaceholderText: String?
) {

    /**
     * Null rechargeAmounts yields null; an empty list yields an empty list.
     */
    fun rechargeAmountToPriceModel(): List<PriceModel>? {
        return rechargeAmounts?.map {
            // Every entry starts unselected: [10, 20] gives two unselected PriceModels.
            PriceModel(
                isSelected = false,
                price = it
            )
        }
    }
}
