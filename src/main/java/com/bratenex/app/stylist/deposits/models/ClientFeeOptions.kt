/*
 * Holds per-client fee option flags as Ints, keyed by user and client ids.
 */
package com.bratenex.app.stylist.deposits.models

class ClientFeeOptions {

    var user_id: Long = 0
    var client_id: Long = 0
    var agree = 0
    var deposit = 0
    var cancel = 0
    var being_late = 0
}
