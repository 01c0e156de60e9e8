/*
 * Shows a stylist's notification list and carries out the actions chosen on each item through a
 * presenter that holds this fragment as its view. onViewCreated builds a loading dialog and asks
 * the presenter for notifications; the presenter then calls back into the view methods to show the
 * list or the empty state and to toggle loading. Calendar writes, cancellation and rescheduling
 * each keep the chosen message in a field so that a later permission result or dialog callback can
 * finish the action. Rescheduling ends in the host StylistMain activity, and the unread count kept
 * in the activity's preferences is adjusted to match, with the badge refreshed after each change.
 */
package com.bratenex.app.stylist.notifications.view

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.utils.getMain
import com.bratenex.app.databinding.FragmentNotificationsBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.notifications.adapter.MessagesAdapter
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.app.stylist.notifications.presenters.NotificationsPresenter
import com.bratenex.app.stylist.notifications.presenters.NotificationsView
import com.bratenex.appointment.ui.dialogs.cancelappointment.CancelAppointmentDialogFragment
import com.bratenex.appointment.ui.dialogs.reschedule.RescheduleAppointmentDialogFragment
import com.bratenex.core.models.RescheduleModel
import com.bratenex.core.models.RescheduleSelectedServices
import com.bratenex.core.viewBinding
import java.io.Serializable

