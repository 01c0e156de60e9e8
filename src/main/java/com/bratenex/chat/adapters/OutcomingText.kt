/*
 * Binds a sent text message. After the library's text binding, it replaces the body with the
 * unescaped text and sets the timestamp, link colour, delivery status and reaction badge. It
 * follows the same rules as the sent image holder but has no picture.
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

/**
 * The binding parameter is the item's root view, kept as a property so onBind can look up the
 * child TextViews on each call.
 */
internal class OutcomingText(private val binding: View, payload: Any) :
    MessageHolders.OutcomingTextMessageViewHolder<SupportMessage>(binding, payload) {

    public override fun onBind(message: SupportMessage?) {
        super.onBind(message)
        val text = binding.findViewById<TextView>(R.id.messageText)
        val time = binding.findViewById<TextView>(R.id.messageTime)
        val status = binding.findViewById<TextView>(R.id.status)
        val reaction = binding.findViewById<TextView>(R.id.reaction)
        text.text = message?.message?.let { unescapeJava(it) }
        time.text =
            if (DateFormatter.isToday(message?.createdAt))
                message?.createdAt?.let { formatToString(it, "HH:mm") }
            else
                message?.createdAt?.let { formatToString(it, "MMM d, HH:mm") }

        time.setTextColor(ContextCompat.getColor(binding.context, R.color.white60))
        text.setLinkTextColor(ContextCompat.getColor(binding.context, R.color.colorBlue))

        message?.run {
            // Read is checked first, so sent is consulted only for unread messages. Sent == 0
            // gives the sending string, and any other value, negatives included, gives the sent
            // string.
            if ((read == 1)) {
                status.text = binding.context?.resources?.getString(R.string.seen)
            } else if (sent == 0) {
                status.text = binding.context?.resources?.getString(R.string.sending)
            } else {
                status.text = binding.context?.resources?.getString(R.string.sent)
            }
        } ?: kotlin.run {
            // With no message, the status defaults to the sent string.
            status.text = binding.context?.resources?.getString(R.string.sent)
        }

        // Empty and null reactions both hide the badge, and only a non-empty reaction is unescaped
        // and shown.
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
