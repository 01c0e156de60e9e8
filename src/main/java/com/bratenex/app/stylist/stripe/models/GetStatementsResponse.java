/*
 * Gson reply that holds the accept-payments settings and the list of statements, each known only
 * by its year string.
 */
package com.bratenex.app.stylist.stripe.models;

import com.bratenex.app.common.models.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getstatements: the accept-payments settings and the yearly statements.
 */
public class GetStatementsResponse extends BaseResponse {
    /**
     * Initialised here, so both getters return an empty default when the reply omits the key. Keys
     * are mapped by field name, since there is no SerializedName.
     */
    private Settings settings = new Settings();
    private ArrayList<Statement> statements = new ArrayList<>();

    public Settings getSettings() {
        return settings;
    }

    public ArrayList<Statement> getStatements() {
        return statements;
    }

    public static class Settings implements Serializable {
        @SerializedName("stripe_authorized")
        private boolean stripeAuthorized;
        @SerializedName("accept_payments")
        private boolean acceptPayments;

        public boolean isStripeAuthorized() {
            return stripeAuthorized;
        }

        public boolean isAcceptPayments() {
            return acceptPayments;
        }
    }

    public static class Statement implements Serializable {
        /**
         * Kept as the string the server sends; nothing here parses it.
         */
        private String year;

        public String getYear() {
            return year;
        }
    }
}
