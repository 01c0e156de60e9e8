/*
 * Binds a sent image message. After the library's image binding, it sets the caption, timestamp,
 * delivery status, picture and reaction badge from one SupportMessage. The status line depends on
 * the read and sent flags, and Picasso fetches the picture from either a URL or a file path. The
 * reaction badge appears only for a non-empty reaction.
 */
package com.bratenex.chat.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bratenex.chat.R
import com.bratenex.core.formatToString
import com.bratenex.core.net.models.chat.SupportMessage
import com.bratenex.core.unescapeJava
import com.squareup.picasso.Picasso
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import java.io.File

internal class OutcomingImage(view: View, payload: Any) :
    MessageHolders.OutcomingImageMessageViewHolder<SupportMessage>(view, payload) {
    private val binding = view

    public override fun onBind(message: SupportMessage?) {
        super.onBind(message)
        val text = binding.findViewById<TextView>(R.id.messageText)
        val time = binding.findViewById<TextView>(R.id.messageTime)
        val status = binding.findViewById<TextView>(R.id.status)
        val reaction = binding.findViewById<TextView>(R.id.reaction)
        val image = binding.findViewById<ImageView>(R.id.image)
        text.text = message?.message?.let { unescapeJava(it) }
        time.text =
            if (DateFormatter.isToday(message?.createdAt))
                message?.createdAt?.let { formatToString(it, "HH:mm") }
            else
                message?.createdAt?.let { formatToString(it, "MMM d, HH:mm") }

        // Sent bubbles use white60 for the time, where the incoming holders use gray_darkest.
        time.setTextColor(ContextCompat.getColor(binding.context, R.color.white60))

        message?.run {
            // Read == 1 takes precedence, so a read message shows the seen string even if sent is
            // 0. Otherwise sent == 0 gives the sending string and any other sent value gives the
            // sent string. For example, read 0 with sent 2 shows the sent string.
            if ((read == 1)) {
                status.text = binding.context?.resources?.getString(R.string.seen)
            } else if (sent == 0) {
                status.text = binding.context?.resources?.getString(R.string.sending)
            } else {
                status.text = binding.context?.resources?.getString(R.string.sent)
            }
        } ?: kotlin.run {
            // A null message falls back to the sent string, so the status is never left over from
            // the previous message bound to this holder.
            status.text = binding.context?.resources?.getString(R.string.sent)
        }

        // Remote images are loaded by URL, anything else is treated as a local file path
        message?.image?.let {
            if (it.startsWith("http://", ignoreCase = true) || it.startsWith("https://", ignoreCase = true))
                // The check matches a leading "http://" or "https://" scheme, so both take this
                // branch.
                Picasso.get().load(it).into(image)
            else
                Picasso.get().load(File(it)).into(image)
        }

        // A null or empty reaction hides the badge with GONE, and a non-empty one is unescaped and
        // made visible.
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
