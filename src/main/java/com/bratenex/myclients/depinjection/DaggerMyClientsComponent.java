/*
 * Builds a MyClientsComponent from a CoreComponent and fills the repository fields of the two
 * feature view models from it. A caller must set coreComponent on the Builder before calling
 * build, which fails otherwise. The resulting implementation keeps that CoreComponent. On each
 * inject call it reads the repositories from the CoreComponent's getters and assigns them through
 * the view models' static setters, so repositories are fetched per injection and not cached here.
 */
package com.bratenex.myclients.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.myclients.MyClientsViewModel;
import com.bratenex.myclients.MyClientsViewModel_MembersInjector;
import com.bratenex.myclients.ui.AddClientViewModel;
import com.bratenex.myclients.ui.AddClientViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMyClientsComponent {
  private DaggerMyClientsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument is rejected here, so build only has to check that this setter was called.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public MyClientsComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new MyClientsComponentImpl(coreComponent);
    }
  }

  private static final class MyClientsComponentImpl implements MyClientsComponent {
    private final CoreComponent coreComponent;

    private MyClientsComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(MyClientsViewModel myClientsViewModel) {
      injectMyClientsViewModel(myClientsViewModel);
    }

    @Override
    public void inject(AddClientViewModel addClientViewModel) {
      injectAddClientViewModel(addClientViewModel);
    }

    private MyClientsViewModel injectMyClientsViewModel(MyClientsViewModel instance) {
      // checkNotNullFromComponent throws if CoreComponent returns null for a repository, so this
      // path never assigns a null field. Fields set before such a failure keep their values.
      MyClientsViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      MyClientsViewModel_MembersInjector.injectAppointmentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAppointmentsRepo()));
      MyClientsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private AddClientViewModel injectAddClientViewModel(AddClientViewModel instance) {
      AddClientViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      AddClientViewModel_MembersInjector.injectClientsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getClientsRepo()));
      return instance;
    }
  }
}
