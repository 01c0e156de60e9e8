/*
 * Holds one month's gross sales figure, and both fields are nullable and default to null.
 */
package com.bratenex.core.net.models.stylists

import com.google.gson.annotations.SerializedName

data class GrossSalesCurrentYearMonthly(
        @SerializedName("month")
        var month: Int? = null,
        @SerializedName("gross_sales")
        var grossSales: Double? = null
)
