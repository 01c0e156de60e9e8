/*
 * Lets the user send an invite message to one phone number, either typed into a dialog or picked
 * from the device contacts. onViewCreated connects the InviteViewModel LiveData to the views, sets
 * the title and attaches click handlers, and onResume reloads the user and updates the host
 * toolbar. Picking a contact needs READ_CONTACTS, so checkPermission either opens the picker or
 * leads through a rationale dialog and a snackbar that ask for the permission. Both paths end in
 * showInviteDialog, which on confirmation passes the number and the current message text to
 * viewModel.sendInviteToAPI.
 */
package com.bratenex.invite.ui

import android.Manifest
import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.bratenex.core.getString
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.utils.PhoneUtils
import com.bratenex.core.viewBinding
import com.bratenex.invite.R
import com.bratenex.invite.databinding.InviteFragmentBinding
import java.util.Locale

class InviteFragment : Fragment(R.layout.invite_fragment) {

    /**
     * Used by the edit-field click handler and in onResume, so those must run only after onAttach
     * has assigned it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentCallback: StylistMainInterface //Assigned to activity referring to this fragment
    private val viewModel: InviteViewModel by viewModels()
    private val binding by viewBinding(InviteFragmentBinding::bind)

    /**
     * Created once per fragment instance, the first time loading emits true. It cannot be
     * cancelled by the user, so only a later false from loading closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    /**
     * The positive button here is the only place that requests READ_CONTACTS. The answer comes
     * back in onRequestPermissionsResult under READ_CONTACTS_PERMISSION_REQUEST_CODE.
     */
    private val needPermissionDialog by lazy {
        MaterialDialog(requireContext())
            .title(null, resources.getString(R.string.contacts_permission_title))
            .message(null,
                        resources.getString(R.string.contacts_permission_description,
                        R.string.client.getString().lowercase(Locale.ROOT)
                        ))
            .positiveButton(R.string.allow) {
                it.dismiss()
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS),
                    READ_CONTACTS_PERMISSION_REQUEST_CODE)
            }
            .negativeButton(R.string.deny) { it.dismiss() }
            .cancelOnTouchOutside(false)
            .cancelable(false)
    }

    companion object {
        fun newInstance(): InviteFragment {
            return InviteFragment()
        }

        /**
         * onRequestPermissionsResult matches this value and ignores every other request code.
         */
        private const val READ_CONTACTS_PERMISSION_REQUEST_CODE = 123
    }

    //getting current host activity as listener object
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host activity that does not implement StylistMainInterface makes the fragment fail
            // at attach time with a clearer message, not later at the first callback.
            fragmentCallback = context as StylistMainInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement StylistMainInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the click handlers are attached.
        setupObservable()
        setupUI()
        setupEvent()
    }

    private fun setupObservable() {
        // A null value is skipped. An empty string is replaced by the default invite_message,
        // formatted from the loaded user's first name, the stylist label and a fixed link. Any
        // other text is shown as it is. If the user has not loaded yet, the first name is passed
        // to the format as null.
        viewModel.inviteText.observe(viewLifecycleOwner) {
            if (it != null) {
                val stylist = resources.getString(R.string.stylist)
                val user = viewModel.user.value
                val firstName = user?.first_name
                val text = resources.getString(R.string.invite_message,
                    firstName,
                    stylist,
                    "https://salon.example/openapp"
                )

                binding.inviteTextLayout.editText?.setText(
                    if (it.isEmpty()) text else it
                )
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // isAdded stops the dialog from being shown when the fragment is no longer attached to
            // its activity.
            if (it != null && isAdded) DialogUtils.showInfoDialog(it, context)
        }
    }

    private fun setupUI() {
        binding.inviteTitle.text = resources.getString(
            R.string.invite_title,
             R.string.stylist.getString()
        )
        // The message cannot be edited in place. Tapping inviteTextEdit hands off to the host with
        // "sms" instead.
        binding.inviteTextLayout.isEnabled = false
    }

    private fun setupEvent() {
        binding.inviteTextEdit.setOnClickListener {
            fragmentCallback.showNotifyClients("sms")
        }

        binding.inviteBtnContacts.setOnClickListener {
            checkPermission()
        } 

        binding.inviteBtnPhone.setOnClickListener {
            openTypeNumber()
        }
    }

    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                READ_CONTACTS
            ) != PERMISSION_GRANTED
        ) {
            // This is true after an earlier denial and false on the first request or after a
            // permanent denial. In the false case the snackbar appears, and its Enable action
            // opens the same rationale dialog.
            if (shouldShowRequestPermissionRationale(READ_CONTACTS)) {
                needPermissionDialog.show()
            } else mSnackBar.show()
        } else { //Contacts permission granted
            openPickContacts()
        }
    }

    private fun openPickContacts() {
        val contactIntent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )

        // The picked contact comes back in onActivityResult under RequestCodes.PICK_CONTACT.
        startActivityForResult(contactIntent, RequestCodes.PICK_CONTACT)
    }

    private fun openTypeNumber() {
        MaterialDialog(requireContext())
            .title(R.string.invite)
            .message(R.string.type_phone_number)
            .input(
                resources.getString(R.string.phone_number),
                allowEmpty = false,
                inputType = InputType.TYPE_CLASS_PHONE
            ) { dialog, input ->
               dialog.dismiss()
                // No contact name is passed, so the confirmation dialog shows the typed number as
                // its title.
                showInviteDialog(input.toString())
            }
            .negativeButton(R.string.close) { it.dismiss() }
            .positiveButton(R.string.send_invite)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .show()
    }

    private fun showInviteDialog(contactNumber: String, contactName: String? = null) {
        // Example: picking a contact named Sam with number 555 gives the title "Sam", while typing
        // 555 with no name gives "555".
        val title = contactName ?: contactNumber
        MaterialDialog(requireContext())
            .title(R.string.invite_prompt_title)
            .message(null,
                        resources.getString(R.string.invite_prompt_message_direct) + " $title?"
                        )
            .positiveButton(R.string.invite_prompt_yes) {
                it.dismiss()
                // The message is read from the field at confirmation time and trimmed. The toast
                // is shown right after this call, whatever the result of the view model request.
                viewModel.sendInviteToAPI(
                    contactNumber,
                    binding.inviteTextLayout.editText?.text.toString().trim()
                )
                Toast.makeText(context, "Sending SMS to ${contactNumber.trim()}", Toast.LENGTH_SHORT).show()
            }
            .negativeButton(R.string.invite_prompt_no) {  it.dismiss() }
            .cancelable(false)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored here.
        if (requestCode == RequestCodes.PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactUri = data?.data

            val contactName = if(contactUri != null) PhoneUtils.retrieveContactName(requireContext(), contactUri)
                else null

            val contactNumber = if(contactUri != null) PhoneUtils.retrieveContactNumber(requireContext(), contactUri)
                else null

            // The confirmation dialog opens only when both the number and the name are non-empty.
            // Otherwise the pick is dropped without any message.
            if (contactNumber.isNullOrEmpty()) {
                // do nothing if contactNumber is null or empty
            } else {
                if (contactName.isNullOrEmpty()) {
                    // do nothing if contactName is null or empty
                } else {
                    showInviteDialog(contactNumber, contactName)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            READ_CONTACTS_PERMISSION_REQUEST_CODE -> {
                // An empty result array, which happens when the request is interrupted, counts as
                // a denial and shows the snackbar.
                if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                    openPickContacts()
                } else { //snackbar
                    mSnackBar.show()
                }
            }

            else -> {
                // Ignore all other requests.
            }
        }
    }


    /**
     * Built once and attached to the activity content view, falling back to a bare View when there
     * is no activity. Anchoring to the view tagged tabsLayout keeps it above the tabs.
     * LENGTH_INDEFINITE means it stays until its action is used or onPause dismisses it.
     */
    private val mSnackBar by lazy {
        val view = activity?.window?.decorView?.findViewById<View?>(android.R.id.content)
            ?: View(context)

        val tabsLayout = view.findViewWithTag<View>("tabsLayout") as View
        Snackbar.make(
            view,
            resources.getString(R.string.please_grant_permission_to_access_contacts),
            BaseTransientBottomBar.LENGTH_INDEFINITE
        ).setAction(resources.getString(R.string.enable)) {
            needPermissionDialog.show()
        }
            .setAnchorView(tabsLayout)
    }



    /* *****************************************************
    *                overrides methods
    ****************************************************** */

    override fun onResume() {
        super.onResume()
        // The user is fetched again on every resume, so the default invite message uses the
        // current first name.
        viewModel.fetchUser()
        fragmentCallback.setToolbarTitle(R.string.invite)
        fragmentCallback.setHomeButton()
    }

    override fun onPause() {
        super.onPause()
        // The snackbar belongs to the activity content view, not to this fragment's view, so
        // without this it would stay on screen after leaving the fragment. Reading mSnackBar here
        // creates it if it does not exist yet.
        if (mSnackBar.isShown) { mSnackBar.dismiss() }
    }
}
