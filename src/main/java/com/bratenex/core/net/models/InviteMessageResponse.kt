/*
 * Response model that must carry exactly one invites message object.
 */
package com.bratenex.core.net.models

data class InviteMessageResponse(
    val invites_message: InvitesMessage
) : BaseModel()
