/*
 * Names the three kinds of entries: appointments, cancellations and payments.
 */
package com.bratenex.myclients.ui

enum class ApptsType{
    APPOINTMENTS,
    CANCEL,
    PAYMENTS
}
