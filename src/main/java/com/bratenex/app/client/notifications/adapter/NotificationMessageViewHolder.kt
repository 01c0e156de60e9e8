/*
 * Fills one notification row from a message model, whether the row is new or recycled. It picks
 * the background by the seen flag and loads the sender avatar and icon with Picasso, falling back
 * to an initials drawable. It colours the title by appointment status and shows the portfolio
 * button only for some message types. For four known titles it rebuilds the message text as a
 * styled span built from separate pieces. Every view property that any branch changes is first
 * reset, or set on every path, because the holder is reused for other messages.
 */
package com.bratenex.app.client.notifications.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.client.getNameInitials
import com.bratenex.app.common.utils.TextDrawableGenerator
import com.bratenex.app.databinding.ItemNotificationsRowBinding
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NotificationMessageViewHolder(
    private val view: ItemNotificationsRowBinding
) : RecyclerView.ViewHolder(view.root) {

    fun bind(
        message: MessagesModel.MessageDatesModel.MessageModel,
        notificationsAdapterListener: NotificationsAdapterListener
    ) {
        // Rows with seen == 1 get a tinted background and all others white, so read and unread
        // rows look different.
        view.parentLinearLayout.setBackgroundColor(Color.parseColor(if (message.seen == 1) "#F3F7F8" else "#FFFFFF"))
        // The initials drawable is the placeholder while the avatar loads, the image if the load
        // fails, and the image when there is no avatar URL.
        val drawable = TextDrawableGenerator.getTextDrawable(view.profilePic.context , message.getNameInitials())
        if (!message.from_avatar.isNullOrEmpty()) {
            Picasso.get()
                .load(message.from_avatar)
                .placeholder(drawable)
                .error(drawable)
                .into(view.profilePic)
        } else {
            // A recycled holder may still have a load pending from an earlier message; cancelling
            // it stops that image from later replacing the initials.
            Picasso.get().cancelRequest(view.profilePic)
            view.profilePic.setImageDrawable(drawable)
        }
        if (!message.icon.isNullOrEmpty()) {
            Picasso.get().load(message.icon).into(view.icon)
        } else {
            // As with the avatar, cancel any stale load and clear the icon so a recycled row does
            // not keep the previous message's icon.
            Picasso.get().cancelRequest(view.icon)
            view.icon.setImageDrawable(null)
        }
        view.notificationTitle.text = message.title
        view.notificationMessage.text = message.message
        // The portfolio button is hidden by default, so any message type not matched below keeps
        // it hidden.
        view.viewPortfolio.visibility = View.GONE
        // Title colour follows appointment_status; "unconfirmed" and any other or null status
        // share the same grey. The "New Appointment" branch below overrides this colour.
        when (message.appointment_status) {
            "confirmed" -> {
                view.notificationTitle.setTextColor(Color.parseColor("#6cb06f"))
            }
            "canceled" -> {
                view.notificationTitle.setTextColor(Color.parseColor("#FF4E75"))
            }
            "unconfirmed" -> {
                view.notificationTitle.setTextColor(Color.parseColor("#80838F"))
            }
            else -> view.notificationTitle.setTextColor(Color.parseColor("#80838F"))
        }
        val date: Date? = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(message.date)
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        val today: Calendar = Calendar.getInstance()
        today.add(Calendar.DATE, -2)

        // Only "review" and "link" show the portfolio button; "appointment" and unknown types
        // leave it hidden.
        when (message.type) {
            "appointment" -> {
                view.viewPortfolio.visibility = View.GONE
            }
            "review" -> {
                view.viewPortfolio.visibility = View.VISIBLE
            }
            "link" -> {
                view.viewPortfolio.visibility = View.VISIBLE
            }

        }
        // For these four titles the plain text set above is replaced by a styled sentence; any
        // other title keeps message.message unchanged.
        when (message.title) {
            "New Appointment" -> {
                // Pieces are, in order: lead phrase, appointment date, "with", sender name. They
                // are joined with single spaces, so each span's start is the sum of the earlier
                // lengths plus one per separator. For example, a 10-char lead and a 22-char date
                // put the date at 11..33 and "with" at 34.
                val messageList = ArrayList<String?>()
                val the_appointment_at =
                    view.notificationMessage.context.getString(R.string.you_have_a_new_appointment_at)
                messageList.add(the_appointment_at)
                val appointmentDate = changeDateFormat(message.appointment_date)
                // Uses the reformatted date if parsing works, the raw string if it does not, and
                // an empty string if there is no date, so the piece is never null.
                messageList.add(appointmentDate ?: message.appointment_date ?: "")
                // Lower-cased with the default locale so it fits mid-sentence.
                val with = view.notificationMessage.context.getString(R.string.with).toLowerCase()
                messageList.add(with)
                messageList.add(message.from_name ?: "")
                val spannable =
                    SpannableString(messageList.joinToString(separator = " ") { it ?: "null" })
                // Lead phrase, characters 0 until its length, gets the message style.
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), 0, messageList[0]!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Skips the lead phrase and the one space after it.
                var index = messageList[0]!!.length + 1
                // The date piece gets the separate date style.
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Date
                    ), index, index + messageList[1]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[1]!!.length + 1
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), index, index + messageList[2]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[2]!!.length + 1
                // The sender name is made bold and black by two spans over the same range; an
                // empty name gives an empty range.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.notificationMessage.setText(spannable, TextView.BufferType.SPANNABLE)
                // Only this title forces its own title colour, replacing the one chosen from the
                // status.
                view.notificationTitle.setTextColor(Color.parseColor("#3bb3ca"))
            }
            "Appointment Rescheduled" -> {
                // Same layout as the new-appointment case, with a different lead phrase and a
                // fifth trailing piece; the title keeps its status colour.
                val messageList = ArrayList<String?>()
                val the_appointment_at =
                    view.notificationMessage.context.getString(R.string.the_appointment_at)
                messageList.add(the_appointment_at)
                val appointmentDate = changeDateFormat(message.appointment_date)
                messageList.add(appointmentDate ?: message.appointment_date ?: "")
                val with = view.notificationMessage.context.getString(R.string.with).toLowerCase()
                messageList.add(with)
                messageList.add(message.from_name ?: "")
                // The trailing phrase gets no span, so it shows in the TextView's default style.
                messageList.add(view.notificationMessage.context.getString(R.string.has_been_rescheduled))
                val spannable =
                    SpannableString(messageList.joinToString(separator = " ") { it ?: "null" })
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), 0, messageList[0]!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Offsets work as in the new-appointment case; piece 4 needs no offset because it
                // is never styled.
                var index = messageList[0]!!.length + 1
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Date
                    ), index, index + messageList[1]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[1]!!.length + 1
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), index, index + messageList[2]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[2]!!.length + 1
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.notificationMessage.setText(spannable, TextView.BufferType.SPANNABLE)
            }
            "Appointment Canceled" -> {
                // Same build as the rescheduled case, differing only in the trailing phrase.
                val messageList = ArrayList<String?>()
                val the_appointment_at =
                    view.notificationMessage.context.getString(R.string.the_appointment_at)
                messageList.add(the_appointment_at)
                val appointmentDate = changeDateFormat(message.appointment_date)
                messageList.add(appointmentDate ?: message.appointment_date ?: "")
                val with = view.notificationMessage.context.getString(R.string.with).toLowerCase()
                messageList.add(with)
                messageList.add(message.from_name ?: "")
                messageList.add(view.notificationMessage.context.getString(R.string.has_been_canceled))
                val spannable =
                    SpannableString(messageList.joinToString(separator = " ") { it ?: "null" })
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), 0, messageList[0]!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                var index = messageList[0]!!.length + 1
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Date
                    ), index, index + messageList[1]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[1]!!.length + 1
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), index, index + messageList[2]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[2]!!.length + 1
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.notificationMessage.setText(spannable, TextView.BufferType.SPANNABLE)
            }
            "Appointment Confirmed" -> {
                // Same build as the rescheduled case, differing only in the trailing phrase.
                val messageList = ArrayList<String?>()
                val the_appointment_at =
                    view.notificationMessage.context.getString(R.string.the_appointment_at)
                messageList.add(the_appointment_at)
                val appointmentDate = changeDateFormat(message.appointment_date)
                messageList.add(appointmentDate ?: message.appointment_date ?: "")
                val with = view.notificationMessage.context.getString(R.string.with).toLowerCase()
                messageList.add(with)
                messageList.add(message.from_name ?: "")
                messageList.add(view.notificationMessage.context.getString(R.string.has_been_confirmed))
                val spannable =
                    SpannableString(messageList.joinToString(separator = " ") { it ?: "null" })
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), 0, messageList[0]!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                var index = messageList[0]!!.length + 1
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Date
                    ), index, index + messageList[1]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[1]!!.length + 1
                spannable.setSpan(
                    TextAppearanceSpan(
                        view.notificationMessage.context,
                        R.style.Notifications_Notification_Message
                    ), index, index + messageList[2]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                index += messageList[2]!!.length + 1
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    index,
                    index + messageList[3]!!.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.notificationMessage.setText(spannable, TextView.BufferType.SPANNABLE)
            }
        }
        // The listener is set again on every bind, so a tap always reports the message now bound
        // to the row; taps can only happen while the button is visible.
        view.viewPortfolio.setOnClickListener { notificationsAdapterListener.onViewPortfolioClicked(message) }
    }


    /**
     * Turns a day-first appointment date into a month-first one, keeping the year and 12-hour time
     * with AM/PM. It returns null on a ParseException so callers fall back to the raw text. Both
     * formats use Locale.US, so month names are parsed and written in English whatever the device
     * locale is.
     */
    private fun changeDateFormat(appointmentDate: String?): String? {
        val sdf = SimpleDateFormat("dd MMMM yyyy hh:mm aa", Locale.US)
        val sdf1 = SimpleDateFormat("MMMM dd yyyy hh:mm aa", Locale.US)
        return try {
            val date = sdf.parse(appointmentDate)
            sdf1.format(date)
        } catch (e: ParseException) {
            null
        }
    }

}
