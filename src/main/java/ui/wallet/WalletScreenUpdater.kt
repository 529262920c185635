/*
 * Connects the wallet screen to its data in two roles. As a swipe-refresh listener it clears the
 * recharge input and asks the activity's view model for wallet details. As an observer it renders
 * each details object that arrives: it copies the object into the activity and rebuilds the price
 * and offer lists. It also caches the balance and spent amount in shared preferences, sets button
 * and split-balance visibility, rebuilds the payment radio buttons and applies labels sent by the
 * server. All state read or written lives on the activity, so its layout must be inflated whenever
 * these callbacks run.
 */
package ui.wallet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.AppUtils
import app.cart.CartManager2
import app.util.formatPrice
import app.util.toLocalizedString
import com.pririnex.compass.R
import com.pririnex.daldazo.home.account.WalletActivity
import com.pririnex.daldazo.models.account.PriceModel
import com.pririnex.daldazo.models.account.WalletDetailsDTO
import com.pririnex.daldazo.theme.CustomButton
import com.pririnex.daldazo.theme.CustomTextView

/**
 * Holds no state of its own; one instance serves as both the refresh listener and an
 * Observer<Any?> that accepts whatever the details LiveData emits.
 */
internal class WalletScreenUpdater(private val activity: WalletActivity) : SwipeRefreshLayout.OnRefreshListener, Observer<Any?> {
    /**
     * The text and focus are cleared, and selectPrice(PriceModel(false, 0)) is called, so no typed
     * or chosen amount carries into the next recharge.
     */
    override fun onRefresh() {
        /* reset variables and hide recharge views */
        activity.findViewById<AppCompatEditText>(R.id.rechargeEditText).text?.clear()
        activity.findViewById<AppCompatEditText>(R.id.rechargeEditText).clearFocus()

        activity.selectPrice(PriceModel(false, 0))

        activity.hideRechargeViews()

        // Only getrechargedetails is requested; that action reuses the current nonce, and its
        // answer is posted to the view model's walletDetails.
        activity.viewModel.requestWalletAction(activity, "getrechargedetails", null, null)

        // The spinner is turned off as soon as the request is sent, not when the reply arrives.
        activity.findViewById<SwipeRefreshLayout>(R.id.refreshWallet).isRefreshing = false
    }

