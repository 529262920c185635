/*
 * Keeps an activity's chosen submenu options in step with checkbox toggles. Checking a box appends
 * its value to the JSON array under its key in cartSubMenu and a matching LinkedSubItems to
 * linkedSubItemsMap. Unchecking removes both at the same index, so the two collections must stay
 * parallel. After any change, recalculateTotal and updateCategoryPrice run for that key.
 */
package app.customize

import android.widget.CompoundButton
import android.widget.Toast
import app.AppUtils
import com.pririnex.daldazo.activities.FoodCustomizationV2Activity
import com.pririnex.daldazo.models.menu.LinkedSubItems
import org.json.JSONArray

class FoodCustomizationToggleListener(val activity: FoodCustomizationV2Activity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        try {
            // A tag such as "Size~Large" gives key "Size" and value "Large"; a null tag, or one
            // without "~", throws. The outer catch then only prints the error, and no totals are
            // recalculated.
            val tag = compoundButton.tag as String?
            val selection = tag!!.split("~").toTypedArray()
            val key = selection[0]
            val value = selection[1]
            if (isChecked) {
                if (activity.cartSubMenu.has(key)) {
                    val selections = activity.cartSubMenu.getJSONArray(key)
                    // Assumes linkedSubItemsMap holds a list for every key in cartSubMenu; the
                    // else branch below creates both together.
                    val cartSelections = activity.linkedSubItemsMap[key]!!
                    var duplicate = false
                    // A value already selected is not added again, so neither list holds
                    // duplicates.
                    for (i in 0 until selections.length()) {
                        if (selections.getString(i) == value) {
                            duplicate = true
                        }
                    }
                    if (!duplicate) {
                        
                        val attribute = activity.attributes!![key]!!
                        val max = attribute.max
                        // A max of 0 or less means no limit. With max 3 and three values held, a
                        // fourth check is undone and the method returns before recalculating.
                        // Unchecking fires this listener again with isChecked false, which finds
                        // no match and removes nothing.
                        if (max > 0 && selections.length() == max) {
                            compoundButton.isChecked = false
                            Toast.makeText(activity, "Max of ${attribute.max} items can be selected for $key", 0).show()
                            return
                        }
                        selections.put(selections.length(), value)
                        var foodId: String? = ""
                        // Any missing entry along this chain leaves foodId as the empty string,
                        // which the next check turns into null.
                        try {
                            foodId = activity.optionsBySubMenu!![key]!![value]!!.foodid
                        } catch (exception: Exception) {
                        }
                        if (foodId != null && foodId.length == 0) {
                            foodId = null
                        }
                        val subItem = LinkedSubItems(value, foodId)
                        cartSelections.add(subItem)
                    }
                } else {
                    val selections = JSONArray()
                    selections.put(0, value)
                    activity.cartSubMenu.put(key, selections)

                    var foodId: String? = ""
                    try {
                        foodId = activity.optionsBySubMenu!![key]!![value]!!.foodid
                    } catch (exception: Exception) {
                    }
                    if (foodId != null && foodId.length == 0) {
                        foodId = null
                    }

                    val subItem = LinkedSubItems(value, foodId)
                    val subItems = ArrayList<LinkedSubItems>()
                    subItems.add(0, subItem)
                    activity.linkedSubItemsMap[key] = subItems
                }
            } else {
                if (activity.cartSubMenu.has(key)) {
                    val selections = activity.cartSubMenu.getJSONArray(key)
                    var removeIndex = -1
                    for (i in 0 until selections.length()) {
                        if (selections.getString(i) == value) {
                            removeIndex = i
                            break
                        }
                    }
                    if (removeIndex != -1) {
                        // The same index is removed from linkedSubItemsMap, relying on both lists
                        // sharing order; when the last value goes, the key is dropped from both
                        // maps.
                        val selections = AppUtils.removeFromJsonArray(selections, removeIndex)
                        if (selections.length() > 0) {
                            activity.cartSubMenu.put(key, selections)
                            activity.linkedSubItemsMap[key]!!.removeAt(removeIndex)
                        } else {
                            activity.cartSubMenu.remove(key)
                            activity.linkedSubItemsMap.remove(key)
                        }
                    }
                }
            }
            activity.recalculateTotal()
            activity.updateCategoryPrice(key)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
