/*
 * Payment option holding an optional UPI id, display name and image URL.
 */
package com.pririnex.daldazo.models.payment

data class UPIPaymentOption(
    val upiId: String?,
    val upiPaymentName: String?,
    val imgUrl: String?
) : PaymentOption()
