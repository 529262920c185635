package app.menu2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.AllergenHelper
import app.cart.CartManager2
import app.menu.FoodDiffCallback
import com.bumptech.glide.Glide
import com.pririnex.compass.R
import com.pririnex.daldazo.models.CategoryHeader
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.submenu.SubMenuActivity
import db.MenuListener
import format.PriceFormatter

/**
 * The food list of the menu and scan-and-go screens, paged in through submitData. A food row shows
 * the picture, name, description, price and star rating, with an add button; once the item is in
 * the cart (and showChangeQuantity is on) it shows -/+ quantity controls instead. viewMenuOnly
 * hides every cart control. Cart changes go to CartManager2 and are reported through
 * listener.updateCartView(); a row tap goes to listener.onMenuAction(). Rows that are not food
 * items are shown as section headers.
 */
class FoodMenuAdapter(
    @JvmField val context: Context,
    items: ArrayList<Any>,
    private val showChangeQuantity: Boolean,
    private val viewMenuOnly: Boolean,
    @JvmField val listener: MenuListener
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(FoodDiffCallback.FOOD_DIFF) {

    companion object {
        private const val FOOD_ROW = 0
        private const val HEADER_ROW = 1

        /**
         * Adds one more of the item at position, after any allergen warning was accepted. An item
         * with a submenu opens the option screen first, as global search does; the host activity's
         * onActivityResult redraws the rows.
         */
        @JvmStatic
        fun onAddToCartClick(adapter: FoodMenuAdapter, position: Int, holder: FoodViewHolder) {
            val item = adapter.peek(position) as? FoodItem ?: return
            val foodId = item.foodid ?: return
            val cart = CartManager2.instance
            if (cart.getFoodItem(foodId) == null) {
                cart.foodItemsById[foodId] = item
            }
            if (!item.submenu.isNullOrEmpty()) {
                (adapter.context as Activity).startActivityForResult(Intent(adapter.context, SubMenuActivity::class.java).putExtra("foodid", foodId), 0)
                return
            }
            cart.incrementItem(foodId)
            adapter.bindCartControls(holder, item)
            adapter.listener.updateCartView()
        }
    }

    /** The row's views, found once when the row is created. */
    class RowBinding(@JvmField val root: View) {
        @JvmField val foodImageView: ImageView = root.findViewById(R.id.foodImageView)
        @JvmField val titleTextView: TextView = root.findViewById(R.id.titleTextView)
        @JvmField val descriptionTextView: TextView = root.findViewById(R.id.descriptionTextView)
        @JvmField val priceTextView: TextView = root.findViewById(R.id.priceTextView)
        @JvmField val ratingLayout: LinearLayout = root.findViewById(R.id.ratingLayout)
        @JvmField val ratingTextView: TextView = root.findViewById(R.id.ratingTextView)
        @JvmField val ratingLoader: ProgressBar = root.findViewById(R.id.ratingLoader)
        @JvmField val rateView: TextView = root.findViewById(R.id.rateView)
        @JvmField val ratedView: TextView = root.findViewById(R.id.ratedView)
        @JvmField val actionButton: Button = root.findViewById(R.id.actionButton)
        @JvmField val quantityLayout: LinearLayout = root.findViewById(R.id.quantityLayout)
        @JvmField val minusButton: Button = root.findViewById(R.id.minusButton)
        @JvmField val quantityTextView: TextView = root.findViewById(R.id.quantityTextView)
        @JvmField val plusButton: Button = root.findViewById(R.id.plusButton)
    }

    open class FoodContentHolder(@JvmField val mBinding: RowBinding) : RecyclerView.ViewHolder(mBinding.root)

    class FoodViewHolder(@JvmField val binding: RowBinding) : FoodContentHolder(binding) {
        companion object {
            @JvmField
            val DEFAULT_INDEX = 0
        }
    }

    class HeaderViewHolder(@JvmField val textView: TextView) : RecyclerView.ViewHolder(textView)

    init {
        // Callers that already hold the items show them as a single page.
        if (items.isNotEmpty() && context is LifecycleOwner) {
            submitData(context.lifecycle, PagingData.from(items.toList()))
        }
    }

    override fun getItemViewType(position: Int): Int = if (peek(position) is FoodItem) FOOD_ROW else HEADER_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER_ROW) {
            val header = TextView(parent.context)
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            header.setPadding(padding, padding, padding, padding / 2)
            return HeaderViewHolder(header)
        }
        val binding = RowBinding(LayoutInflater.from(context).inflate(R.layout.list_food_menu_item, parent, false))
        val holder = FoodViewHolder(binding)
        binding.root.setOnClickListener { listener.onMenuAction() }
        binding.actionButton.setOnClickListener {
            val item = peek(holder.absoluteAdapterPosition) as? FoodItem ?: return@setOnClickListener
            AllergenHelper.showAllergenDialog(context, item, AdapterPositionAction(this, holder))
        }
        binding.plusButton.setOnClickListener { onAddToCartClick(this, holder.absoluteAdapterPosition, holder) }
        binding.minusButton.setOnClickListener { onRemoveClick(holder.absoluteAdapterPosition, holder) }
        // The row's rate link opens the rating dialog (RatingDialogClickListener 1); nothing else starts it.
        binding.rateView.setOnClickListener(RatingDialogClickListener(this, holder, 1))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = getItem(position)
        if (holder is HeaderViewHolder) {
            // Section rows are the view model's CategoryHeader entries; they show the category title.
            holder.textView.text = if (value is CategoryHeader) value.title else value?.toString() ?: ""
            return
        }
        val item = value as? FoodItem ?: return
        val binding = (holder as FoodViewHolder).binding
        binding.titleTextView.text = item.foodname
        binding.descriptionTextView.text = item.shortdescription ?: item.fooddescription
        binding.priceTextView.visibility = if (item.hidePrice == true) View.GONE else View.VISIBLE
        binding.priceTextView.text = item.displayPrice?.let { PriceFormatter.formatPrice(it) } ?: PriceFormatter.formatPrice(item.price ?: 0.0)
        Glide.with(context).load(item.imageurl).placeholder(R.drawable.default_placeholder).into(binding.foodImageView)
        val rating = item.rating
        binding.ratingLoader.visibility = View.GONE
        if (rating != null && rating.totalStarCount > 0) {
            binding.ratingLayout.visibility = View.VISIBLE
            binding.ratingTextView.text = String.format("%.1f", rating.star)
        } else {
            binding.ratingLayout.visibility = View.GONE
        }
        val rated = rating != null && rating.userstar > 0f
        binding.ratedView.visibility = if (rated) View.VISIBLE else View.GONE
        binding.rateView.visibility = if (rated || viewMenuOnly) View.GONE else View.VISIBLE
        bindCartControls(holder, item)
    }

    /** Takes one of the item at position out of the cart; lines of an item with a submenu are changed in the cart, as in global search. */
    fun onRemoveClick(position: Int, holder: FoodViewHolder) {
        val item = peek(position) as? FoodItem ?: return
        val foodId = item.foodid ?: return
        if (!item.submenu.isNullOrEmpty()) return
        CartManager2.instance.decrementItem(foodId)
        bindCartControls(holder, item)
        listener.updateCartView()
    }

    private fun bindCartControls(holder: FoodViewHolder, item: FoodItem) {
        val binding = holder.binding
        val available = item.isAvailable != false && item.viewOnlyItem != true
        if (viewMenuOnly || !available) {
            binding.actionButton.visibility = View.GONE
            binding.quantityLayout.visibility = View.GONE
            return
        }
        val quantity = item.foodid?.let { CartManager2.instance.getItemQuantity(it) } ?: 0
        val showQuantity = showChangeQuantity && quantity > 0
        binding.actionButton.visibility = if (showQuantity) View.GONE else View.VISIBLE
        binding.quantityLayout.visibility = if (showQuantity) View.VISIBLE else View.GONE
        binding.quantityTextView.text = quantity.toString()
    }
}
