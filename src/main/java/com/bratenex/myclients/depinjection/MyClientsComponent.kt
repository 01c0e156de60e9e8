/*
 * Declares which view models this feature's dependency graph can fill in. Their repositories come
 * from the CoreComponent it depends on, and DaggerMyClientsComponent implements it.
 */
package com.bratenex.myclients.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.myclients.MyClientsViewModel
import com.bratenex.myclients.ui.AddClientViewModel
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class])
interface MyClientsComponent {
    fun inject(myClientsViewModel: MyClientsViewModel)
    fun inject(addClientViewModel: AddClientViewModel)
}
