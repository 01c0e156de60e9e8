/*
 * Two fixed cases that RMSFragment uses to choose its toolbar navigation button.
 */
package com.bratenex.core.ui

sealed class ViewType {
    object Parent : ViewType()
    object Child : ViewType()
}
