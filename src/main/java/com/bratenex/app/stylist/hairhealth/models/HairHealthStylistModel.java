/*
 * Holds the hair health answers a stylist submits, with keys matching the customer model except
 * that the multi-choice keys end in "[]".
 */
package com.bratenex.app.stylist.hairhealth.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used as a model for stylist's hair health form
 */

public class HairHealthStylistModel implements Serializable {
    @SerializedName("client_id")
    public int clientId;
    @SerializedName("scalp_condition")
    public int scalpCondition;
    @SerializedName("scalp_condition_notes")
    public String scalpConditionNotes;
    /**
     * The "[]" suffix sends the list under one repeated field name, as with the other multi-choice
     * keys; starting from an empty list lets callers add choices without a null check.
     */
    @SerializedName("porosity[]")
    public List<String> porosity = new ArrayList<>();
    @SerializedName("hair_texture[]")
    public List<String> hairTexture = new ArrayList<>();
    @SerializedName("hair_condition")
    public int hairCondition;
    @SerializedName("hair_condition_notes")
    public String hairConditionNotes;
    /**
     * Declared as ArrayList rather than List, unlike the other three multi-choice fields, so
     * assigning a different List type here does not compile.
     */
    @SerializedName("color_treatment[]")
    public ArrayList<String> colorTreatment = new ArrayList<>();
    @SerializedName("perms[]")
    public List<String> perms = new ArrayList<>();
    /**
     * Stays 0 unless set, as do the other int fields.
     */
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
