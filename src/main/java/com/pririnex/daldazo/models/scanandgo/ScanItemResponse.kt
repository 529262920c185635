/*
 * Gson model for the reply to an item scan.
 */
package com.pririnex.daldazo.models.scanandgo

import com.pririnex.daldazo.models.BaseRequest
import com.pririnex.daldazo.models.menu.MenuItemResponse
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

/**
 * Both fields are nullable: cart holds rows as string maps, and menuData is read from menu_data.
 */
data class ScanItemResponse(
    val cart:ArrayList<HashMap<String,String>>?,
    @SerializedName("menu_data")
    val menuData:HashMap<String,MenuItemResponse>?
) : BaseRequest()
