/*
 * Fills the userRepo and chatRepo fields of a ClientPresenter through Dagger's MembersInjector
 * contract, taking one value from each provider per injectMembers call. The user repo is set
 * first, then the chat repo. The static injectUserRepo and injectChatRepo let a caller assign
 * either field directly with a repo it already holds.
 */
package com.bratenex.app.client.main.presenters;

import com.bratenex.core.datalayer.ChatRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientPresenter_MembersInjector implements MembersInjector<ClientPresenter> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  public ClientPresenter_MembersInjector(
      Provider<UserRepo> userRepoProvider, Provider<ChatRepo> chatRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  public static MembersInjector<ClientPresenter> create(
      Provider<UserRepo> userRepoProvider, Provider<ChatRepo> chatRepoProvider) {
    return new ClientPresenter_MembersInjector(userRepoProvider, chatRepoProvider);
  }

  @Override
  public void injectMembers(ClientPresenter instance) {
    injectUserRepo(instance, userRepoProvider.get());
    // Each get() call asks its provider anew; whether the same instance comes back depends on the
    // binding's scope.
    injectChatRepo(instance, chatRepoProvider.get());
  }

  public static void injectUserRepo(ClientPresenter instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(ClientPresenter instance, ChatRepo chatRepo) {
    instance.chatRepo = chatRepo;
  }
}
