/*
 * Extends BaseModel with a list of SupportMessage entries, empty by default.
 */
package com.bratenex.core.net.models.chat

import com.bratenex.core.net.models.BaseModel

data class GetMessagesResponse(
        val supportMessages: List<SupportMessage> = ArrayList()
) : BaseModel()
