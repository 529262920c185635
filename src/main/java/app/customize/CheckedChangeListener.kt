/*
 * Handles a checked change for one of four host kinds, selected by the integer kind. Kind 0 adds
 * or removes the tagged option in a FoodCustomizationActivity's per-category JSON cart, within an
 * optional per-category max, then updates the price. Kind 1 makes the options of one category in
 * FoodCustomizationV2Activity a single choice: it unchecks siblings, stores one option and its
 * linked sub-item, then recalculates totals. Kind 2 mirrors the flag into a LoginCheck, and any
 * other kind toggles a TriStateCheckbox. The host must match the kind, because each branch casts
 * it directly and a mismatch throws ClassCastException.
 */
package app.customize

import android.widget.CompoundButton
import android.widget.Toast
import app.AppUtils
import com.pririnex.daldazo.activities.FoodCustomizationActivity
import com.pririnex.daldazo.activities.FoodCustomizationV2Activity
import com.pririnex.daldazo.models.dynamiclanding.LoginCheck
import com.pririnex.daldazo.models.menu.LinkedSubItems
import com.pririnex.daldazo.theme.TriStateCheckbox
import java.util.ArrayList
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException

class CheckedChangeListener(val host: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                val activity = host as FoodCustomizationActivity
                try {
                    // Tag holds "<group>~<option>"
                    val arrData = Pattern.compile("~").split(btn.tag as String)
                    val category = arrData[0]
                    val group = arrData[1]
                    if (checked) {
                        if (activity.cartSubmenu.has(category)) {
                            val obj = activity.cartSubmenu.getJSONArray(category)
                            var flag = false
                            var index = 0
                            // Linear scan for the option in this category's array; the flag stops
                            // an option that is already stored from being appended a second time.
                            while (true) {
                                if (index < obj.length()) {
                                    if (obj.getString(index).equals(group)) {
                                        flag = true
                                        break
                                    }
                                    index++
                                } else {
                                    break
                                }
                            }
                            if (!flag) {
                                val attributeObj = activity.attributes.getJSONObject(category)
                                if (attributeObj.has("max")) {
                                    val maxCount = attributeObj.getInt("max")
                                    // The limit is tested only when a new option would be added.
                                    // For example, with max 2 and two options stored, a third
                                    // check is reverted. Setting isChecked to false fires this
                                    // listener again with checked false, and that call finds the
                                    // option absent and only updates the price.
                                    if (obj.length() == maxCount) {
                                        btn.isChecked = false
                                        // Cancelling the previous toast keeps repeated over-limit
                                        // taps from queueing a stack of messages.
                                        activity.toast?.cancel()
                                        activity.toast = Toast.makeText(activity, "Max of $maxCount items can be selected for $category", Toast.LENGTH_SHORT)
                                        activity.toast?.show()
                                        return
                                    }
                                }
                                obj.put(obj.length(), group)
                            }
                        } else {
                            // The first option in a category creates a one-element array, and the
                            // max is not consulted on this path.
                            val entry = JSONArray()
                            entry.put(0, group)
                            activity.cartSubmenu.put(category, entry)
                        }
                        activity.updateTotalPrice()
                        return
                    }
                    else {
                        if (activity.cartSubmenu.has(category)) {
                            val obj2 = activity.cartSubmenu.getJSONArray(category)
                            var isSelectedChild = false
                            var ix = 0
                            while (true) {
                                if (ix < obj2.length()) {
                                    if (obj2.getString(ix).equals(group)) {
                                        isSelectedChild = true
                                        break
                                    }
                                    ix++
                                } else {
                                    break
                                }
                            }
                            // ix is the index of the match. The returned array replaces the
                            // category's array, and an empty result removes the key so no empty
                            // list stays in the cart.
                            if (isSelectedChild) {
                                val tempArr = AppUtils.removeIndex(obj2, ix)
                                if (tempArr.length() > 0) {
                                    activity.cartSubmenu.put(category, tempArr)
                                } else {
                                    activity.cartSubmenu.remove(category)
                                }
                            }
                        }
                        activity.updateTotalPrice()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val mActivity = host as FoodCustomizationV2Activity
                try {
                    // Tag holds "<category>~<option>"
                    val tArr = (btn.tag as String).split("~".toRegex()).toTypedArray()
                    val catName = tArr[0]
                    val optionName = tArr[1]
                    if (checked) {
                        // Keys use the same "category~option" format. Every other button whose
                        // category matches case-insensitively is unchecked, which leaves at most
                        // one checked button per category.
                        for (optionSet in mActivity.radioButtonMap.entries) {
                            val optionTxt = optionSet.key.split("~".toRegex()).toTypedArray()
                            val rb = optionSet.value
                            if (optionTxt[0].equals(catName, ignoreCase = true)) {
                                if (!optionSet.key.equals(btn.tag as String, ignoreCase = true)) {
                                    if (rb.isChecked) {
                                        rb.isChecked = false
                                    }
                                }
                            }
                        }
                        // Choosing "None" in any case stores nothing in either map in this branch.
                        if (!optionName.equals("None", ignoreCase = true)) {
                            val obj = JSONArray()
                            obj.put(0, optionName)
                            // put replaces the category's array, so it always holds exactly one
                            // option after a selection.
                            mActivity.cartSubMenu.put(catName, obj)
                            var foodId: String? = ""
                            try {
                                // A missing level in the nested maps makes a !! throw. The catch
                                // turns that into an empty id, and the next line turns an empty id
                                // into null.
                                foodId = mActivity.optionsBySubMenu!![catName]!![optionName]!!.foodid
                            } catch (e: Exception) {
                                foodId = ""
                            }
                            val linkedSubItem = LinkedSubItems(optionName, if (foodId != null && foodId.isEmpty()) null else foodId)
                            val linkedSubItems = ArrayList<LinkedSubItems>()
                            linkedSubItems.add(0, linkedSubItem)
                            mActivity.linkedSubItemsMap.put(catName, linkedSubItems)
                            mActivity.updateQuantityVisibility(catName, optionName)
                        }
                    }
                    else {
                        if (mActivity.cartSubMenu.has(catName) && !optionName.equals("None", ignoreCase = true)) {
                            val obj2 = mActivity.cartSubMenu.getJSONArray(catName)
                            // Only index 0 is compared because this branch stores one option per
                            // category. Entries are removed only when the unchecked option is the
                            // one stored.
                            val isSelectedChild = obj2.getString(0) == optionName
                            if (isSelectedChild) {
                                mActivity.cartSubMenu.remove(catName)
                                mActivity.linkedSubItemsMap.remove(catName)
                            }
                        }
                    }
                    // Totals and the category price are refreshed after both checking and
                    // unchecking. Only JSONException is caught here, so a tag without "~" throws
                    // out of this method.
                    mActivity.recalculateTotal()
                    mActivity.updateCategoryPrice(catName)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val cData = host as LoginCheck
                // The checked value is copied as is, with no other bookkeeping.
                cData.isSelected = checked
            }
            else -> {
                val triStateCheckBox = host as TriStateCheckbox
                // State 1 goes to 0, every other state goes to 1
                triStateCheckBox.state = when (triStateCheckBox.state) {
                    1 -> 0
                    else -> 1
                }

                // Redraws the button for the new state; the checked argument is not used in this
                // branch.
                triStateCheckBox.updateButtonDrawable()
            }
        }
    }
}
