/*
 * Extends BaseRequest with the upselling items, a flow id, preferred food ids and a preorder
 * timestamp, all nullable.
 */
package com.pririnex.daldazo.models.menu

import com.pririnex.daldazo.models.BaseRequest

data class UpSellingItemsRequest(val items: ArrayList<UpsellingItem>?, val flowid: String?,
                     val preferred_itemids : ArrayList<PreferredItems>?, val preordertimestamp : String?):BaseRequest()
