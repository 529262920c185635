package com.pririnex.daldazo.models.account

import k8.b_2

import java.util.ArrayList

data class EWalletExtra(
    @b_2("recharge_amounts")
    val rechargeAmounts: ArrayList<Int>?,

    @b_2("recharge_label")
    val rechargeLabel: String?,

    @b_2("add_funds_header_text")
    val addFundsHeaderText: String?,

    @b_2("current_balance_text")
    val currentBalanceText: String?,

    @b_2("amount_input_placeholder_text")
    val amountInputPlaceholderText: String?
) {

    /**
     * Returns null when rechargeAmounts is null, and an empty list for an empty one. [100, 200]
     * gives two unselected PriceModels, in that order.
     */
    fun rechargeAmountToPriceModel(): List<PriceModel>? {
        return rechargeAmounts?.map {
            PriceModel(
                isSelected = false,
                amount = it
            )
        }
    }
}
