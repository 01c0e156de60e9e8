/*
 * Registration response parsed by Gson: the new user, an error flag and a message. LoginModel has
 * the same fields plus settings.
 */
package com.bratenex.app.register.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.app.login.models.UserModel;

import java.io.Serializable;

public class RegisterModel implements Serializable {

    @SerializedName("user")
    public UserModel userModel;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;
}
