/*
 * Extends BaseModel with a single required integer count.
 */
package com.bratenex.core.net.models.chat

import com.bratenex.core.net.models.BaseModel

data class GetUnreadMessageCountResponse(
        val count: Int
) : BaseModel()
