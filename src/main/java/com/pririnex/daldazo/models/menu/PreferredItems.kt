/*
 * Wraps one food id; UpSellingItemsRequest sends a list of these as preferred_itemids.
 */
package com.pririnex.daldazo.models.menu

data class PreferredItems(var foodid:String)
