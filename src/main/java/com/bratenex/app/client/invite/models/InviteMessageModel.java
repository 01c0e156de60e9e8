package com.bratenex.app.client.invite.models;

import com.bratenex.app.common.models.BaseResponse;

/**
 * Reply of getinvitesmessage (its fields are added by the invite screen's own work).
 */
public class InviteMessageModel extends BaseResponse {
}
