/*
 * Wraps a non-null list of CostCenterInfo entries as one payload.
 */
package com.pririnex.daldazo.models

data class CostCenterList(
    val paymentListInfo: ArrayList<CostCenterInfo>
)
