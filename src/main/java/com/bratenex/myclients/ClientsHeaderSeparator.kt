/*
 * Decides, for each adjacent pair of paging items, whether a header goes between them, so a list
 * sorted by first name gets one header per starting letter.
 */
package com.bratenex.myclients

import com.bratenex.myclients.data.ClientsUIModel

// Emits a letter header whenever the upper-cased first letter of the first name changes.
internal class ClientsHeaderSeparator :
    suspend (ClientsUIModel.Item?, ClientsUIModel.Item?) -> ClientsUIModel? {
    override suspend fun invoke(
        before: ClientsUIModel.Item?,
        after: ClientsUIModel.Item?
    ): ClientsUIModel? {
        if (after == null) return null
        val currentFirstLetter = after.client.first_name.firstOrNull()?.uppercaseChar()
        // A missing previous item becomes a space, so the first item differs and gets its own
        // header, e.g. null then "anna" yields Header('A').
        val beforeFirstLetter = before?.client?.first_name?.firstOrNull()?.uppercaseChar() ?: ' '

        if (before == null) ClientsUIModel.Header(beforeFirstLetter)

        return when {
            // An empty first name yields no header.
            currentFirstLetter == null -> null
            beforeFirstLetter != currentFirstLetter -> ClientsUIModel.Header(currentFirstLetter)
            else -> null
        }
    }
}
