package dishes

import android.widget.TextView
import com.pririnex.daldazo.models.global_search.Dish

/** Writes the dish's average star rating to one decimal ("3.0") into the rating text. */
class RatingUpdateTask(val dish: Dish, val textView: TextView) : Runnable {
    override fun run() {
        val star = dish.compactMenuItem?.rating?.star ?: return
        textView.text = String.format("%.1f", star)
    }
}
