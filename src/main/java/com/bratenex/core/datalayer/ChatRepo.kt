/*
 * Sends and loads support-chat messages through the web service, using the current user's token
 * from the user repository on every call. Results go to ChatManager: a sent message is matched
 * with the server's copy, and fetched messages are added after being marked as sent. Every call
 * except the unread count reacts to any non-success response by pushing true to the shared
 * no-connection subject, whatever the cause.
 */
package com.bratenex.core.datalayer

import android.content.Context
import com.bratenex.core.App
import com.bratenex.core.ChatManager
import com.bratenex.core.NetworkConnectivityManager
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.NetworkResponse
import com.bratenex.core.net.WebService
import com.bratenex.core.net.models.chat.SupportMessage
import javax.inject.Inject
import okhttp3.MultipartBody

class ChatRepo {

    @Inject
    lateinit var userRepo: UserRepo
    @Inject
    lateinit var webService: WebService

    init {
        // Fills both lateinit fields, so reading either one before this runs would throw
        // UninitializedPropertyAccessException.
        CoreInjectHelper.provideCoreComponent(App.instance as Context).inject(this)
    }

    /**
     * Email is added only when a user with an email exists, and feedback only when the message has
     * text; OkHttp's build() rejects a form with no parts, so at least one of them must be
     * present.
     */
    suspend fun sendMessage(supportMessage: SupportMessage) {
        val user = userRepo.getUser()
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        user?.apply {
            email?.let {
                builder.addFormDataPart("email", it)
            }
        }
        supportMessage.message?.let {
            builder.addFormDataPart("feedback", it)
        }
        val requestBody = builder.build()
        // If no user is stored, the token is sent as null.
        val response = webService.sendMessageToSupport(user?.api_token, requestBody)
        if (response is NetworkResponse.Success) {
            val message = response.body.supportMessage
            // The message the caller passed in is paired with the one the server returned.
            ChatManager.updateMessage(supportMessage, message)
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    suspend fun sendMessage(supportMessage: SupportMessage, imagePath: String, image: MultipartBody.Part) {
        val user = userRepo.getUser()
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        user?.apply {
            email?.let {
                builder.addFormDataPart("email", it)
            }
        }
        supportMessage.message?.let {
            builder.addFormDataPart("feedback", it)
        }
        // The image part is always added, so this form always has at least one part.
        builder.addPart(image)
        val requestBody = builder.build()
        val response = webService
                .sendMessageToSupportWithAttach(user?.api_token, requestBody)
        if (response is NetworkResponse.Success) {
            val message = response.body.supportMessage
            ChatManager.updateMessage(supportMessage, message)
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    suspend fun fetchMessages() {
        val user = userRepo.getUser()
        val response = webService.getMessages(user?.api_token)
        if (response is NetworkResponse.Success) {
            val messages = response.body.supportMessages
            messages.forEach {
                // Messages from the server count as already sent, so each one is marked 1 before
                // ChatManager receives it.
                it.sent = 1
                ChatManager.addMessage(it)
            }
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    suspend fun sendReaction(message: SupportMessage) {
        val user = userRepo.getUser()
        val response = webService.saveMessageReaction(user?.api_token, message.id_2, message.reaction)
        if (response !is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    suspend fun getUnreadMessage(): Int {
        val user = userRepo.getUser()
        val response = webService.getUnreadMessagesCount(user?.api_token)
        // A failure returns 0 without signalling no-connection, so a caller cannot tell it apart
        // from having no unread messages.
        return if (response is NetworkResponse.Success) {
            response.body.count
        } else {
            0
        }
    }

    suspend fun setMessageRead(supportMessage: SupportMessage) {
        val user = userRepo.getUser()
        // The 1 is passed as the read flag for this one message, which is identified by id_2.
        val response = webService.setSupportMessageRead(user?.api_token, supportMessage.id_2, 1)
        if (response !is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }

    suspend fun setAllMessageRead() {
        val user = userRepo.getUser()
        val response = webService.setAllSupportMessageRead(user?.api_token)
        if (response !is NetworkResponse.Success) {
            NetworkConnectivityManager.noConnection.onNext(true)
        }
    }
}
