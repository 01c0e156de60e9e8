/*
 * Callback told whether the keyboard has become visible or hidden.
 */
package com.bratenex.core.interfaces

interface OnKeyboardVisibilityListener {
  fun onVisibilityChanged(visible: Boolean)
}