    override fun onChanged(result: Any?) {
        // A null result is ignored entirely, leaving the screen as it was.
        val walletDetailsDTO = result as WalletDetailsDTO?
        if (walletDetailsDTO != null) {
            activity.walletDetails = walletDetailsDTO
            with(activity) {
                priceModels.clear()
        		// When eWalletExtras is null or gives no list, the four fixed amounts 10, 50, 100
        		// and 500 are offered instead; both lists are cleared first, so each emission
        		// replaces the prices rather than appending to them.
        		priceModels.addAll(walletDetailsDTO.eWalletExtras?.rechargeAmountToPriceModel()?: listOf(10, 50, 100, 500).map { PriceModel(price = it) })
        		adapter.prices.clear()
        		adapter.prices.addAll(priceModels)
        		adapter.notifyDataSetChanged()
                showSmartCashView()

                // A failure here is printed and swallowed: the rest of this block is skipped, but
                // the payment options and labels below are still applied.
                try {
                    // The balance is stored in its toString form under the key smart_cash; with a
                    // null balance, neither the cache nor the label changes.
                    this.walletDetails?.balance?.let { balance ->
                        val sharedPreferences = getSharedPreferences("smart_cash", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString("smart_cash", balance.toString())
                        editor.apply()
                        findViewById<TextView>(R.id.smartCashTextView).text = AppUtils.formatDecimal(balance).formatPrice()
                    }

                    // The label starts at a formatted zero and is then overwritten from
                    // employeeSpent, which is also cached as text under spent_amount.
                    findViewById<TextView>(R.id.spentAmountTextView).text = AppUtils.formatDecimal(0.0).formatPrice()
                    walletDetails?.let {
                        val spentAmount = walletDetails!!.employeeSpent.toString()
                        val sharedPreferencesSpent = getSharedPreferences("spent_amount", Context.MODE_PRIVATE)
                        val spentEditor = sharedPreferencesSpent.edit()
                        spentEditor.putString("spent_amount", spentAmount)
                        spentEditor.apply()

                        findViewById<TextView>(R.id.spentAmountTextView).text = AppUtils.formatDecimal(walletDetails?.employeeSpent ?: 0.0).formatPrice()
                    }

                    // With no offers, the adapter and the list are left untouched.
                    if (!walletDetails?.rechargeoffers.isNullOrEmpty()) {
                        val offers = walletDetails?.rechargeoffers!!
                        offersAdapter.offers.clear()
                        offersAdapter.offers.addAll(offers)
                        offersAdapter.notifyDataSetChanged()

                        val offersRV = findViewById<RecyclerView>(R.id.offersRv)
                        offersRV.adapter = offersAdapter
                        // The show-more link is only made visible when there are more than two
                        // offers; nothing in this method hides it again.
                        if (offers.size > 2) {
                            findViewById<AppCompatTextView>(R.id.showMoreOffers).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.showMoreOffers).setOnClickListener(WalletActionClickListener(activity, 2))
                        }
                    }

                    // This branch runs only when initialLoad is already true; the assignment
                    // further down sets it each time this block gets that far, so it applies to
                    // emissions after the first one that succeeds.
                    if (initialLoad) {
                        if (walletDetails?.canrecharge == true)
                            showSmartCashView()
                        else
                            findViewById<CustomButton>(R.id.topUpWalletBtn).visibility = View.GONE

                        if (walletDetails?.rechargelink == true)
                            findViewById<CustomButton>(R.id.sharePaymentLinkBtn).visibility = View.VISIBLE
                        else
                            findViewById<CustomButton>(R.id.sharePaymentLinkBtn).visibility = View.GONE
                    }

                    // With showCredits and showWallet both true and the names Credits and Cash,
                    // the text becomes "Credits : <credits amount> & Cash : <wallet amount>". A
                    // null or blank name drops its part, and the " & " is added only when the
                    // credits part is already present.
                    if (walletDetails?.showSplitWallet == true) {
                        findViewById<TextView>(R.id.creditsInfoTextView).visibility = View.VISIBLE
                        val splitWalletBalanceInfo = StringBuffer()

                        if (walletDetails?.showCredits == true) {
                            val creditsName = walletDetails?.creditsDisplayName
                            if ( creditsName != null && !creditsName.isBlank() ) {
                                splitWalletBalanceInfo.append(walletDetails!!.creditsDisplayName)
                                splitWalletBalanceInfo.append(" : ")
                                splitWalletBalanceInfo.append(AppUtils.formatDecimal(walletDetails?.credits ?: 0.0).formatPrice())
                            }
                        }

                        if (walletDetails?.showWallet == true) {
                            val creditsName = walletDetails?.walletDisplayName
                            if ( creditsName != null && !creditsName.isBlank() ) {
                                if (!splitWalletBalanceInfo.isBlank())
                                    splitWalletBalanceInfo.append(" & ")

                                splitWalletBalanceInfo.append(walletDetails!!.walletDisplayName)
                                splitWalletBalanceInfo.append(" : ")
                                splitWalletBalanceInfo.append(AppUtils.formatDecimal(walletDetails?.wallet ?: 0.0).formatPrice())
                            }
                        }

                        findViewById<TextView>(R.id.creditsInfoTextView).text = splitWalletBalanceInfo.toString()
                    } else {
                        findViewById<TextView>(R.id.creditsInfoTextView).visibility = View.GONE
                    }

                    initialLoad = true
                    if (walletDetails?.prodelfiEnable == true)
                        findViewById<CustomTextView>(R.id.viewProdelfiTransactionsTextView).visibility = View.VISIBLE
                    else
                        findViewById<CustomTextView>(R.id.viewProdelfiTransactionsTextView).visibility = View.GONE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                try {
                    // Existing buttons are removed first, so each emission rebuilds the group
                    // instead of adding duplicates.
                    findViewById<RadioGroup>(R.id.paymentOptionsRadioGroup).removeAllViews()
                    val paymentOptionsMap = walletDetails?.paymentoptions
                    // A null paymentoptions or list gives an empty loop and leaves the group
                    // empty.
                    val paymentOptionsArray = paymentOptionsMap?.list ?: ArrayList()

                    for (key in paymentOptionsArray) {
                        val attributes = paymentOptionsMap?.attributes?.get(key)
                        val radioButton = RadioButton(activity)
                        radioButton.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        radioButton.setPadding(8, 8, 8, 8)
                        radioButton.text = attributes?.name?.toLocalizedString(activity)
                        radioButton.tag = key
                        radioButton.setTextColor(ResourcesCompat.getColor(resources, R.color.colorAccent, null))

                        val cartManager = CartManager2.instance
                        // When the cart has no payment method yet, the first key seen becomes the
                        // method, which makes that option the preselected one.
                        if (cartManager.paymentMethod.isNullOrEmpty())
                            cartManager.paymentMethod = key

                        radioButton.setOnCheckedChangeListener(WalletCheckedListener)
                        findViewById<RadioGroup>(R.id.paymentOptionsRadioGroup).addView(radioButton)

                        // The button is checked only after its listener is attached and it has
                        // been added to the group, so WalletCheckedListener sees the preselection
                        // and the group counts it as its checked child.
                        if (key == cartManager.paymentMethod)
                            radioButton.isChecked = true
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // The header is shown only when its text is not blank. The button label, input
                // hint and title below are replaced only when the server sends a value, so
                // otherwise the earlier text stays.
                findViewById<TextView>(R.id.addFundsToEWalletTextView).visibility =
                        if (!walletDetailsDTO.eWalletExtras?.addFundsHeaderText.isNullOrBlank()) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.addFundsToEWalletTextView).text = walletDetailsDTO.eWalletExtras?.addFundsHeaderText
                if (!walletDetailsDTO.eWalletExtras?.rechargeLabel.isNullOrBlank())
                    findViewById<CustomButton>(R.id.topUpWalletBtn).text = walletDetailsDTO.eWalletExtras?.rechargeLabel
                if (!walletDetailsDTO.eWalletExtras?.amountInputPlaceholderText.isNullOrBlank())
                    findViewById<AppCompatEditText>(R.id.rechargeEditText).hint = walletDetailsDTO.eWalletExtras?.amountInputPlaceholderText

                if (!walletDetailsDTO.eWalletExtras?.currentBalanceText.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.smartcashTitleTextView).text = walletDetailsDTO.eWalletExtras?.currentBalanceText
                }
            }
        }
    }
}
