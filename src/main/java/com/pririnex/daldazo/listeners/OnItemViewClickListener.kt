package com.pririnex.daldazo.listeners

/**
 * Host of the slot selection dialog (its activity or target fragment): told the choice made
 * there, e.g. "ViewMenuOnly".
 */
fun interface OnItemViewClickListener {
    fun onResult(result: String)
}
