/*
 * Fills an AppointmentsRepo's webService field through Dagger's MembersInjector. It holds a
 * WebService provider from construction and asks it for a value on every injectMembers call. The
 * static injectWebService writes a given value into a given instance directly.
 */
package com.bratenex.core.datalayer;

import com.bratenex.core.net.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentsRepo_MembersInjector implements MembersInjector<AppointmentsRepo> {
  private final Provider<WebService> webServiceProvider;

  public AppointmentsRepo_MembersInjector(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<AppointmentsRepo> create(Provider<WebService> webServiceProvider) {
    return new AppointmentsRepo_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentsRepo instance) {
    // get() is called on every injection, so whether repos share one WebService depends on the
    // provider.
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectWebService(AppointmentsRepo instance, WebService webService) {
    instance.webService = webService;
  }
}
