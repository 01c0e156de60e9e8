/*
 * Gson-mapped reply to saving an invite: an error flag and a server message.
 */
package com.bratenex.app.client.invite.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveInviteModel implements Serializable {

    @SerializedName("error")
    public boolean error;

    @SerializedName("message")
    public String message;
}
