/*
 * Builds the ReportsComponent that fills a ReportsViewModel's repositories from a CoreComponent.
 * Callers get a Builder, must supply coreComponent before calling build, and then call inject.
 * Each inject call fetches the ServicesRepo and UserRepo from the core component at that moment
 * and writes them through the static setters of ReportsViewModel_MembersInjector.
 */
package com.bratenex.reports.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.reports.ui.ReportsViewModel;
import com.bratenex.reports.ui.ReportsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerReportsComponent {
  private DaggerReportsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder reportsModule(ReportsModule reportsModule) {
      Preconditions.checkNotNull(reportsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // checkNotNull throws right away on a null argument, so the field is only ever unset or
      // non-null.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public ReportsComponent build() {
      // Throws IllegalStateException if coreComponent was never set, so build cannot return a
      // component that would fail later during inject.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new ReportsComponentImpl(coreComponent);
    }
  }

  private static final class ReportsComponentImpl implements ReportsComponent {
    private final CoreComponent coreComponent;

    private ReportsComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(ReportsViewModel reportsViewModel) {
      injectReportsViewModel(reportsViewModel);
    }

    private ReportsViewModel injectReportsViewModel(ReportsViewModel instance) {
      // checkNotNullFromComponent throws NullPointerException if the core component returns null,
      // so no null repo is written. The services repo is set before the user repo, so a null
      // UserRepo leaves the view model with only its services repo assigned.
      ReportsViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      ReportsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
