/*
 * Dagger component for the work-settings feature scope. It takes bindings from CoreComponent and
 * WorkSettingsModule and field-injects both view models, whose injected members stay unset until
 * inject runs on that instance.
 */
package com.bratenex.worksettings.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.worksettings.viewmodel.NotifyClientsViewModel
import com.bratenex.worksettings.viewmodel.WorkSettingsViewModel
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [WorkSettingsModule::class])
interface WorkSettingsComponent {
    fun inject(workSettingsViewModel: WorkSettingsViewModel)
    fun inject(notifyClientsViewModel: NotifyClientsViewModel)
}
