package com.bratenex.profile.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.profile.ui.PortfolioViewModel;
import com.bratenex.profile.ui.PortfolioViewModel_MembersInjector;
import com.bratenex.profile.ui.SyncSettingsViewModel;
import com.bratenex.profile.ui.SyncSettingsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerProfileComponent {
  private DaggerProfileComponent() {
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
    public Builder profileModule(ProfileModule profileModule) {
      Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public ProfileComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new ProfileComponentImpl(coreComponent);
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    private final CoreComponent coreComponent;

    private ProfileComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(PortfolioViewModel portfolioViewModel) {
      injectPortfolioViewModel(portfolioViewModel);
    }

    @Override
    public void inject(SyncSettingsViewModel syncSettingsViewModel) {
      injectSyncSettingsViewModel(syncSettingsViewModel);
    }

    private PortfolioViewModel injectPortfolioViewModel(PortfolioViewModel instance) {
      PortfolioViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private SyncSettingsViewModel injectSyncSettingsViewModel(SyncSettingsViewModel instance) {
      SyncSettingsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
