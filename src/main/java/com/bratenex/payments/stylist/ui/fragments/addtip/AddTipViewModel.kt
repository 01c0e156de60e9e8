/*
 * Declares an empty ViewModel that holds no state for the tip screen.
 */
package com.bratenex.payments.stylist.ui.fragments.addtip

import androidx.lifecycle.ViewModel

class AddTipViewModel : ViewModel()
