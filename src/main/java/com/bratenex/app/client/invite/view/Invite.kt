/*
 * Runs the invite screen, where the user picks a phone contact or types a number and that person
 * is invited and texted. Two buttons set the mode flags `inSendingSms` and `isTypingNumber`, then
 * call `checkPermission`. For contact mode it needs READ_CONTACTS before it opens the system
 * contact picker. For typing mode it opens a number dialog instead. Both paths end in
 * `showInviteDialog`, then `sendInviteToAPI`, `getInvitesMessage` and `sendTwilioSMS`, and each
 * step only starts from the previous step's success callback.
 */
package com.bratenex.app.client.invite.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.material.snackbar.Snackbar
import com.bratenex.app.R
import com.bratenex.app.client.invite.models.InviteMessageModel
import com.bratenex.app.client.invite.models.SaveInviteModel
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.databinding.FragmentInviteBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.managers.StringManager
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Invite : Fragment(R.layout.fragment_invite) {

    private val binding by viewBinding(FragmentInviteBinding::bind)

    /**
     * Its `api_token`, `user_id`, `role` and `first_name` are read by every API call below, and it
     * is saved after a successful invite.
     */
    private var user: User? = User.getRandom()
    private val apiService = ApiClient.getClient().create(ApiInterface::class.java)

    /**
     * Set from the fragment arguments; when true the contact flow starts as soon as the view is
     * created.
     */
    private var pushButton = false
    /**
     * Mode flags: `checkPermission` goes to the contact path while `inSendingSms` is true and to
     * the typing dialog otherwise. The permission callback only re-enters the flow while one of
     * the two flags is set.
     */
    private var inSendingSms = false
    private var isTypingNumber = false

    /**
     * Held so `onPause` and `onStop` can remove them once the screen is no longer visible.
     */
    private var mSnackbar : Snackbar? = null
    private var mToast : Toast? = null

    companion object {
        const val TAG = "InviteFragment"

        /**
         * Request codes that tie the contact picker result and the permission result back to this
         * fragment.
         */
        private const val PICK_CONTACT = 1
        private const val PUSH_BUTTON = "pushButton"
        private const val ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 123

        /**
         * A null argument is stored as a null Bundle value. `getBoolean(PUSH_BUTTON, false)` then
         * reads it as false, so `newInstance()` behaves like `newInstance(false)`.
         */
        fun newInstance(pushButton: Boolean? = null): Invite {
            val invite = Invite()
            val args = bundleOf(PUSH_BUTTON to pushButton)
            invite.arguments = args
            return invite
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            inviteTextTitle?.text = StringManager.getString(R.string.section_invite_title)
            inviteTextContent?.text = StringManager.getString(R.string.section_invite_text_description)
            inviteFromContacts?.text = StringManager.getString(R.string.various_action_invite_from_contacts)
            typePhoneNumber?.text = StringManager.getString(R.string.various_action_type_phone_number)

            // Contact mode: clears the typing flag so a later permission callback re-enters the
            // contact path.
            inviteFromContacts?.setOnClickListener {
                inSendingSms = true
                isTypingNumber = false
                checkAndroidVersion()
            }

            typePhoneNumber?.setOnClickListener {
                inSendingSms = false
                isTypingNumber = true
                checkAndroidVersion()
            }
        }

        arguments?.run {
            pushButton = getBoolean(PUSH_BUTTON, false)
        }
        // Auto-start of the contact flow. `isTypingNumber` is left false here, so only the contact
        // branch is taken.
        if (pushButton) {
            inSendingSms = true
            checkAndroidVersion()
        }

    }

    /**
     * `grantResults` are not read. The flow is re-run and `checkPermission` checks the current
     * permission state again, so the picker opens only if the permission is now granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (inSendingSms || isTypingNumber) {
            checkAndroidVersion()
        }
    }

    /**
     * Decides the next step from the mode flag and the READ_CONTACTS state. The dialog is built on
     * every call but only shown when the permission is missing.
     */
    private fun checkPermission() {

        val confirmDialog = MaterialDialog(requireContext())
                .title(text = StringManager.getString(R.string.various_action_confirm))
                .message(text = StringManager.getString(R.string.various_alert_app_does_not_have_access_to_contacts))
                .positiveButton(text = StringManager.getString(R.string.various_yes)) {
                    it.dismiss()
                    // The answer arrives in `onRequestPermissionsResult`, which continues the
                    // flow.
                    requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), ASK_MULTIPLE_PERMISSION_REQUEST_CODE)
                }
                .negativeButton(text = StringManager.getString(R.string.various_no)) {
                    it.dismiss()
                }

        // Typing a number needs no contacts permission, so that mode skips straight to the input
        // dialog.
        if (inSendingSms) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // Android returns true here after an earlier denial. In that case the app first
                // explains itself with a persistent snackbar, and the request dialog only opens
                // when the user taps its action.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {

                    mSnackbar = Snackbar.make (
                            binding.parent,
                            StringManager.getString(R.string.various_invite_alert_please_grant_permission_to_access_clients),
                            Snackbar.LENGTH_INDEFINITE
                    ).apply {
                        setAction(StringManager.getString(R.string.various_action_enable)) {
                            confirmDialog.show()
                        }
                    }
                    // Anchored to the host activity's `tabLayout` so the snackbar is drawn above
                    // it.
                    mSnackbar?.anchorView = requireActivity().findViewById(R.id.tabLayout)
                    mSnackbar?.show()

                } else {
                    confirmDialog.show()
                }


            } else {
                // Once the permission is granted, the system contact picker is launched, and its
                // result comes back in `onActivityResult` with `PICK_CONTACT`.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)

                // No activity or package manager counts as no contacts app being available
                val componentName = activity?.packageManager?.let { intent.resolveActivity(it) }
                if (componentName != null) {
                    startActivityForResult(intent, PICK_CONTACT)
                } else {


                    mToast = Toast.makeText(context, StringManager.getString(R.string.various_invite_alert_no_application_for_contacts_available),Toast.LENGTH_LONG).apply {
                        show()
                    }
                }
            }

        } else {
            openTypeNumber()
        }

    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, only by its buttons. The typed
     * text is trimmed, so " 555 " is passed on as "555".
     */
    private fun openTypeNumber() {

        MaterialDialog(requireContext())
                .title(text = StringManager.getString(R.string.menu_invite))
                .message(text = StringManager.getString(R.string.various_action_type_phone_number))
                .input(hint = StringManager.getString(R.string.various_profile_phone), inputType = InputType.TYPE_CLASS_PHONE) { dialog, text ->
                    dialog.dismiss()
                    showInviteDialog(text.toString().trim())
                }
                .negativeButton(text = StringManager.getString(R.string.various_action_close)) {
                    it.dismiss()
                }
                .positiveButton(text = StringManager.getString(R.string.various_action_send))
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .show()
    }

    /**
     * Only delegates to `checkPermission`; every entry point goes through here.
     */
    private fun checkAndroidVersion() {
        checkPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and cancelled picks, are ignored.
        if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                val returnUri = data?.data

                val cName = Utils.retrieveContactName(context, returnUri)
                val cNumber = Utils.retrieveContactNumber(context, returnUri)

                // A contact with no number ends the flow silently, with no dialog. The name is
                // optional and only changes the confirm text.
                if (!cNumber.isNullOrEmpty()) { showInviteDialog(cNumber, cName) }
            }
        }
    }

    /**
     * Picks one of two confirm templates. With no name, `[phone_no]` is replaced by the number.
     * With a name, `[name]` is replaced and the number is not shown. Only "yes" sends the invite.
     */
    private fun showInviteDialog(cNumber: String, cName: String? = null) {

        var message: String

        if (cName.isNullOrEmpty()) {
            message = StringManager.getString(R.string.various_invite_alert_are_you_sure_that_you_want_to_invite_phone)
            message = message.replace("[phone_no]", cNumber)
        } else {
            message = StringManager.getString(R.string.various_invite_alert_are_you_sure_that_you_want_to_invite_name)
            message = message.replace("[name]", cName)
        }

        MaterialDialog(requireContext())
                .title(text = StringManager.getString(R.string.various_action_confirm))
                .message(text = message.trim())
                .negativeButton(text = StringManager.getString(R.string.various_no)) {
                    it.dismiss()
                }
                .positiveButton(text = StringManager.getString(R.string.various_yes)) {
                    it.dismiss()
                    sendInviteToAPI(cNumber)
                }
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .show()
    }

    /**
     * The rationale snackbar is `LENGTH_INDEFINITE`, so it is dismissed here or it would remain.
     */
    override fun onPause() {
        super.onPause()
        mSnackbar?.dismiss()
    }

    /**
     * Records the invite on the server. Every callback first checks `isAdded`, because `resources`
     * and `context` need the fragment to be attached.
     */
    private fun sendInviteToAPI(cNumber: String) {

        apiService.saveInvite(user?.api_token, cNumber).enqueue(object : Callback<SaveInviteModel> {
            override fun onFailure(call: Call<SaveInviteModel>, t: Throwable) {
                if (isAdded) {
                    Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
                }
            }

            override fun onResponse(call: Call<SaveInviteModel>, response: Response<SaveInviteModel>) {
                if (isAdded) {
                    if (response != null) {
                        if (response.body() != null && !response.body()!!.error) {
                            // After a successful invite the host screen refreshes. Any host that
                            // is not `ClientMain` is treated as `StylistMain`.
                            if (activity is ClientMain) {
                                (activity as ClientMain).presenter.getStylistsFromApi()
                            }else{
                                (activity as StylistMain).presenter.openAppointmentsFragment()
                            }

                            user?.save()
                            // The SMS is only sent after the invite has been saved.
                            getInvitesMessage(cNumber)
                        } else {
                            Utils.ShowInfoDialog(context, response.body()?.message)
                        }
                    } else {
                        Utils.ShowInfoDialog(context, response.body()?.message)
                    }
                }
            }
        })
    }

    /**
     * Fetches the SMS text for the invite. A null `user_id` is sent as id 0.
     */
    private fun getInvitesMessage(cNumber: String) {

        val currentUserId = if (user?.user_id != null) {
            java.lang.Long.parseLong(user?.user_id!!)
        } else {
            0L
        }
        apiService.getInvitesMessage(user?.api_token, currentUserId).enqueue(object : Callback<InviteMessageModel> {

            override fun onResponse(call: Call<InviteMessageModel>, response: Response<InviteMessageModel>) {
                if (!isAdded) return

                if (response.body() != null && !response.body()!!.isError) {

                    // A case-sensitive match: a role of "client" gets the client text, while
                    // "Client" or a null role gets the stylist text.
                    val r = if (user?.role.equals("client", ignoreCase = false)) {
                        R.string.client_invitation_text
                    } else {
                        R.string.stylist_invitation_text
                    }

                    // The local text, with `first_name` passed as its format argument, is the
                    // fallback when the server supplies no message.
                    var smsMessage = resources.getString(r, user?.first_name)


                    if (response.body() != null && response.body()?.invitesMessage != null) {
                        // Server text wins whenever `invitesMessage.text` is non-null. If the text
                        // is null, the local fallback stays.
                        smsMessage = response.body()?.invitesMessage?.text ?: smsMessage
                    }

                    sendTwilioSMS(cNumber, smsMessage)
                } else {
                    Utils.ShowInfoDialog(context, response.body()?.message)
                }
            }

            override fun onFailure(call: Call<InviteMessageModel>, t: Throwable) {
                if (!isAdded) return
                Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
            }
        })

    }

    /**
     * Shows a short "sending" toast and then asks the server to send the SMS. The toast's
     * `[name_or_phone]` is always filled with the number, even when a contact name was known.
     */
    private fun sendTwilioSMS(cNumber: String, smsMessage: String) {

        val message = StringManager.getString(R.string.various_invite_alert_sending_sms_to).replace("[name_or_phone]", cNumber).trim()
        mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
            show()
        }
        // Cleared so that a later permission callback does not reopen the contact picker for an
        // invite that is already sent.
        inSendingSms = false

        apiService.sendTwilioSms(user?.api_token, null, cNumber.trim(), smsMessage).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // A successful send shows nothing. Only a body flagged as an error produces a
                // dialog.
                if (response.body() != null && response.body()!!.isError) {
                    Utils.ShowInfoDialog(context, response.body()?.message)
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                if (!isAdded) return
                Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Cancels any pending toast so it does not keep showing after the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        mToast?.cancel()
    }
}
