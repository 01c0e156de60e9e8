/*
 * Assigns the chatRepo field of an existing InsertNewIncomingMessageWorker through Dagger's
 * MembersInjector contract, reading the stored provider only when injectMembers runs.
 */
package com.bratenex.core.workmanagers;

import com.bratenex.core.datalayer.ChatRepo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InsertNewIncomingMessageWorker_MembersInjector implements MembersInjector<InsertNewIncomingMessageWorker> {
  private final Provider<ChatRepo> chatRepoProvider;

  public InsertNewIncomingMessageWorker_MembersInjector(Provider<ChatRepo> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  public static MembersInjector<InsertNewIncomingMessageWorker> create(Provider<ChatRepo> chatRepoProvider) {
    return new InsertNewIncomingMessageWorker_MembersInjector(chatRepoProvider);
  }

  @Override
  public void injectMembers(InsertNewIncomingMessageWorker instance) {
    injectChatRepo(instance, chatRepoProvider.get());
  }

  /**
   * Direct field write for components that already hold a ChatRepo; no null check is made, and a
   * second call replaces the earlier repository.
   */
  public static void injectChatRepo(InsertNewIncomingMessageWorker instance, ChatRepo chatRepo) {
    instance.chatRepo = chatRepo;
  }
}
