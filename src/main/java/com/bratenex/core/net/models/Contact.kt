/*
 * Holds a phone number plus first and last name, each nullable.
 */
package com.bratenex.core.net.models

data class Contact(
    var phone: String?,
    var first_name: String?,
    var last_name: String?
)
