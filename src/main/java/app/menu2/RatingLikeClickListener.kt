/*
 * Handles two row taps by actionType: 0 passes the row to the adapter's onRemoveClick, and any
 * other value records a like. A like is first applied to the item's rating locally, then sent as a
 * RatingRequest through the adapter listener, and then the row is rebound directly. A second like
 * only shows a toast.
 */
package app.menu2

import android.view.View
import android.widget.Toast
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.RatingRequest

class RatingLikeClickListener(
    private val adapter: FoodMenuAdapter,
    private val holder: FoodMenuAdapter.FoodViewHolder,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (actionType) {
            0 -> adapter.onRemoveClick(holder.getAbsoluteAdapterPosition(), holder)
            else -> {
                try {
                    val foodItem =
                        adapter.peek(holder.absoluteAdapterPosition) as FoodItem

                    // A null rating makes the !! throw, and the catch prints it. Example: like 4
                    // with userlike false becomes 5 with userlike true, so a repeat tap takes the
                    // toast branch.
                    if (!foodItem.rating!!.userlike) {
                        foodItem.rating!!.like = foodItem.rating!!.like + 1
                        foodItem.rating!!.userlike = true
                        adapter.listener.rateItem(
                            RatingRequest(
                                "like", "", foodItem.foodid!!, true, 0f
                            )
                        )

                        adapter.onBindViewHolder(
                            holder, holder.getAbsoluteAdapterPosition()
                        )
                    } else {
                        Toast.makeText(adapter.context, "Already Liked", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
