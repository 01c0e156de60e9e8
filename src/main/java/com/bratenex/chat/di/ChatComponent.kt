/*
 * Declares the chat feature's injector, which depends on CoreComponent and fills a ChatViewModel's
 * fields within the feature scope.
 */
package com.bratenex.chat.di

import com.bratenex.chat.ChatViewModel
import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = [CoreComponent::class])
interface ChatComponent {
    fun inject(chatViewModel: ChatViewModel)
}
