/*
 * Groups the menu's display labels: disclaimer and title objects, which Gson matches by property
 * name, plus two strings under snake_case keys.
 */
package com.pririnex.daldazo.models.menu

import com.google.gson.annotations.SerializedName

data class Labels(
    var disclaimer : Disclaimer?,
    var title : TitleMessage?,
    @SerializedName("placeorder_confirm_message")
    val placeOrderConfirmMessage : String?,
    @SerializedName("menu_checkout_label")
    val  menuCheckOutLabel : String?
)
