/*
 * Gson maps the clientvisits reply into nested Serializable classes, one Appointment per visit, so
 * a whole appointment can go into an Intent or Bundle. Each appointment carries its service names
 * and one set of stylist notes with three qnote fields. It also carries before and after image
 * lists.
 */
package com.bratenex.app.stylist.visits.models;

import com.bratenex.app.common.models.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of clientvisits: the appointments of one stylist with one client, each with its services,
 * the stylist's notes and the before/after pictures. Passed between screens as a Serializable.
 */
public class VisitModel extends BaseResponse {
    /**
     * Null, not empty, when the reply has no appointments key, since no default is set.
     */
    @SerializedName("appointments")
    public List<Appointment> appointments;

    public static class Appointment implements Serializable {
        @SerializedName("appointment_id")
        public int appointmentId;
        @SerializedName("client_id")
        public int clientid;
        @SerializedName("user_id")
        public int userId;
        /**
         * Kept as the server's string; nothing here parses it.
         */
        @SerializedName("date")
        public String date;
        @SerializedName("status")
        public String status;
        /**
         * Lists and nested objects have no defaults, so each may be null when the reply leaves
         * them out.
         */
        @SerializedName("appointment_services")
        public List<AppointmentService> appointmentServices;
        @SerializedName("stylist_notes")
        public StylistNotes stylistNotes;
        /**
         * A single object per appointment that holds both lists; it is not itself a list.
         */
        @SerializedName("appointment_images")
        public AppointmentImage appointmentImages;

        public static class AppointmentService implements Serializable {
            @SerializedName("service_name")
            public String serviceName;
        }

        public static class StylistNotes implements Serializable {
            @SerializedName("stylist_notes")
            public String stylistNotes;
            @SerializedName("stylist_qnote1")
            public String stylistQnote1;
            @SerializedName("stylist_qnote2")
            public String stylistQnote2;
            @SerializedName("stylist_qnote3")
            public String stylistQnote3;
        }

        public static class AppointmentImage implements Serializable {
            @SerializedName("appointment_image_details_before")
            public List<AppointmentImageDetails> appointmentImageDetailsBefore;
            @SerializedName("appointment_image_details_after")
            public List<AppointmentImageDetails> appointmentImageDetailsAfter;

            public static class AppointmentImageDetails implements Serializable {
                /**
                 * Primitive, so 0 when the reply leaves it out.
                 */
                @SerializedName("pic_order")
                public int picOrder;
                @SerializedName("appointment_image_link")
                public String appointmentImageLink;
                @SerializedName("saved_by")
                public String savedBy;
            }
        }
    }
}
