/*
 * Groups an order's id and status with a push type, title and subtitle.
 */
package com.pririnex.daldazo.models.fcm

data class NotifyOrder
    (val orderid: String, val orderstatus: String, val pushtype: String, val subtitle: String, val title: String)
