/*
 * Receives the result of a rating request and copies the star score and total count from the
 * response's Rating into the dish. It then swaps the adapter's progress bar for its action layout.
 * The badge is set to the new score and then handed to RatingUpdateTask.
 */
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
        // The response data must be a Rating. A dish without a rating gets an empty one to copy
        // into.
        if (dish.compactMenuItem?.rating == null) dish.compactMenuItem?.rating = Rating()
        dish.compactMenuItem?.rating!!.star =
            (response?.data as Rating).star
        dish.compactMenuItem?.rating!!.totalStarCount =
            (response?.data as Rating).totalStarCount
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.actionLayout.visibility = View.VISIBLE
        // The badge shows the score to one decimal place. For example, a star of 3.5 shows as
        // "3.5".
        fragment.binding.badgeTextView.text =
            "${String.format("%.1f", dish.compactMenuItem?.rating!!.star)}"
        if (dish != null) {
            RatingUpdateTask(dish, fragment.binding.badgeTextView).run()
        }
    }
}
