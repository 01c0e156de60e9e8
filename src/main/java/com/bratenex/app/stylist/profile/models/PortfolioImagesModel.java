/*
 * Gson wrapper for a portfolio list response. getImages returns the stored list itself, or null
 * when the images key is missing.
 */
package com.bratenex.app.stylist.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PortfolioImagesModel {
    @SerializedName("error")
    private boolean error;

    @SerializedName("images")
    private ArrayList<PortfolioImage> images;

    public boolean isError() {
        return error;
    }

    public ArrayList<PortfolioImage> getImages() {
        return images;
    }

}
