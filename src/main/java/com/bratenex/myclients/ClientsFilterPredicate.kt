/*
 * Keeps a client only when its blocked flag, read as a Boolean, equals the pair's second value;
 * the pair's first value plays no part.
 */
package com.bratenex.myclients

import com.bratenex.core.room.models.Client
import com.bratenex.core.toBoolean
import kotlin.Pair

internal class ClientsFilterPredicate(
    private val filler: Pair<String?, Boolean>
) : suspend (Client) -> Boolean {

    override suspend fun invoke(client: Client): Boolean = client.blocked.toBoolean() == filler.second
}
