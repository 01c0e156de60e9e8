/*
 * Holds a login response as Gson fills it from JSON: the user, an error flag, the user's settings
 * and a server message, each read from its own key.
 */
package com.bratenex.app.login.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.app.stylist.profile.models.UserProfileModel;

import java.io.Serializable;

public class LoginModel implements Serializable {

    @SerializedName("user")
    public UserModel userModel;

    @SerializedName("error")
    public boolean error;
    
    @SerializedName("user_settings")
    public UserProfileModel.SettingsModel userSettings;
    
    @SerializedName("message")
    public String message;
}
