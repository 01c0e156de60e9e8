/*
 * Dagger component, scoped to FeatureScope, that fills injected members of the two days-settings
 * view models from DaysSettingsModule and from CoreComponent, which it takes as a dependency.
 */
package com.bratenex.dayssettings.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.dayssettings.viewmodel.BlockoutDaysViewModel
import com.bratenex.dayssettings.viewmodel.UnblockDaysViewModel
import dagger.Component

@Component(
    modules = [DaysSettingsModule::class],
    dependencies = [CoreComponent::class]
)
@FeatureScope
interface DaysSettingsComponent {

    fun inject(viewModel: BlockoutDaysViewModel)

    fun inject(viewModel: UnblockDaysViewModel)
}
