package app.util

import android.content.Context
import format.PriceFormatter

/** An amount already rounded by AppUtils (for example "12.50") with the session's currency symbol in front. */
fun String.formatPrice(): String = PriceFormatter.formatPrice(this)

/** A server label shown in the user's language when a string resource matches it, else as it is. */
fun String.toLocalizedString(context: Context): String = PriceFormatter.getDisplayName(this, context)
