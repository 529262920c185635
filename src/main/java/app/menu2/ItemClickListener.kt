/*
 * Handles taps on a food menu row. Which constructor built the listener sets the mode: the
 * (holder, adapter) order gives mode 0 for the add/remove button, and the (adapter, holder) order
 * gives mode 1 for the row itself. In mode 0 it reads two flags from the session flow's extras
 * JSON. It then removes the item, refuses a second item, or adds the item once the allergen dialog
 * calls back. Mode 1 only forwards to the adapter's listener.
 */
package app.menu2

import android.view.View
import app.AllergenHelper
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.FoodItem
import org.json.JSONObject

class ItemClickListener : View.OnClickListener {

    // 0: add or remove the item, 1: item click
    val mode: Int
    val holder: FoodMenuAdapter.FoodViewHolder
    val adapter: FoodMenuAdapter

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val session = AppSession.sharedInstance
                // Any exception while parsing the extras or reading the key, including absent
                // extras, leaves the flag false.
                val singleItemQuantity =
                    try { JSONObject(session.flow?.extras).getBoolean("single_item_quantity") } catch (e: Exception) { false }

                // The remove path is picked by the button's current label, compared
                // case-insensitively with the localized "remove" string, and only when single-item
                // quantity is on.
                if (singleItemQuantity && holder.binding.actionButton.text.toString().equals(adapter.context.getString(R.string.remove), true)) {
                    adapter.onRemoveClick(holder.absoluteAdapterPosition, holder)
                    return
                }

                val allowOnlySingleItem =
                    try { JSONObject(session.flow?.extras).getBoolean("allow_only_single_item") } catch (e: Exception) { false }

                // With the single-item rule on, any quantity already in the cart blocks the add
                // and shows a message instead.
                if (allowOnlySingleItem && CartManager2.instance.getTotalQuantity() > 0) {
                    adapter.context.run {
                        AppUtils.showMessage(
                            this,
                            "",
                            getString(R.string.only_one_item_add_message)
                        )
                    }
                    return
                }

                // The add happens inside the dialog's callback, so the holder's position is read
                // again at that moment, not at tap time.
                AllergenHelper.showAllergenDialog(
                    adapter.context,
                    adapter.peek(holder.absoluteAdapterPosition) as FoodItem
                ) {
                    FoodMenuAdapter.onAddToCartClick(adapter, holder.absoluteAdapterPosition, holder)
                }
            }

            // A row tap is the host's menu action.
            else -> adapter.listener.onMenuAction()
        }
    }

    /**
     * The two constructors differ only in parameter order, and that order alone decides the mode.
     */
    constructor(holder: FoodMenuAdapter.FoodViewHolder, adapter: FoodMenuAdapter) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
    }

    constructor(adapter: FoodMenuAdapter, holder: FoodMenuAdapter.FoodViewHolder) {
        mode = 1
        this.adapter = adapter
        this.holder = holder
    }
}
