/*
 * Gson model of a user-details response: a user record, a profile, an error flag and free-text
 * notes. Both records are non-static inner classes declared here, and each field is bound to its
 * own JSON key.
 */
package com.bratenex.app.stylist.addclient.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetailsModel implements Serializable {

    /**
     * This is the nested UserDetailsModel.UserModel, not the login package's UserModel. It adds
     * ebs and registered and has no phone_prefix.
     */
    @SerializedName("user")
    public UserModel user;

    @SerializedName("profile")
    public ProfileModel profile;

    @SerializedName("error")
    public boolean error;

    @SerializedName("notes")
    public String notes;

    /////////////////////////// nested classes /////////////////////////////////////////////////////

    public class UserModel implements Serializable {

        @SerializedName("email")
        public String email;

        @SerializedName("api_token")
        public String api_token;

        @SerializedName("first_name")
        public String first_name;

        @SerializedName("last_name")
        public String last_name;

        @SerializedName("id")
        public String id;

        @SerializedName("role")
        public String role;

        @SerializedName("phone")
        public String phone;

        /**
         * Read as an int, unlike the string fields around it, so a non-numeric JSON value makes
         * Gson fail to parse.
         */
        @SerializedName("ebs")
        public int ebs;

        @SerializedName("zip")
        public String zip;

        @SerializedName("registered")
        public String registered;

        @SerializedName("language")
        public String language;

        @SerializedName("token_expires")
        public String token_expires;
    }

    /**
     * The profile part of the response. A birth date can arrive both as the birthday string and as
     * separate int month and day fields. Gson fills each from its own key with no check that they
     * agree, and a missing int key leaves 0.
     */
    public class ProfileModel implements Serializable {

        @SerializedName("state")
        public String state;

        @SerializedName("website")
        public String website;

        @SerializedName("address")
        public String address;

        @SerializedName("preferences")
        public String preferences;

        @SerializedName("month_of_birth")
        public int monthOfBirth;

        @SerializedName("zip")
        public String zip;

        @SerializedName("bio")
        public String bio;

        @SerializedName("day_of_birth")
        public int dayOfBirth;

        @SerializedName("business_name")
        public String business_name;

        @SerializedName("birthday")
        public String birthday;

        /**
         * Stored as an int, not a boolean, so it holds whatever number the JSON sends.
         */
        @SerializedName("visible_address")
        public int visible_address;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("city")
        public String city;

        @SerializedName("country_id")
        public int country_id;

        @SerializedName("country_name")
        public String country_name;

        @SerializedName("timezone")
        public String timezone;
    }
}
