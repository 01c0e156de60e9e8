/*
 * Binds one upcoming appointment to a card in a RecyclerView and forwards every user action to an
 * UpcomingAppointmentAdapterListener. The status and the bookedBy value choose one of three looks:
 * confirmed, waiting on the client, or waiting on the stylist. For a stylist-booked appointment
 * that is not yet confirmed, the confirm button checks the stylist's payment processor and the
 * saved cards in PaymentManager. It then either confirms the appointment or asks the client to add
 * a card. Views are recycled, so each branch resets the listeners and images a previous bind may
 * have left behind.
 */
package com.bratenex.app.client.appointments.viewholders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.R
import com.bratenex.app.client.appointments.adapter.UpcomingAppointmentAdapterListener
import com.bratenex.app.client.appointments.models.AppointmentsModel.OneDayAppointments.AppointmentModel
import com.bratenex.app.client.getDayOfMonth
import com.bratenex.app.client.getDayOfWeek
import com.bratenex.app.databinding.AppointmentViewHolderBinding
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentManager
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppointmentViewHolder(private val view: AppointmentViewHolderBinding) : RecyclerView.ViewHolder(view.root) {

    fun bind(appointment: AppointmentModel, listener: UpcomingAppointmentAdapterListener) {
        // appointment.date must begin with a year-month-day value, otherwise parse throws a
        // ParseException.
        val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(appointment.date)
        val calendar = Calendar.getInstance()
        calendar.time = parsedDate

        view.dateAndTime.text = "${calendar.getDayOfMonth()} ${calendar.getDayOfWeek()}, ${appointment.hour}"
        // toInt truncates, so a duration of 45.9 shows as "(45 min)".
        view.duration.text = "(${appointment.total_duration.toInt()} min)"
        view.stylistName.text = "${appointment.first_name} ${appointment.last_name}"
        // Service names are joined with the default ", " separator.
        view.services.text = appointment.servicesColored.map { it.serviceName }.joinToString()

        val avatar = appointment.stylist?.avatar

        // The else branch cancels any pending load and clears the image so a recycled card does
        // not show the previous stylist's avatar.
        if (!avatar.isNullOrEmpty()) {
            Picasso.get().load(appointment.stylist?.avatar).into(view.stylistProfileImage)
        } else {
            Picasso.get().cancelRequest(view.stylistProfileImage)
            view.stylistProfileImage.setImageDrawable(null)
        }

        // Only the exact status "unconfirmed" is treated as pending; any other value, null
        // included, takes the confirmed branch.
        if (appointment.status == "unconfirmed") {

            view.cardView.setCardBackgroundColor(ContextCompat.getColor(view.root.context, R.color.white))
            view.line.setBackgroundColor(Color.parseColor("#F0F2F9"))

            // A pending appointment booked by the stylist is the one the client confirms from this
            // button.
            if (appointment.bookedBy == "stylist") {
                view.actionButton.text = view.root.resources.getString(R.string.confirm)
                view.actionButton.setTextColor(Color.parseColor("#BD2C49"))
                view.actionButton.setOnClickListener {

                    // A card is only needed when the stylist's policy asks for a deposit or a cancellation fee
                    if (appointment.stylist?.policy?.deposit != 1 && appointment.stylist?.policy?.cancel != 1) {
                        listener.onConfirmAppointmentClicked(appointment)
                        return@setOnClickListener
                    }

                    // A stylist with no payment processor needs no card check.
                    when (appointment.stylist?.paymentProcessor) {
                        null -> listener.onConfirmAppointmentClicked(appointment)
                        PaymentProcessor.Square -> {
                            // For Square, the client needs a saved card tied to this stylist; the
                            // first card whose stylistId matches ends the search.
                            val iterator = PaymentManager.instance.squareCards.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().stylistId == appointment.stylist?.id) {
                                    listener.onConfirmAppointmentClicked(appointment)
                                    return@setOnClickListener
                                }
                            }
                            listener.askToAddCard(appointment)
                        }
                        PaymentProcessor.Stripe -> {
                            // For Stripe, any saved card is enough, whichever stylist it belongs
                            // to.
                            if (PaymentManager.instance.stripeCards.isNotEmpty()) {
                                listener.onConfirmAppointmentClicked(appointment)
                            } else {
                                listener.askToAddCard(appointment)
                            }
                        }
                        PaymentProcessor.PayPal -> throw NotImplementedError()
                        else -> listener.onConfirmAppointmentClicked(appointment)
                    }
                }
            } else {
                view.actionButton.text = view.root.resources.getString(R.string.unconfirmed)
                view.actionButton.setTextColor(Color.parseColor("#BD2C49"))
                // The listener is cleared so a recycled card does not keep a confirm action from
                // an earlier bind.
                view.actionButton.setOnClickListener(null)
            }
        } else {
            view.actionButton.text = view.root.resources.getString(R.string.confirmed)
            view.actionButton.setTextColor(Color.parseColor("#2E8700"))
            // Same reset as the pending branch, since a recycled holder may still hold a confirm
            // listener.
            view.actionButton.setOnClickListener(null)
            view.cardView.setCardBackgroundColor(ContextCompat.getColor(view.root.context, R.color.client_appointments_confirmed))
            view.line.setBackgroundColor(Color.parseColor("#2E8700"))
        }

        view.chat.setOnClickListener {
            listener.onMessageClicked(appointment)
        }

        // The card's cancel, reschedule, book-again and reminder views (ids of the shared layout).
        view.root.findViewById<View>(R.id.cancel).setOnClickListener { listener.onCancelAppointmentClicked(appointment) }
        view.root.findViewById<View>(R.id.reschedule).setOnClickListener { listener.onRescheduleAppointmentClicked(appointment) }
        view.root.findViewById<View>(R.id.bookAgain).setOnClickListener { listener.onBookAgainAppointmentClicked(appointment) }
        view.root.findViewById<View>(R.id.ivNotifReminder).apply {
            // Only the client's own unconfirmed booking waits for the stylist to confirm it.
            visibility = if (appointment.status == "unconfirmed" && appointment.bookedBy != "stylist") View.VISIBLE else View.GONE
            // The listener is attached even when the icon is gone, where it cannot be tapped.
            setOnClickListener { listener.onReminderIconPressed(appointment) }
        }

        view.details.setOnClickListener {
            listener.onAppointmentClicked(appointment)
        }

        // Both the details view and its layout lead to the same appointment callback.
        view.detailsLayout.setOnClickListener {
            listener.onAppointmentClicked(appointment)
        }
    }
}
