/*
 * Maps the categories reply with Gson into a list of categories and a list of colours. A category
 * is linked to a colour when its colorId matches the colour's id. Categories expose public fields,
 * while colours are read only through getters.
 */
package com.bratenex.app.stylist.services.models;

import com.bratenex.app.common.models.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getservicecategories: the stylist's categories and the colours they can take.
 */
public class CategoriesModel extends BaseResponse {
    @SerializedName("categories")
    public ArrayList<Category> categories;
    @SerializedName("colors")
    public ArrayList<CategoryColor> colors;

    public static class Category implements Serializable {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        /**
         * Primitive, so 0 when the key is missing. The category form selects no swatch when no
         * colour id matches.
         */
        @SerializedName("color_id")
        public int colorId;
        /**
         * 1 for on and 0 for off, the values the categories screen sends when a row is switched.
         */
        @SerializedName("active")
        public int active;
    }

    public static class CategoryColor implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("code")
        private String colorCode;

        public int getId() {
            return id;
        }

        public String getColorCode() {
            return colorCode;
        }
    }
}
