/*
 * Holds one image record with three nullable image strings, an order value and ids, and Gson reads
 * the snake_case JSON keys through SerializedName.
 */
package com.bratenex.core.net.models.portfolio

import com.google.gson.annotations.SerializedName

data class PortfolioImage(val image: String?,
                          @SerializedName("medium_image")
                          val mediumImage: String?,
                          @SerializedName("thumb_image")
                          val thumbImage: String?,
                          @SerializedName("pic_order")
                          var picOrder: Int,
                          @SerializedName("id")
                          val id: Int?,
                          @SerializedName("user_id")
                          val userId: Int?)
