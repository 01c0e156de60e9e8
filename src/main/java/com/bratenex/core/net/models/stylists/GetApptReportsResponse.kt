/*
 * Holds one appointment report payload decoded by Gson, with each property bound to its JSON key
 * through SerializedName. Sales totals, appointment counts by status and yearly gross sales sit
 * side by side in one object. Monthly breakdowns and most requested services are held in lists of
 * their own model types. The class extends BaseModel, so any shared behaviour comes from there.
 */
package com.bratenex.core.net.models.stylists

import com.google.gson.annotations.SerializedName
import com.bratenex.core.net.models.BaseModel

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use. Keys absent from the JSON then leave scalar fields null and lists empty. Money amounts are
 * Double, the currency comes as a separate string, and percentages and most appointment counts are
 * Int.
 */
data class GetApptReportsResponse(
    @SerializedName("gross_sales")
    var grossSales: Double? = null,

    @SerializedName("gross_sales_increase_percent")
    var grossSalesIncreasePercent: Int? = null,

    @SerializedName("net_sales")
    var netSales: Double? = null,

    @SerializedName("net_sales_increase_percent")
    var netSalesIncreasePercent: Int? = null,

    @SerializedName("sales")
    var sales: Double? = null,

    @SerializedName("sales_increase_percent")
    var salesIncreasePercent: Int? = null,

    @SerializedName("average_sale")
    var averageSale: Double? = null,

    @SerializedName("average_sale_increase_percent")
    var averageSaleIncreasePercent: Int? = null,

    @SerializedName("total_appts")
    var totalAppts: Double? = null,

    @SerializedName("confirmed_appts")
    var confirmedAppts: Int? = null,

    @SerializedName("confirmed_paid_appts")
    var confirmedPaidAppts: Int? = null,

    @SerializedName("unconfirmed_appts")
    var unconfirmedAppts: Int? = null,

    @SerializedName("unconfirmed_paid_appts")
    var unconfirmedPaidAppts: Int? = null,

    @SerializedName("canceled_appts")
    var canceledAppts: Int? = null,

    @SerializedName("most_requested_services")
    var mostRequestedServices: ArrayList<MostRequestedServices> = arrayListOf(),

    @SerializedName("gross_sales_current_year")
    var grossSalesCurrentYear: Double? = null,

    @SerializedName("gross_sales_current_year_monthly")
    var grossSalesCurrentYearMonthly: ArrayList<GrossSalesCurrentYearMonthly> = arrayListOf(),

    @SerializedName("gross_sales_past_year")
    var grossSalesPastYear: Double? = null,

    @SerializedName("gross_sales_this_year_increase_percent")
    var grossSalesThisYearIncreasePercent: Int? = null,

    @SerializedName("gross_sales_past_year_monthly")
    var grossSalesPastYearMonthly: ArrayList<GrossSalesPastYearMonthly> = arrayListOf(),

    @SerializedName("currency")
    var currency: String? = null
) : BaseModel()
