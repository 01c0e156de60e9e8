/*
 * Declares the screen-switching and toolbar-title operations a client-side host must implement.
 */
package com.bratenex.core.interfaces

interface ClientMainInterface {
  fun showTransactionsFragment()
  fun showCreditCardsFragment()
  
  fun setToolbarTitle(title: Int)
}
