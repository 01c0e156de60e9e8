package com.bratenex.core

/**
 * The apps built from this code: [id] is the app's id at the server, [skus] its subscription products.
 */
enum class AppType(val id: Int, val skus: Array<String>) {
    RMS(1, arrayOf("rms_monthly_subscription")),
    RMB(2, arrayOf("rmb_monthly_subscription")),
    RML(3, arrayOf("rml_monthly_subscription")),
    RMG(4, arrayOf("rmg_monthly_subscription"))
}
