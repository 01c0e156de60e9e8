/*
 * Response body that extends BaseModel and carries a Room Subscription entity, which may be null.
 */
package com.bratenex.core.net.models.subscription

import com.bratenex.core.net.models.BaseModel
import com.bratenex.core.room.models.Subscription

data class SubscriptionResponse(
    val subscription: Subscription?
): BaseModel()
