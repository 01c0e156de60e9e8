/*
 * Wraps a mutable list of Contact entries under clients, empty by default.
 */
package com.bratenex.core.net.models

data class UploadClients (
    var clients: List<Contact> = emptyList()
)
