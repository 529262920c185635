/*
 * A data class that is also an Exception, carrying an optional message.
 */
package com.pririnex.daldazo.models.firebase

data class FirebasePaymentLog(val errorMessage: String?) : Exception(errorMessage)
