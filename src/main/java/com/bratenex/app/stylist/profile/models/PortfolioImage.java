/*
 * Read-only Gson model of one portfolio picture. Gson fills the private fields from the keys
 * shown, and the getters expose them. The fields are boxed Integers, so a missing key leaves them
 * null rather than 0.
 */
package com.bratenex.app.stylist.profile.models;

import com.google.gson.annotations.SerializedName;

public class PortfolioImage {

    @SerializedName("id")
    private Integer id;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("image")
    private String image;

    @SerializedName("thumb_image")
    private String thumbImage;

    @SerializedName("medium_image")
    private String mediumImage;

    @SerializedName("pic_order")
    private Integer picOrder;

    public PortfolioImage() {
    }

    /**
     * Sets only the order; the id, the user id and all three image strings stay null.
     */
    public PortfolioImage(Integer picOrder) {
        this.picOrder = picOrder;
    }

    public String getImage() {
        return image;
    }

    public String getMediumImage() { return mediumImage; }

    public String getThumbImage() {
        return thumbImage;
    }

    public Integer getPicOrder() {
        return picOrder;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

}
