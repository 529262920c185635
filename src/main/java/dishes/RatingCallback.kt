package dishes

import android.view.View
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.global_search.Dish
import com.pririnex.daldazo.models.menu.Rating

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
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.actionLayout.visibility = View.VISIBLE
        // One decimal, so 3.0 shows as "3.0".
        fragment.binding.badgeTextView.text =
            "${String.format("%.1f", dish.compactMenuItem?.rating!!.star)}"
        if (dish != null) {
            RatingUpdateTask(dish, fragment.binding.badgeTextView).run()
        }
    }
}
