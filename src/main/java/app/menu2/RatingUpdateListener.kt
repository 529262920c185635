/*
 * Handles the reply to a food item's rating request for one menu row. A missing or non-Rating
 * payload only hides the loader. Otherwise the reply's star and totalStarCount are copied into the
 * item's rating, the score is shown, the rating view is rebound and the adapter redraws that row.
 */
package app.menu2

import android.view.View
import app.libraries.ApiResponse
import app.network.RequestCallback
import app.rating.bindRating
import com.pririnex.daldazo.models.menu.FoodItem
import com.pririnex.daldazo.models.menu.Rating

class RatingUpdateListener(
    private val foodItem: FoodItem,
    private val holder: FoodMenuAdapter.FoodContentHolder,
    private val adapter: FoodMenuAdapter,
    private val position: Int
) : RequestCallback {
    override fun deliver(status: String?, code: Int, message: String?, response: ApiResponse?) {
        val rating = response?.data as? Rating
        if (rating == null) {
            holder.mBinding.ratingLoader.visibility = View.GONE
            return
        }
        // An item without a rating object (rated from the dialog all the same) takes the reply's.
        if (foodItem.rating == null) foodItem.rating = rating
        foodItem.rating!!.star = rating.star
        foodItem.rating!!.totalStarCount = rating.totalStarCount
        holder.mBinding.ratingLoader.visibility = View.GONE
        holder.mBinding.ratingLayout.visibility = View.VISIBLE
        // %.1f rounds to one decimal in the default locale, so a star of 4.26 shows as "4.3".
        holder.mBinding.ratingTextView.text = StringBuilder().append(String.format("%.1f", foodItem.rating!!.star)).toString()
        foodItem.bindRating(holder.mBinding.ratingTextView)
        adapter.notifyItemChanged(position)
    }
}
