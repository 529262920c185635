package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.cart.CartManager2
import app.libraries.ApiResponse
import app.network.RequestCallback
import com.pririnex.daldazo.models.order.CartOrderItem
import com.pririnex.daldazo.models.payment.PaymentExtras
import com.pririnex.daldazo.models.payment.PaymentInfoRequest
import com.pririnex.daldazo.models.payment.PaymententParmsDTO
import com.pririnex.daldazo.models.payment.RemoveCardRequest

/**
 * State of the payment screen (PaymentInfoActivity): the payment methods of
 * `v2/app/service/paymentinfo` for the current cart, and the replies of the meal-card link
 * request (LinkSodexoCallback).
 */
class PaymentInfoViewModel(application: Application) : AndroidViewModel(application) {

    val paymentExtras = MutableLiveData<PaymentExtras?>()
    val loading = MutableLiveData<Boolean>()
    /** Message to show in a dialog (errors of the requests). */
    val message = MutableLiveData<String?>()
    /** Reply of LINKSODEXOCARD: JSON with redirectUserTo and pgresponseurl. */
    val linkData = MutableLiveData<String?>()
    /** Title of the progress shown while the card link runs. */
    val progressTitle = MutableLiveData<String?>()

    private val paymentInfoCallback = RequestCallback { _, status, text, response: ApiResponse? ->
        loading.setValue(false)
        if (status == 0) {
            paymentExtras.setValue((response?.data as? PaymententParmsDTO)?.extras)
        } else {
            message.setValue(text)
        }
    }

    /** Asks the server for the payment methods of the cart; paymentId is the chosen method, if any. */
    fun loadPaymentInfo(paymentId: String?) {
        val session = AppSession.session
        val cart = CartManager2.getInstance()
        val cookie = getApplication<Application>().getSharedPreferences("cookie", Context.MODE_PRIVATE)
            .getString("cookie", "")
        // Each line with its count from the cart's quantities (a line's own quantity stays as it was added).
        val lines = ArrayList(cart.getCartItemList().map { item ->
            (item.clone() as CartOrderItem).also { it.quantity = cart.quantities[item.foodid] ?: item.quantity }
        })
        val request = PaymentInfoRequest(
            cookie,
            paymentId,
            session.selectedFoodCourt,
            true,
            lines,
            HashMap(cart.cartOptionsParams.filterKeys { it != null }.mapKeys { it.key!! }),
            code = cart.couponCode,
            applied_discounts = cart.appliedDiscount?.appliedDiscounts,
            billamount = cart.getTotalPrice(),
            restaurantid = cart.getCartItemList().mapNotNull { it.restaurantid }.distinct(),
            minimumdeliveryamount_number = cart.minimumDeliveryAmount,
            del_conveniencefee = cart.deliveryConvenienceFee,
            update_user_mobile = cart.updateUserMobile
        )
        // A meal plan is paid at the plan's price (meals a week × price a meal × weeks, less its discount code), as it is ordered.
        cart.subscriptionOption?.let { plan ->
            request.applicableon = "subscription"
            request.mealsperweek = plan.selectedMealsPerWeek
            request.meal_price = plan.per_meal_price
            request.weeks = plan.selectedWeek
            request.code = plan.selectedDiscount?.code
        }
        session.authManager?.let {
            loading.setValue(true)
            it.getPaymentInfo(paymentInfoCallback, request)
        }
    }

    /** Removes a saved card; the reply is the payment info without it. */
    fun removeCard(cardId: String) {
        val session = AppSession.session
        val cookie = getApplication<Application>().getSharedPreferences("cookie", Context.MODE_PRIVATE)
            .getString("cookie", "")
        session.authManager?.let {
            loading.setValue(true)
            it.getPaymentInfo(paymentInfoCallback, RemoveCardRequest(cookie, cardId, session.selectedFoodCourt))
        }
    }
}
