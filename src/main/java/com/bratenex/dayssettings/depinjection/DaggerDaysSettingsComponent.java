/*
 * Builds the DaysSettingsComponent that fills the userRepo field of BlockoutDaysViewModel and
 * UnblockDaysViewModel. The Builder must be given a CoreComponent before build. The resulting
 * component asks that CoreComponent for a UserRepo on every inject call and writes it through each
 * view model's members injector. The module setter checks its argument and keeps nothing.
 */
package com.bratenex.dayssettings.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.dayssettings.viewmodel.BlockoutDaysViewModel;
import com.bratenex.dayssettings.viewmodel.BlockoutDaysViewModel_MembersInjector;
import com.bratenex.dayssettings.viewmodel.UnblockDaysViewModel;
import com.bratenex.dayssettings.viewmodel.UnblockDaysViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDaysSettingsComponent {
  private DaggerDaysSettingsComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public DaysSettingsComponent build() {
      // Throws IllegalStateException naming CoreComponent when coreComponent was never set, so a
      // missing call fails here rather than at the first inject.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaysSettingsComponentImpl(coreComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder daysSettingsModule(DaysSettingsModule daysSettingsModule) {
      // A null module still throws NullPointerException, even though the argument is discarded.
      Preconditions.checkNotNull(daysSettingsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static final class DaysSettingsComponentImpl implements DaysSettingsComponent {
    private final CoreComponent coreComponent;

    private DaysSettingsComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(BlockoutDaysViewModel viewModel) {
      injectBlockoutDaysViewModel(viewModel);
    }

    @Override
    public void inject(UnblockDaysViewModel viewModel) {
      injectUnblockDaysViewModel(viewModel);
    }

    private BlockoutDaysViewModel injectBlockoutDaysViewModel(BlockoutDaysViewModel instance) {
      // getUserRepo is called on each inject, so whether the repository is shared is decided by
      // CoreComponent; a null result throws NullPointerException instead of leaving the field
      // empty.
      BlockoutDaysViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private UnblockDaysViewModel injectUnblockDaysViewModel(UnblockDaysViewModel instance) {
      UnblockDaysViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
