/*
 * Holds a customer's hair health record as read through Gson: a top-level error flag and a nested
 * details object whose fields map to the snake_case keys named in each annotation.
 */
package com.bratenex.app.stylist.hairhealth.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class is used as a model for customer's hair health form
 */

public class HairHealthCustomerModel implements Serializable {

    /**
     * Gson leaves this false when the key is absent, since false is the default for a boolean
     * field.
     */
    @SerializedName("error")
    public boolean error;
    @SerializedName("details")
    public HairHealthDetails details;

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing
     * HairHealthCustomerModel, and Java serialization of a details object also writes that outer
     * object.
     */
    public class HairHealthDetails implements Serializable {
        @SerializedName("client_id")
        public int clientId;
        @SerializedName("user_id")
        public int userId;
        /**
         * Int fields such as this one stay 0 when the key is missing, so a stored 0 cannot be told
         * apart from an absent value.
         */
        @SerializedName("scalp_condition")
        public int scalpCondition;
        @SerializedName("scalp_condition_notes")
        public String scalpConditionNotes;
        /**
         * Raw ArrayList, so no element type is fixed and readers must cast each element; the same
         * holds for hairTexture, colorTreatment and perms.
         */
        @SerializedName("porosity")
        public ArrayList porosity;
        @SerializedName("hair_texture")
        public ArrayList hairTexture;
        @SerializedName("hair_condition")
        public int hairCondition;
        @SerializedName("hair_condition_notes")
        public String hairConditionNotes;
        @SerializedName("color_treatment")
        public ArrayList colorTreatment;
        @SerializedName("perms")
        public ArrayList perms;
        @SerializedName("product_ozs")
        public int productOzs;
        @SerializedName("product")
        public String product;
        @SerializedName("developer")
        public String developer;
        @SerializedName("product_last_time")
        public String productLastTime;
        @SerializedName("heat")
        public int heat;
        @SerializedName("comments")
        public String comments;
        @SerializedName("formula")
        public String formula;
        @SerializedName("formula_notes")
        public String formulaNotes;
        @SerializedName("product_color")
        public String productColor;
    }
}
