/*
 * Tags the entries of a mixed list by kind, with each subtype keeping its payload in data, which
 * is null only for Divider.
 */
package com.bratenex.core.common.adapters

import com.bratenex.core.utils.Spacing

sealed class ViewHolderType(val data: Any? = null) {
    class Item(data: Any) : ViewHolderType(data)

    class Header(data: String) : ViewHolderType(data)

    class PairHeader(data: Pair<*, *>) : ViewHolderType(data)

    class Space(data: Spacing) : ViewHolderType(data)

    object Divider : ViewHolderType()
}
