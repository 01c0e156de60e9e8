/*
 * Builds the consult module's component from a required CoreComponent. Its only injection writes
 * the UserRepo that CoreComponent returns into a MyConsultViewModel, through the static setter of
 * MyConsultViewModel_MembersInjector.
 */
package com.weldato.consult.di;

import com.bratenex.core.depinjection.CoreComponent;
import com.weldato.consult.viewmodels.MyConsultViewModel;
import com.weldato.consult.viewmodels.MyConsultViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerConsultComponent {
  private DaggerConsultComponent() {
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

    public ConsultComponent build() {
      // Throws IllegalStateException if coreComponent was not set.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new ConsultComponentImpl(coreComponent);
    }
  }

  private static final class ConsultComponentImpl implements ConsultComponent {
    private final CoreComponent coreComponent;

    private ConsultComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(MyConsultViewModel myConsultViewModel) {
      // The repository is read from CoreComponent on every inject; a null result throws instead of
      // being stored.
      MyConsultViewModel_MembersInjector.injectUserRepo(myConsultViewModel, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
    }
  }
}
