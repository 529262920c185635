/*
 * Sends a click to one of several unrelated actions chosen by mode, such as allergen toggling,
 * food detail and offer dialogs, cart decrement, order popup menus, slot, dish, flow and SSO
 * selection, and dialog dismissal. pendingFlow and flowType hold whatever objects the chosen
 * branch needs and are cast without checks. So each caller must pair a mode with the matching
 * types, or the click throws ClassCastException. Only modes 1 and 2 catch exceptions, and even
 * there the casts of the constructor values sit outside the try.
 */
package app.menu2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.AppUtils
import app.cart.CartManager
import app.databinding.ActionButtonBinding2
import app.dialogs.FoodItemDialogFragment
import app.foodcourt.listeners.SlotAdapter
import app.signup2.SsoLoginAdapter
import com.pririnex.compass.R
import com.pririnex.daldazo.home.menu.MenuFragment
import com.pririnex.daldazo.models.menu.Allergen
import com.pririnex.daldazo.models.menu.OptionsItem
import com.pririnex.daldazo.models.global_search.Dish
import com.pririnex.daldazo.models.offer.Discount
import com.pririnex.daldazo.models.offer.Offer
import dishes.DishAdapter
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class MultiClickListener(
    private val pendingFlow: Any,
    private val flowType: Any,
    private val mode: Int          // Identifies which flow to use
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
           0 -> {
                // Mode 0: pendingFlow is a key paired with its Allergen, and the adapter listener
                // is told before the allergen's selected flag is copied from the checkbox.
                val entry = pendingFlow as Pair<String, Allergen>
                val adapter = flowType as AllergenSelectionAdapter
                Log.d("adapter", "name: "+entry.second.name)
                adapter.listener?.onAllergenSelected(entry.first, entry.second)
                entry.second.setAllergensSelected((v as CheckBox).isChecked)
            }
            1 -> {
                val adapter = pendingFlow as MenuItemAdapter
                val holder = flowType as MenuItemAdapter.MenuItemViewHolder
                // Mode 1: opens a detail dialog for the item at the holder's current position,
                // passing its fields as Bundle arguments.
                try {
                    // Retrieve the DTO from the list
                    val dto = adapter.visibleItems[holder.adapterPosition]

                    val extras = dto.extras
                    // Missing extras or a missing link both become an empty string.
                    val nutrients_link = extras?.food_info_link ?: ""

                    val newFragment = FoodItemDialogFragment()
                    val args = Bundle().apply {
                        putString("foodname", dto.foodname)
                        putString("fooddescription", dto.fooddescription)
                        putString("image_url", dto.imageURl)
                        putString("vegflag", dto.vegflag)
                        putString("price", dto.price.toString())
                        putString("foodid", dto.foodid)
                        putString("foodInfoLink", nutrients_link)
                        // submenu is parsed as a JSON array string; a malformed value throws, the
                        // catch below logs it, and no dialog is shown.
                        putBoolean("submenu", JSONArray(dto.submenu).length() > 0)
                        putString("offertext", dto.offertext)
                    }
                    newFragment.arguments = args
                    // The framework fragmentManager is taken from the Activity, so adapter.context
                    // must be an Activity.
                    val transaction = (adapter.context as Activity).fragmentManager
                    newFragment.show(transaction, "TAG")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val adapter = pendingFlow as MenuItemAdapter
                val holder = flowType as RecyclerView.ViewHolder
                try {
                    // Mode 2: the view tag holds the food id, the row is rebound in place after
                    // the decrement, and then the callback receives the id.
                    val position = holder.adapterPosition
                    val foodId = v.tag as String
                    // Decrement cart quantity
                    CartManager.instance.decrementItem(foodId)
                    // Refresh UI for this item
                    adapter.onBindViewHolder(holder, position)
                    // Notify the callback
                    adapter.callback.onTagRemoved(foodId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val adapter = pendingFlow as OrderSlotAdapter
                val holder = flowType as OrderSlotAdapter.OrderViewHolder
                val position = holder.adapterPosition
                val binding = holder.binding

                // Mode 3: builds the more-options popup anchored on the date text, hiding the
                // cancel and edit entries unless the order allows them.
                val menuItem = adapter.orders[position]

                val popupMenu = PopupMenu(binding.root.context, binding.dateText)
                popupMenu.menuInflater.inflate(R.menu.menu_order_history_more_options, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(OrderMenuItemListener(adapter, menuItem,position))
                // Show/Hide items based on conditions
                val cancelMenuItem = popupMenu.menu.findItem(R.id.cancelOrder_MenuItem)
                cancelMenuItem?.isVisible = menuItem.can_cancel

                val editMenuItem = popupMenu.menu.findItem(R.id.editOrder_MenuItem)
                editMenuItem?.isVisible = menuItem.canModifyOrder

                popupMenu.show()
            }
            4 -> {
                val adapter = pendingFlow as OrderSlotAdapter
                val holder = flowType as OrderSlotAdapter.SlotViewHolder
                val pos = holder.adapterPosition
                // Mode 4: if slotsItems is null, the callback receives null.
                adapter.callback.onSlotSelected(adapter.slotsItems?.get(pos))
            }
            5 -> {
                val adapter = pendingFlow as DishAdapter
                val holder = flowType as Dish
                // Mode 5: flowType is the Dish itself, not a view holder.
                adapter.listener?.onDishRemove(holder)
            }
            6 -> {
                val adapter = pendingFlow as SlotAdapter
                val holder = flowType as SlotAdapter.HorizontalFlowViewHolder
                // Mode 6: the flow is stored in the session first, and the listener is handed the
                // stored value.
                AppSession.sharedInstance.flow = adapter.flows[holder.adapterPosition]
                adapter.listener?.onFlowSelected(AppSession.sharedInstance.flow!!,"restaurant")
            }
            7 -> {
                val menuFragment = pendingFlow as MenuFragment
                // Mode 7: flowType is a Ref.ObjectRef whose element must be an Offer.
                val offer = flowType as Ref.ObjectRef<*>
                AppUtils.offerDialog(menuFragment.requireActivity(), offer.element as Offer).show()
            }
            8 -> {
                val adapter = pendingFlow as SsoLoginAdapter
                val holder = flowType as SsoLoginAdapter.SsoLoginViewHolder
                adapter.listener.onSsoLoginClicked(holder.adapterPosition, adapter.ssoLoginList[holder.adapterPosition])
            }
            9 -> {
                val offers = pendingFlow as Discount
                val binding = flowType as ActionButtonBinding2
                val termCond = offers.extras?.termsAndCondition
                // Mode 9: no dialog is shown when the discount has no terms text.
                if (!termCond.isNullOrEmpty()) {
                    AppUtils.showDialog(
                        binding.root.context,
                        offers.extras?.termsAndCondition,
                        offers.title,
                        false
                    )
                }
            }
            10 -> {
                // Mode 10: calls the callback with false, then dismisses the dialog.
                val listener = pendingFlow as (Boolean) -> Unit
                val dialog = flowType as AlertDialog

                listener(false)
                dialog.dismiss()
            }
            else -> {
                // Any mode above 10 shows the option's webpage in a dialog titled "Cafe Seating
                // Layout".
                val context = pendingFlow as Context
                val option = flowType as OptionsItem
                AppUtils.showDialog(context, option.webpage, "Cafe Seating Layout", false, true)
            }


        }
    }
}
