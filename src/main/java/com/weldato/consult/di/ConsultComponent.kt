/*
 * Dagger feature component that draws bindings from the core component and fills the consult view
 * model's injected fields.
 */
package com.weldato.consult.di

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.weldato.consult.viewmodels.MyConsultViewModel

import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class])
interface ConsultComponent {
    fun inject(myConsultViewModel: MyConsultViewModel): Unit
}
