package app.menu2

import android.view.View
import app.AllergenHelper
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.FoodItem
import org.json.JSONObject

/**
 * One listener covers two roles. The mode is fixed by which constructor is used, and the two
 * constructors differ only in argument order.
 */
class ItemClickListener : View.OnClickListener {

    // 0: add or remove the item, 1: item click
    val mode: Int
    val holder: ItemAdapter2.ItemViewHolder
    val adapter: ItemAdapter2

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val session = AppSession.sharedInstance
                // If the extras are missing, the JSON is invalid, or the key is absent, the flag
                // falls back to false.
                val singleItemQuantity =
                    try { JSONObject(session.flow?.extras).getBoolean("single_item_quantity") } catch (e: Exception) { false }

                // In single-quantity mode the button toggles. A label equal to the localized
                // "remove" text (ignoring case) means the item is already added.
                if (singleItemQuantity && holder.binding.actionButton.text.toString().equals(adapter.context.getString(R.string.remove), true)) {
                    ItemAdapter2.onRemoveClick(adapter, holder.absoluteAdapterPosition, holder)
                    return
                }

                val allowOnlySingleItem =
                    try { JSONObject(session.flow?.extras).getBoolean("allow_only_single_item") } catch (e: Exception) { false }

                // Adding is refused while the cart holds any quantity at all.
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

                // The position is read again inside the callback, because the list can change
                // while the dialog is open.
                AllergenHelper.showAllergenDialog(
                    adapter.context,
                    adapter.getItem(holder.absoluteAdapterPosition) as FoodItem
                ) { allergenDetectedDuringCallback ->
                    adapter.addItem(holder.absoluteAdapterPosition, allergenDetectedDuringCallback)
                }
            }

            else -> ItemAdapter2.onItemClick(adapter, holder.absoluteAdapterPosition)
        }
    }

    /**
     * The order (holder, adapter) gives mode 0, add or remove.
     */
    constructor(holder: ItemAdapter2.ItemViewHolder, adapter: ItemAdapter2) {
        mode = 0
        this.holder = holder
        this.adapter = adapter
    }

    /**
     * The order (adapter, holder) gives mode 1, item click.
     */
    constructor(adapter: ItemAdapter2, holder: ItemAdapter2.ItemViewHolder) {
        mode = 1
        this.adapter = adapter
        this.holder = holder
    }
}
