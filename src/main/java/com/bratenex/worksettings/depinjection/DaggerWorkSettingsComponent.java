/*
 * Builds the component that injects WorkSettingsViewModel and NotifyClientsViewModel. The Builder
 * must receive a CoreComponent before build; the resulting implementation keeps it. Each inject
 * call reads ServicesRepo and UserRepo from that CoreComponent at the moment of injection and
 * writes them into the view model through the static setters of its MembersInjector.
 */
package com.bratenex.worksettings.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.worksettings.viewmodel.WorkSettingsViewModel;
import com.bratenex.worksettings.viewmodel.WorkSettingsViewModel_MembersInjector;
import com.bratenex.worksettings.viewmodel.NotifyClientsViewModel;
import com.bratenex.worksettings.viewmodel.NotifyClientsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWorkSettingsComponent {
  private DaggerWorkSettingsComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public WorkSettingsComponent build() {
      // build throws IllegalStateException when coreComponent was never set, so a component never
      // exists without its source of repositories.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new WorkSettingsComponentImpl(coreComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder workSettingsModule(WorkSettingsModule workSettingsModule) {
      // The module is only checked for null, then dropped; passing it changes nothing.
      Preconditions.checkNotNull(workSettingsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Holds no repositories of its own: each injection asks coreComponent again, so any caching is
   * up to CoreComponent.
   */
  private static final class WorkSettingsComponentImpl implements WorkSettingsComponent {
    private final CoreComponent coreComponent;

    private WorkSettingsComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(WorkSettingsViewModel viewModel) {
      injectWorkSettingsViewModel(viewModel);
    }

    @Override
    public void inject(NotifyClientsViewModel viewModel) {
      injectNotifyClientsViewModel(viewModel);
    }

    private WorkSettingsViewModel injectWorkSettingsViewModel(WorkSettingsViewModel instance) {
      // checkNotNullFromComponent throws if CoreComponent returns null, so the view model never
      // receives a null repository.
      WorkSettingsViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      WorkSettingsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    /**
     * Same two repositories, in the same order, as for WorkSettingsViewModel; the returned
     * instance is not used by inject.
     */
    private NotifyClientsViewModel injectNotifyClientsViewModel(NotifyClientsViewModel instance) {
      NotifyClientsViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      NotifyClientsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
