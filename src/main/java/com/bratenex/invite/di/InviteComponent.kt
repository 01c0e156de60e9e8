/*
 * Declares the feature-scoped Dagger component, built on CoreComponent, whose inject call fills
 * the injected fields of InviteViewModel.
 */
package com.bratenex.invite.di

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.invite.ui.InviteViewModel

import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class])
interface InviteComponent {
    fun inject(inviteViewModel: InviteViewModel)
}
