/*
 * Shows suggested food items with price, discount, offer and an add or quantity control, tied to
 * the shared CartManager2 cart. Add increments a plain item in place; for an item with a submenu,
 * it opens SubMenuActivity for a result instead. Remove decrements. Each cart change is reported
 * through cartListener, and pendingItemPosition lets the next bind of the touched row make an
 * accessibility announcement.
 */
package app.menu2

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.AccessibilityAnnouncer
import app.cart.CartManager2
import app.databinding.FoodItemDetailBinding2
import format.PriceFormatter
import com.pririnex.compass.R
import com.pririnex.daldazo.chekout.CartSummaryActivity
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.submenu.SubMenuActivity
import db.CartListener

// list_upselling_item rows under the names this adapter uses.
private val FoodItemDetailBinding2.quantityTextView get() = title2
private val FoodItemDetailBinding2.addButton: View get() = root.findViewById(R.id.item_quantity_update_layout)
private val FoodItemDetailBinding2.quantityLayout get() = foodcatg
private val FoodItemDetailBinding2.preDiscountPriceTextView get() = price_text
private val FoodItemDetailBinding2.offerTextView get() = pricebutton
private val FoodItemDetailBinding2.priceTextView get() = title
private val FoodItemDetailBinding2.removeImageView get() = title3
private val FoodItemDetailBinding2.addImageView get() = desds

private fun String.formatPrice(): String = PriceFormatter.format(this)

