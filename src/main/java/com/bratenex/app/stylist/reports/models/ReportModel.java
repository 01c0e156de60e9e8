/*
 * Holds a reporting response mapped from JSON by Gson: an error boolean plus a Report with
 * appointment and client counts, the busiest day, a weekly average, ranked client lists and
 * service percentages. Each @SerializedName ties a field to its JSON key, so a Java field can be
 * renamed safely, but changing the annotation string changes which key it reads.
 */
package com.bratenex.app.stylist.reports.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportModel implements Serializable {

    @SerializedName("error")
    public boolean error;

    @SerializedName("report")
    public Report report;

    /**
     * Report is a non-static inner class, so each instance carries a reference to its ReportModel.
     * Java serialization writes that outer object too, which works only because ReportModel is
     * also Serializable.
     */
    public class Report implements Serializable {
        @SerializedName("open_appointments")
        public int open_appointments;
        @SerializedName("canceled_appointments")
        public int canceled_appointments;
        @SerializedName("past_appointments")
        public int past_appointments;
        @SerializedName("clients")
        public int clients;
        @SerializedName("busiest_day")
        public BusiestDay busiest_day;
        @SerializedName("weekly_avg")
        public String weekly_avg;
        @SerializedName("best_clients")
        public ArrayList<ClientReport> best_clients;
        @SerializedName("canceled_most")
        public ArrayList<ClientReport> canceled_most;
        @SerializedName("most_requested_services")
        public ArrayList<Service> most_requested_services;

        public class Service implements Serializable {
            @SerializedName("percent")
            public int percent;
            @SerializedName("service")
            public String service;
        }

        public class BusiestDay implements Serializable {
            @SerializedName("day")
            public String day;
            @SerializedName("number")
            public String number;
        }

        public class ClientReport implements Serializable {
            @SerializedName("client")
            public String client;
            @SerializedName("number")
            public int number;
        }
    }
}
