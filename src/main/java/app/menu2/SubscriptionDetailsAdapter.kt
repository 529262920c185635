/*
 * Shows one card for each entry in a map of subscriptions, with the map key as the card's first
 * text. The keys are copied into a list at construction, so the map's iteration order fixes the
 * row order and a position maps to a key. Each bind fills the status, order id, label and time. It
 * then rebuilds two child containers: one with item name and quantity rows, and one with cart
 * option rows. The "subscriptiontiming" option replaces the time text instead of adding a row. Any
 * exception during a bind is printed and leaves that card partly filled.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutBaseBinding
import app.databinding.TextPairBinding
import app.databinding.TwoTextBinding2
import com.pririnex.compass.R
import com.pririnex.daldazo.models.subscription.SubscriptionItem

// item_subscription_details and list_weekly_item rows under the names this adapter uses.
private val LayoutBaseBinding.thirdTextView get() = titleTextView
private val LayoutBaseBinding.footerLayout get() = redemptionLayout
private val LayoutBaseBinding.headerLayout get() = discountLayout
private val LayoutBaseBinding.dividerView get() = orderView
private val TwoTextBinding2.firstText get() = primaryText
private val TwoTextBinding2.secondText get() = secondaryText

class SubscriptionDetailsAdapter(
    val subscriptions: Map<String, SubscriptionItem>
) : RecyclerView.Adapter<SubscriptionDetailsAdapter.ViewHolder>() {

    // We need to maintain an order for the keys
    val itemsKeys = ArrayList(subscriptions.keys)

    /**
     * The holder keeps the binding, so a bind reaches every view without lookups.
     */
    class ViewHolder(val binding: LayoutBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_subscription_details,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        try {
            val key = itemsKeys[position]
            val value = subscriptions[key]
            // The status view is hidden when the status is empty, so a recycled card does not keep
            // a previous subscription's status.
            if (!value?.status.isNullOrEmpty()) {
                binding.customTitleTextView.visibility = View.VISIBLE
                binding.customTitleTextView.text = value?.status ?: ""
            } else {
                binding.customTitleTextView.visibility = View.GONE
            }

            if (value?.orderid != null && !value.orderid.isNullOrEmpty()) {
                binding.orderId.visibility = View.VISIBLE
                // Only the text before the first "Z" is shown. For example, "A100Z55" shows as
                // "A100", and an id without "Z" shows whole.
                val splitValue = value.orderid.split("Z").toTypedArray()
                binding.orderId.text = splitValue[0]

            } else {
                binding.orderId.visibility = View.GONE
            }
            binding.thirdTextView.text = value?.label ?: ""
            binding.firstTextView.text = key
            binding.secondTextView.text =
                value?.time ?: ""
            // Recycled holders keep the children added in earlier binds, so without this clear the
            // item rows would pile up.
            binding.footerLayout.removeAllViews()
            // The rows are inflated with a null parent, so the container's layout parameters are
            // only applied when addView attaches them.
            value?.items?.forEach { item ->
                val listItemBinding = DataBindingUtil.inflate<TwoTextBinding2>(
                    LayoutInflater.from(binding.footerLayout.context),
                    R.layout.list_weekly_item,
                    null,
                    false
                )

                listItemBinding.firstText.text = item.foodname
                listItemBinding.secondText.text = item.quantity.toString()

                binding.footerLayout.addView(listItemBinding.root)
            }

            // Cleared for the same reason as the footer, and before the early returns below, so
            // those cases also end with no option rows.
            binding.headerLayout.removeAllViews()
            val jsonObject = value?.cartoption
            // With no cart options, the divider is hidden and the bind stops here. The item rows
            // above are already in place.
            if (jsonObject.isNullOrEmpty()) {
                binding.dividerView.visibility = View.GONE
                return
            }

            // An option map that holds only "mode" counts as having no displayable options.
            if (jsonObject.containsKey("mode") && jsonObject.size<=1) {
                binding.dividerView.visibility = View.GONE
                return
            }
            binding.dividerView.visibility = View.VISIBLE

            for (option in jsonObject) {
                try {
                    // A value that is not a Map throws here, and the inner catch skips just that
                    // option.
                    val cartOptions = option.value as Map<String, Any>
                    // The timing option overwrites the time text set from the value's time field
                    // and adds no row.
                    if (option.key == "subscriptiontiming") {
                        binding.secondTextView.text = cartOptions["label"].toString()
                        continue
                    }
                    val listItemTextViewBinding: TextPairBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(binding.root.context),
                            R.layout.item_display_options,
                            null, false
                        )
                    // A missing "id" or "label" key shows the text "null", because toString on a
                    // null value returns that word.
                    listItemTextViewBinding.firstTextView.text = cartOptions["id"].toString()
                    listItemTextViewBinding.secondTextView.text = cartOptions["label"].toString()
                    binding.headerLayout.addView(listItemTextViewBinding.root)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the key list copied at construction, so later changes to the map
        // are not reflected.
        return itemsKeys.size
    }
}
