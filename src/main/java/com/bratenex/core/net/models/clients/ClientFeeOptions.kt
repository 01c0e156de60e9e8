/*
 * Fee option values for one client, keyed by user and client ids, with every field zero by
 * default.
 */
package com.bratenex.core.net.models.clients

class ClientFeeOptions {
    var user_id: Long = 0
    var client_id: Long = 0
    var agree: Int = 0
    var deposit: Int = 0
    var cancel: Int = 0
    var being_late: Int = 0
}
