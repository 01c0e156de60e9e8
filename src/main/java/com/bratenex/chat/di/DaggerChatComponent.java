/*
 * Creates the ChatComponent from a CoreComponent. The Builder requires one, and the resulting
 * implementation sets a ChatViewModel's chatRepo from the CoreComponent's getter on every inject
 * call. Nothing is cached between calls.
 */
package com.bratenex.chat.di;

import com.bratenex.chat.ChatViewModel;
import com.bratenex.core.depinjection.CoreComponent;

import dagger.internal.Preconditions;

public final class DaggerChatComponent {
  private DaggerChatComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public ChatComponent build() {
      // build throws if no CoreComponent was given, because inject reads from it.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new ChatComponentImpl(coreComponent);
    }
  }

  private static final class ChatComponentImpl implements ChatComponent {
    private final CoreComponent coreComponent;

    private ChatComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public void inject(ChatViewModel chatViewModel) {
      // Throws if the CoreComponent returns a null chat repository, so this path never leaves
      // chatRepo null.
      chatViewModel.chatRepo = Preconditions.checkNotNullFromComponent(coreComponent.getChatRepo());
    }
  }
}
