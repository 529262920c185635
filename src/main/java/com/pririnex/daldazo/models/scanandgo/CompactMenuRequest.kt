/*
 * Menu request that extends BaseRequest with a food court ID and preorder options.
 */
package com.pririnex.daldazo.models.scanandgo

import com.pririnex.daldazo.models.BaseRequest

import app.cart.CartManager2

data class CompactMenuRequest(val foodcourtid: String?,
                              val preordertimestamp: String? = CartManager2.instance.preOrderDate?.id,
                              val preorder: Boolean? = false,
                              var extras: MenuCompacExtras? = MenuCompacExtras()
): BaseRequest()
