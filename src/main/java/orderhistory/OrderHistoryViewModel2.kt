/*
 * Keeps the state of a partial order cancellation: the ordered lines, an editable cart, each
 * line's ordered quantity and the running totals, all published through LiveData. initFromOrder
 * must run before changeQuantity or clearCartButtonClicked. changeQuantity updates one line, or
 * every line of its combo, then recomputes the new total and the remaining amount. orderState
 * carries events to the screen. refreshOrderList and clearCartButtonClicked post a follow-up event
 * from viewModelScope after 300 ms. foodList and refundList are filled by
 * PartialOrderModifyCallback.
 */
package orderhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnex.daldazo.models.account.Foodorderlist
import com.pririnex.daldazo.models.order.RefundDetails
import com.pririnex.daldazo.models.order.ResponsePartialOrderModify
import com.pririnex.daldazo.models.ordersandslots.Order
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderHistoryViewModel2 : ViewModel() {

    @JvmField
    var order: Order? = null
    @JvmField
    var modifyResponse: ResponsePartialOrderModify? = null

    var foodItems: List<Foodorderlist> = mutableListOf()
    var cartItems: MutableList<Foodorderlist> = mutableListOf()
    var originalTotal: Double = 0.0

    /**
     * Keyed by sequence_id and filled in initFromOrder; changeQuantity reads only the stored line,
     * whose quantity is the upper bound.
     */
    val comboSelections: MutableMap<
            String,
            Triple<Int, Double, Foodorderlist>
            > = mutableMapOf()

    @JvmField
    val orderState: MutableLiveData<OrderHistoryEvent<*>> =
        MutableLiveData(OrderHistoryEvent.Refresh.INSTANCE)

    /**
     * Prepares partial cancellation of [order]: every line starts at its ordered quantity, which
     * also caps later edits, and the totals start at the order's value.
     */
    fun initFromOrder(order: Order) {
        this.order = order
        foodItems = order.foodorderlist
        // The list is new, but its elements are the same objects as in foodItems, so newQuantity
        // set through foodItems also changes the cart totals.
        cartItems = order.foodorderlist.toMutableList()
        comboSelections.clear()
        cartItems.forEach {
            it.newQuantity = it.quantity
            comboSelections[it.sequence_id] = Triple(it.quantity, it.price, it)
        }
        // Example: lines of 2 × 5.0 and 1 × 3.0 give 13.0.
        originalTotal = cartItems.sumOf { it.quantity * it.price }
        totalLiveData.value = originalTotal
        remainingLiveData.value = 0.0
        cartLiveData.value = cartItems
    }

    fun refreshOrderList() {
        viewModelScope.launch {
            delay(300)
            orderState.value = OrderHistoryEvent.Reload.INSTANCE
        }
    }

    @JvmField
    var cartLiveData = MutableLiveData<List<Foodorderlist>>()

    var totalLiveData = MutableLiveData<Double>()
    var remainingLiveData = MutableLiveData(0.0)

    fun changeQuantity(position: Int, delta: Int) {
        val item = cartItems[position]
        val combo = comboSelections[item.sequence_id]

        if (combo != null) {
            val newQty = item.newQuantity + delta
            // Example: ordered 2, currently 2, delta +1 gives 3, which lies outside 0..2, so
            // nothing changes, yet the totals below are still republished.
            if (newQty in 0..combo.third.quantity) {
                item.newQuantity = newQty

                val comboDetails = combo.third.comboItemDetails
                if (comboDetails != null) {
                    // Every item of the same combo follows the new quantity
                    val groupedItems = foodItems.filter {
                        it.comboItemDetails?.foodIndexVal == comboDetails.foodIndexVal
                    }
                    groupedItems.forEach { it.newQuantity = newQty }
                } else {
                    val target = foodItems.first {
                        it.sequence_id == combo.third.sequence_id
                    }
                    target.newQuantity = newQty
                }
            }
        }

        val total = cartItems.sumOf { it.newQuantity * it.price }
        totalLiveData.value = total
        // Example: starting from 13.0, dropping one 5.0 unit gives a total of 8.0 and a remaining
        // amount of 5.0.
        remainingLiveData.value = originalTotal - total
        cartLiveData.value = cartItems
    }

    fun clearCartButtonClicked() {
        // Throws NullPointerException if initFromOrder never set order.
        val order = order!!
        val orderId = order.orderid

        // CancelOrder is posted at once, and Refresh follows 300 ms later.
        orderState.value = OrderHistoryEvent.CancelOrder(orderId)
        viewModelScope.launch {
            delay(300)
            orderState.value = OrderHistoryEvent.Refresh.INSTANCE
        }
    }

    @JvmField
    val foodList = mutableListOf<Foodorderlist>()
    @JvmField
    val refundList = mutableListOf<RefundDetails>()
}
