/*
 * Holds a stylist's booking data as mapped from JSON with Gson: the profile, services both as flat
 * entries and grouped by category, settings rows, a deposit policy and three payment-processor
 * authorization flags. getPaymentProcessor reduces those flags to a single processor. The nested
 * profile, settings and service types are non-static inner classes, so each one is tied to an
 * enclosing StylistModel. Every type here implements Serializable.
 */
package com.bratenex.app.stylist.book.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.core.enumeration.PaymentProcessor;
import com.bratenex.core.models.ServicesModel;
import com.bratenex.core.net.models.DepositsStylistPolicyModel;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nullable;

@Deprecated
public class StylistModel implements Serializable {
    /**
     * Services grouped by category, using the shared ServicesModel category type; the services
     * field below holds a flat list of this file's own StylistService entries.
     */
    @SerializedName("category_services")
    public ArrayList<ServicesModel.CategoryModel> category_services;
    @SerializedName("error")
    public boolean error;
    public Boolean paypal_authorized;
    @SerializedName("policy")
    public DepositsStylistPolicyModel policy;
    @SerializedName("services")
    public ArrayList<StylistService> services;
    @SerializedName("settings")
    public ArrayList<StylistSettings> settings;
    public Boolean square_authorized;
    public Boolean stripe_authorized;
    @SerializedName("stylist")
    public StylistM stylistM;

    /**
     * Checks in a fixed priority, Stripe then Square then PayPal, and the first authorized one
     * wins. Returns null when none is. A flag that is null counts as not authorized.
     * With stripe_authorized true, for example, it returns
     * Stripe without reading the other two.
     */
    @Nullable
    public PaymentProcessor getPaymentProcessor() {
        if (Boolean.TRUE.equals(this.stripe_authorized)) {
            return PaymentProcessor.Stripe;
        }
        if (Boolean.TRUE.equals(this.square_authorized)) {
            return PaymentProcessor.Square;
        }
        if (Boolean.TRUE.equals(this.paypal_authorized)) {
            return PaymentProcessor.PayPal;
        }
        return null;
    }

    /**
     * Profile section, read from the "stylist" JSON key. Because it is an inner class, an instance
     * created with its constructor needs an enclosing StylistModel.
     */
    public class StylistM implements Serializable {
        @SerializedName("address")
        public String address;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("city")
        public String city;
        @SerializedName("currency")
        public String currency;
        @SerializedName("email")
        public String email;
        @SerializedName("first_name")
        public String first_name;
        /**
         * A numeric id; the other contact fields and the last appointment date stay as raw strings
         * and are not parsed here.
         */
        @SerializedName("id")
        public int id;
        @SerializedName("last_appointment_date")
        public String last_appointment_date;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("phone")
        public String phone;
        /**
         * Kept as the int sent in the JSON, not converted to a boolean.
         */
        @SerializedName("prevent_clients_book")
        public int prevent_clients_book;
        @SerializedName("state")
        public String state;
        @SerializedName("stripe_public_key")
        public String stripe_public_key;
        @SerializedName("zip")
        public String zip;

        public StylistM() {
        }
    }

    /**
     * One settings row. Business hours, preferred day and preferred time stay as strings, and the
     * weekday, display, pause and reminder values are plain ints copied from the JSON.
     */
    public class StylistSettings implements Serializable {
        /**
         * The "alergic_to" and "busines_hour_*" spellings must match the JSON keys exactly, or
         * Gson leaves the fields null.
         */
        @SerializedName("alergic_to")
        public String alergic_to;
        @SerializedName("busines_hour_from")
        public String busines_hour_from;
        @SerializedName("busines_hour_to")
        public String busines_hour_to;
        @SerializedName("display_health")
        public int display_health;
        @SerializedName("display_hours")
        public int display_hours;
        @SerializedName("display_prices")
        public int display_prices;
        @SerializedName("pause_between_appointments")
        public int pause_between_appointments;
        @SerializedName("preferred_day")
        public String preferred_day;
        @SerializedName("preferred_time")
        public String preferred_time;
        @SerializedName("reminders_1")
        public int reminders_1;
        @SerializedName("reminders_10")
        public int reminders_10;
        @SerializedName("reminders_3")
        public int reminders_3;
        @SerializedName("reminders_5")
        public int reminders_5;
        @SerializedName("wd_friday")
        public int wd_friday;
        @SerializedName("wd_monday")
        public int wd_monday;
        @SerializedName("wd_saturday")
        public int wd_saturday;
        @SerializedName("wd_sunday")
        public int wd_sunday;
        @SerializedName("wd_thursday")
        public int wd_thursday;
        @SerializedName("wd_tuesday")
        public int wd_tuesday;
        @SerializedName("wd_wednesday")
        public int wd_wednesday;

        public StylistSettings() {
        }
    }

    /**
     * One offered service. Duration and price are floats, so fractional values survive the
     * mapping.
     */
    public class StylistService implements Serializable {
        @SerializedName("active")
        public int active;
        @SerializedName("duration")
        public float duration;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public float price;
        @SerializedName("user_id")
        public int user_id;
        /**
         * The initializer sets 0 when the object is built with its constructor; a "checked" key in
         * the JSON replaces that value.
         */
        @SerializedName("checked")
        public int checked = 0;

        public StylistService() {
        }
    }
}
