/*
 * Lists the fragments a deep link can request; Reports is the only one.
 */
package com.bratenex.app

enum class FragmentsToOpen {
    Reports
}
