/*
 * Subscription entry holding its items, ordered by its label.
 */
package com.pririnex.daldazo.models.subscription

data class SubscriptionItem(
    val cartoption: Map<String, Any>,
    val items: ArrayList<Item>,
    val label: String,
    val orderid: String?,
    val status: String?,
    val time: String?
): Comparable<SubscriptionItem> {
    override fun compareTo(other: SubscriptionItem): Int {
        // Operands are swapped, so sorting yields descending labels: "A","B" becomes "B","A".
        return other.label.compareTo(this.label)
    }
}
