/*
 * When a payment option is checked, its tag, which must be a String, becomes the cart's payment
 * method. Unchecking changes nothing.
 */
package ui.wallet

import android.widget.CompoundButton

import app.cart.CartManager2

import com.pririnex.daldazo.home.account.WalletActivity

object WalletCheckedListener: CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val initialValue = WalletActivity.initialValue
        var paymentMethodName = button.tag as String
        if (isChecked) {
            CartManager2.instance.paymentMethod = paymentMethodName
        }
    }
}
