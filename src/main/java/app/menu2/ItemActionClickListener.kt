/*
 * Handles the two taps on a food menu row, chosen by actionType: 0 adds the row's item to the
 * cart, and any other value shares it as text. Before adding, it reads the current flow's extras
 * as JSON. When those extras ask for a single item and the cart already holds a quantity, it shows
 * an alert instead of calling FoodMenuAdapter.onAddToCartClick with the holder's position.
 */
package app.menu2

import android.view.View
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.FoodItem
import org.json.JSONObject

class ItemActionClickListener(
    private val adapter: FoodMenuAdapter,
    private val holder: FoodMenuAdapter.FoodViewHolder,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (actionType) {
            0 -> {
                AppSession.session
                var allowSingleItem = false

                // A missing flow, null extras, unparsable JSON, or an absent or non-boolean key
                // all leave allowSingleItem false. In each case getBoolean or the JSONObject
                // constructor throws and the empty catch swallows it, so adding is then allowed.
                AppSession.sharedInstance.flow?.let { flow ->
                    try {
                        val extras = flow.extras
                        if (extras != null) {
                            val extrasJson = JSONObject(extras)
                            allowSingleItem =
                                extrasJson.getBoolean("allow_only_single_item")
                        }
                    } catch (_: Exception) {
                    }
                }

                if (allowSingleItem && CartManager2.instance.getTotalQuantity() > 0) {
                    AppUtils.showAlert(
                        adapter.context, "",
                        adapter.context.getString(R.string.only_one_item_add_message)
                    )
                } else
                    FoodMenuAdapter.onAddToCartClick(adapter, holder.getAbsoluteAdapterPosition(), holder)
            }

            else -> { // Share
                try {
                    val popularFoodItem: FoodItem =
                        adapter.peek(holder.absoluteAdapterPosition) as FoodItem
                    // The food id is shared as the hex form of its bytes
                    val bytes = popularFoodItem.foodid?.toByteArray()!!
                    val sb = StringBuilder(bytes.size * 2)
                    for (byte in bytes) {
                        sb.append(String.format("%02x", byte))
                    }
                    val url =
                        "Hi, Please Find " + popularFoodItem.foodname + " link \n" + "https://shop.example/" + "v2/app/foodinfo/" + sb.toString()
                    AppUtils.shareText(adapter.context, url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
