/*
 * Holds the Gson-mapped server reply for a client's appointments, grouped by day into an upcoming
 * list ("appointments") and a past list ("past"). Each day group carries a date string and its
 * appointment entries, and each entry holds booking, client, price, fee and service details plus
 * an optional stylist. The two getters flatten the day groups into one list of entries, in day
 * order and then item order, so callers need not walk the nesting themselves.
 */
package com.bratenex.app.client.appointments.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.core.net.models.StylistsModel;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointmentsModel implements Serializable {

    /**
     * Read only by callers; nothing in this class checks it before the lists are used.
     */
    @SerializedName("error")
    public boolean error;

    @SerializedName("appointments")
    public ArrayList<OneDayAppointments> allAppointments;

    @SerializedName("past")
    public ArrayList<OneDayAppointments> allAppointmentsPast;

    /**
     * Precondition: allAppointments and every day's items must be non-null, otherwise the loop or
     * addAll throws NullPointerException. Example: days holding 2 and 3 items give 5 entries, with
     * the first day's entries first.
     */
    public ArrayList<OneDayAppointments.AppointmentModel> getAppointments() {
        // A new list is built on each call, so adding to or removing from the result leaves the
        // day groups unchanged, though the entry objects themselves are shared with them.
        ArrayList<OneDayAppointments.AppointmentModel> appointments = new ArrayList<>();
        for (OneDayAppointments a : allAppointments)
            appointments.addAll(a.items);
        return appointments;
    }

    /**
     * Same flattening as getAppointments, over the past groups, with the same non-null
     * preconditions on allAppointmentsPast and each day's items.
     */
    public ArrayList<OneDayAppointments.AppointmentModel> getAppointmentsPast() {
        ArrayList<OneDayAppointments.AppointmentModel> appointments = new ArrayList<>();
        for (OneDayAppointments a : allAppointmentsPast)
            appointments.addAll(a.items);
        return appointments;
    }

    /**
     * One day's group; date is kept as the raw string from the reply and is not parsed here.
     */
    public class OneDayAppointments implements Serializable {
        @SerializedName("date")
        public String date;

        @SerializedName("items")
        public ArrayList<AppointmentModel> items;


        /**
         * One appointment entry; several fields use a Java name that differs from their JSON key,
         * such as bookedBy for "booked_by" and enableNotificationReminder for
         * "notification_button".
         */
        public class AppointmentModel implements Serializable {
            @SerializedName("id")
            public int id;

            @SerializedName("status")
            public String status;

            @SerializedName("feedback")
            public String feedback;

            /**
             * A service line of the appointment; its fields are private and exposed only through
             * the read-only getters below.
             */
            public class ServiceColored implements Serializable {

                @SerializedName("id")
                private int serviceId;

                @SerializedName("service_name")
                private String serviceName;

                @SerializedName("color_code")
                private String colorCode;

                @SerializedName("qty")
                private int qty;

                public int getServiceId() {
                    return serviceId;
                }

                public int getQty() {
                    return qty;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public String getColorCode() {
                    return colorCode;
                }
            }

            /**
             * Gson fills this list from the "services_colored" array; it stays null when the key
             * is absent.
             */
            @SerializedName("services_colored")
            public ArrayList<ServiceColored> servicesColored;

            @SerializedName("date")
            public String date;

            @SerializedName("hour")
            public String hour;

            @SerializedName("first_name")
            public String first_name;

            @SerializedName("last_name")
            public String last_name;

            @SerializedName("phone")
            public String phone;

            @SerializedName("email")
            public String email;

            @SerializedName("avatar")
            public String avatar;

            @SerializedName("profession")
            public String profession;

            @SerializedName("address")
            public String address;

            @SerializedName("city")
            public String city;

            @SerializedName("state")
            public String state;

            @SerializedName("zip")
            public String zip;

            /**
             * Numeric id kept separate from the stylist object below, which may be absent.
             */
            @SerializedName("stylist_id")
            public int stylist_id;

            @SerializedName("total_price")
            public float total_price;

            @SerializedName("total_payments")
            public float total_payments = 0;

            @SerializedName("total_duration")
            public float total_duration = 0;

            @SerializedName("payment_date")
            public String payment_date;

            @SerializedName("confirmation_time")
            public String confirmation_time;

            @SerializedName("booked_by")
            public String bookedBy;

            @SerializedName("notification_button")
            public int enableNotificationReminder;

            @SerializedName("blocked")
            public int blocked;

            @SerializedName("display_prices")
            public int display_prices;

            @SerializedName("recurring")
            public int recurring;

            @SerializedName("calendarID")
            public String calendarID;

            @SerializedName("eventID")
            public String eventID;

            /**
             * Fees are doubles while the totals above are floats.
             */
            @SerializedName("cancel_fee")
            public double cancel_fee;

            @SerializedName("reschedule_fee")
            public double reschedule_fee;

            @SerializedName("noshow_fee")
            public double noshow_fee;

            @SerializedName("deposit_fee")
            public double deposit_fee;

            public StylistsModel.StylistModel stylist;
        }
    }
}
