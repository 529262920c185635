/*
 * Reacts to taps on a menu row by actionType: 0 forwards to the host's menu action, and any other
 * value opens a rating dialog for the row's item. The dialog body is a freshly inflated
 * list_rating_view binding. It is filled with the item's name and image and, when the item has
 * ratings, their count and average. One AtomicReference starting at 0 is given both to the user
 * rating bar's change listener and to the Rate button's RatingConfirmListener, so both work on the
 * same holder. Any exception while building the dialog is printed, and no dialog appears.
 */
package app.menu2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ReviewRatingBinding
import app.util.ViewUtils
import com.pririnex.compass.R
import com.pririnex.daldazo.models.menu.FoodItem
import java.util.concurrent.atomic.AtomicReference

// list_rating_view under the names used here.
private val ReviewRatingBinding.foodNameText get() = ratingTitleTextView
private val ReviewRatingBinding.ratingCountText get() = dateTextView
private val ReviewRatingBinding.averageRatingBar get() = readOnlyRatingBar
private val ReviewRatingBinding.averageRatingText get() = commentTextView
private val ReviewRatingBinding.foodImageView get() = ratingImageView
private val ReviewRatingBinding.userRatingBar get() = ratingBar

class RatingDialogClickListener(
    private val adapter: FoodMenuAdapter, private val holder: FoodMenuAdapter.FoodViewHolder, private val actionType: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (actionType) {
            0 -> {
                // The item's info tap is the host's menu action.
                adapter.listener.onMenuAction()
            }

            else -> {
                try {
                    val foodItem =
                        adapter.peek(holder.absoluteAdapterPosition) as FoodItem

                    var rating = AtomicReference(0f)

                    val layoutInflater =
                        adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated with no parent and not attached; the dialog becomes its parent
                    // through setView below. A new binding is made on every tap, so the GONE set
                    // in the else branch never carries over to the next dialog.
                    val view: ReviewRatingBinding =
                        DataBindingUtil.inflate<ReviewRatingBinding>(
                            layoutInflater,
                            R.layout.list_rating_view,
                            null,
                            false
                        )


                    view.foodNameText.text = foodItem.foodname
                    // A null rating takes the else branch, the same as a zero count, so the star
                    // read below only runs when a rating object exists.
                    if (foodItem.rating != null && foodItem.rating?.totalStarCount != 0) {
                        view.ratingCountText.text =
                            "${foodItem.rating?.totalStarCount} ${view.ratingCountText.context.getString(R.string.ratings)}"
                        // If star is null, the !! throws, the outer catch prints it and no dialog
                        // is shown.
                        view.averageRatingBar.rating = foodItem.rating?.star!!
                        // One decimal place in the default locale; for example, a star value of
                        // 3.67 shows as 3.7.
                        view.averageRatingText.text = "%.1f".format(foodItem.rating?.star!!)
                    } else {
                        view.averageRatingText.text = ""
                        view.averageRatingBar.visibility = View.GONE
                        view.ratingCountText.text = ""
                    }


                    // with makes ViewUtils the receiver, so its loadCroppedImage extension can be
                    // called on the image view.
                    with(ViewUtils) {
                        view.foodImageView.loadCroppedImage(foodItem.imageurl)
                    }

                    view.userRatingBar.onRatingBarChangeListener = RatingChangeListener(view, rating)

                    val builder = AlertDialog.Builder(adapter.context, R.style.AlertDialogTheme)
                    builder.setView(view.root)
                    builder.setPositiveButton(
                        adapter.context.getString(R.string.rate),
                        RatingConfirmListener(
                            rating,
                            holder,
                            foodItem,
                            adapter,
                            holder.getAbsoluteAdapterPosition()
                        )
                    )
                    val alertDialog = builder.create()

                    alertDialog.show()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
