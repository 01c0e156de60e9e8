/*
 * Builds the object that fills a TeamViewModel's clientsRepo and userRepo fields from a
 * CoreComponent. A CoreComponent must be set on the Builder before build(). inject then reads both
 * repositories from it and writes them through TeamViewModel_MembersInjector's static setters,
 * clients first. The core component is the only state held, and it is asked again for each
 * injection.
 */
package com.bratenex.team.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.team.ui.TeamViewModel;
import com.bratenex.team.ui.TeamViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTeamComponent {
  private DaggerTeamComponent() {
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
    public Builder teamModule(TeamModule teamModule) {
      Preconditions.checkNotNull(teamModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Null is rejected at once; a second call replaces the stored component.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public TeamComponent build() {
      // Throws IllegalStateException if coreComponent() was never called.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new TeamComponentImpl(coreComponent);
    }
  }

  private static final class TeamComponentImpl implements TeamComponent {
    private final CoreComponent coreComponent;

    private TeamComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(TeamViewModel teamVM) {
      injectTeamViewModel(teamVM);
    }

    private TeamViewModel injectTeamViewModel(TeamViewModel instance) {
      // A null from the core component throws NullPointerException here rather than leaving the
      // field unset.
      TeamViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      TeamViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
