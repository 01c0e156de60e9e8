/*
 * Declares the feature-scoped Dagger graph for the services screens. It takes its bindings from
 * CoreComponent and MyServicesModule, and fills the injectable fields of four view models.
 */
package com.bratenex.service.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.service.viewmodels.AddServiceViewModel
import com.bratenex.service.viewmodels.CategoryViewModel
import com.bratenex.service.viewmodels.MyServicesViewModel
import com.bratenex.service.viewmodels.ServicesViewModel
import dagger.Component

@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [MyServicesModule::class]
)
interface MyServicesComponent {

    /**
     * Each overload is picked by argument type. It injects into an instance that already exists
     * and does not create the view model.
     */
    fun inject(myServicesViewModel: MyServicesViewModel)
    fun inject(servicesViewModel: ServicesViewModel)
    fun inject(categoryViewModel: CategoryViewModel)
    fun inject(addServiceViewModel: AddServiceViewModel)
}
