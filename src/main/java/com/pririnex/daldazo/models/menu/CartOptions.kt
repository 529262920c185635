/*
 * Pairs an optional title with a mutable option list, and @Keep keeps it through code shrinking.
 */
package com.pririnex.daldazo.models.menu

import androidx.annotation.Keep

@Keep
data class CartOptions(val cartoptiontitle: String?, var options: ArrayList<OptionsItem>)
