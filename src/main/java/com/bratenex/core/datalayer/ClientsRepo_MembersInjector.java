/*
 * Fills a ClientsRepo's clientDao and webService fields through Dagger's MembersInjector. It keeps
 * one provider per field and asks each for a value on every injectMembers call. The static setters
 * write a given value directly, with no provider involved.
 */
package com.bratenex.core.datalayer;

import com.bratenex.core.net.WebService;
import com.bratenex.core.room.dao.ClientDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientsRepo_MembersInjector implements MembersInjector<ClientsRepo> {
  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<WebService> webServiceProvider;

  public ClientsRepo_MembersInjector(Provider<ClientDao> clientDaoProvider,
      Provider<WebService> webServiceProvider) {
    this.clientDaoProvider = clientDaoProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<ClientsRepo> create(Provider<ClientDao> clientDaoProvider,
      Provider<WebService> webServiceProvider) {
    return new ClientsRepo_MembersInjector(clientDaoProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(ClientsRepo instance) {
    // clientDao is set before webService. If webServiceProvider.get() fails, the instance is left
    // with only clientDao assigned.
    injectClientDao(instance, clientDaoProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectClientDao(ClientsRepo instance, ClientDao clientDao) {
    instance.clientDao = clientDao;
  }

  public static void injectWebService(ClientsRepo instance, WebService webService) {
    instance.webService = webService;
  }
}
