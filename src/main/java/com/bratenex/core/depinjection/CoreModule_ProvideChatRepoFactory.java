/*
 * Builds a ChatRepo through CoreModule.provideChatRepo and rejects a null result. No instance is
 * cached here, so repeated get calls return new repositories.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.datalayer.ChatRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideChatRepoFactory implements Factory<ChatRepo> {
  private final CoreModule module;

  public CoreModule_ProvideChatRepoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ChatRepo get() {
    return provideChatRepo(module);
  }

  public static CoreModule_ProvideChatRepoFactory create(CoreModule module) {
    return new CoreModule_ProvideChatRepoFactory(module);
  }

  public static ChatRepo provideChatRepo(CoreModule instance) {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRepo());
  }
}
