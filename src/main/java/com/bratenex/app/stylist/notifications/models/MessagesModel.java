/*
 * Gson targets for a notifications feed. The top-level object carries an error flag and a list of
 * date groups, and each group holds its date string and the messages under it. Each message can
 * carry appointment details with a list of booked services. Fields missing from the JSON keep Java
 * defaults (false, 0, 0.0 or null), so readers must null-check lists and strings.
 */
package com.bratenex.app.stylist.notifications.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.core.net.models.StylistsModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MessagesModel implements Serializable {

    @SerializedName("error")
    public boolean error;

    @SerializedName("messages")
    public ArrayList<MessageDatesModel> messagesDates;

    /**
     * This is an inner class, not a static one, so each instance keeps a hidden reference to its
     * enclosing MessagesModel, and serializing one also serializes that parent.
     */
    public class MessageDatesModel implements Serializable {
        @SerializedName("date")
        public String date;

        @SerializedName("array")
        public ArrayList<MessageModel> messagesList;

        /**
         * When the JSON leaves out the appointment keys, appointmentId and the price and fee
         * doubles stay 0 and services stays null.
         */
        public class MessageModel implements Serializable {

            @SerializedName("id")
            public int id;

            @SerializedName("icon")
            public String icon;

            @SerializedName("date")
            public String date;

            @SerializedName("type")
            public String type;

            @SerializedName("title")
            public String title;

            @SerializedName("message")
            public String message;

            @SerializedName("link")
            public String link;

            @SerializedName("seen")
            public int seen;

            @SerializedName("from_user_id")
            public int fromUserId;

            @SerializedName("from_name")
            public String from_name;

            @SerializedName("from_avatar")
            public String from_avatar;

            @SerializedName("user_id")
            public int userId;

            @SerializedName("appointment_id")
            public int appointmentId;

            @SerializedName("reschedule_from")
            public String reschedule_from;

            @SerializedName("total_price")
            public double total_price;

            @SerializedName("total_payments")
            public double total_payments;

            @SerializedName("cancel_fee")
            public double cancel_fee;

            @SerializedName("deposit_fee")
            public double deposit_fee;

            @SerializedName("noshow_fee")
            public double noshow_fee;

            @SerializedName("recurring")
            public int recurring;

            @SerializedName("appointment_status")
            public String appointment_status;

            @SerializedName("appointment_date")
            public String appointment_date;

            @SerializedName("services")
            public ArrayList<NotificationAppointmentServices> services;

            /**
             * There is no SerializedName here, so Gson matches this field against a JSON key named
             * stylist.
             */
            public StylistsModel.StylistModel stylist;

            /**
             * Gson maps the id key to serviceId and the name key to serviceName, while qty keeps
             * its own name.
             */
            public class NotificationAppointmentServices {
                @SerializedName("id")
                public int serviceId;

                @SerializedName("name")
                public String serviceName;

                @SerializedName("qty")
                public int qty;
            }

        }
    }
}
