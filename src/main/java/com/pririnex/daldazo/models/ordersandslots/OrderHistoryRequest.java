/*
 * Request body for an order-history query that adds a start and an end date to the fields
 * inherited from BaseRequest, serialized under the JSON keys start_date and end_date.
 */
package com.pririnex.daldazo.models.ordersandslots;

import com.pririnex.daldazo.models.BaseRequest;

import com.google.gson.annotations.SerializedName;

public final class OrderHistoryRequest extends BaseRequest {
    /**
     * Dates are plain strings, and neither their format nor their order (start before end) is
     * checked here.
     */
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("start_date")
    private String startDate;

    public final String getEndDate() {
        return endDate;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public final void setStartDate(final String startDate) {
        this.startDate = startDate;
    }
}
