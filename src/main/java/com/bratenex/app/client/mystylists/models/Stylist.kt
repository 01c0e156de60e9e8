package com.bratenex.app.client.mystylists.models

/**
 * The stylist a client refers: the id sent with the referral and the name written into the SMS.
 */
data class Stylist(val id: String?, val name: String?)
