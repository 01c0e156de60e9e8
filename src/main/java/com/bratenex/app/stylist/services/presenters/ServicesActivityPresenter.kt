/*
 * Drives the services screen: initPresenter asks the view, if there is one, to set up its toolbar.
 */
package com.bratenex.app.stylist.services.presenters

import com.bratenex.app.stylist.services.views.ServicesActivityView

class ServicesActivityPresenter(val view: ServicesActivityView?) {

    fun initPresenter() {
        view?.setupSupportActionToolbar()
    }

    fun onDestroy() {

    }
}
