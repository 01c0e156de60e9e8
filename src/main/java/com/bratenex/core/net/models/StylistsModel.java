/*
 * Gson fills these classes from the getstylists answer: a list of stylists, each with contact
 * fields, per-day wd_ values, payment authorizations, a deposit policy, a special offer, work
 * settings and portfolio images. getPaymentProcessor is the only logic, and it reduces the three
 * authorization flags to one PaymentProcessor.
 */
package com.bratenex.core.net.models;

import com.bratenex.core.enumeration.PaymentProcessor;
import com.bratenex.core.room.models.WorkSettings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of getstylists: the client's stylists. Keys are the field names unless annotated.
 */
public class StylistsModel implements Serializable {
    /**
     * The list starts empty, so an answer with no stylists key leaves an empty list rather than
     * null.
     */
    public ArrayList<StylistModel> stylists = new ArrayList<>();

    public static class StylistModel implements Serializable {
        public int id;
        public String first_name;
        public String last_name;
        public String phone;
        public String avatar;
        public String address;
        public String city;
        public String state;
        public String zip;
        public String currency;
        @SerializedName("public_address")
        public int publicAddress;
        @SerializedName("portfolio_url")
        public String portfolioUrl;
        public ArrayList<StylistProfession> professions;
        /**
         * There are seven wd_ ints, one per weekday, declared on one line, and Gson maps each of
         * them by its own name.
         */
        public int wd_monday, wd_tuesday, wd_wednesday, wd_thursday, wd_friday, wd_saturday, wd_sunday;
        public int prevent_clients_book;
        public int allow_tips;
        public boolean stripe_authorized;
        public boolean square_authorized;
        public boolean paypal_authorized;
        public String stripe_public_key;
        public String square_app_id;
        public DepositsStylistPolicyModel policy;
        @SerializedName("policy_agree")
        public int policyAgree;
        public SpecialOffer special_offer;
        @SerializedName("work_settings")
        public WorkSettings workSettings;
        public ArrayList<PortfolioImage> portfolio_images;

        /**
         * Same order as the stylist model of the booking screens: Stripe, then Square, then PayPal;
         * null when none is authorized.
         */
        public PaymentProcessor getPaymentProcessor() {
            // Stripe is checked first. A stylist with both stripe_authorized and square_authorized
            // set gets Stripe, and one with only paypal_authorized set gets PayPal.
            if (stripe_authorized) return PaymentProcessor.Stripe;
            if (square_authorized) return PaymentProcessor.Square;
            if (paypal_authorized) return PaymentProcessor.PayPal;
            return null;
        }
    }

    public static class StylistProfession implements Serializable {
        /**
         * The JSON nests the name two levels deep, so the text is at
         * professions[i].profession.profession.
         */
        public Profession profession;
    }

    public static class Profession implements Serializable {
        public String profession;
    }

    public static class SpecialOffer implements Serializable {
        /**
         * active arrives as an int rather than a boolean.
         */
        public int active;
        public String text;
    }

    public static class PortfolioImage implements Serializable {
        public int id;
        public String image;
        public boolean is_liked;
    }
}