class UpSellingAdapter(
    @JvmField val upSellingItems: ArrayList<FoodItem>,
    @JvmField val cartListener: CartListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Row position of the last cart action and whether it was an add (true) or a remove (false);
    // (-1, null) means nothing is pending.
    @JvmField var pendingItemPosition: Pair<Int, Boolean?> = Pair(-1, null)

    class UpSellingViewHolder(@JvmField val binding: FoodItemDetailBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<FoodItemDetailBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.list_upselling_item,
                parent,
                false
            )
        return UpSellingViewHolder(binding)
    }

    override fun getItemCount(): Int = upSellingItems.size

    fun addToCart(position: Int, holder: UpSellingViewHolder) {
        val foodItem = upSellingItems[position]
        try {
            val manager = CartManager2.instance
            // A null submenu throws here, and the empty catch drops the tap with no cart change.
            if (foodItem.submenu!!.isEmpty()) {
                // incrementItem returns 0 on success; any other value is appended to the
                // R.string.max_limit_for_this_item_is text, e.g. that text followed by " 5".
                val result = manager.incrementItem(foodItem.foodid!!)
                if (result == 0) {
                    val quantity = manager.getItemQuantity(foodItem.foodid!!)
                    if (quantity > 0) {
                        holder.binding.quantityTextView.text = quantity.toString()
                        holder.binding.addButton.visibility = View.GONE
                        holder.binding.quantityLayout.visibility = View.VISIBLE
                        pendingItemPosition = Pair(position, true)
                    } else {
                        holder.binding.addButton.visibility = View.VISIBLE
                        holder.binding.quantityLayout.visibility = View.GONE
                    }
                    cartListener.onCartUpdated(true)
                } else {
                    val maxLimit = holder.binding.root.context.getString(R.string.max_limit_for_this_item_is)
                    Toast.makeText(
                        holder.binding.root.context,
                        "$maxLimit $result",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                // The row's context must be a CartSummaryActivity for this cast; the result comes
                // back with request code 0. The pending position is set before any result arrives.
                val subMenuIntent = Intent(holder.binding.root.context, SubMenuActivity::class.java)
                subMenuIntent.putExtra("foodid", foodItem.foodid)
                subMenuIntent.putExtra("cartorderitem", manager.getCartItem(foodItem.foodid!!))
                (holder.binding.root.context as CartSummaryActivity).startActivityForResult(
                    subMenuIntent,
                    0
                )
                pendingItemPosition = Pair(position, true)
            }
        } catch (exception: Exception) {
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UpSellingViewHolder
        val foodItem = upSellingItems[position]

        holder.binding.setFoodItem(foodItem)

        // The strike-through flag is OR-ed into the existing flags, so binding a recycled view
        // again leaves it set once.
        holder.binding.preDiscountPriceTextView.paintFlags =
            holder.binding.preDiscountPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        if (!foodItem.preDiscountDisplayPrice.isNullOrEmpty()) {
            holder.binding.preDiscountPriceTextView.visibility = View.VISIBLE
            holder.binding.preDiscountPriceTextView.text = foodItem.preDiscountDisplayPrice?.formatPrice()
        } else {
            holder.binding.preDiscountPriceTextView.visibility = View.GONE
            holder.binding.preDiscountPriceTextView.text = ""
        }

        if (!foodItem.offer?.title.isNullOrEmpty()) {
            holder.binding.offerTextView.visibility = View.VISIBLE
            holder.binding.offerTextView.text = foodItem.offer?.title
        } else {
            // INVISIBLE rather than GONE keeps the offer's space in the row.
            holder.binding.offerTextView.visibility = View.INVISIBLE
            holder.binding.offerTextView.text = ""
        }

        // Checked after the discount branch, so hidePrice true also hides a discount price shown
        // just above; the price text is still filled in below.
        if (foodItem.hidePrice == true) {
            holder.binding.priceTextView.visibility = View.GONE
            holder.binding.preDiscountPriceTextView.visibility = View.GONE
        } else {
            holder.binding.priceTextView.visibility = View.VISIBLE
        }

        val manager = CartManager2.instance
        // A var because the remove listener updates it; the announcement block at the end reads
        // this bind's value.
        var quantity = manager.getItemQuantity(foodItem.foodid!!)
        if (quantity > 0) {
            holder.binding.quantityTextView.text = quantity.toString()
            holder.binding.addButton.visibility = View.GONE
            holder.binding.quantityLayout.visibility = View.VISIBLE
        } else {
            holder.binding.addButton.visibility = View.VISIBLE
            holder.binding.quantityLayout.visibility = View.GONE
        }

        val price = (foodItem.displayPrice ?: "")

        holder.binding.priceTextView.text = if (price.isEmpty()) {
            " "
        } else {
            // With a price of "4.50", an item that has a submenu and enableAsMealDeal false shows
            // the R.string.from text before the formatted price. Every other item shows the
            // formatted price alone, and an empty price leaves a single space.
            if (foodItem.submenu.isNullOrEmpty() || foodItem.enableAsMealDeal != false) {
                price.formatPrice()
            } else {
                holder.binding.priceTextView.context.getString(R.string.from) + " ${price.formatPrice()}"
            }
        }

        // Listeners capture the bind-time position, so a row moved without rebinding acts on its
        // old index.
        holder.binding.addButton.setOnClickListener {
            addToCart(position, holder)
        }

        holder.binding.removeImageView.setOnClickListener {
            try {
                // Decrements only while the item is in the cart, so a tap at zero changes nothing
                // and sends no cartListener update.
                if (manager.getItemQuantity(foodItem.foodid!!) > 0) {
                    manager.decrementItem(foodItem.foodid!!)
                    cartListener.onCartUpdated(true)
                }
                // adapterPosition is -1 once the holder is no longer bound, and then the row's
                // views are left untouched.
                val pos = holder.adapterPosition
                if (pos >= 0 && pos < itemCount) {
                    quantity = manager.getItemQuantity(foodItem.foodid!!)
                    if (quantity > 0) {
                        holder.binding.quantityTextView.text = quantity.toString()
                        holder.binding.addButton.visibility = View.GONE
                        holder.binding.quantityLayout.visibility = View.VISIBLE
                    } else {
                        holder.binding.addButton.visibility = View.VISIBLE
                        holder.binding.quantityLayout.visibility = View.GONE
                    }
                }

                pendingItemPosition = Pair(position, false)
            } catch (e: Exception) {
            }
        }

        holder.binding.addImageView.setOnClickListener {
            addToCart(position, holder)
        }

        // Runs only for the row of the last action. An add with quantity above zero announces the
        // item by id. A remove that leaves the item in cartItems announces a removal on the remove
        // button. A quantity of zero with the entry still present announces on the add button. The
        // reset makes each announcement happen once.
        if (pendingItemPosition.first == position) {
            if (quantity > 0) {
                if (pendingItemPosition.second == true) {
                    AccessibilityAnnouncer.announceItemById(holder.binding.addImageView, foodItem.foodid!!)
                } else {
                    val addedItem = manager.cartItems[foodItem.foodid!!]
                    if (addedItem != null) {
                        AccessibilityAnnouncer.announceItemRemoved(holder.binding.removeImageView, foodItem)
                    }
                }
            } else {
                val addedItem = manager.cartItems[foodItem.foodid!!]
                if (addedItem != null) {
                    AccessibilityAnnouncer.announceItemRemoved(holder.binding.addButton, foodItem)
                }
            }
            pendingItemPosition = Pair(-1, null)
        }
    }
}
