/*
 * Builds the appointments component from a CoreComponent and fills in the repository fields of six
 * view models on request. Builder collects the CoreComponent, and build() checks that it was
 * supplied before handing it to AppointmentsComponentImpl. Each inject overload there forwards to
 * a private helper. Each helper asks CoreComponent for the repositories its view model needs and
 * fails fast if any getter returns null. It then writes them through the matching MembersInjector
 * static setters. Nothing is cached here, so every inject call fetches the references from
 * CoreComponent again.
 */
package com.bratenex.appointment.depinjection;

import com.bratenex.appointment.ui.dialogs.createappointment.CreateAppointmentDialogViewModel;
import com.bratenex.appointment.ui.dialogs.createappointment.CreateAppointmentDialogViewModel_MembersInjector;
import com.bratenex.appointment.ui.dialogs.selectclient.SelectClientDialogViewModel;
import com.bratenex.appointment.ui.dialogs.selectclient.SelectClientDialogViewModel_MembersInjector;
import com.bratenex.appointment.ui.dialogs.selectservice.SelectServiceDialogViewModel;
import com.bratenex.appointment.ui.dialogs.selectservice.SelectServiceDialogViewModel_MembersInjector;
import com.bratenex.appointment.ui.fragments.appointmentsparent.AppointmentsParentViewModel;
import com.bratenex.appointment.ui.fragments.appointmentsparent.AppointmentsParentViewModel_MembersInjector;
import com.bratenex.appointment.ui.fragments.calendarappointments.CalendarAppointmentsViewModel;
import com.bratenex.appointment.ui.fragments.calendarappointments.CalendarAppointmentsViewModel_MembersInjector;
import com.bratenex.appointment.ui.fragments.listappointments.ListAppointmentsViewModel;
import com.bratenex.appointment.ui.fragments.listappointments.ListAppointmentsViewModel_MembersInjector;
import com.bratenex.core.depinjection.CoreComponent;

import dagger.internal.Preconditions;

/**
 * The private constructor stops instantiation, so the only way to get a component is through
 * builder().
 */
public final class DaggerAppointmentsComponent {
  private DaggerAppointmentsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required dependency; if coreComponent is called more than once, the last
   * value is kept.
   */
  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder appointmentsModule(AppointmentsModule appointmentsModule) {
      // Null is still rejected even though the argument is then discarded, so passing null throws
      // NullPointerException instead of being ignored.
      Preconditions.checkNotNull(appointmentsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // checkNotNull throws NullPointerException on null, so a null field at build time can only
      // mean this setter was never called.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public AppointmentsComponent build() {
      // Throws IllegalStateException naming CoreComponent if coreComponent was never set. Each
      // build() call creates a new component that wraps the same CoreComponent.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new AppointmentsComponentImpl(coreComponent);
    }
  }

  private static final class AppointmentsComponentImpl implements AppointmentsComponent {
    private final CoreComponent coreComponent;

    private final AppointmentsComponentImpl appointmentsComponentImpl = this;

    private AppointmentsComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    /**
     * Each inject overload ignores the helper's return value, because the helper changes the
     * passed instance in place.
     */
    @Override
    public void inject(CreateAppointmentDialogViewModel createAppointmentDialogViewModel) {
      injectCreateAppointmentDialogViewModel(createAppointmentDialogViewModel);
    }

    @Override
    public void inject(SelectClientDialogViewModel selectClientDialogViewModel) {
      injectSelectClientDialogViewModel(selectClientDialogViewModel);
    }

    @Override
    public void inject(SelectServiceDialogViewModel selectServiceDialogViewModel) {
      injectSelectServiceDialogViewModel(selectServiceDialogViewModel);
    }

    @Override
    public void inject(AppointmentsParentViewModel appointmentsParentViewModel) {
      injectAppointmentsParentViewModel(appointmentsParentViewModel);
    }

    @Override
    public void inject(ListAppointmentsViewModel listAppointmentsViewModel) {
      injectListAppointmentsViewModel(listAppointmentsViewModel);
    }

    @Override
    public void inject(CalendarAppointmentsViewModel calendarAppointmentsViewModel) {
      injectCalendarAppointmentsViewModel(calendarAppointmentsViewModel);
    }

    /**
     * Looks up the user, services, appointments and clients repositories in that order. If a
     * getter returns null, checkNotNullFromComponent throws, and any fields assigned before that
     * point stay set, so the view model is left partly injected.
     */
    private CreateAppointmentDialogViewModel injectCreateAppointmentDialogViewModel(CreateAppointmentDialogViewModel instance) {
      CreateAppointmentDialogViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      CreateAppointmentDialogViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      CreateAppointmentDialogViewModel_MembersInjector.injectAppointmentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      CreateAppointmentDialogViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      return instance;
    }

    /**
     * This view model needs only the clients repository, so getClientsRepo is the only getter
     * consulted.
     */
    private SelectClientDialogViewModel injectSelectClientDialogViewModel(SelectClientDialogViewModel instance) {
      SelectClientDialogViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      return instance;
    }

    private SelectServiceDialogViewModel injectSelectServiceDialogViewModel(SelectServiceDialogViewModel instance) {
      SelectServiceDialogViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      return instance;
    }

    /**
     * The order here is user, clients, appointments, which differs from the list helper. The order
     * only matters for which fields are already set when a getter returns null.
     */
    private AppointmentsParentViewModel injectAppointmentsParentViewModel(AppointmentsParentViewModel instance) {
      AppointmentsParentViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      AppointmentsParentViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      AppointmentsParentViewModel_MembersInjector.injectAppointmentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      return instance;
    }

    private ListAppointmentsViewModel injectListAppointmentsViewModel(ListAppointmentsViewModel instance) {
      ListAppointmentsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      ListAppointmentsViewModel_MembersInjector.injectAppointmentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      ListAppointmentsViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      return instance;
    }

    /**
     * Unlike the list view model, the calendar view model gets no clients repository.
     */
    private CalendarAppointmentsViewModel injectCalendarAppointmentsViewModel(CalendarAppointmentsViewModel instance) {
      CalendarAppointmentsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      CalendarAppointmentsViewModel_MembersInjector.injectAppointmentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      return instance;
    }
  }
}
