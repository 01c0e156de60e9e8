/*
 * Dagger component in feature scope that takes its bindings from CoreComponent and injects fields
 * into the two booking view models.
 */
package com.bratenex.booking.di

import com.bratenex.booking.viewmodel.BookAClientViewModel
import com.bratenex.booking.viewmodel.BookAStylistViewModel
import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class])
interface BookingComponent {

    fun inject(viewModel: BookAClientViewModel)
    fun inject(viewModel: BookAStylistViewModel)

}
