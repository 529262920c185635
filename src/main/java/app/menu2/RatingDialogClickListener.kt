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

class RatingDialogClickListener(
    private val adapter: ItemAdapter2, private val holder: ItemAdapter2.ItemViewHolder, private val actionType: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (actionType) {
            0 -> {
                adapter.onFoodInfoClick(holder.getAbsoluteAdapterPosition())
            }

            else -> {
                try {
                    val foodItem =
                        adapter.getItem(holder.absoluteAdapterPosition) as FoodItem

                    // This holder is shared by the bar's change listener and the confirm listener,
                    // so confirming reads the latest star value. It stays 0f if the bar is never
                    // touched.
                    var rating = AtomicReference(0f)

                    val layoutInflater =
                        adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The view is inflated with no parent because the dialog attaches it.
                    val view: ReviewRatingBinding =
                        DataBindingUtil.inflate<ReviewRatingBinding>(
                            layoutInflater,
                            R.layout.list_rating_view,
                            null,
                            false
                        )


                    view.foodNameText.text = foodItem.foodname
                    // A null rating also passes this check, because null is not 0. The star!! read
                    // then throws, and the catch below means no dialog is shown.
                    if (foodItem.rating?.totalStarCount != 0) {
                        view.ratingCountText.text =
                            "${foodItem.rating?.totalStarCount} ${view.ratingCountText.context.getString(R.string.ratings)}"
                        view.averageRatingBar.rating = foodItem.rating?.star!!
                        view.averageRatingText.text = "%.1f".format(foodItem.rating?.star!!)
                    } else {
                        view.averageRatingText.text = ""
                        view.averageRatingBar.visibility = View.GONE
                        view.ratingCountText.text = ""
                    }


                    ViewUtils.loadCroppedImage(
                        view.foodImageView,
                        foodItem.imageurl,
                    )

                    view.userRatingBar.onRatingBarChangeListener = RatingChangeListener(view, rating)

                    val builder = AlertDialog.Builder(adapter.context, R.style.AlertDialogTheme)
                    builder.setView(view.root)
                    // The row position is captured when the dialog opens, not when Rate is
                    // pressed.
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
