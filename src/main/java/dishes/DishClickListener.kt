/*
 * Handles a click on a dish in one of two ways, chosen by mode. Mode 0 adds or removes the dish
 * through the adapter's listener, guided by two flags read from the session flow's JSON extras.
 * Any other mode builds and shows a rating dialog for the dish. In that dialog, a single
 * AtomicReference holding the rating is passed to both the rating bar's change listener and the
 * Rate button's ActionClickListener, so both work on the same value.
 */
package dishes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.AppSession
import app.AppUtils
import app.cart.CartManager2
import app.cart2.ActionClickListener
import app.databinding.ReviewRatingBinding
import app.menu2.DialogCloseListener
import app.menu2.RatingChangeListener
import app.util.ViewUtils
import com.pririnex.compass.R
import com.pririnex.daldazo.models.global_search.Dish
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class DishClickListener(
    val fragment: DishAdapter,
    val dish: Dish,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Removal happens only when the extras parse with single_item_quantity set to true
                // and the price text reads the remove string, ignoring case. Null extras become an
                // empty string, which fails to parse. Any parse failure or missing key counts as
                // false.
                val singleItemQuantity = try {
                    JSONObject(
                        AppSession.session.flow?.extras ?: ""
                    ).getBoolean("single_item_quantity")
                } catch (ex: Exception) {
                    false
                } && fragment.binding.priceTextView.text.toString()
                    .equals(fragment.context.getString(R.string.remove), ignoreCase = true)
                if (singleItemQuantity) {
                    fragment.listener?.onDishRemove(dish)
                } else {
                    // This flag is read the same way. When it is true and the cart already holds
                    // at least one item, an alert replaces the add. For example, a total of 1
                    // shows the alert, and a total of 0 goes on to add.
                    val allowOnlyOneItem = try {
                        JSONObject(
                            AppSession.session.flow?.extras ?: ""
                        ).getBoolean("allow_only_single_item")
                    } catch (ex: Exception) {
                        false
                    }
                    if (allowOnlyOneItem && CartManager2.instance.getTotalQuantity() > 0) {
                        AppUtils.showAlertDialog(
                            fragment.context,
                            "",
                            fragment.context.getString(R.string.only_one_item_add_message)
                        )
                    } else {
                        // The session currency is overwritten with this dish's currency before the
                        // listener is asked to add it.
                        AppSession.session.currency = dish.compactMenuItem?.currency
                        fragment.listener?.onDishAdd(dish)
                    }
                }
            }
            else -> {
                // An exception raised while inflating or building the dialog is only printed, and
                // no dialog appears.
                try {
                    // Starts at 0f. Both listeners receive this same reference, so a rating stored
                    // through one is visible to the other.
                    val ratingPoint = AtomicReference(0f)
                    val systemService = fragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    val binding = DataBindingUtil.inflate<ReviewRatingBinding>(systemService as LayoutInflater,R.layout.list_rating_view, null, false)
                    binding.ratingTitleTextView.text = dish.compactMenuItem?.foodName
                    // A null rating or null count counts as zero. In that case the read-only bar
                    // is hidden and the count and score texts are cleared.
                    if ((dish.compactMenuItem?.rating?.totalStarCount ?: 0) == 0) {
                        binding.commentTextView.text = ""
                        binding.readOnlyRatingBar.visibility = View.GONE
                        binding.dateTextView.text = ""
                    } else {
                        binding.dateTextView.text =
                            "${dish.compactMenuItem?.rating?.totalStarCount} ${binding.dateTextView.context.getString(R.string.ratings)}"
                        binding.readOnlyRatingBar.rating =
                            dish.compactMenuItem?.rating?.star ?: 0f
                        // Shows the star score to one decimal place in the default locale. For
                        // example, 4f is shown as "4.0".
                        binding.commentTextView.text =
                            String.format("%.1f", dish.compactMenuItem?.rating?.star ?: 0f)
                    }
                    with(ViewUtils) {
                        binding.ratingImageView.loadCroppedImage(dish.compactMenuItem?.imageurl)
                    }
                    binding.ratingBar.onRatingBarChangeListener =
                        RatingChangeListener(binding, ratingPoint)
                    // The positive button uses ActionClickListener with mode 1, and the negative
                    // button dismisses through DialogCloseListener.DISH_DISMISS.
                    val alertDialog = AlertDialog
                        .Builder(
                            fragment.context,
                            R.style.AlertDialogTheme
                        )
                        .setPositiveButton(
                            fragment.context.getString(R.string.rate),
                            ActionClickListener(ratingPoint, fragment, dish, 1)
                        )
                        .setNegativeButton("CANCEL", DialogCloseListener.DISH_DISMISS)
                        .setView(binding.root)
                        .create()
                    //Show Dialog
                    alertDialog.show()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

}