class Notifications : Fragment(R.layout.fragment_notifications), NotificationsView,
CancelAppointmentDialogFragment.CancelAppointmentListener,
RescheduleAppointmentDialogFragment.RescheduleAppointmentListener{

    private val binding by viewBinding(FragmentNotificationsBinding::bind)
    /**
     * Built with this fragment as its view, so every presenter result comes back through the
     * overridden view methods below.
     */
    val presenter = NotificationsPresenter(this)
    var loadingDialog: MaterialDialog? = null

    /**
     * Matched in onRequestPermissionsResult so that only the calendar request resumes the pending
     * calendar action.
     */
    private val ASK_CALENDAR_PERMISSION_REQUEST_CODE = 124
    var mSnackbar: Snackbar? = null
    /**
     * Message whose cancel dialog is open; onCancelConfirmed checks the returned id against it
     * before calling the API.
     */
    var tempMessageModel : MessagesModel.MessageDatesModel.MessageModel? =null
    /**
     * Message waiting on calendar permission, kept so that a grant can retry the calendar action
     * without another tap.
     */
    private var calendarMessageModel: MessagesModel.MessageDatesModel.MessageModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built once per view and reused by showLoadingDialog and hideLoadingDialog; it cannot be
        // cancelled, so only hideLoadingDialog closes it.
        loadingDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)

        presenter.getNotifications()
    }

    /**
     * Closes the dialog and lets the presenter release its work before the fragment goes away.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues only when every requested permission was granted; the retry then passes the
        // permission check and goes on to add the event.
        if (requestCode == ASK_CALENDAR_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            calendarMessageModel?.let { checkCalendarPermissionToModifyEvent(it) }
        }
    }

    override fun hideLoadingDialog() {
        loadingDialog?.run { if (isShowing) dismiss() }
    }

    override fun showLoadingDialog() {
        loadingDialog?.run { if (!isShowing) show() }
    }

    override fun showInternetConnectionError() {
        Utils.ShowInfoDialog(context, context?.resources?.getString(R.string.no_internet_connection))
    }

    override fun showMessages(messagesAdapter: MessagesAdapter) {
        binding.rvNotifications?.visibility = View.VISIBLE
        binding.noNotifications?.visibility = View.GONE

        binding.rvNotifications?.adapter = messagesAdapter

        // A new layout manager is set on every call, so showing a fresh adapter also resets the
        // list layout.
        binding.rvNotifications?.layoutManager = LinearLayoutManager(context)
    }

    override fun showNoMessages() {
        binding.rvNotifications?.visibility = View.GONE
        binding.noNotifications?.visibility = View.VISIBLE
    }

    override fun checkCalendarPermissionToModifyEvent(messageModel: MessagesModel.MessageDatesModel.MessageModel){
        //Checks if the app is already granted permissions to Calendar on the phone
        val hasPermission = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALENDAR) + ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR)

        val requiredPermissions: Array<out String> = arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)

        //If the app doesn't have permissions to access the calendar
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // Saved before asking, because the answer arrives later in onRequestPermissionsResult.
            calendarMessageModel = messageModel
            // If the system wants a rationale for neither permission, the request is made at once;
            // otherwise an indefinite snackbar explains why and asks again from its Enable action.
            if (!shouldShowRequestPermissionRationale(requiredPermissions[1]) && !shouldShowRequestPermissionRationale(requiredPermissions.first())) {
                requestPermissions(requiredPermissions, ASK_CALENDAR_PERMISSION_REQUEST_CODE)
            }else{
                mSnackbar = Snackbar.make(binding.rvNotifications,
                        getResources().getString(R.string.please_grant_calendar_permissions),
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(getResources().getString(R.string.enable), View.OnClickListener {
                            requestPermissions(requiredPermissions, ASK_CALENDAR_PERMISSION_REQUEST_CODE)
                        })
                mSnackbar?.show()
            }
        }else {
            //If the app has access to calendar app in phone
            val contentResolver = context?.contentResolver
            if (contentResolver != null) {
                // Without a context there is no resolver and nothing is written.
                presenter.addEventToCalendar(contentResolver,messageModel)
            }
        }
    }


    override fun showCancelAppointmentDialog(messageModel: MessagesModel.MessageDatesModel.MessageModel) {
        //If user's recurrent the dialog will ask him to choose whether to cancel recurrent, or only the single appointment
        tempMessageModel = messageModel
        // A recurring value of 1 is passed on so the dialog can offer to cancel the series, 0
        // passes null for a single appointment, and any other value opens no dialog.
        val cancelFragmentDialog: CancelAppointmentDialogFragment? = when {
            (messageModel.recurring ==1) -> {
                CancelAppointmentDialogFragment.newInstance(messageModel.id, messageModel.recurring,this)
            }
            (messageModel.recurring ==0) -> {
                CancelAppointmentDialogFragment.newInstance(messageModel.id, null,this)
            }
            else -> {
                null
            }
        }
        // The dialog is shown only while the fragment has a fragment manager.
        if (fragmentManager != null && cancelFragmentDialog!=null) cancelFragmentDialog.show(fragmentManager!!, CancelAppointmentDialogFragment::class.java.simpleName)
    }

    override fun showConfirmAppointmentDialog(messageModel: MessagesModel.MessageDatesModel.MessageModel) {
        //if user confirms the appointment a message dialog will pop up to confirm the action after that the presenter will call the functions.
        context?.let {
            MaterialDialog(it).show {
                title(R.string.confirm_appointment)
                message(R.string.are_you_sure_you_want_to_confirm_appointment)
                positiveButton(R.string.yes) {
                    it.dismiss()

                    // Runs only after the user taps yes; tapping no just closes the dialog.
                    presenter.confirmAppointmentForCalendar(messageModel)
                }
                negativeButton(R.string.no) {
                    it.dismiss()
                }
            }
        }
    }

    override fun openBookAgain(bundle: Bundle) {
        //Function that will open the BookAclient Activity
        (activity as StylistMain).presenter.openBookAClientActivity(bundle)
    }

     override fun openReschedule(bundle: Bundle) {
        //Function that will open the BookAclient Activity
        (activity as StylistMain).presenter.openBookAClientActivity(bundle)
    }

    override fun onCancelConfirmed(
        type: String?,
        appointmentId: Int?,
        cancelRecurring: Int?
    ) {
        // The dialog was created with the message id, so the match makes sure the stored message
        // belongs to the confirmed dialog before the API call.
        if (appointmentId==tempMessageModel?.id){
            tempMessageModel?.let { presenter.cancelAppointmentOnApi(it, type,cancelRecurring);
            }
        }

    }

    /**
     * Turns each service into a (serviceId, qty) pair; for example two services give two pairs,
     * and null services give an empty list.
     */
    private fun setSelectedServices(rescheduleModel: RescheduleModel?, messageModel: MessagesModel.MessageDatesModel.MessageModel) {
        val selectedServRescheduleModel = arrayListOf<Pair<Int,Int>>()
        messageModel.services?.forEach {
            selectedServRescheduleModel.add(Pair(it.serviceId,it.qty))
        }
        rescheduleModel?.services = RescheduleSelectedServices(selectedServRescheduleModel)
    }
    
    override fun rescheduleAppointment(messageModel: MessagesModel.MessageDatesModel.MessageModel) {
        val rescheduleModel = RescheduleModel()
        with(rescheduleModel){
            // The appointment id, the sender and the notification id are copied so that
            // openReschedule can remove the item and fill the booking bundle.
            appointmentId = messageModel.appointmentId
            name = messageModel.from_name
            fromUserId = messageModel.fromUserId
            notificationId = messageModel.id
        }
        setSelectedServices(rescheduleModel, messageModel)

        // A recurring value of 1 opens a dialog whose button calls onRescheduleAppButtonClicked, 0
        // opens booking at once with no recurring flag, and any other value does nothing.
        when {
            (messageModel.recurring ==1) -> {
                val rescheduleAppointmentDialogFragment: RescheduleAppointmentDialogFragment? = RescheduleAppointmentDialogFragment.newInstance(rescheduleModel, this)
                if (fragmentManager != null && rescheduleAppointmentDialogFragment!=null) rescheduleAppointmentDialogFragment.show(fragmentManager!!, RescheduleAppointmentDialogFragment::class.java.simpleName)
            }
            (messageModel.recurring ==0) -> {
                openReschedule(null, rescheduleModel)
            }
        }
    }

    /**
     * Overwrites the stored count with the presenter's total, then refreshes the badge from it.
     */
    override fun updateUnreadNotificationsCount(unreadNotifications: Int) {
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putInt("NumberOfNotifications", unreadNotifications)
        editor?.apply()
        getMain(this).updateBadgeIcon()
    }

    /**
     * Adds a delta to the stored count, which defaults to 0; for example a stored 3 with value -1
     * becomes 2.
     */
    override fun updateNotificationsBy(value: Int) {
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        preferences?.getInt("NumberOfNotifications", 0)?.let {
            editor?.putInt("NumberOfNotifications", it + value)
            editor?.apply()
        }
        // The badge is refreshed even when no activity was there to save the count.
        getMain(this).updateBadgeIcon()
    }

    /**
     * Removes the notification from the list and lowers the unread count by one before it builds
     * the bundle for the booking screen.
     */
    private fun openReschedule(updateRecurring: Int?, rescheduleModel: RescheduleModel?) {
        rescheduleModel?.notificationId?.let { presenter.removeItemFromAdapter(it) }
        updateNotificationsBy(-1)
        var bundle = Bundle()
        // The "id" and "idAppointment" keys are left out when the values are null, while "name"
        // and the services are always put, even as null.
        rescheduleModel?.fromUserId?.let { bundle.putInt("id", it) }
        rescheduleModel?.appointmentId?.let { bundle.putInt("idAppointment", it) }
        bundle.putString("name", rescheduleModel?.name)
        // "updateRecurring" is present only when the reschedule dialog supplied a choice.
        updateRecurring?.let { bundle.putInt("updateRecurring", it) }
        bundle.putSerializable("ServicesSelectedKey", rescheduleModel?.services as Serializable?)
        (activity as StylistMain).presenter.openBookAClientActivity(bundle)
    }

    override fun onRescheduleAppButtonClicked(
        rescheduleModel: RescheduleModel?,
        updateRecurring: Int?
    ) {
        // Called back by the reschedule dialog with the model it was given and the recurring
        // choice the user made.
        openReschedule(updateRecurring, rescheduleModel)
    }

    fun showErrorDialog(resource : Int) {
        Utils.ShowInfoDialog(context, resources.getString(resource))
    }

    override fun viewUrlOnWeb(url: String?) {
        // A null or empty URL shows the same error as having no app that can open the link.
        if (url.isNullOrEmpty()){
            showErrorDialog(R.string.portfolio_load_error)
        } else{
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // Thrown when no installed app handles ACTION_VIEW for this URI.
                showErrorDialog(R.string.portfolio_load_error)
            }
        }
    }

    /**
     * The pending calendar message stays stored after the snackbar closes, so a later grant can
     * still finish the action.
     */
    override fun onPause() {
        super.onPause()
        //If user will minimize the app the snackbar will close
        mSnackbar?.dismiss()

    }

}
