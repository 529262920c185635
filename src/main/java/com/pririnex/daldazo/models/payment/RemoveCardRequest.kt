/*
 * Request to remove a saved card by id; init sets the action to "removecard".
 */
package com.pririnex.daldazo.models.payment

import com.pririnex.daldazo.models.BaseRequest

data class RemoveCardRequest(
    val cookie: String?,
    val cardid: String,
    val foodcourtid: String?
) : BaseRequest() {
    init {
        action = "removecard"
    }
}
