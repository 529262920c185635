/*
 * Holds optional failure and success URLs, serializable and kept under code shrinking.
 */
package com.pririnex.daldazo.login.login.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Callbackurl(
    val failureurl: String?,
    val successurl: String?
) : Serializable
