/*
 * Keeps the generated binding's bind function for views that are already inflated.
 */
package com.bratenex.worksettings.ui

import com.bratenex.worksettings.databinding.NotifyClientsBinding

private val bindingInflater = NotifyClientsBinding::bind
