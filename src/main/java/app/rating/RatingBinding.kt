package app.rating

import android.widget.TextView
import com.pririnex.daldazo.models.menu.FoodItem

/** Writes the item's average star rating to one decimal ("4.3") into the rating text; an item without a rating leaves it unchanged. */
fun FoodItem.bindRating(textView: TextView) {
    val star = rating?.star ?: return
    textView.text = String.format("%.1f", star)
}
