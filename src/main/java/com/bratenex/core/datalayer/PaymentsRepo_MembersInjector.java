/*
 * Fills a PaymentsRepo's webService field through Dagger's MembersInjector. It asks the stored
 * provider for a value on every injectMembers call and assigns it through the static
 * injectWebService.
 */
package com.bratenex.core.datalayer;

import com.bratenex.core.net.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsRepo_MembersInjector implements MembersInjector<PaymentsRepo> {
  private final Provider<WebService> webServiceProvider;

  public PaymentsRepo_MembersInjector(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<PaymentsRepo> create(Provider<WebService> webServiceProvider) {
    return new PaymentsRepo_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(PaymentsRepo instance) {
    // A fresh get() per call means repeated injection may store a different WebService, depending
    // on the provider.
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectWebService(PaymentsRepo instance, WebService webService) {
    instance.webService = webService;
  }
}
