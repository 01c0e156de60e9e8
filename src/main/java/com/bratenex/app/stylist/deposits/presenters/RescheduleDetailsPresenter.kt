/*
 * Declares an empty presenter class that holds no state or behaviour.
 */
package com.bratenex.app.stylist.deposits.presenters

class RescheduleDetailsPresenter
