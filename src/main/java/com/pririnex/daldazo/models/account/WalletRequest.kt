/*
 * Wallet recharge request with food court, recharge id, payment method and whole-number amount,
 * all nullable, extending BaseRequest.
 */
package com.pririnex.daldazo.models.account

import com.pririnex.daldazo.models.BaseRequest

data class WalletRequest(
        val foodcourtid: String?,
        val rechargeid: String?,
        val paymentmethod: String?,
        val rechargeamount: Int?,
) : BaseRequest()
