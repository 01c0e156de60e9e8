/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.bratenex.app.stylist.onlinebooking.adapters

class DepositsFeesMenuAdapter
