/*
 * Serves two click handlers through one listener. Each public constructor fixes mode: 0 for a
 * subscription row that opens a week-count popup, 1 for an up-sell item that opens its allergen
 * dialog. Both store their arguments in the shared untyped fields, which onClick casts back
 * according to mode.
 */
package app.menu2

import android.view.View
import app.AllergenHelper
import app.databinding.FoodItemDetailBinding2
import app.databinding.OrderDetailsBinding4
import com.pririnex.daldazo.models.subscription.SubscriptionOption

/**
 * This constructor is reachable only through the two below, so mode always matches the types held
 * in target, binding and extra.
 */
class OptionClickListener private constructor(
    private val mode: Int,
    private val target: Any,
    private val binding: Any,
    private val position: Int,
    private val extra: Any
) : View.OnClickListener {

    constructor(
        holder: UpSellingAdapter.UpSellingViewHolder,
        binding: FoodItemDetailBinding2,
        adapter: UpSellingAdapter,
        position: Int
    ) : this(1, holder, binding, position, adapter)

    constructor(
        adapter: SubscriptionAdapter,
        binding: OrderDetailsBinding4,
        position: Int,
        subscriptionOption: SubscriptionOption
    ) : this(0, adapter, binding, position, subscriptionOption)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val adapter = target as SubscriptionAdapter
                val binding = binding as OrderDetailsBinding4
                val position = position
                val extra = extra as SubscriptionOption

                val context = binding.statusText.context
                val anchor = binding.statusText
                val optionSingleWeight = adapter.singleWeekType

                // Each week value is converted with toInt into a label, e.g. 4 gives "4 Weeks",
                // and the list is copied into an ArrayList for showPopup.
                val weeksStringList = extra.weeks.map { "${it.toInt()} Weeks" }
                val weeksStringList2 = ArrayList(weeksStringList)
                adapter.showPopup(context,anchor,position,optionSingleWeight,-1,weeksStringList2)
            }
            else -> {
                val holder = target as UpSellingAdapter.UpSellingViewHolder
                val binding = binding as app.databinding.FoodItemDetailBinding2
                val adapter = extra as UpSellingAdapter
                val position = position
                val context = holder.binding.root.context

                val foodItem = binding.mFoodItem
                // mFoodItem must already be set on the binding or this throws; the dialog receives
                // a ListItemRemoveAction built from the adapter, position and holder.
                AllergenHelper.showAllergenDialog(context, foodItem!!,
                    ListItemRemoveAction(adapter, position, holder)
                )
            }
        }
    }
}
