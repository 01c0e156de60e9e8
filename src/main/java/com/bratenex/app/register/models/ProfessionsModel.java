/*
 * Read-only Gson model of a professions response: an error flag and a list of id and name pairs,
 * reachable only through getters.
 */
package com.bratenex.app.register.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfessionsModel implements Serializable {

    @SerializedName("error")
    private boolean error;

    @SerializedName("professions")
    private ArrayList<Profession> professions;

    public boolean isError() {
        return error;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the JSON had no professions key.
     */
    public ArrayList<Profession> getProfessions() {
        return professions;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing ProfessionsModel
     * instance.
     */
    public class Profession implements Serializable {

        @SerializedName("id")
        private int id;

        @SerializedName("profession")
        private String profession;

        public int getId() {
            return id;
        }

        public String getProfession() {
            return profession;
        }
    }
}
