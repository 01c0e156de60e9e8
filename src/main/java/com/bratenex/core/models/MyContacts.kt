/*
 * Pairs a phone number with a contact name; both are required non-null strings.
 */
package com.bratenex.core.models

data class MyContacts(
    val phone: String,
    val contactName: String
)
