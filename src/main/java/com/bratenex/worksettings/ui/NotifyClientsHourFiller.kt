package com.bratenex.worksettings.ui

// Adds "1".."hours" to the fragment's shared hour set
internal val numbericHoursFiller = { hours: Int ->
    (1..hours).forEach {
        // e.g. 3 adds "1", "2", "3"; zero or less adds nothing.
        NotifyClientsFragment.hoursSet += it.toString()
    }
}
