/*
 * Holds one appointment's details as Gson reads them from JSON, with each field tied to a JSON key
 * through @SerializedName. The top level carries the booked service lines, the total price,
 * payment flags and the category service list. The nested details object carries client,
 * scheduling and fee data, and it may hold recurrence data. Every class here implements
 * Serializable, and the nested ones are inner classes, so each keeps a reference to its enclosing
 * AppointmentDetailsModel, which Java serialization then also writes.
 */
package com.bratenex.core.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointmentDetailsModel implements Serializable {
    @SerializedName("error")
    public boolean error;
    @SerializedName("services")
    public ArrayList<ServiceItem> serviceItems;
    @SerializedName("total_price")
    public double totalPrice;
    @SerializedName("ebs")
    public int ebs;
    @SerializedName("blocked")
    public int blocked;
    @SerializedName("details")
    public AppointmentDetailsObject appointmentDetailsObject;
    /**
     * Reuses ServicesModel.CategoryModel, so any change to that class's JSON keys also changes
     * what this field accepts.
     */
    @SerializedName("category_services")
    public ArrayList<ServicesModel.CategoryModel> category_services;
    @SerializedName("stripe_authorized")
    public boolean stripeAuthorized;
    @SerializedName("prevent_clients_reschedule")
    public int prevent_clients_reschedule;
    @SerializedName("accept_payments")
    public boolean acceptPayments;

    public class AppointmentDetailsObject implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("client_id")
        public int clientId;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        @SerializedName("email")
        public String email;
        @SerializedName("phone")
        public String phone;
        @SerializedName("address")
        public String address;
        @SerializedName("state")
        public String state;
        @SerializedName("city")
        public String city;
        /**
         * Date and hour stay as raw strings, and nothing in this class parses them.
         */
        @SerializedName("date")
        public String date;
        @SerializedName("hour")
        public String hour;
        @SerializedName("status")
        public String status;
        @SerializedName("total_duration")
        public int totalDuration;
        @SerializedName("special_event")
        public int specialEvent;
        @SerializedName("notes")
        public String notes;
        @SerializedName("personal")
        public int personal;
        @SerializedName("calendarID")
        public String calendarID;
        @SerializedName("eventID")
        public String eventID;
        @SerializedName("visible_address")
        public int visibleAddress;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("booked_by")
        public String bookedBy;
        @SerializedName("feedback")
        public int feedback;
        @SerializedName("recurring")
        public int recurring;
        @SerializedName("notification_button")
        public int enableNotificationReminder;
        @SerializedName("recurring_details")
        public RecurringDetailsModel recurringDetails;
        /**
         * The 0 initializer equals the float default, so a missing total_payments reads as 0
         * however the object is created.
         */
        @SerializedName("total_payments")
        public float total_payments=0;
        @SerializedName("payment_date")
        public String paymentDate;
        @SerializedName("show")
        public int show;
        @SerializedName("reminders")
        public String reminders;
        @SerializedName("currency")
        public String currency;
        @SerializedName("confirmation_time")
        public String confirmation_time;
        @SerializedName("transaction_time")
        public String transaction_time;
        /**
         * Fee amounts are doubles while total_payments is a float, so code that compares them
         * mixes precisions.
         */
        @SerializedName("reschedule_fee")
        public double reschedule_fee;
        @SerializedName("cancel_fee")
        public double cancel_fee;
        @SerializedName("deposit_fee")
        public double deposit_fee;
        @SerializedName("noshow_fee")
        public double noshow_fee;
    }


    public class ServiceItem implements Serializable {
        @SerializedName("description")
        public String description;
        @SerializedName("service_id")
        public int serviceId;
        @SerializedName("service_name")
        public String serviceName;
        /**
         * Unlike totalPrice, the price arrives here as a String, and a reader must parse it before
         * doing arithmetic with it.
         */
        @SerializedName("service_price")
        public String servicePrice;
        @SerializedName("service_quantity")
        public int serviceQuantity;
        @SerializedName("selected")
        public int selected;
    }


    /**
     * Recurrence settings held by AppointmentDetailsObject.recurringDetails. Gson sets fields by
     * reflection, so the private field is filled in the same way as the public ones.
     */
    public class RecurringDetailsModel implements Serializable {

        @SerializedName("repeat_every")
        public int repeatEvery;
        @SerializedName("repeat_times")
        private int repeatTimes;
        @SerializedName("repeat_period")
        public String repeatPeriod;
        @SerializedName("end_date")
        public String endDate;
    }


}
