/*
 * Gson model with the same three fields as RegisterModel: the user under "user", an error flag and
 * a message.
 */
package com.bratenex.app.stylist.addclient.models;

import com.google.gson.annotations.SerializedName;
import com.bratenex.app.login.models.UserModel;

import java.io.Serializable;

public class AddClientModel implements Serializable {

    @SerializedName("user")
    public UserModel userModel;

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;
}
