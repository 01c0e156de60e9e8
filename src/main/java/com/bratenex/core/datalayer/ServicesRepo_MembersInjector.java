/*
 * Fills a ServicesRepo's serviceDao and webService fields through Dagger's MembersInjector. It
 * keeps one provider per field, queries both on every injectMembers call, and assigns each value
 * through a static setter. The setters write the package-visible fields directly.
 */
package com.bratenex.core.datalayer;

import com.bratenex.core.net.WebService;
import com.bratenex.core.room.dao.ServiceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesRepo_MembersInjector implements MembersInjector<ServicesRepo> {
  private final Provider<ServiceDao> serviceDaoProvider;

  private final Provider<WebService> webServiceProvider;

  public ServicesRepo_MembersInjector(Provider<ServiceDao> serviceDaoProvider,
      Provider<WebService> webServiceProvider) {
    this.serviceDaoProvider = serviceDaoProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<ServicesRepo> create(Provider<ServiceDao> serviceDaoProvider,
      Provider<WebService> webServiceProvider) {
    return new ServicesRepo_MembersInjector(serviceDaoProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(ServicesRepo instance) {
    // serviceDao is assigned before webService. If the second provider throws, the instance keeps
    // only serviceDao.
    injectServiceDao(instance, serviceDaoProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectServiceDao(ServicesRepo instance, ServiceDao serviceDao) {
    instance.serviceDao = serviceDao;
  }

  public static void injectWebService(ServicesRepo instance, WebService webService) {
    instance.webService = webService;
  }
}
