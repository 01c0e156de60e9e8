/*
 * Fills in the servicesRepo field of a SelectServiceDialogViewModel after construction, taking the
 * repo from a Dagger provider.
 */
package com.bratenex.appointment.ui.dialogs.selectservice;

import com.bratenex.core.datalayer.ServicesRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SelectServiceDialogViewModel_MembersInjector implements MembersInjector<SelectServiceDialogViewModel> {
  private final Provider<ServicesRepo> servicesRepoProvider;

  public SelectServiceDialogViewModel_MembersInjector(Provider<ServicesRepo> servicesRepoProvider) {
    this.servicesRepoProvider = servicesRepoProvider;
  }

  public static MembersInjector<SelectServiceDialogViewModel> create(Provider<ServicesRepo> servicesRepoProvider) {
    return new SelectServiceDialogViewModel_MembersInjector(servicesRepoProvider);
  }

  @Override
  public void injectMembers(SelectServiceDialogViewModel instance) {
    // Makes one provider call per injection; the provider's scope decides whether repos are
    // shared.
    injectServicesRepo(instance, servicesRepoProvider.get());
  }

  public static void injectServicesRepo(SelectServiceDialogViewModel instance, ServicesRepo servicesRepo) {
    // Writes the field directly, so it cannot be private or final in the view model.
    instance.servicesRepo = servicesRepo;
  }
}
