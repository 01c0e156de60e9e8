/*
 * Builds the app's injector on top of a CoreComponent: the Builder collects the CoreComponent,
 * build checks it was set, and AppComponentImpl keeps it for later calls. Each inject method
 * passes a view model or presenter to a private helper that asks the CoreComponent for the
 * repositories that class needs and hands them to that class's members injector. No repository is
 * stored here; each injection asks the CoreComponent again, so whether instances are shared
 * depends on how it provides them. Fields are filled only when inject is called on an object that
 * already exists.
 */
package com.bratenex.app.depinjection;

import com.bratenex.app.client.appointmentdetail.presenter.AppointmentDetailsPresenter;
import com.bratenex.app.client.appointmentdetail.presenter.AppointmentDetailsPresenter_MembersInjector;
import com.bratenex.app.client.appointments.presenter.MyAppointmentsPresenter;
import com.bratenex.app.client.appointments.presenter.MyAppointmentsPresenter_MembersInjector;
import com.bratenex.app.client.main.presenters.ClientPresenter;
import com.bratenex.app.client.main.presenters.ClientPresenter_MembersInjector;
import com.bratenex.app.client.notifications.presenter.NotificationsPresenter;
import com.bratenex.app.client.notifications.presenter.NotificationsPresenter_MembersInjector;
import com.bratenex.app.client.profile.view.MyProfileViewModel;
import com.bratenex.app.client.profile.view.MyProfileViewModel_MembersInjector;
import com.bratenex.app.common.switchaccount.SwitchAccountHelper;
import com.bratenex.app.common.switchaccount.SwitchAccountHelper_MembersInjector;
import com.bratenex.app.login.view.Login;
import com.bratenex.app.login.view.LoginViewModel;
import com.bratenex.app.login.view.LoginViewModel_MembersInjector;
import com.bratenex.app.register.ui.RegisterViewModel;
import com.bratenex.app.register.ui.RegisterViewModel_MembersInjector;
import com.bratenex.app.splashscreen.SplashScreenViewModel;
import com.bratenex.app.splashscreen.SplashScreenViewModel_MembersInjector;
import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel;
import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel_MembersInjector;
import com.bratenex.app.stylist.main.presenters.StylistPresenter;
import com.bratenex.app.stylist.main.presenters.StylistPresenter_MembersInjector;
import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.payments.client.viewmodel.PaymentsViewModel;
import com.bratenex.payments.client.viewmodel.PaymentsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Starts a fresh Builder; coreComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The module is only null-checked and then dropped, so passing one has no effect besides
      // throwing NullPointerException on null.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null at once, so a null CoreComponent fails here rather than at build; calling it
      // again replaces the earlier value.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming CoreComponent if coreComponent was never set, so build
      // cannot return a component without its source of repositories.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new AppComponentImpl(coreComponent);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * The only dependency source; every repository injected below comes from its getters.
     */
    private final CoreComponent coreComponent;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Not checked again here, since build already rejects a missing CoreComponent.
     */
    private AppComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    /**
     * Each inject overload serves one target type; Java picks the overload by the argument's
     * static type, so a subclass passed as its base type gets only the base type's injection.
     */
    @Override
    public void inject(SplashScreenViewModel splashScreenViewModel) {
      injectSplashScreenViewModel(splashScreenViewModel);
    }

    @Override
    public void inject(LoginViewModel loginViewModel) {
      injectLoginViewModel(loginViewModel);
    }

    @Override
    public void inject(RegisterViewModel registerViewModel) {
      injectRegisterViewModel(registerViewModel);
    }

    @Override
    public void inject(StylistPresenter stylistPresenter) {
      injectStylistPresenter(stylistPresenter);
    }

    @Override
    public void inject(ClientPresenter clientPresenter) {
      injectClientPresenter(clientPresenter);
    }

    @Override
    public void inject(SwitchAccountHelper switchAccountHelper) {
      injectSwitchAccountHelper(switchAccountHelper);
    }

    @Override
    public void inject(PaymentsViewModel paymentsViewModel) {
      injectPaymentsViewModel(paymentsViewModel);
    }

    @Override
    public void inject(MyAppointmentsPresenter myAppointmentsPresenter) {
      injectMyAppointmentsPresenter(myAppointmentsPresenter);
    }

    @Override
    public void inject(NotificationsPresenter notificationsPresenter) {
      injectNotificationsPresenter(notificationsPresenter);
    }

    @Override
    public void inject(AppointmentDetailsPresenter appointmentDetailsPresenter) {
      injectAppointmentDetailsPresenter(appointmentDetailsPresenter);
    }

    @Override
    public void inject(
        com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter appointmentDetailsPresenter) {
      // Two presenter classes share the simple name AppointmentDetailsPresenter, one in the client
      // package and one in the stylist package, so this one is written fully qualified and routed
      // to the helper with the 2 suffix.
      injectAppointmentDetailsPresenter2(appointmentDetailsPresenter);
    }

    /**
     * Login gets nothing injected; the call returns without touching the instance.
     */
    @Override
    public void inject(Login login) {
    }

    @Override
    public void inject(MyProfileViewModel myProfileViewModel) {
      injectMyProfileViewModel(myProfileViewModel);
    }

    @Override
    public void inject(RescheduleViewModel rescheduleViewModel) {
      injectRescheduleViewModel(rescheduleViewModel);
    }

    private SplashScreenViewModel injectSplashScreenViewModel(
        SplashScreenViewModel instance) {
      // checkNotNullFromComponent throws NullPointerException if getUserRepo returns null, so the
      // view model never receives a null repository.
      SplashScreenViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      // Returns the same object it received, now filled in; the public inject methods ignore this
      // result.
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      LoginViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      RegisterViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private StylistPresenter injectStylistPresenter(StylistPresenter instance) {
      // Needs both the user and chat repositories; each is fetched and checked in turn, so a null
      // chat repository fails after the user repository is already set.
      StylistPresenter_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      StylistPresenter_MembersInjector.injectChatRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getChatRepo()));
      return instance;
    }

    private ClientPresenter injectClientPresenter(ClientPresenter instance) {
      ClientPresenter_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      ClientPresenter_MembersInjector.injectChatRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getChatRepo()));
      return instance;
    }

    private SwitchAccountHelper injectSwitchAccountHelper(SwitchAccountHelper instance) {
      SwitchAccountHelper_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private PaymentsViewModel injectPaymentsViewModel(PaymentsViewModel instance) {
      PaymentsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      // The payments view model also gets the payments repository, checked the same way as the
      // user repository.
      PaymentsViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      return instance;
    }

    private MyAppointmentsPresenter injectMyAppointmentsPresenter(
        MyAppointmentsPresenter instance) {
      MyAppointmentsPresenter_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private NotificationsPresenter injectNotificationsPresenter(
        NotificationsPresenter instance) {
      NotificationsPresenter_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private AppointmentDetailsPresenter injectAppointmentDetailsPresenter(
        AppointmentDetailsPresenter instance) {
      // The client-side detail presenter takes three repositories, user, services and
      // appointments, set in that order.
      AppointmentDetailsPresenter_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      AppointmentDetailsPresenter_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      AppointmentDetailsPresenter_MembersInjector.injectAppointmentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      return instance;
    }

    private com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter injectAppointmentDetailsPresenter2(
        com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter instance) {
      // Same three repositories as the client-side helper, set in a different order with
      // appointments before services; a null from any getter stops the injection there, leaving
      // earlier fields already set.
      com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter_MembersInjector.injectAppointmentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      return instance;
    }

    private MyProfileViewModel injectMyProfileViewModel(MyProfileViewModel instance) {
      MyProfileViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private RescheduleViewModel injectRescheduleViewModel(RescheduleViewModel instance) {
      RescheduleViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
