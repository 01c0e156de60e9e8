/*
 * Response model that must carry an email subject and body pair.
 */
package com.bratenex.core.net.models

data class GroupClientsResponse(
    val emailSettings: EmailSettings
) : BaseModel()
{
    class EmailSettings (val subject: String, val body: String)
}
