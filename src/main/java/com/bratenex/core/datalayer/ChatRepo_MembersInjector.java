/*
 * Fills a ChatRepo's webService and userRepo fields through Dagger's MembersInjector. It keeps one
 * provider per field and asks both for values on every injectMembers call. The static setters
 * assign a given value straight into the package-visible fields.
 */
package com.bratenex.core.datalayer;

import com.bratenex.core.net.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRepo_MembersInjector implements MembersInjector<ChatRepo> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<UserRepo> userRepoProvider;

  public ChatRepo_MembersInjector(Provider<WebService> webServiceProvider,
      Provider<UserRepo> userRepoProvider) {
    this.webServiceProvider = webServiceProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ChatRepo> create(Provider<WebService> webServiceProvider,
      Provider<UserRepo> userRepoProvider) {
    return new ChatRepo_MembersInjector(webServiceProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(ChatRepo instance) {
    // Fields are set in a fixed order, webService then userRepo. If userRepoProvider.get() throws,
    // webService is already assigned and userRepo is not.
    injectWebService(instance, webServiceProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectWebService(ChatRepo instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectUserRepo(ChatRepo instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
