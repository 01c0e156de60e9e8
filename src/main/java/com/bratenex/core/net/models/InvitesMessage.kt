package com.bratenex.core.net.models

import java.io.Serializable

/**
 * The stored invitation text; null when the user has not saved one.
 */
data class InvitesMessage(
    val text: String? = null
) : Serializable
