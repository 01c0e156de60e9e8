/*
 * Loads the user's notifications through RxJava, filters them into a MessagesAdapter grouped under
 * date headers, and hands that adapter to a NotificationsView. The presenter implements
 * NotificationListener and is the adapter's listener, so entry actions come back here and are
 * either forwarded to the view or sent to the API. Rx subscriptions collect in one
 * CompositeDisposable, which onDestroy disposes before dropping the view. Confirming an
 * appointment can first insert a calendar event, and the calendar and event IDs are then sent with
 * the confirm request.
 */
package com.bratenex.app.stylist.notifications.presenters

import android.content.ContentResolver
import android.content.ContentValues
import android.os.Bundle
import android.provider.CalendarContract

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.notifications.adapter.MessagesAdapter
import com.bratenex.app.stylist.notifications.adapter.MessagesAdapter.HeaderNotifications
import com.bratenex.app.stylist.notifications.adapter.NotificationListener
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.app.stylist.notifications.models.MessagesModel.MessageDatesModel.MessageModel
import com.bratenex.core.App
import com.bratenex.core.formatToDate
import com.bratenex.core.utils.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsPresenter(var view:NotificationsView?):NotificationListener {
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Read once at construction; getNotifications and the seen calls use its token and
     * confirmAppointmentForCalendar reads sync_calendar, while the cancel and confirm requests
     * call User.getRandom() again.
     */
    var user:User? = User.getRandom()
    val apiService = ApiClient.getClient().create(ApiInterface::class.java)
    /**
     * Created once with this presenter as listener; each notifications response appends to it, and
     * nothing here clears it first.
     */
    private var adapter: MessagesAdapter = MessagesAdapter(this)
    /**
     * Only column 0, the calendar _ID, is read back in addEventToCalendar, through
     * PROJECTION_ID_INDEX.
     */
    val EVENT_PROJECTION = arrayOf(CalendarContract.Calendars._ID, // 0
            CalendarContract.Calendars.ACCOUNT_NAME, // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, // 2
        CalendarContract.Calendars.OWNER_ACCOUNT)                                                            // 3


    private var PROJECTION_ID_INDEX: Int = 0

    /**
     * isAppointment excludes TYPE_PHOTO entries, and isUnreadNotification matches UNCONFIRMED_APPT
     * exactly against appointment_status.
     */
    companion object {
        const val TYPE_PHOTO = "photo"
        const val UNCONFIRMED_APPT = "unconfirmed"
    }

    /**
     * Only the Rx requests are disposed; enqueued Retrofit calls still complete, but with view
     * null their view calls do nothing.
     */
    fun onDestroy(){
        compositeDisposable?.dispose()
        view = null
    }


    /**
     * The request runs on the io scheduler and answers on the main thread; both the success path
     * and handleError hide the loading dialog shown here.
     */
    fun getNotifications(){
        view?.showLoadingDialog()
        val disposable = apiService?.getNotificationsObservable(user?.api_token)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { res -> onNotificationsReceived(res)},
                { error -> handleError(error) })

        if (disposable != null) {
            compositeDisposable?.add(disposable)
        }
    }

    fun removeItemFromAdapter(id: Int) {
        adapter.removeOneItem(id)
    }

    /**
     * A non-empty response always ends in showMessages, even when every group is filtered out;
     * only an empty group list leads to showNoMessages.
     */
    private fun onNotificationsReceived(messages: MessagesModel) {
        view?.hideLoadingDialog()
        if (messages.messagesDates.isNotEmpty()) {
            var unreadNotifications = 0
            messages.messagesDates.map { m ->
                val date = m.date
                val notificationsToSeen = arrayListOf<Int>()
                val list = m.messagesList
                // The !! throws if a group arrives without a date.
                val model = HeaderNotifications(date!!)
                val year = Calendar.getInstance()[Calendar.YEAR]
                // The header text carries no year, so the current year is appended before parsing
                // with the "MMMM dd yyyy" pattern.
                var dt = formatToDate("${m.date} $year", "MMMM dd yyyy")
                // A header more than 15 days ahead belongs to the previous year.
                if (dt != null && dt.time - Calendar.getInstance().time.time > TimeUnit.DAYS.toMillis(15)) {
                    // Example: a header for 20 days before New Year, read a few days after it,
                    // first parses about 345 days ahead, so it is parsed again with the previous
                    // year.
                    dt = formatToDate("${m.date} ${year - 1}", "MMMM dd yyyy")
                }
                if (dt != null) {
                    val currentDate = Calendar.getInstance().time.time
                    // Because the difference is absolute, headers up to 15 days in the future also
                    // pass. The conversion truncates, so 15 days and 23 hours still counts as 15
                    // and is kept.
                    val diff = Math.abs(currentDate-dt.time)
                    val diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                    // only dates from the last 15 days are shown
                    if (diffDays <= 15){
                        // The header is added even when none of its messages is unseen, in which
                        // case it gets an empty list.
                        adapter.addItem(model)

                        for (i in list) {
                            // Only entries with seen == 0 are shown; seen entries are skipped
                            // entirely.
                            if (i.seen == 0) {
                                adapter.addItem(i)
                                notificationsToSeen.add(i.id)
                                if (isUnreadNotification(i)) {
                                    unreadNotifications++
                                }
                            }
                        }
                        // The header receives the IDs of exactly the messages added beneath it.
                        model.addList(notificationsToSeen)
                    }
                }
            }
            // A single refresh after all headers and entries have been appended.
            adapter.notifyDataSetChanged()
            view?.showMessages(adapter)
            view?.updateUnreadNotificationsCount(unreadNotifications)
        } else {
            view?.showNoMessages()
        }
    }

    /**
     * The entry counts only if it is an appointment, its status is "unconfirmed", and its
     * yyyy-MM-dd date, read as midnight, is after exactly 48 hours before now. Example: at 10:00,
     * midnight two days back falls before the cutoff and does not count, while midnight one day
     * back does, and so does any future date.
     */
    private fun isUnreadNotification(message: MessageModel?): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val d = format.parse(message?.date)
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.time = d
        now.add(Calendar.DAY_OF_MONTH, -2)
        if (message?.appointment_status != null && message.appointment_status.equals(
                UNCONFIRMED_APPT
            ) && then.timeInMillis > now.timeInMillis && isAppointment(message)
        ) {
            return true
        }
        return false
    }

    /**
     * A null type counts as not an appointment; any other type except "photo", "link" and "review"
     * counts as one.
     */
    private fun isAppointment(message: MessageModel?): Boolean {
        if (message?.type != null && (!message.type.equals(TYPE_PHOTO) && !message.type.equals(
                "link"
            ) && !message.type.equals("review"))
        ) {
            return true
        }
        return false
    }

    /**
     * Only logs the error and hides the dialog; no empty state or error message reaches the view.
     */
    private fun handleError(error: Throwable) {
        error.printStackTrace()
        view?.hideLoadingDialog()

    }

    /**
     * The request is fire-and-forget: success is ignored, errors are only logged, and the adapter
     * is left unchanged.
     */
    override fun setDateAsSeen(date: String){
        val disposable = apiService?.seenMessagesObservable(user?.api_token,date)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ }, { error -> error.printStackTrace() })
        if (disposable != null) {
            compositeDisposable?.add(disposable)
        }
    }

    /**
     * Same pattern as setDateAsSeen, for one notification ID.
     */
    override fun setNotificationAsSeen(id:Int){
        val disposable = apiService?.seenMessageObservable(user?.api_token,id)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ }, { error -> error.printStackTrace() })
        if (disposable != null) {
            compositeDisposable?.add(disposable)
        }
    }

    /**
     * Takes the _ID of the last calendar row, with calID staying 0 if the cursor is null or empty.
     * It then parses appointment_date as day, full month name, year, 12-hour time and an AM/PM
     * marker in US locale. It inserts a one-hour event and confirms on the API only if the insert
     * returns a URI. A ParseException is logged and nothing is confirmed.
     */
    fun addEventToCalendar(cr: ContentResolver, messageModel: MessageModel) {
        val cursor =  cr.query(CalendarContract.Calendars.CONTENT_URI, EVENT_PROJECTION, null, null, null)
        // the last calendar returned is used
        var calID: Long = 0
        while (cursor!=null && cursor.moveToNext()) {
            calID = cursor.getLong(PROJECTION_ID_INDEX)
        }
        val values = ContentValues()

        val formatter = SimpleDateFormat("dd MMMMM yyyy hh:mm aa", Locale.US)
            try {
            val d: Date = formatter.parse(messageModel.appointment_date)
            val c = GregorianCalendar()
            c.time = d
            val start: Calendar = Calendar.getInstance()
            start.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))

            val startMillis: Long = start.timeInMillis

            val end: Calendar = Calendar.getInstance()
            // The calendar is lenient by default, so hour 23 + 1 rolls over: an 11 PM start ends
            // just after midnight the next day.
            end.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY) + 1, c.get(Calendar.MINUTE))
            val endMillis: Long = end.timeInMillis
            values.put(CalendarContract.Events.DTSTART, startMillis)
            values.put(CalendarContract.Events.DTEND, endMillis)
            // The title is the rms_appointment string, a space, and the sender's name.
            values.put(CalendarContract.Events.TITLE, App.getInstance().resources.getString(R.string.rms_appointment) + " " + messageModel.from_name)
            values.put(CalendarContract.Events.CALENDAR_ID, calID)
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // get the event ID that is the last element in the Uri
            val lastPathSegment = cr.insert(CalendarContract.Events.CONTENT_URI, values)?.lastPathSegment
            // If the insert returns null, no confirm request is sent and no dialog is shown.
            lastPathSegment?.let { confirmAppointmentOnApi(messageModel,calID.toString(), it) }
        } catch (e: ParseException) {
            e.printStackTrace()
        } finally {
            // This runs in every case, including when an exception escapes the try.
            cursor?.close()
        }

    }

    /**
     * The API is only called directly when sync_calendar is not 1, which includes a null user; it
     * then gets "0" for both the calendar and the event ID.
     */
    fun confirmAppointmentForCalendar(messageModel: MessageModel) {
        if (user?.sync_calendar == 1) {
            view?.checkCalendarPermissionToModifyEvent(messageModel)
        }else{
            confirmAppointmentOnApi(messageModel,
                "0",
                "0")
        }
    }

    fun cancelAppointmentOnApi(messageModel: MessageModel, cancelType:String?, cancelRecurring: Int?) {
        view?.showLoadingDialog()
        // The final argument is always null here; the token comes from a fresh User.getRandom().
        val call = apiService?.cancelAppointment(User.getRandom().api_token,messageModel.appointmentId,cancelType, cancelRecurring,null)
        call?.enqueue(object : Callback<ResponseBody> {

            // A transport failure shows the same connection error as a non-success status; the
            // entry stays in the list.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showInternetConnectionError()
            }


            // Retrofit calls this for any HTTP status. The row is removed and the count dropped by
            // one only when the server answers with success.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    view?.hideLoadingDialog()
                    view?.showInternetConnectionError()
                    return
                }
                adapter.removeOneItem(messageModel.id)
                view?.updateNotificationsBy(-1)
                view?.hideLoadingDialog()
            }
        })
    }

    /**
     * The confirmation time is sent as the current local time, formatted in 24-hour yyyy-MM-dd
     * HH:mm form.
     */
    fun confirmAppointmentOnApi(messageModel: MessageModel, calendarID:String, eventID:String) {
        view?.showLoadingDialog()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val call = apiService?.confirmappointment(User.getRandom().api_token,messageModel.appointmentId,format.format(Date()),calendarID, eventID)
        call?.enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showInternetConnectionError()
            }


            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // As with a cancel, a non-success status leaves the entry and the count untouched.
                if (!response.isSuccessful) {
                    view?.hideLoadingDialog()
                    view?.showInternetConnectionError()
                    return
                }
                adapter.removeOneItem(messageModel.id)
                view?.updateNotificationsBy(-1)
                view?.hideLoadingDialog()
            }
        })
    }

    override fun viewPortfolioPage(url: String?) {
        view?.viewUrlOnWeb(url)
    }

    /**
     * No request is sent; the entry is removed from the list locally before the booking screen
     * opens with the sender's id under "id" and name under "name".
     */
    override fun bookAgain(messageModel: MessageModel) {
        val bundle  = Bundle()
        bundle.putInt("id",messageModel.fromUserId)
        bundle.putString("name",messageModel.from_name)
        adapter.removeOneItem(messageModel.id)
        view?.openBookAgain(bundle)
    }

    /**
     * Only asks the view for a dialog; no request is made here.
     */
    override fun cancelAppointment(messageModel: MessageModel) {
        view?.showCancelAppointmentDialog(messageModel)
    }

    /**
     * Only asks the view for a dialog; no request is made here.
     */
    override fun confirmAppointment(messageModel: MessageModel) {
        view?.showConfirmAppointmentDialog(messageModel)
    }

    override fun rescheduleAppointment(messageModel: MessageModel) {
        view?.rescheduleAppointment(messageModel)
    }

}
