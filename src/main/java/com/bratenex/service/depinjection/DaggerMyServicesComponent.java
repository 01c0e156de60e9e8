/*
 * Builds the object that fills the servicesRepo and userRepo fields of four service view models
 * from a CoreComponent. Callers get a Builder, must supply a CoreComponent before build(), and
 * then call inject with a view model. Each inject overload hands off to a private helper, which
 * reads both repositories from the core component and writes them through that view model's
 * members-injector static setters, services first. The core component is the only state kept here.
 * The repositories are requested from it again on every inject call, so whether instances are
 * shared is decided by that component.
 */
package com.bratenex.service.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.service.viewmodels.MyServicesViewModel;
import com.bratenex.service.viewmodels.MyServicesViewModel_MembersInjector;
import com.bratenex.service.viewmodels.ServicesViewModel;
import com.bratenex.service.viewmodels.ServicesViewModel_MembersInjector;
import com.bratenex.service.viewmodels.CategoryViewModel;
import com.bratenex.service.viewmodels.CategoryViewModel_MembersInjector;
import com.bratenex.service.viewmodels.AddServiceViewModel;
import com.bratenex.service.viewmodels.AddServiceViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMyServicesComponent {
  /**
   * Private so that instances come only through builder().
   */
  private DaggerMyServicesComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public MyServicesComponent build() {
      // Throws IllegalStateException when coreComponent() was never called, so a missing
      // dependency fails at build time rather than at the first inject.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new MyServicesComponentImpl(coreComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder myServicesModule(MyServicesModule myServicesModule) {
      // Still rejects null, although the argument is then dropped.
      Preconditions.checkNotNull(myServicesModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Null is rejected at once; calling this again replaces the earlier component.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static final class MyServicesComponentImpl implements MyServicesComponent {
    private final CoreComponent coreComponent;

    private MyServicesComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(MyServicesViewModel viewModel) {
      // The helper returns the same instance it was given and changes it in place, so that return
      // value is not needed here.
      injectMyServicesViewModel(viewModel);
    }

    @Override
    public void inject(ServicesViewModel viewModel) {
      injectServicesViewModel(viewModel);
    }

    @Override
    public void inject(CategoryViewModel viewModel) {
      injectCategoryViewModel(viewModel);
    }

    @Override
    public void inject(AddServiceViewModel viewModel) {
      injectAddServiceViewModel(viewModel);
    }

    private MyServicesViewModel injectMyServicesViewModel(MyServicesViewModel instance) {
      // checkNotNullFromComponent throws NullPointerException if the core component hands back
      // null, so a view model never gets a null repository through this path.
      MyServicesViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      MyServicesViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private ServicesViewModel injectServicesViewModel(ServicesViewModel instance) {
      ServicesViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      ServicesViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private CategoryViewModel injectCategoryViewModel(CategoryViewModel instance) {
      CategoryViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      CategoryViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private AddServiceViewModel injectAddServiceViewModel(AddServiceViewModel instance) {
      AddServiceViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      AddServiceViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
