/*
 * Matches food items against the user's allergens from the menu response held by CartManager2.
 * When any match, it shows a non-cancelable dialog listing them in a two-column grid before
 * letting the caller go on. showAllergenDialog checks one item, and showAllergenWarningIfNeeded
 * checks a reorder list together with a caller-given map. collectSubItemAllergens walks nested
 * sub-items and only ever adds to the object-wide allergenMap, which nothing in this object
 * clears.
 */
package app

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.cart.CartManager2
import app.databinding.AllergenAlertBinding
import app.menu2.AllergenSelectionAdapter
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.Allergen
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.LinkedSubItems

object AllergenHelper {
    /**
     * Keyed by allergen id. Entries from every collectSubItemAllergens call accumulate here.
     */
    val allergenMap = hashMapOf<String, Allergen>()

    // Warns about the user's allergens contained in the item before running the callback
    fun showAllergenDialog(context: Context, item: FoodItem, callback: () -> Unit) {
        val menuResponse = CartManager2.instance.menuResponse
        val allergenImages = menuResponse?.allergenimages
        // Without allergen images in the menu response, or without allergens on the item, the
        // callback runs at once and no dialog appears.
        if (allergenImages.isNullOrEmpty() || item.allergens.isNullOrEmpty()) {
            callback()
            return
        }

        val userAllergens = HashMap<String, Allergen>()
        // Keeps the user's entry for each of the item's allergen ids. Example: item ["a1","a2"]
        // and user {"a2"} give {"a2"}.
        item.allergens?.forEach { allergenId ->
            CartManager2.instance.menuResponse?.user?.allergenInfo?.filterKeys { it == allergenId }
                ?.let { userAllergens.putAll(it) }
        }

        if (userAllergens.isNotEmpty()) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding: AllergenAlertBinding = DataBindingUtil.inflate(inflater, R.layout.allergen_alert_dialog_view, null, false)

            setupAllergenGrid(context, binding, userAllergens)

            AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .also { b ->
                    b.setView(binding.root)

                    val dialog = b.create()
                    dialog.setCancelable(false)

                    binding.continueBtn.setOnClickListener {
                        dialog.dismiss()
                        callback.invoke()
                    }

                    // Cancel only dismisses the dialog, so the callback never runs and the caller
                    // gets no signal.
                    binding.cancelBtn.setOnClickListener {
                        dialog.dismiss()
                    }

                    dialog.show()
                }
        } else {
            callback()
        }
    }

    /**
     * Before a reorder is put back into the cart: warns when its items, or the sub-items gathered
     * in [subItemAllergens], contain allergens the user has on file. [callback] gets true to go on
     * (no such allergen, or the user continues) and false when the user cancels.
     */
    fun showAllergenWarningIfNeeded(
        context: Context,
        items: List<com.pririnex.daldazo.models.account.Foodorderlist>?,
        subItemAllergens: HashMap<String, Allergen>,
        callback: (Boolean) -> Unit
    ) {
        val menuResponse = CartManager2.instance.menuResponse
        val userAllergenInfo = menuResponse?.user?.allergenInfo
        // Copies the given map, so the caller's map is left unchanged. Item allergens are then
        // added on top.
        val userAllergens = HashMap<String, Allergen>(subItemAllergens)
        // Items whose foodid is unknown to CartManager2 add nothing. A null list leaves only the
        // copied sub-item allergens.
        items?.forEach { item ->
            CartManager2.instance.foodItemsById[item.foodid]?.allergens?.forEach { allergenId ->
                userAllergenInfo?.get(allergenId)?.let { userAllergens[allergenId] = it }
            }
        }
        // Unlike showAllergenDialog, the images check comes after collection. Either empty case
        // answers true without a dialog.
        if (menuResponse?.allergenimages.isNullOrEmpty() || userAllergens.isEmpty()) {
            callback(true)
            return
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: AllergenAlertBinding =
            DataBindingUtil.inflate(inflater, R.layout.allergen_alert_dialog_view, null, false)
        setupAllergenGrid(context, binding, userAllergens)
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme).setView(binding.root).create()
        // Only the buttons close it, so the answer always reaches the callback.
        dialog.setCancelable(false)
        binding.continueBtn.setOnClickListener {
            dialog.dismiss()
            callback(true)
        }
        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
        dialog.show()
    }

    fun collectSubItemAllergens(items: ArrayList<LinkedSubItems>) {
        for (sub in items) {
            // A sub-item counts only with a non-empty foodid and a food object. Its nested items
            // are still visited either way.
            if (!sub.foodid.isNullOrEmpty() && sub.foodobj != null) {
                sub.foodobj?.allergens?.forEach { allergenId ->
                    val matched = CartManager2.instance.menuResponse?.user?.allergenInfo
                        ?.entries
                        ?.filter { it.key == allergenId }
                        ?.associate { it.key to it.value }
                        ?: emptyMap()

                    allergenMap.putAll(matched)
                }
            }

            if ((sub.items?.size ?: 0) > 0) {
                // Recurses once per nesting level.
                sub.items?.let { collectSubItemAllergens(it) }
            }
        }
    }

    fun setupAllergenGrid(context: Context, binding: AllergenAlertBinding, allergens: HashMap<String, Allergen>) {
        // Two columns. Allergens are sorted by name, so the order does not depend on the hash map.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.allergenGrid.layoutManager = gridLayoutManager

        val allergenAdapter = AllergenSelectionAdapter(
            R.layout.item_user_selected_allergenc,
            allergens.toList().sortedBy { it.second.name },
            null,
            0
        )
        binding.allergenGrid.adapter = allergenAdapter
    }
}
