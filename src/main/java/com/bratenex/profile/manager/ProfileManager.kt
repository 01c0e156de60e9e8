/*
 * Keeps one mutable, nullable portfolio URL in a process-wide singleton for shared access.
 */
package com.bratenex.profile.manager

object ProfileManager {
    var portfolioURL : String? = null
}
