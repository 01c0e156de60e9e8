/*
 * Holds a stylist search response as Gson maps it from JSON: an error flag, a list of stylist
 * profiles, a total count and the list of professions. Each Profile nests a ProfileExtra with
 * contact and location details, a list of Service entries and a WorkingDays object. Every class is
 * Serializable so the response or its parts can go through Java serialization. The nested classes
 * are inner rather than static, so each instance carries a reference to an enclosing
 * StylistsProfileModel.
 */
package com.bratenex.app.client.searchstylist.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class StylistsProfileModel implements Serializable {
    @SerializedName("error")
    public boolean error;

    @SerializedName("profiles")
    public ArrayList<Profile> profiles;

    /**
     * Read from the JSON key total rather than counted from profiles.
     */
    @SerializedName("total")
    public int profilesCount;

    @SerializedName("professions")
    public ArrayList<ProfessionType> allProfessions;

    public class Profile implements Serializable {

        @SerializedName("id")
        public int id;

        @SerializedName("first_name")
        public String first_name;

        @SerializedName("last_name")
        public String last_name;

        @SerializedName("phone")
        public String phone;

        @SerializedName("public_address")
        public int publicAddress;

        @SerializedName("profile")
        public ProfileExtra profileExtra;

        @SerializedName("service_min_price")
        public double service_min_price;

        /**
         * Holds the JSON service_max_price value; code reading the maximum price must use this
         * field name as spelled.
         */
        @SerializedName("service_max_price")
        public double service_max_pricel;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("portfolio_images")
        public ArrayList<String> portfolio_images;

        @SerializedName("working_days")
        public WorkingDays workingDays;

        @SerializedName("services")
        public ArrayList<Service> services;

        @SerializedName("rate")
        public float rate;

        @SerializedName("profession_name")
        public String profession_name;

        @SerializedName("reviews_number")
        public int reviews_number;

        /**
         * Boxed, so it stays null when the key is absent, while the primitive fields fall back to
         * false or zero.
         */
        @SerializedName("linked")
        public Boolean linked;

        @SerializedName("profile_url")
        public String profile_url;

        /**
         * Only id, first_name and last_name decide equality, so a profile with id 7, "Ann", "Lee"
         * equals another with the same three values even if rate or services differ.
         * Objects.equals tolerates null names, and instanceof lets subclasses compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Profile)) return false;
            Profile profile = (Profile) o;
            return id == profile.id &&
                    Objects.equals(first_name, profile.first_name) &&
                    Objects.equals(last_name, profile.last_name);
        }

        /**
         * Hashes the same three fields as equals so equal profiles land in the same bucket;
         * changing one method without the other breaks HashSet and HashMap lookups.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id, first_name, last_name);
        }
    }

    public class ProfessionType implements Serializable {
        @SerializedName("profession")
        public String profession_title;

        @SerializedName("id")
        public int id;
    }

    public class ProfileExtra implements Serializable {

        @SerializedName("facebook_url")
        public String facebook_url;

        @SerializedName("salon")
        public String salon;

        @SerializedName("website")
        public String website;

        @SerializedName("address")
        public String address;

        @SerializedName("city")
        public String city;

        @SerializedName("state")
        public String state;

        @SerializedName("zip")
        public String zip;

        @SerializedName("country_id")
        public int country_id;

        @SerializedName("timezone")
        public String timezone;

        @SerializedName("currency")
        public String currency;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("featured")
        public String featured;
    }

    public class Service implements Serializable {

        @SerializedName("name")
        public String name;

        @SerializedName("duration")
        public double duration;

        @SerializedName("price")
        public double price;
    }

    /**
     * With no SerializedName on its fields, the JSON keys must match these field names exactly
     * (monday through sunday) for Gson to fill them; a missing key leaves zero.
     */
    public class WorkingDays implements Serializable {
        public int monday;
        public int tuesday;
        public int wednesday;
        public int thursday;
        public int friday;
        public int saturday;
        public int sunday;
    }
}
