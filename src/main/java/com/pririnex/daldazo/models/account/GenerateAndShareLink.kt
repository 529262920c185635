/*
 * Holds a recharge's id, status, URL and message together as one value.
 */
package com.pririnex.daldazo.models.account

data class GenerateAndShareLink(
    val rechargeid: String,
    val rechargestatus: String,
    val rechargeurl: String,
    val message: String,
)
