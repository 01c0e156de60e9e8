package com.bratenex.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bratenex.core.net.models.chat.SupportMessage

/** The support chat's messages of this session, oldest first; the chat screen observes them. */
object ChatManager {
    private val messages = mutableListOf<SupportMessage>()
    private val mutableLiveData = MutableLiveData<List<SupportMessage>>(emptyList())
    val liveDataSupportMessages: LiveData<List<SupportMessage>> = mutableLiveData

    val lastMessage: SupportMessage?
        get() = synchronized(messages) { messages.lastOrNull() }

    fun addMessage(message: SupportMessage) = change { messages.add(message) }

    /** Puts [new] where [old] stood, e.g. the server's copy of a message sent from here. */
    fun updateMessage(old: SupportMessage, new: SupportMessage) = change {
        val index = messages.indexOf(old)
        if (index >= 0) messages[index] = new else messages.add(new)
    }

    fun clearMessages() = change { messages.clear() }

    private fun change(block: () -> Unit) {
        val copy = synchronized(messages) { block(); messages.toList() }
        mutableLiveData.postValue(copy)
    }
}
