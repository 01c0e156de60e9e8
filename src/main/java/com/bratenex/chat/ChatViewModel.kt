/*
 * Backs the support chat screen: on creation it injects ChatRepo, clears ChatManager's message
 * list, fetches messages, marks them all read, then sets loading to false. Outgoing text and image
 * messages are built locally, added to ChatManager first and only then handed to ChatRepo for
 * sending. Reaction and read-state changes go straight to ChatRepo, each in its own viewModelScope
 * coroutine.
 */
package com.bratenex.chat

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.chat.di.DaggerChatComponent
import com.bratenex.core.App
import com.bratenex.core.ChatManager
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.datalayer.ChatRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.formatToString
import com.bratenex.core.net.models.chat.SupportMessage
import com.bratenex.core.unescapeJava
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ChatViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>(true)
    @Inject
    lateinit var chatRepo: ChatRepo
    init {
        // Injection has to run before the coroutine below, because chatRepo is lateinit and
        // reading it earlier would throw.
        DaggerChatComponent.builder()
                .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
                .build().inject(this)
        ChatManager.clearMessages()
        viewModelScope.launch {
            chatRepo.fetchMessages()
            chatRepo.setAllMessageRead()
            // Loading starts true and turns false only after both repo calls above have returned.
            loading.postValue(false)
        }
    }

    fun sendMessage(message: String) {
        viewModelScope.launch {
            val messageRq = SupportMessage(
                // Next id after the last known message, or 0 when there is none
                id_2 = ChatManager.lastMessage?.let { it.id_2 + 1 } ?: 0L,
                from_label = "user",
                message = unescapeJava(message),
                created_at = Date().formatToString("yyyy-MM-dd HH:mm:ss"),
                updated_at = Date().formatToString("yyyy-MM-dd HH:mm:ss")
            )
            ChatManager.addMessage(messageRq)
            chatRepo.sendMessage(messageRq)
        }
    }
    fun sendMessageWithAttach(message: String, path: String) {
        val file = File(path)
        if(file.exists()) {
            val filePath: Uri = Uri.fromFile(file)
            val imageCompress = ImageCompress(file, filePath,App.instance)
            // The send is dropped without notice when the compressor returns null or its file does
            // not exist.
            val compress: File = imageCompress.getNewFile() ?: return
            if(!compress.exists()) return
            val requestFile = compress.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The part carries the compressed bytes but takes the original file's name.
            val image = MultipartBody.Part.createFormData("image", file.name, requestFile)
            viewModelScope.launch {
                // Uses the same id and timestamp rules as sendMessage, while the message keeps the
                // original path even though the upload uses the compressed copy.
                val messageRq = SupportMessage(
                        id_2 = ChatManager.lastMessage?.let { it.id_2 + 1 } ?: 0L,
                        from_label = "user",
                        message = unescapeJava(message),
                        created_at = Date().formatToString("yyyy-MM-dd HH:mm:ss"),
                        updated_at = Date().formatToString("yyyy-MM-dd HH:mm:ss"),
                        image = path
                )
                ChatManager.addMessage(messageRq)
                chatRepo.sendMessage(messageRq,path, image)
            }
        }

    }

    fun setReaction(reaction: Reactions?, message: SupportMessage) {
        // A null reaction clears the field, and the passed message is changed in place before it
        // is sent.
        message.reaction = reaction?.getEmoticon()
        viewModelScope.launch {
            chatRepo.sendReaction(message)
        }
    }

    fun setRead(supportMessage: SupportMessage) {
        viewModelScope.launch {
            chatRepo.setMessageRead(supportMessage)
        }
    }
}
