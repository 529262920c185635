/*
 * Holds a start date and an end date, as strings, for a request built on BaseRequest.
 */
package com.pririnex.daldazo.models.wallet

import com.pririnex.daldazo.models.BaseRequest

data class TransactionReportRequest(
    var start_date: String, var end_date: String
) : BaseRequest()
