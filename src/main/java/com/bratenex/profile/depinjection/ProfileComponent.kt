/*
 * Dagger component for the profile feature, scoped per feature and built on the core component's
 * bindings, that injects the portfolio and sync settings view models.
 */
package com.bratenex.profile.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.profile.ui.PortfolioViewModel
import com.bratenex.profile.ui.SyncSettingsViewModel
import dagger.Component

@FeatureScope
@Component(modules = [ProfileModule::class], dependencies = [CoreComponent::class])
interface ProfileComponent {
    fun inject(portfolioViewModel: PortfolioViewModel)
    fun inject(syncSettingsViewModel: SyncSettingsViewModel)
}
