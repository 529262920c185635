/*
 * Opens the order's help URL with a fixed title when invoked, but only when the flag is exactly
 * false; null or true does nothing.
 */
package com.pririnex.daldazo.chekout.views

import android.widget.TextView
import app.AppUtils

class HelpLinkListener(private val flag: Boolean?, private val activity: CheckOutSuccessActivity) :
    Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        if (flag == false) {
            AppUtils.openUrl(activity,
                    activity.viewModel.order?.helpUrl,
                    "Raise your query",
                    false)
        }
    }
}
