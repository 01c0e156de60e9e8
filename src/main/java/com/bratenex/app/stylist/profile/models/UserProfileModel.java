/*
 * Gson target for a user profile response. It bundles the account, profile details, scheduling and
 * notification settings, profession choices, setup-wizard progress and Stripe data into one
 * object, and its nested inner classes mirror the JSON objects named by their keys. Java
 * serialization of a filled instance only succeeds if UserModel, ProfessionsModel.Profession and
 * every nested type here are Serializable too. Keys missing from the JSON leave fields at false, 0
 * or null.
 */
package com.bratenex.app.stylist.profile.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.app.login.models.UserModel;
import com.bratenex.app.register.models.ProfessionsModel;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileModel implements Serializable {

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;

    @SerializedName("professions")
    public ArrayList<ProfessionsModel.Profession> professions;

    /**
     * Each entry carries both a professionId and an embedded profession object, and nothing here
     * checks that they agree.
     */
    @SerializedName("selected_professions")
    public ArrayList<SelectedProfessionsModel> selectedProfessions;

    /**
     * user and profile are read from separate JSON objects; business and contact details live in
     * profile.
     */
    @SerializedName("user")
    public UserModel user;

    @SerializedName("profile")
    public ProfileModel profile;

    @SerializedName("settings")
    public SettingsModel settings;

    /**
     * The JSON key is wizard while the Java name differs, so search by the key when tracing server
     * fields.
     */
    @SerializedName("wizard")
    public WizardStepsStatusModel wizardStepsStatus;

    @SerializedName("portfolio_url")
    public String portfolioUrl;

    /**
     * Field names here mix snake_case and camelCase. Only the SerializedName strings must match
     * the server, so Java names can be renamed but the key strings cannot.
     */
    @SerializedName("stripe_login_link")
    public String stripe_login_link;

    @SerializedName("stripe_authorized")
    public boolean stripeAuthorized;

    /**
     * Instances hold a reference to the enclosing UserProfileModel, which Java serialization
     * writes out with them. The step_1, step_2 and step_3 keys map, in that order, to the profile,
     * services and clients flags.
     */
    public class WizardStepsStatusModel implements Serializable{
        @SerializedName("step_1_complete")
        public boolean profileStepCompleted;

        @SerializedName("step_2_complete")
        public boolean servicesStepCompleted;

        @SerializedName("step_3_complete")
        public boolean clientsStepCompleted;
    }

    public class SelectedProfessionsModel implements Serializable {
        @SerializedName("id")
        public int id;

        @SerializedName("user_id")
        public int userId;

        @SerializedName("profession_id")
        public int professionId;

        @SerializedName("profession")
        public ProfessionsModel.Profession profession;
    }

    /**
     * Most options arrive as ints, but accept_payments is read as a boolean. Gson fails when a
     * JSON value does not fit the field type, so changing a field's Java type must follow the
     * server format.
     */
    public class SettingsModel implements Serializable {

        @SerializedName("default_slot_time")
        public int default_slot_time;

        @SerializedName("pause_between_appointments") //pause between appointments
        public int pause_between_appointments;

        @SerializedName("preferred_time")
        public String preferred_time;

        @SerializedName("preferred_day")
        public String preferred_day;

        @SerializedName("wd_monday") //open on monday
        public int wd_monday;

        @SerializedName("wd_tuesday") //open on tuesday
        public int wd_tuesday;

        @SerializedName("wd_wednesday") //open on wednesday
        public int wd_wednesday;

        @SerializedName("wd_thursday") //open on thursday
        public int wd_thursday;

        @SerializedName("wd_friday") //open on friday
        public int wd_friday;

        @SerializedName("wd_saturday") //open on saturday
        public int wd_saturday;

        @SerializedName("wd_sunday") //open on sunday
        public int wd_sunday;

        /**
         * The key spelling busines must match the server exactly, even though it differs from the
         * usual spelling.
         */
        @SerializedName("busines_hour_from") //working hours from
        public String busines_hour_from;

        @SerializedName("busines_hour_to") //working hours to
        public String busines_hour_to;

        @SerializedName("display_prices")
        public int display_prices;

        @SerializedName("display_health")
        public int display_health;

        @SerializedName("display_hours")
        public int display_hours;

        @SerializedName("accept_payments")
        public boolean acceptPayments;

        @SerializedName("accept_website_booking")
        public int acceptWebsiteBooking;

        @SerializedName("visible_address")
        public int visible_address;

        @SerializedName("allow_recurring_book_client")
        public int allow_recurring_book_client;

        @SerializedName("emails_off") //emails off
        public int emailsOff;

        @SerializedName("pushnotifications_off")
        public int pushNotificationsOff;

        @SerializedName("sms_off") //sms off
        public int smsOff;

        @SerializedName("public_address") //public address
        public int publicAddress;

        @SerializedName("reminders_1")
        public int reminders_1;

        @SerializedName("reminders_3")
        public int reminders_3;

        @SerializedName("reminders_5")
        public int reminders_5;

        @SerializedName("reminders_10")
        public int reminders_10;

        @SerializedName("alergic_to") //alergic to
        public String alergic_to;

        @SerializedName("auto_confirm_appointments") //autoconfirm appointments
        public int auto_confirm_appointments;

        @SerializedName("sync_calendar")
        public int sync_calendar;

        @SerializedName("tip")
        public int tip;
    }


    /**
     * country_id and country_name arrive side by side, and the name is not looked up from
     * CountriesModel here.
     */
    public class ProfileModel implements Serializable {

        @SerializedName("business_name")
        public String businessName;

        @SerializedName("business_phone")
        public String businessPhone;

        @SerializedName("profession")
        public String profession;

        @SerializedName("salon")
        public String salon;

        @SerializedName("address")
        public String address;

        @SerializedName("city")
        public String city;

        @SerializedName("state")
        public String state;

        @SerializedName("zip")
        public String zip;

        @SerializedName("country_id")
        public int country_id;

        @SerializedName("country_name")
        public String country_name;

        @SerializedName("website") //website
        public String website;

        @SerializedName("facebook_url")
        public String facebookUrl;

        @SerializedName("bio")
        public String bio;

        /**
         * Birth month and day arrive as separate ints next to a birthday string, and nothing here
         * keeps them consistent.
         */
        @SerializedName("month_of_birth") //month of birth
        public int monthOfBirth;

        @SerializedName("day_of_birth") //day of birth
        public int dayOfBirth;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("timezone")
        public String timezone;

        @SerializedName("preferences")
        public String preferences;

        @SerializedName("phone_prefix")
        public String phonePrefix;

        @SerializedName("birthday") //birthday
        public String birthday;
    }
}
