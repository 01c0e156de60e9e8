/*
 * Binds a received text message. The library fills the bubble first, then this holder overwrites
 * the text with the unescaped body and sets the timestamp, link colour and reaction badge from the
 * same SupportMessage.
 */
package com.bratenex.chat.adapters

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bratenex.chat.R
import com.bratenex.core.formatToString
import com.bratenex.core.net.models.chat.SupportMessage
import com.bratenex.core.unescapeJava
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter

internal class IncomingText(view: View, payload: Any) :
    MessageHolders.IncomingTextMessageViewHolder<SupportMessage>(view, payload) {
    private val binding = view

    public override fun onBind(message: SupportMessage?) {
        super.onBind(message)
        val text = binding.findViewById<TextView>(R.id.messageText)
        val time = binding.findViewById<TextView>(R.id.messageTime)
        val reaction = binding.findViewById<TextView>(R.id.reaction)
        text.text = message?.message?.let { unescapeJava(it) }
        time.text =
            if (DateFormatter.isToday(message?.createdAt))
                message?.createdAt?.let { formatToString(it, "HH:mm") }
            else
                message?.createdAt?.let { formatToString(it, "MMM d, HH:mm") }

        time.setTextColor(ContextCompat.getColor(binding.context, R.color.gray_darkest))
        // This only recolours links already present in the text and does not create any.
        text.setLinkTextColor(ContextCompat.getColor(binding.context, R.color.colorBlue))

        // A null or empty reaction hides the badge, and any other reaction is unescaped and shown.
        message?.reaction?.let {
            if (it.isNotEmpty()) {
                reaction.text = unescapeJava(it)
                reaction.visibility = View.VISIBLE
            } else
                reaction.visibility = View.GONE
        } ?: kotlin.run {
            reaction.visibility = View.GONE
        }


    }
}
