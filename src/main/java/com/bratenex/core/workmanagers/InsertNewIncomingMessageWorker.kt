/*
 * Turns incoming message data into a SupportMessage and appends it to ChatManager's conversation.
 * doWork numbers the new message from ChatManager.lastMessage, stamps it with the current time,
 * and reads "image" and "message" from the worker's input data. Work must be queued in arrival
 * order, because the numbering depends on whichever message ChatManager holds as last when each
 * run starts.
 */
package com.bratenex.core.workmanagers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bratenex.core.App
import com.bratenex.core.ChatManager
import com.bratenex.core.datalayer.ChatRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.formatToString
import com.bratenex.core.net.models.chat.SupportMessage
import com.bratenex.core.unescapeJava
import kotlinx.coroutines.coroutineScope
import java.util.Date
import javax.inject.Inject

class InsertNewIncomingMessageWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context,workerParameters) {

    @Inject
    lateinit var chatRepo: ChatRepo

    init {
        CoreInjectHelper.provideCoreComponent(App.getInstance()).inject(this)
    }

    override suspend fun doWork(): Result {
        coroutineScope {
            val lastMessage = ChatManager.lastMessage
            // id_2 is one past the last message's id_2, for example 41 gives 42, and starts at 0
            // when there is no last message.
            var id2 : Long = 0
            if (lastMessage != null) {
                id2 = lastMessage.id_2 + 1
            }
            val nowDate = Date()
            // Both date fields come from the same instant in the same "yyyy-MM-dd HH:mm:ss"
            // format, so they always match.
            val dateFormat = nowDate.formatToString("yyyy-MM-dd HH:mm:ss")
            val messageDate = nowDate.formatToString("yyyy-MM-dd HH:mm:ss")

            val image = inputData.getString("image")
            // If the input has no "message" key, the safe call keeps messageString null rather
            // than calling unescapeJava.
            val messageString = inputData.getString("message")?.unescapeJava()

            // The sender is fixed to "support"; image may be null when the input has no "image"
            // key.
            val newMessage = SupportMessage(
                id2, "support",
                messageString,
                dateFormat,
                messageDate,
                image,
                0,
                0,
                null,0
            )
            ChatManager.addMessage(newMessage)
        }
        return Result.success()
    }
}
