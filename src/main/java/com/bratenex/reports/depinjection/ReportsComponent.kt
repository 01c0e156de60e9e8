/*
 * Dagger component that adds ReportsModule to CoreComponent's bindings under FeatureScope and
 * fills the @Inject fields of a ReportsViewModel.
 */
package com.bratenex.reports.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.reports.ui.ReportsViewModel
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [ReportsModule::class])
interface ReportsComponent {
    fun inject(reportsViewModel: ReportsViewModel)
}
