/*
 * Builds the InviteComponent that fills an InviteViewModel's clientsRepo and userRepo fields from
 * a CoreComponent. The Builder requires coreComponent before build. Each inject call asks the
 * CoreComponent for both repositories again and writes them through
 * InviteViewModel_MembersInjector.
 */
package com.bratenex.invite.di;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.invite.ui.InviteViewModel;
import com.bratenex.invite.ui.InviteViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerInviteComponent {
  private DaggerInviteComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public InviteComponent build() {
      // Throws IllegalStateException naming CoreComponent if the setter was never called.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new InviteComponentImpl(coreComponent);
    }
  }

  private static final class InviteComponentImpl implements InviteComponent {
    private final CoreComponent coreComponent;

    private InviteComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(InviteViewModel inviteViewModel) {
      injectInviteViewModel(inviteViewModel);
    }

    private InviteViewModel injectInviteViewModel(InviteViewModel instance) {
      // The clients repository is set before the user repository; a null from either getter throws
      // NullPointerException, and if the second one throws, the first has already been written.
      InviteViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      InviteViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
