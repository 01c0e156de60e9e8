/*
 * Sets up the Dagger component for the app module's screens. It is scoped with FeatureScope, takes
 * CoreComponent as a dependency, and adds AppModule's bindings. Each inject overload fills the
 * @Inject fields of one presenter, view model, helper or view. Callers build the component by
 * passing a CoreComponent to the generated builder, then call inject on their own instance, as
 * LoginViewModel does in its init block.
 */
package com.bratenex.app.depinjection

import com.bratenex.app.client.appointmentdetail.presenter.AppointmentDetailsPresenter
import com.bratenex.app.client.appointments.presenter.MyAppointmentsPresenter
import com.bratenex.app.client.main.presenters.ClientPresenter
import com.bratenex.app.client.notifications.presenter.NotificationsPresenter
import com.bratenex.app.client.profile.view.MyProfileViewModel
import com.bratenex.app.common.switchaccount.SwitchAccountHelper
import com.bratenex.app.login.view.Login
import com.bratenex.app.login.view.LoginViewModel
import com.bratenex.app.register.ui.RegisterViewModel
import com.bratenex.app.splashscreen.SplashScreenViewModel
import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel
import com.bratenex.app.stylist.main.presenters.StylistPresenter
import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.payments.client.viewmodel.PaymentsViewModel

import dagger.Component

/**
 * Bindings from CoreComponent are reachable here only if CoreComponent exposes them through
 * provision methods.
 */
@FeatureScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [AppModule::class]
)
interface AppComponent {
    fun inject(appointmentDetailsPresenter: AppointmentDetailsPresenter)
    fun inject(myAppointmentsPresenter: MyAppointmentsPresenter)
    fun inject(clientPresenter: ClientPresenter)
    fun inject(notificationsPresenter: NotificationsPresenter)
    fun inject(myProfileViewModel: MyProfileViewModel)
    fun inject(switchAccountHelper: SwitchAccountHelper)
    fun inject(login: Login)
    fun inject(loginViewModel: LoginViewModel)
    fun inject(registerViewModel: RegisterViewModel)
    fun inject(splashScreenViewModel: SplashScreenViewModel)
    /**
     * Two presenters are named AppointmentDetailsPresenter, one for clients and one for stylists.
     * This overload spells out the stylist package so both can be injected.
     */
    fun inject(stylistAppointmentDetailsPresenter: com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter)
    fun inject(rescheduleViewModel: RescheduleViewModel)
    fun inject(stylistPresenter: StylistPresenter)
    fun inject(paymentsViewModel: PaymentsViewModel)

}
