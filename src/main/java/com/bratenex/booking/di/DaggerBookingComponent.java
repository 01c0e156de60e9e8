/*
 * Builds the booking feature's injector on top of a CoreComponent. A caller gets a Builder, passes
 * in the CoreComponent and calls build. The resulting BookingComponentImpl keeps that
 * CoreComponent, and on each inject call it asks the CoreComponent for every repository the view
 * model needs. It writes them in through the view models' static MembersInjector setters. Nothing
 * is cached here, so every inject call goes back to the CoreComponent's getters.
 */
package com.bratenex.booking.di;

import com.bratenex.booking.viewmodel.BookAClientViewModel;
import com.bratenex.booking.viewmodel.BookAClientViewModel_MembersInjector;
import com.bratenex.booking.viewmodel.BookAStylistViewModel;
import com.bratenex.booking.viewmodel.BookAStylistViewModel_MembersInjector;
import com.bratenex.core.depinjection.CoreComponent;

import dagger.internal.Preconditions;

public final class DaggerBookingComponent {
  private DaggerBookingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null CoreComponent fails here at once, rather than later at build or inject.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public BookingComponent build() {
      // build throws if coreComponent was never set, because every inject method reads from it.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new BookingComponentImpl(coreComponent);
    }
  }

  private static final class BookingComponentImpl implements BookingComponent {
    private final CoreComponent coreComponent;

    private BookingComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(BookAClientViewModel viewModel) {
      // checkNotNullFromComponent throws if the CoreComponent hands back null for a repository, so
      // this path never gives a view model a null repository.
      BookAClientViewModel_MembersInjector.injectAppointmentsRepo(viewModel, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      BookAClientViewModel_MembersInjector.injectPaymentsRepo(viewModel, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      BookAClientViewModel_MembersInjector.injectServicesRepo(viewModel, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      BookAClientViewModel_MembersInjector.injectUserRepo(viewModel, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
    }

    @Override
    public void inject(BookAStylistViewModel viewModel) {
      // The stylist view model takes three repositories and no services repository. The order of
      // these assignments has no effect, since each one sets a separate field.
      BookAStylistViewModel_MembersInjector.injectAppointmentsRepo(viewModel, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      BookAStylistViewModel_MembersInjector.injectUserRepo(viewModel, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      BookAStylistViewModel_MembersInjector.injectPaymentsRepo(viewModel, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
    }
  }
}
