package dishes

import android.view.View
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.global_search.Dish
import com.pririnex.daldazo.models.menu.Rating
import tasks.DateUtils2

class RatingCallback(
    val dish: Dish,
    val fragment: DishAdapter
) : RequestCallback {
    override fun deliver(switch: String?, statusCode: Int, message: String?, response: ApiResponse?) {
        // The response data must be a Rating, and the dish must already hold a rating object to
        // copy into.
        dish.compactMenuItem?.rating!!.star =
            (response?.data as Rating).star
        dish.compactMenuItem?.rating!!.totalStarCount =
            (response?.data as Rating).totalStarCount
        // Swaps the loader for the rating layout once the new values are in.
        fragment.mBinding.ratingLoader.visibility = View.GONE
        fragment.mBinding.ratingLayout.visibility = View.VISIBLE
        // One decimal, so 3.0 shows as "3.0".
        fragment.mBinding.ratingTextView.text =
            "${String.format("%.1f", dish.compactMenuItem?.rating!!.star)}"
        if (dish != null) {
            DateUtils2.runTask(
                null,
                RatingUpdateTask(
                    dish,
                    fragment.mBinding.ratingTextView
                ),
                1,
                null
            )
        }
    }
}
