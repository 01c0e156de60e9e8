/*
 * Gson target for a country list response: an error flag plus a list whose entries pair an int id
 * with code, name and dial_code strings; if the countries key is missing, the list stays null.
 */
package com.bratenex.app.stylist.profile.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CountriesModel implements Serializable {

    @SerializedName("error")
    public boolean error;

    @SerializedName("countries")
    public ArrayList<CountryModel> countryModel;

    public class CountryModel implements Serializable {

        @SerializedName("id")
        public int id;

        @SerializedName("code")
        public String code;

        @SerializedName("name")
        public String name;

        @SerializedName("dial_code")
        public String dial_code;
    }
}
