/*
 * Shows notifications in a RecyclerView as one flat list that mixes date headers with the messages
 * under them, with all entries kept in the single items list in display order. getItemViewType
 * picks a view type from each entry's runtime class, onCreateViewHolder inflates the matching row,
 * and onBindViewHolder fills it: headers get their label and a clear-all button, and messages get
 * an avatar, colours, action buttons and, for four known titles, rebuilt styled text. Each header
 * holds the ids of the messages it groups; removeItem uses them to drop a whole day, and
 * removeOneItem uses them to drop one message and then its header once the header is empty. Both
 * removals refresh the whole list and then report what was seen through notificationListener.
 */
package com.bratenex.app.stylist.notifications.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.bratenex.app.R
import com.bratenex.app.common.utils.TextDrawableGenerator
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.app.stylist.notifications.models.MessagesModel.MessageDatesModel.MessageModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * notificationListener receives every button action from the rows and the seen reports that follow
 * removals; the adapter keeps no other reference to outside code.
 */
class MessagesAdapter(val notificationListener: NotificationListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds both headers and messages, in the order they are displayed. Only HeaderNotifications
     * and MessageModel entries are valid: any other object gets view type -1, for which
     * onCreateViewHolder inflates nothing and its !! throws.
     */
    private val items = ArrayList<Any?>()
    /**
     * These two values are what getItemViewType returns and what onCreateViewHolder and
     * onBindViewHolder branch on, so the three must stay in step.
     */
    private val TYPE_HEADER = 0
    private val TYPE_MESSAGE = 1

    /**
     * dateNotification is the label shown in the header row and is also the key removeItem matches
     * on. listIds stays null until addList is called, and a header with null listIds is never
     * matched or removed by the id-based helpers.
     */
    class HeaderNotifications(var dateNotification: String) {
        var listIds: ArrayList<Int>? = null
        /**
         * Stores the caller's list itself rather than a copy, so later removals through
         * removeIdFromHeaderIdsToDelete also change the list the caller passed in.
         */
        fun addList(listIds: ArrayList<Int>) {
            this.listIds = listIds
        }
    }

    /**
     * Looks up every view of a message row once, so later binds reuse the same references.
     */
    inner class ViewHolderNotification(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionsLayout: LinearLayout
        val profile_pic: CircleImageView
        val icon: ImageView
        val notificationTitle: TextView
        val notificationMessage: TextView
        val parentLinearLayout: LinearLayout
        val confirm: Button
        val reschedule: Button
        val cancel: Button
        val bookAgain: Button
        val viewPortfolio: Button

        init {
            actionsLayout = itemView.findViewById(R.id.actionsLayout)
            profile_pic = itemView.findViewById(R.id.profile_pic)
            icon = itemView.findViewById(R.id.icon)
            notificationTitle = itemView.findViewById(R.id.notificationTitle)
            notificationMessage = itemView.findViewById(R.id.notificationMessage)
            parentLinearLayout = itemView.findViewById(R.id.parentLinearLayout)
            confirm = itemView.findViewById(R.id.confirm)
            reschedule = itemView.findViewById(R.id.reschedule)
            cancel = itemView.findViewById(R.id.cancel)
            bookAgain = itemView.findViewById(R.id.bookAgain)
            viewPortfolio = itemView.findViewById(R.id.view_portfolio)
            // The container is always shown. Which buttons inside it appear is decided again on
            // every bind, because recycled holders keep the visibility left by their previous
            // message.
            actionsLayout.visibility = View.VISIBLE
        }
    }

    inner class ViewHolderHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView
        val clearAll: Button

        init {
            date = itemView.findViewById(R.id.date)
            clearAll = itemView.findViewById(R.id.clearAll)
        }
    }

    /**
     * viewType comes from getItemViewType. Only the two known types create a holder, and any other
     * value leaves viewHolder null so the !! below throws.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            TYPE_HEADER -> {
                val viewHeader = layoutInflater.inflate(R.layout.item_notification_row_header, viewGroup, false)
                viewHolder = ViewHolderHeader(viewHeader)
            }

            TYPE_MESSAGE -> {
                val viewMessage = layoutInflater.inflate(R.layout.item_notifications_row, viewGroup, false)
                viewHolder = ViewHolderNotification(viewMessage)
            }
        }

        return viewHolder!!
    }

    /**
     * Branches on the holder's view type, not on the item itself, so each holder's type must match
     * the class of items[position]. Listeners are set again on every bind so that they capture the
     * item currently at this position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            TYPE_HEADER -> {
                val currentHeader = items[position] as HeaderNotifications?
                val viewHolderHeader = viewHolder as ViewHolderHeader
                // The clear-all lambda captures this header object, and removeItem later matches
                // headers by their dateNotification text.
                viewHolderHeader.date.text = currentHeader!!.dateNotification
                viewHolderHeader.clearAll.setOnClickListener { removeItem(currentHeader) }
            }

            TYPE_MESSAGE -> {
                val currentMessage = items[position] as MessagesModel.MessageDatesModel.MessageModel?
                val viewHolderNotification = viewHolder as ViewHolderNotification
                // A seen value of exactly 1 gives the tinted background, and every other value
                // gives white. Both branches must set a colour, or a recycled row would keep its
                // previous background.
                if (currentMessage!!.seen == 1) {
                    viewHolderNotification.parentLinearLayout.setBackgroundColor(Color.parseColor("#F3F7F8"))
                } else {
                    viewHolderNotification.parentLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
                // Builds up to two initials from the first two whitespace-separated words of
                // from_name. For example, "Ana Maria Pop" gives "AM" and "Ana" gives "A". A blank
                // name trims to "" and splits into one empty word, which gives "". A null name
                // also gives "".
                val words = if (currentMessage.from_name != null) currentMessage.from_name?.trim()
                    ?.split("\\s+".toRegex()) else null
                val nameInitials = if (words != null && words.size == 1) {
                    if (words[0].isNotEmpty()) {
                        words[0].substring(0, 1)
                    } else {
                        ""
                    }
                } else if (words != null && words.size > 1 && words[0].isNotEmpty() && words[1].isNotEmpty()) {
                    words[0].substring(0, 1) + words[1].substring(0, 1)
                } else {
                    ""
                }

                // The generated letter drawable serves as Picasso's placeholder and error image,
                // and it is also the fallback when there is no avatar URL.
                val drawable: TextDrawable = TextDrawableGenerator.getTextDrawable(
                    viewHolderNotification.profile_pic.context, nameInitials
                )
                if (currentMessage.from_avatar != null && currentMessage.from_avatar!!.isNotEmpty()) {
                    Picasso.get()?.load(currentMessage.from_avatar)
                        ?.placeholder(drawable)
                        ?.error(drawable)
                        ?.into(viewHolderNotification.profile_pic)
                } else {
                    // Cancels any load still pending from this holder's previous message, so a
                    // late image cannot overwrite the initials drawable.
                    Picasso.get().cancelRequest(viewHolderNotification.profile_pic)
                    viewHolderNotification.profile_pic.setImageDrawable(drawable)
                }

                // With no icon URL, any pending load is cancelled and the image is cleared, so a
                // recycled row does not show the previous message's icon.
                if (currentMessage.icon.isNotEmpty()) {
                    Picasso.get().load(currentMessage.icon).into(viewHolderNotification.icon)
                } else {
                    Picasso.get().cancelRequest(viewHolderNotification.icon)
                    viewHolderNotification.icon.setImageDrawable(null)
                }

                viewHolderNotification.notificationTitle.text = currentMessage.title
                viewHolderNotification.notificationMessage.text = currentMessage.message
                // Resets all five buttons before the status, age and type checks below. Confirm
                // and cancel start as INVISIBLE, so they keep their space in the layout, while the
                // other three start as GONE.
                viewHolderNotification.reschedule.visibility = View.GONE
                viewHolderNotification.confirm.visibility = View.INVISIBLE
                viewHolderNotification.cancel.visibility = View.INVISIBLE
                viewHolderNotification.bookAgain.visibility = View.GONE
                viewHolderNotification.viewPortfolio.visibility = View.GONE
                // Each listener hands the whole message to the listener, except viewPortfolio,
                // which passes only its link.
                viewHolderNotification.reschedule.setOnClickListener {
                    notificationListener.rescheduleAppointment(currentMessage)
                }
                viewHolderNotification.confirm.setOnClickListener {
                    notificationListener.confirmAppointment(currentMessage)
                }
                viewHolderNotification.cancel.setOnClickListener {
                    notificationListener.cancelAppointment(currentMessage)
                }
                viewHolderNotification.bookAgain.setOnClickListener {
                    notificationListener.bookAgain(
                        currentMessage
                    )
                }
                viewHolderNotification.viewPortfolio.setOnClickListener { view: View? ->
                    notificationListener.viewPortfolioPage(currentMessage.link)
                }
                // Sets the title colour and shows the buttons that fit the appointment status. An
                // unknown or null status keeps the grey colour and leaves all buttons as they were
                // reset.
                when (currentMessage.appointment_status) {
                    "confirmed" -> {
                        viewHolderNotification.notificationTitle.setTextColor(Color.parseColor("#6cb06f"))
                        viewHolderNotification.reschedule.visibility = View.VISIBLE
                        viewHolderNotification.cancel.visibility = View.VISIBLE
                    }

                    "unconfirmed" -> {
                        viewHolderNotification.notificationTitle.setTextColor(Color.parseColor("#80838F"))
                        viewHolderNotification.reschedule.visibility = View.VISIBLE
                        viewHolderNotification.cancel.visibility = View.VISIBLE
                        viewHolderNotification.confirm.visibility = View.VISIBLE
                    }

                    "canceled" -> {
                        viewHolderNotification.notificationTitle.setTextColor(Color.parseColor("#FF4E75"))
                        viewHolderNotification.bookAgain.visibility = View.VISIBLE
                    }

                    else -> viewHolderNotification.notificationTitle.setTextColor(Color.parseColor("#80838F"))
                }
                // currentMessage.date must begin with a yyyy-MM-dd date. This single-argument
                // parse throws ParseException when it cannot parse the text and ignores any
                // trailing text, such as a time, so the result is midnight of that day in the
                // default time zone.
                val date = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(
                    currentMessage.date
                )
                val cal1 = Calendar.getInstance()
                cal1.time = date
                val cal2 = Calendar.getInstance()
                // cal2 is now minus 48 hours, while cal1 is midnight of the message's day. For
                // example, a message from two calendar days ago lies before cal2 at any time after
                // midnight and loses its actions, while a message from yesterday keeps them.
                cal2.add(Calendar.DATE, -2)
                // No actions for notifications older than two days or for photo notifications
                if (cal1.timeInMillis < cal2.timeInMillis || "photo" == currentMessage.type) {
                    viewHolderNotification.reschedule.visibility = View.GONE
                    viewHolderNotification.confirm.visibility = View.GONE
                    viewHolderNotification.cancel.visibility = View.GONE
                    viewHolderNotification.bookAgain.visibility = View.GONE
                }
                // Runs after the age check, so link and review rows always show only the portfolio
                // button whatever their age or status. An appointment row keeps whatever the
                // status and age checks left, and any other type keeps viewPortfolio GONE from the
                // reset.
                when (currentMessage.type) {
                    "link" -> {
                        viewHolderNotification.viewPortfolio.visibility = View.VISIBLE
                        viewHolderNotification.reschedule.visibility = View.GONE
                        viewHolderNotification.confirm.visibility = View.GONE
                        viewHolderNotification.cancel.visibility = View.GONE
                        viewHolderNotification.bookAgain.visibility = View.GONE
                    }

                    "review" -> {
                        viewHolderNotification.viewPortfolio.visibility = View.VISIBLE
                        viewHolderNotification.reschedule.visibility = View.GONE
                        viewHolderNotification.confirm.visibility = View.GONE
                        viewHolderNotification.cancel.visibility = View.GONE
                        viewHolderNotification.bookAgain.visibility = View.GONE
                    }

                    "appointment" -> {
                        viewHolderNotification.viewPortfolio.visibility = View.GONE
                    }
                }
                // Matches the title text exactly. These four titles get message text rebuilt from
                // appointment_date and from_name, and every other title keeps the plain message
                // set above.
                when (currentMessage.title) {
                    "New Appointment" -> {
                        // words1 holds, in order, the prefix, the date, the word "with" and the
                        // sender's name. After joining with single spaces, each span starts at the
                        // sum of the earlier word lengths plus one per space. For example, with a
                        // 10-character prefix, a 22-character date and a 4-character "with", the
                        // spans cover 0–10, 11–33 and 34–38, and the name starts at 39.
                        val words1 = ArrayList<String?>()
                        words1.add(viewHolderNotification.notificationMessage.context.getString(R.string.you_have_a_new_appointment_at))
                        // Falls back to the raw appointment_date when reformatting fails, and to
                        // an empty string when the date is null, so every entry has a length for
                        // the span arithmetic.
                        val date1 = changeDateFormat(currentMessage.appointment_date)
                        words1.add(date1 ?: currentMessage.appointment_date ?: "")
                        words1.add(viewHolderNotification.notificationMessage.context.getString(R.string.with).lowercase(Locale.getDefault()))
                        words1.add(currentMessage.from_name ?: "")
                        val s = words1.joinToString(separator = " ")
                        val str = SpannableString(s)
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ),
                            0,
                            words1[0]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        var indexStart = words1[0]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Date
                            ),
                            indexStart,
                            indexStart + words1[1]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[1]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ),
                            indexStart,
                            indexStart + words1[2]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[2]!!.length + 1
                        // The name gets two spans over the same range, one for bold and one for
                        // black, and the two apply together.
                        str.setSpan(
                            StyleSpan(Typeface.BOLD),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewHolderNotification.notificationMessage.setText(
                            str,
                            TextView.BufferType.SPANNABLE
                        )
                        // Applied after the status colour above, so it replaces that colour for
                        // this title only. The other three titles keep their status colour.
                        viewHolderNotification.notificationTitle.setTextColor(Color.parseColor("#3bb3ca"))
                    }

                    "Appointment Confirmed" -> {
                        // Same layout as the new-appointment text plus a fifth entry, the closing
                        // phrase. The closing phrase gets no span, so it keeps the TextView's own
                        // text appearance.
                        val words1 = java.util.ArrayList<String?>()
                        words1.add(viewHolderNotification.notificationMessage.context
                            .getString(R.string.the_appointment_at)
                        )
                        val date1 = changeDateFormat(currentMessage.appointment_date)
                        words1.add(date1 ?: currentMessage.appointment_date ?: "")
                        words1.add(
                            viewHolderNotification.notificationMessage.context.getString(R.string.with)
                                .lowercase(Locale.getDefault())
                        )
                        words1.add(currentMessage.from_name ?: "")
                        words1.add(
                            viewHolderNotification.notificationMessage.context.getString(R.string.has_been_confirmed)
                        )
                        val str = SpannableString(words1.joinToString(" "))
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ), 0, words1[0]!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        var indexStart = words1[0]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Date
                            ),
                            indexStart,
                            indexStart + words1[1]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[1]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ),
                            indexStart,
                            indexStart + words1[2]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[2]!!.length + 1
                        str.setSpan(
                            StyleSpan(Typeface.BOLD),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewHolderNotification.notificationMessage.setText(
                            str,
                            TextView.BufferType.SPANNABLE
                        )
                    }

                    "Appointment Rescheduled" -> {
                        // Same construction and span offsets as the confirmed case. Only the
                        // closing phrase differs.
                        val words1 = ArrayList<String?>()
                        words1.add(viewHolderNotification.notificationMessage.context
                            .getString(R.string.the_appointment_at)
                        )
                        val date1 = changeDateFormat(currentMessage.appointment_date)
                        words1.add(date1 ?: currentMessage.appointment_date ?: "")
                        words1.add(
                            viewHolderNotification.notificationMessage.context.getString(R.string.with)
                                .lowercase(Locale.getDefault())
                        )
                        words1.add(currentMessage.from_name ?: "")
                        words1.add(
                            viewHolderNotification.notificationMessage.context
                                .getString(R.string.has_been_rescheduled)
                        )
                        val str = SpannableString(words1.joinToString(" "))
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ), 0, words1[0]!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        var indexStart = words1[0]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Date
                            ),
                            indexStart,
                            indexStart + words1[1]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[1]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ),
                            indexStart,
                            indexStart + words1[2]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[2]!!.length + 1
                        str.setSpan(
                            StyleSpan(Typeface.BOLD),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewHolderNotification.notificationMessage.setText(
                            str,
                            TextView.BufferType.SPANNABLE
                        )
                    }

                    "Appointment Canceled" -> {
                        // Same construction and span offsets as the confirmed case, with the
                        // cancellation phrase at the end.
                        val words1 = ArrayList<String?>()
                        words1.add(viewHolderNotification.notificationMessage.context
                            .getString(R.string.the_appointment_at)
                        )
                        val date1 = changeDateFormat(currentMessage.appointment_date)
                        words1.add(date1 ?: currentMessage.appointment_date ?: "")
                        words1.add(
                            viewHolderNotification.notificationMessage.context.getString(R.string.with)
                                .lowercase(Locale.getDefault())
                        )
                        words1.add(currentMessage.from_name ?: "")
                        words1.add(
                            viewHolderNotification.notificationMessage.context
                                .getString(R.string.has_been_canceled)
                        )
                        val str = SpannableString(words1.joinToString(" "))
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ), 0, words1[0]!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        var indexStart = words1[0]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Date
                            ),
                            indexStart,
                            indexStart + words1[1]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[1]!!.length + 1
                        str.setSpan(
                            TextAppearanceSpan(
                                viewHolderNotification.notificationMessage.context,
                                R.style.Notifications_Notification_Message
                            ),
                            indexStart,
                            indexStart + words1[2]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        indexStart += words1[2]!!.length + 1
                        str.setSpan(
                            StyleSpan(Typeface.BOLD),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        str.setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            indexStart,
                            indexStart + words1[3]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewHolderNotification.notificationMessage.setText(
                            str,
                            TextView.BufferType.SPANNABLE
                        )
                    }
                }
            }
        }
    }

    /**
     * Reorders a "day month-name year hh:mm AM/PM" string into "month-name day year hh:mm AM/PM".
     * Both formats use Locale.US, so English month names and AM/PM markers are expected whatever
     * the device locale. Returns null when the input cannot be parsed, and callers then fall back
     * to the raw string.
     */
    private fun changeDateFormat(appointmentDate: String?): String? {
        val currentFormat = SimpleDateFormat("dd MMMM yyyy hh:mm aa", Locale.US)
        val desiredFormat = SimpleDateFormat("MMMM dd yyyy hh:mm aa", Locale.US)
        var formattedDate: String? = null
        try {
            formattedDate = desiredFormat.format(currentFormat.parse(appointmentDate))

        } catch (ignored: ParseException) {
        }
        return formattedDate
    }

    /**
     * Decides the type by the entry's class. Any other entry yields -1, which onCreateViewHolder
     * cannot handle.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is HeaderNotifications) {
            return TYPE_HEADER
        } else if (items[position] is MessageModel) {
            return TYPE_MESSAGE
        }
        return -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends without checking for duplicates and then redraws the whole list. Callers build the
     * visible grouping by adding each header before its messages.
     */
    fun addItem(`object`: Any) {
        items.add(`object`)
        notifyDataSetChanged()
    }

    /**
     * Removes every message whose id is in the header's listIds, and every header whose label
     * equals this header's label, even if it is a different object. date ends up as the date of
     * the last removed message; when nothing matched, the initial text "date" is what gets
     * reported.
     */
    fun removeItem(item: HeaderNotifications) {
        val ids = item.listIds
        var date = "date"
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj is MessageModel) {
                if (ids != null && ids.contains(obj.id)) {
                    date = obj.date
                    iterator.remove()
                }
            } else if (obj is HeaderNotifications) {
                if (obj.dateNotification == item.dateNotification) {
                    iterator.remove()
                }
            }
        }
        notifyDataSetChanged()
        // Only the first 10 characters (the day part) are reported as seen
        if (date.length < 10) {
            notificationListener.setDateAsSeen(date.substring(0, date.length))
        } else {
            notificationListener.setDateAsSeen(date.substring(0, 10))
        }
    }

    /**
     * Stergem notificarea cu id-ul primit si daca nu mai e nicio notificare in lista pt acea data, eliminam si
     * notification header (de ex: Today)
     *
     * @param id id notificare
     */
    fun removeOneItem(id: Int) {
        // Every message with this id is removed, and currentHeader ends as the header found for
        // the last match. The header is found through listIds, not by its position, so it can be
        // found after the message is gone.
        var currentHeader: HeaderNotifications? = null
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj is MessageModel) {
                if (id == obj.id) {
                    iterator.remove()
                    // Looks the header up before the id is pruned from its list. Pruning first
                    // would make the search miss it.
                    currentHeader = findHeaderByAppId(id)
                    removeIdFromHeaderIdsToDelete(id, currentHeader)
                }
            }
        }
        // Runs once after the loop. It drops the header only if pruning left its id list empty,
        // and it does nothing when no message matched.
        removeHeaderIfNecessary(currentHeader)
        notifyDataSetChanged()
        // Reported even when no message with this id was in the list.
        notificationListener.setNotificationAsSeen(id)
    }

    /**
     * Removes the id from the header's list so that removeHeaderIfNecessary can tell when the
     * header has no messages left. Because listIds holds Int values, remove(id) removes that
     * value, not the entry at that index.
     */
    private fun removeIdFromHeaderIdsToDelete(
        id: Int,
        currentHeader: HeaderNotifications?
    ) {
        if (currentHeader != null) {
            if (currentHeader.listIds != null && currentHeader.listIds!!.contains(id)) {
                if (currentHeader.listIds != null) currentHeader.listIds!!.remove(
                    id
                )
            }
        }
    }

    /**
     * Returns the first header whose id list contains appId, scanning in display order. Returns
     * null when no header has it or when every header's list is null.
     */
    private fun findHeaderByAppId(appId: Int): HeaderNotifications? {
        val iterator: Iterator<*> = items.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj is HeaderNotifications) {
                if (obj.listIds != null && obj.listIds!!.contains(appId)) {
                    return obj
                }
            }
        }
        return null
    }

    /**
     * Removes the header only when its list exists and is empty, and does not refresh the view.
     * The caller removeOneItem calls notifyDataSetChanged afterwards.
     */
    private fun removeHeaderIfNecessary(currentHeader: HeaderNotifications?) {
        if (currentHeader != null) {
            if (currentHeader.listIds != null && currentHeader.listIds!!.isEmpty()) {
                items.remove(currentHeader)
            }
        }
    }

    companion object {
        /**
         * Holds the same "photo" text that onBindViewHolder compares against as a literal when it
         * hides the action buttons.
         */
        const val TYPE_PHOTO: String = "photo"
    }
}
