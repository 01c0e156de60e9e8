/*
 * Sets the clientsRepo field of an already-built SelectClientDialogViewModel, taking the repo from
 * a Dagger provider.
 */
package com.bratenex.appointment.ui.dialogs.selectclient;

import com.bratenex.core.datalayer.ClientsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SelectClientDialogViewModel_MembersInjector implements MembersInjector<SelectClientDialogViewModel> {
  private final Provider<ClientsRepo> clientsRepoProvider;

  public SelectClientDialogViewModel_MembersInjector(Provider<ClientsRepo> clientsRepoProvider) {
    this.clientsRepoProvider = clientsRepoProvider;
  }

  public static MembersInjector<SelectClientDialogViewModel> create(Provider<ClientsRepo> clientsRepoProvider) {
    return new SelectClientDialogViewModel_MembersInjector(clientsRepoProvider);
  }

  @Override
  public void injectMembers(SelectClientDialogViewModel instance) {
    // Asks the provider every time a view model is injected. The provider's scope decides whether
    // instances share one repo.
    injectClientsRepo(instance, clientsRepoProvider.get());
  }

  // Static, so the field can be set directly with a given repo without the provider. The field
  // must be visible from this package.
  public static void injectClientsRepo(SelectClientDialogViewModel instance, ClientsRepo clientsRepo) {
    instance.clientsRepo = clientsRepo;
  }
}
