/*
 * Contract the services screen implements so the presenter can trigger toolbar setup.
 */
package com.bratenex.app.stylist.services.views

interface ServicesActivityView {
    fun setupSupportActionToolbar()
}
