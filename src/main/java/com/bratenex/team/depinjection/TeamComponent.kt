/*
 * Dagger component for the team feature scope that takes bindings from CoreComponent and
 * TeamModule to fill TeamViewModel's injected fields.
 */
package com.bratenex.team.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.team.ui.TeamViewModel
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [TeamModule::class])
interface TeamComponent {
    fun inject(teamVM : TeamViewModel)
}
