/*
 * Maps a JSON client list into Java objects with Gson. Clients are grouped into sections, each
 * with a letter and the clients under it, next to an error flag and a message.
 */
package com.bratenex.app.stylist.deposits.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.core.net.models.DepositsStylistPolicyModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientsListModel implements Serializable {
    @SerializedName("clients")
    public ArrayList<ClientsModel> clients;
    @SerializedName("error")
    public boolean error;
    @SerializedName("message")
    public String message;

    public class ClientsModel implements Serializable {
        /**
         * The JSON key is "char", which is a reserved word in Java, so the value is stored in a
         * field named letter.
         */
        @SerializedName("char")
        public String letter;
        /**
         * The key is camel-case "subClients" while the field is all lower case; the annotation
         * bridges the two.
         */
        @SerializedName("subClients")
        public ArrayList<SubClientsModel> subclients;

        public ClientsModel() {
        }
    }

    public class SubClientsModel implements Serializable {
        @SerializedName("address")
        public String address;
        /**
         * The yearly appointment count arrives as a String and is not converted.
         */
        @SerializedName("appointments_last_year")
        public String appointments_last_year;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("blocked")
        public int blocked;
        @SerializedName("city")
        public String city;
        @SerializedName("ebs")
        public int ebs;
        @SerializedName("email")
        public String email;
        @SerializedName("first_name")
        public String first_name;
        /**
         * The snake-case key maps to the camel-case field hasCard, which holds the int the server
         * sends.
         */
        @SerializedName("has_card")
        public int hasCard;
        @SerializedName("id")
        public int id;
        @SerializedName("last_appointment_date")
        public String last_appointment_date;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("next_appointment_date")
        public String next_appointment_date;
        @SerializedName("phone")
        public String phone;
        /**
         * No annotation, so Gson reads this from a JSON key named "policy", matching the field
         * name.
         */
        public DepositsStylistPolicyModel policy;
        @SerializedName("visible_address")
        public int visible_address;
        @SerializedName("zip")
        public String zip;

        public SubClientsModel() {
        }
    }
}
