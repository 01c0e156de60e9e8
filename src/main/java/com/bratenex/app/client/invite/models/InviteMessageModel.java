package com.bratenex.app.client.invite.models;

import com.bratenex.app.common.models.BaseResponse;
import com.bratenex.core.net.models.InvitesMessage;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getinvitesmessage: the user's saved invitation text, null when none is saved.
 */
public class InviteMessageModel extends BaseResponse {
    @SerializedName("invites_message")
    public InvitesMessage invitesMessage;
}
