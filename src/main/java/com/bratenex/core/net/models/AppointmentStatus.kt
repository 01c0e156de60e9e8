/*
 * Names the three appointment states that AppointmentsReport pairs with an integer.
 */
package com.bratenex.core.net.models

enum class AppointmentStatus {
    Open,
    Past,
    Cancel
}
