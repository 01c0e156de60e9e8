/*
 * Keeps one provider each for UserRepo and ChatRepo and writes their values straight into a
 * StylistPresenter's userRepo and chatRepo fields, so those fields must stay visible to this
 * package.
 */
package com.bratenex.app.stylist.main.presenters;

import com.bratenex.core.datalayer.ChatRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StylistPresenter_MembersInjector implements MembersInjector<StylistPresenter> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  public StylistPresenter_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<ChatRepo> chatRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  public static MembersInjector<StylistPresenter> create(Provider<UserRepo> userRepoProvider,
      Provider<ChatRepo> chatRepoProvider) {
    return new StylistPresenter_MembersInjector(userRepoProvider, chatRepoProvider);
  }

  /**
   * Calls each provider's get() once per call, setting the user repository first and then the chat
   * repository.
   */
  @Override
  public void injectMembers(StylistPresenter instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectChatRepo(instance, chatRepoProvider.get());
  }

  /**
   * These static setters let a caller assign one field directly, with no provider involved.
   */
  public static void injectUserRepo(StylistPresenter instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(StylistPresenter instance, ChatRepo chatRepo) {
    instance.chatRepo = chatRepo;
  }
}
