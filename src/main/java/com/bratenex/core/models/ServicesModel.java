/*
 * Describes a services listing read by Gson: the services, the same services grouped by category,
 * the category colors, a currency, and an error flag with a message. Each ServiceModel may carry
 * per-day restrictions. ServiceDayRestrictions.getServiceRestrictions turns those seven fields
 * into a week list paired with the day-name constants declared at the top. Every nested class is
 * an inner Serializable class tied to its enclosing ServicesModel.
 */
package com.bratenex.core.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ServicesModel implements Serializable {

    /**
     * Full day names, passed to WeekDaysModel as the third constructor argument.
     */
    public static final String MONDAY = "monday";
    public static final String TUESDAY = "tuesday";
    public static final String WEDNESDAY = "wednesday";
    public static final String THURSDAY = "thursday";
    public static final String FRIDAY = "friday";
    public static final String SATURDAY = "saturday";
    public static final String SUNDAY = "sunday";

    /**
     * Three-letter day names, passed to WeekDaysModel as the second constructor argument.
     */
    public static final String S_MONDAY = "mon";
    public static final String S_TUESDAY = "tue";
    public static final String S_WEDNESDAY = "wed";
    public static final String S_THURSDAY = "thu";
    public static final String S_FRIDAY = "fri";
    public static final String S_SATURDAY = "sat";
    public static final String S_SUNDAY = "sun";

    @SerializedName("error")
    public boolean error;
    @SerializedName("message")
    public String message;
    @SerializedName("currency")
    public String currency;

    @SerializedName("colors")
    private ArrayList<CategoryColor> categoryColors;

    /**
     * Returns the stored list rather than a copy, and returns null when the JSON had no colors
     * key.
     */
    public ArrayList<CategoryColor> getCategoryColors() {
        return categoryColors;
    }

    @SerializedName("services")
    public ArrayList<ServiceModel> serviceModels;
    @SerializedName("category_services")
    public ArrayList<CategoryModel> category_services;

    public class CategoryColor implements Serializable{
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String colorCode;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColorCode() {
            return colorCode;
        }

    }


    public class ServiceModel implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
        @SerializedName("price")
        public float price;
        @SerializedName("duration")
        public int duration;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("active")
        public int active;
        @SerializedName("category_id")
        public int category_id;

        public int qty = 1;
        @SerializedName("checked")
        public int checked=0;


        /**
         * Private with only a getter, so after Gson fills it, callers can read the value but not
         * change it.
         */
        @SerializedName("restricted")
        private int restricted;

        public int getRestricted() {
            return restricted;
        }

        @SerializedName("orderby")
        public int orderby;
        @SerializedName("ord")
        public int ord=0;
        @SerializedName("selected")
        public int selected=0;

        /**
         * Null when the JSON has no restrictions key, so check it before calling
         * getServiceRestrictions on it.
         */
        @SerializedName("restrictions")
        private ServiceDayRestrictions restrictions;

        public ServiceDayRestrictions getRestrictions() {
            return restrictions;
        }


    }

    public class CategoryModel implements Serializable {
        @SerializedName("category")
        public String category;
        @SerializedName("color_id")
        public int colorId;
        @SerializedName("services")
        public ArrayList<ServiceModel> services;
    }


    /**
     * Keeps each day's value as an int exactly as received, and gives no meaning to particular
     * numbers.
     */
    public class ServiceDayRestrictions implements Serializable {

        @SerializedName("monday")
        private int monday;
        @SerializedName("tuesday")
        private int tuesday;
        @SerializedName("wednesday")
        private int wednesday;
        @SerializedName("thursday")
        private int thursday;
        @SerializedName("friday")
        private int friday;
        @SerializedName("saturday")
        private int saturday;
        @SerializedName("sunday")
        private int sunday;

        public int getMonday() {
            return monday;
        }

        public int getTuesday() {
            return tuesday;
        }

        public int getWednesday() {
            return wednesday;
        }

        public int getThursday() {
            return thursday;
        }

        public int getFriday() {
            return friday;
        }

        public int getSaturday() {
            return saturday;
        }

        public int getSunday() {
            return sunday;
        }

        /**
         * Builds a new list on each call, running Sunday first through Saturday, unlike the
         * Monday-first field order. For example, index 0 holds the sunday value with sun and
         * sunday, and index 1 holds monday. Code that reads the result by position relies on this
         * order.
         */
        public ArrayList<WeekDaysModel> getServiceRestrictions() {
            ArrayList<WeekDaysModel> weekDaysModel=new ArrayList<>();
            weekDaysModel.add(new WeekDaysModel(sunday,S_SUNDAY,SUNDAY));
            weekDaysModel.add(new WeekDaysModel(monday,S_MONDAY,MONDAY));
            weekDaysModel.add(new WeekDaysModel(tuesday,S_TUESDAY,TUESDAY));
            weekDaysModel.add(new WeekDaysModel(wednesday,S_WEDNESDAY,WEDNESDAY));
            weekDaysModel.add(new WeekDaysModel(thursday,S_THURSDAY,THURSDAY));
            weekDaysModel.add(new WeekDaysModel(friday,S_FRIDAY,FRIDAY));
            weekDaysModel.add(new WeekDaysModel(saturday,S_SATURDAY,SATURDAY));
            return weekDaysModel;
        }

    }
}
