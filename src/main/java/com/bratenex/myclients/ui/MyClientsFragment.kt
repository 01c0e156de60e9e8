/*
 * Shows the stylist's client list as a paged list with sticky headers, a search box, a
 * blocked/unblocked toggle, CSV export by email, and contact import or invites. The host activity
 * must implement StylistMainInterface, because navigation to other screens goes through it.
 * onViewCreated reads launch arguments, then wires views, input events and view-model observers in
 * that order. The isSearch, blockModeOn and numberOfBlocked fields are shared between the event
 * handlers and the load-state listener, which chooses between the list, a no-results text and the
 * empty-clients panel. Contact import runs through a permission request, a pick intent and
 * onActivityResult before the view model uploads the picked contact.
 */
package com.bratenex.myclients.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.bratenex.core.App
import com.bratenex.core.customviews.NoClientsViewListener
import com.bratenex.core.getDp
import com.bratenex.core.hideKeyboard
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.models.MyContacts
import com.bratenex.core.net.models.GroupClientsResponse
import com.bratenex.core.room.models.Client
import com.bratenex.core.showInfoDialog
import com.bratenex.core.showLongToast
import com.bratenex.core.showToast
import com.bratenex.core.toBoolean
import com.bratenex.core.toInt
import com.bratenex.core.utils.FileUtility
import com.bratenex.core.utils.Spacing
import com.bratenex.core.utils.SpacingItemDecoration
import com.bratenex.core.utils.StickHeaderItemDecoration
import com.bratenex.core.viewBinding
import com.bratenex.myclients.MyClientsViewModel
import com.bratenex.myclients.R
import com.bratenex.myclients.adapters.ClientsAdapter
import com.bratenex.myclients.adapters.LoadingAdapter
import com.bratenex.myclients.databinding.MyclientsFragmentBinding

/**
 * Request code for requestPermissions; onRequestPermissionsResult opens the contact picker only
 * when this code comes back granted.
 */
const val TYPE_PERMISSION_READ_CONTACTS = 302
/**
 * Request code for the contact picker; onActivityResult reads the picked contact only for this
 * code together with RESULT_OK.
 */
const val RESULT_LOAD_CONTACTS = 301

/**
 * Serves as listener for both the adapter rows and the empty-clients panel, so actions from either
 * place land in this fragment.
 */
class MyClientsFragment : Fragment(R.layout.myclients_fragment), ClientsAdapter.ClientsAdapterListener,
    NoClientsViewListener {

    companion object {
        /**
         * Returns a fragment with no arguments, so the argument handling in onViewCreated does
         * nothing unless arguments are set afterwards.
         */
        @JvmStatic
        fun newInstance(): MyClientsFragment {
            return MyClientsFragment()
        }
    }

    /**
     * Set in onAttach by casting the context; a host that does not implement StylistMainInterface
     * throws ClassCastException there.
     */
    private lateinit var fragmentCallback: StylistMainInterface

    /**
     * Scoped to this fragment, so it keeps its state across view recreation while the fragment
     * lives; visible for tests.
     */
    @VisibleForTesting
    val viewModel: MyClientsViewModel by viewModels()

    /**
     * Created on first use with this fragment as listener; both decorations and the load-state
     * listener depend on this single instance.
     */
    @VisibleForTesting
    val clientsAdapter: ClientsAdapter by lazy {
        ClientsAdapter(this)
    }

    private val stickHeaderDecorator: StickHeaderItemDecoration by lazy {
        StickHeaderItemDecoration(clientsAdapter)
    }

    /**
     * Kept as one instance so setupUI can remove it before adding it, which keeps it from being
     * attached twice.
     */
    private val spacingDecorator: SpacingItemDecoration by lazy {
        SpacingItemDecoration(Spacing(2.getDp(), 2.getDp()))
    }

    /**
     * Built on first use with requireContext, so it must not be touched before attach; it cannot
     * be cancelled by the user, so only the dismiss calls from the loading observer or
     * unblockClient close it.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    private val binding: MyclientsFragmentBinding by viewBinding(MyclientsFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentCallback = context as StylistMainInterface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        fragmentCallback.setHomeButton()

        // openAddClient is removed after use, so a later view recreation with the same arguments
        // does not open the add-client screen again.
        arguments?.let {
            if (it.containsKey("openAddClient")) {
                if (it.getBoolean("openAddClient")) {
                    it.remove("openAddClient")
                    fragmentCallback.openAddNewClient()
                }
            }
            // Both interval keys must be present; they are stored on the view model and forwarded
            // later by openBook.
            if (it.containsKey("intervalDate") && it.containsKey("fromInterval")) {
                viewModel.intervalDate = it.getString("intervalDate")
                viewModel.fromInterval = it.getString("fromInterval")
            }
        }

        // setupUI registers the load-state listener before setupObservers starts handing paging
        // data to the adapter.
        setupUI()
        setupEvents()
        setupObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops items from an earlier inflation piling up next to clients_menu.
        menu.clear()
        inflater.inflate(R.menu.clients_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.addClient -> {
                openAddDialog()
            }
        }
        // Returns true for every item, so any menu event is treated as handled, not only
        // addClient.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reloads the paged list each time the fragment resumes, so changes made on other screens
        // show up.
        clientsAdapter.refresh()
        fragmentCallback.setToolbarTitle(R.string.myclients)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked because READ_CONTACTS is the only permission requested;
        // a denial does nothing.
        if (requestCode == TYPE_PERMISSION_READ_CONTACTS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContactsForAddClient()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_LOAD_CONTACTS && Activity.RESULT_OK == resultCode) {
            // Holds at most one contact, because only the first cursor row is read.
            val contactsList = mutableListOf<MyContacts>()

            data?.let {
                it.data?.let { uri ->
                    val projection: Array<String> = arrayOf(
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME
                    )
                    // The picked URI names one contact; this query reads its id and display name.
                    // If the query returns null or no row, uploadContacts still runs with an empty
                    // list.
                    context?.contentResolver?.query(uri, projection, null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val id =
                                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                                val name =
                                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                                // The phone number lives in the phone data table, so a second
                                // query keyed by the contact id is needed.
                                val phone = fetchContactDetails(id)
                                contactsList.add(MyContacts(phone, name))
                            }
                        }
                    viewModel.uploadContacts(contactsList.toList())
                }
            }
        }
    }

    /**
     * Each row overwrites phone, so the result is the last number the cursor returns for that
     * contact id. Example: a contact with a mobile and a work number yields whichever row comes
     * last. With no number, or a null cursor, the empty string is returned.
     */
    private fun fetchContactDetails(id: String) : String {
        val phoneProjection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        var phone = ""

        requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            phoneProjection,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(id),
            null
        )?.use { phoneCur ->
            while (phoneCur.moveToNext()) {
                phone =
                    phoneCur.getString(phoneCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }
        }
        return phone
    }

    private fun setupUI() {
        binding.noClientsContainer.addInterface(this)

        binding.rvMyClients?.apply {
            layoutManager = LinearLayoutManager(context)
            // The footer adapter shows append load states below the client rows.
            adapter = clientsAdapter.withLoadStateFooter(LoadingAdapter())
            // Removing before adding means each decoration is attached once, even if setupUI runs
            // again for the same RecyclerView.
            removeItemDecoration(spacingDecorator)
            removeItemDecoration(stickHeaderDecorator)
            addItemDecoration(spacingDecorator)
            addItemDecoration(stickHeaderDecorator)
        }

        // Runs on every paging load-state change. A loading refresh shows the spinner and a
        // finished refresh shows the list. The button label and no-result text follow blockModeOn
        // and the numberOfBlocked value last read.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            binding.loadingView?.isVisible = loadState.source.refresh is LoadState.Loading
            binding.rvMyClients?.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.tvNoClientFound?.text =
                resources.getString(if (blockModeOn) R.string.no_blocked_clients else R.string.no_client_from_search)

            if (blockModeOn) {
                binding.btnViewBlocked?.text =
                    resources.getString(R.string.view_unblocked)
            } else {
                // Example: with 3 blocked clients stored, the label reads the view_blocked text
                // followed by " (3)".
                binding.btnViewBlocked?.text =
                    resources.getString(R.string.view_blocked) + " (" + numberOfBlocked + ")"
            }

            binding.groupHeader?.isVisible = true

            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached && clientsAdapter.itemCount < 1
            ) {
                // Empty result means refresh finished, no more pages to append and no rows. A
                // search or block view shows the no-results text; otherwise the header is hidden
                // and the empty-clients panel appears.
                binding.rvMyClients?.isGone = true
                if (isSearch || blockModeOn) {
                    binding.tvNoClientFound?.isVisible = true
                } else {
                    binding.groupHeader?.isGone = true
                    binding.noClientsContainer?.isVisible = true
                }
            } else {
                // Any other state hides both empty views, so they disappear as soon as rows arrive
                // or a new load starts.
                binding.tvNoClientFound?.isGone = true
                binding.noClientsContainer?.isGone = true
            }
        }
        clientsAdapter.addLoadStateListener(listener)
        // Kept so onDestroyView can unregister it, because the adapter is a fragment field and
        // outlives the view this lambda writes to.
        loadStateListener = listener
    }

    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Set by both search paths; the load-state listener uses it to pick the no-results text over
     * the empty-clients panel.
     */
    private var isSearch = false
    /**
     * Toggled by btnViewBlocked. It matches the adapter's showBlockClients and the view-model
     * filter, and it chooses which clients the export fetches.
     */
    private var blockModeOn = false
    /**
     * Refreshed from shared preferences each time the clients LiveData emits; only the button
     * label uses it.
     */
    private var numberOfBlocked = 0

    private fun setupEvents() {
        // Keyboard search sends the trimmed query whatever its length, including queries of one to
        // four characters that the text watcher skips. Returning false leaves the action to the
        // default handling as well.
        binding.searchBox?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity?.hideKeyboard()
                isSearch = true
                val query = v.text.toString().trim()
                viewModel.searchClient(query)
            }
            false
        }

        binding.searchBox?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString().trim()
                // isSearch turns true from the first character, while a search is only sent from
                // the fifth. With "anna" typed, the previous list stays, but an empty result would
                // show the no-results text.
                isSearch = query.isNotEmpty()
                // Search only after more than four characters; an empty box resets the list.
                if (query.length > 4) {
                    viewModel.searchClient(query)
                } else if (query.isEmpty()) {
                    viewModel.searchClient("")
                }
            }
        })

        binding.btnViewBlocked?.setOnClickListener {
            // The adapter flag and the view-model filter change together, so the rows drawn match
            // the data loaded.
            blockModeOn = !blockModeOn
            clientsAdapter.showBlockClients = blockModeOn
            binding.searchBox?.clearFocus()
            viewModel.filterClients(blockModeOn)
        }

        binding.btnExport?.setOnClickListener {
            // Subject and body come from the view model's group-clients response; the callback
            // then fetches the clients and builds the attachment.
            viewModel.getGroupClients { emailSettings ->
                openMailIntentWithAttachment(emailSettings)
            }
        }

        binding.btnNotifications?.setOnClickListener {
            (activity as StylistMainInterface).showNotifyClients()
        }
    }

    private fun setupObservers() {
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            binding.noClientsContainer?.setUser(user)
        }

        // Null is skipped; true shows and false dismisses the shared loadingDialog.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it)
                    loadingDialog?.show()
                else
                    loadingDialog?.dismiss()
            }
        }

        // Null values are skipped; they come from the reset in onDestroyView.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null)
                showLongToast(it)
        }

        // numberOfBlocked is updated before the data reaches the adapter, so load-state callbacks
        // for the new data label the button with the current count.
        viewModel.getClients().observe(viewLifecycleOwner) { clients ->
            if (clients != null) {
                numberOfBlocked = PreferenceManager.getDefaultSharedPreferences(App.instance)
                    .getInt("numberOfBlockedClients", 0)
                clientsAdapter.setData(viewLifecycleOwner.lifecycle, clients)
            }
        }

        viewModel.errorDialog.observe(viewLifecycleOwner) {
            if (it != null) {
                it.showInfoDialog(context)
            }
        }

        viewModel.uploadedContacts.observe(viewLifecycleOwner) {
            if (it != null) {
                // The emitted value is formatted into the uploaded_contacts string.
                val message = resources.getString(R.string.uploaded_contacts, it)
                showLongToast(message)
            }
        }
    }

    private fun openAddDialog() {
        // lateinit lets the negative-button lambda refer to the dialog before the builder chain
        // has finished assigning it.
        lateinit var dialog: MaterialDialog
        dialog = MaterialDialog(requireContext())
            .title(R.string.select_option)
            .customView(R.layout.add_clients_dialog, scrollable = true)
            .negativeButton(R.string.close) {
                dialog.dismiss()
            }

        // Each option in the custom layout dismisses the dialog after starting its own action.
        dialog.getCustomView().findViewById<TextView>(R.id.tv_add_new_client)?.setOnClickListener {
            fragmentCallback.openAddNewClient()
            dialog.dismiss()
        }

        dialog.getCustomView().findViewById<TextView>(R.id.tv_import_contacts)?.setOnClickListener {
            onInviteFromContactsClicked()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Explains the need for access before the system prompt. Only Allow calls requestPermissions,
     * and its result arrives in onRequestPermissionsResult. If permission is already granted, the
     * picker opens directly.
     */
    override fun onInviteFromContactsClicked() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            MaterialDialog(requireContext())
                .title(text = resources.getString(R.string.contacts_permission_title))
                .message(
                    text = resources.getString(
                        R.string.contacts_permission_description,
                        "clients"
                    )
                )
                .positiveButton(R.string.allow) {
                    it.dismiss()
                    requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), TYPE_PERMISSION_READ_CONTACTS)
                }
                .negativeButton(R.string.deny) {
                    it.dismiss()
                }
                .show()
        } else {
            openContactsForAddClient()
        }
    }

    private fun openContactsForAddClient() {
        // ACTION_PICK on the contacts URI returns a single contact URI, which onActivityResult
        // then queries.
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )

        startActivityForResult(intent, RESULT_LOAD_CONTACTS)
    }

    override fun onTypePhoneNumberClicked() {
        // With allowEmpty false the send button stays disabled for empty input. The trimmed number
        // then goes to a confirmation dialog before any invite is sent.
        MaterialDialog(requireContext())
            .title(R.string.invite)
            .message(R.string.type_phone_number)
            .input(
                hint = resources.getString(R.string.phone_number),
                inputType = InputType.TYPE_CLASS_PHONE,
                allowEmpty = false
            ) { dialog, text ->
                dialog.dismiss()
                showInviteDialog(text.toString().trim())
            }
            .negativeButton(R.string.close) {
                it.dismiss()
            }
            .positiveButton(R.string.send_invite)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .show()
    }

    override fun onAddNowPhoneNumberClicked() {
        fragmentCallback.openAddNewClient()
    }

    /**
     * Confirmation for a typed number; only Yes calls sendInvite. The number is appended to the
     * prompt, for example the message followed by " 123 ?".
     */
    private fun showInviteDialog(contactNumber: String) {
        MaterialDialog(requireContext())
            .title(R.string.invite_prompt_title)
            .message(text = resources.getString(R.string.invite_prompt_message_direct) + " $contactNumber ?")
            .negativeButton(R.string.invite_prompt_no) {
                it.dismiss()
            }
            .positiveButton(R.string.invite_prompt_yes) {
                it.dismiss()
                viewModel.sendInvite(contactNumber)
            }
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .show()
    }

    /**
     * Used for adapter rows, with the message built by the caller. Yes sends an SMS whose text
     * includes the current user's first_name. If currentUser holds no value, only the toast
     * appears and no SMS is sent.
     */
    private fun showInviteDialog(contactNumber: String, inviteDialogContent: String) {
        MaterialDialog(requireContext())
            .title(R.string.invite_prompt_title)
            .message(text = inviteDialogContent)
            .negativeButton(R.string.invite_prompt_no) {
                it.dismiss()
            }
            .positiveButton(R.string.invite_prompt_yes) {
                it.dismiss()
                showToast("Sending SMS to $contactNumber")
                viewModel.currentUser.value?.apply {
                    val message =
                        resources.getString(R.string.stylist_invitation_text, first_name)
                    viewModel.sendSMS(contactNumber, message)
                }
            }
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .show()
    }

    @VisibleForTesting
    fun openMailIntentWithAttachment(emailSettings: GroupClientsResponse.EmailSettings) {
        viewModel.fetchAllClients(blockModeOn) { clients: List<Client> ->
            if (clients.isEmpty()) {
                val message = resources.getString(R.string.no_data_to_export)
                showLongToast(message)
            } else {
                val subject = emailSettings.subject
                val body: Spanned =
                    Html.fromHtml(emailSettings.body, Html.FROM_HTML_MODE_LEGACY)
                val fileLocation = FileUtility.createClientsCVS(clients)

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "vnd.android.cursor.dir/email"
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, body)
                // Grants the receiving app read access to the URIs in the intent, so it can open
                // the attached file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, fileLocation)
                requireContext().startActivity(
                    Intent.createChooser(
                        intent,
                        "Send mail..."
                    )
                )
            }
        }
    }

    override fun deleteClient(id: Int, position: Int) {
        MaterialDialog(requireContext())
            .title(R.string.confirm)
            .message(R.string.delete_client_confirmation)
            .positiveButton(R.string.yes) {
                // Rebinds the row at once; the list itself reloads only in the deleteClient
                // callback, after the view model finishes.
                clientsAdapter.notifyItemChanged(position)
                it.dismiss()
                viewModel.deleteClient(id) {
                    clientsAdapter.refresh()
                }
            }
            .negativeButton(R.string.no) {
                it.dismiss()
            }
            .show()
    }

    override fun openBook(client: Client) {
        val bundle = Bundle()
        // These bundle keys go to the booking screen through onBookClientClicked. The interval
        // values are added only when onViewCreated received them.
        bundle.putInt("id", client.id.toInt())
        bundle.putString("name", client.first_name + " " + client.last_name)
        bundle.putString("clientPhone", client.phone)
        viewModel.intervalDate?.let {
            bundle.putString("intervalDate", it)
        }
        viewModel.fromInterval?.let {
            bundle.putString("fromInterval", it)
        }
        fragmentCallback.onBookClientClicked(bundle)
    }

    override fun openViewClientProfile(clientId: Int) {
        fragmentCallback.openClientProfile(clientId)
    }

    override fun sendInvite(contactNumber: String, name: String) {
        contactNumber?.let {
            val message =
                resources.getString(R.string.invite_to_download_prompt_message, name)
            showInviteDialog(contactNumber, message)
        }
    }

    override fun openMailto(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email addresses.
        intent.data = Uri.parse("mailto:$email")
        startActivity(Intent.createChooser(intent, "Send Email using:"))
    }

    override fun unblockClient(client: Client, position: Int) {
        loadingDialog?.show()
        // Sends the negation of the client's blocked flag converted back to an int, so the same
        // call flips a client either way. The list is filtered again and the dialog closed in the
        // callback.
        viewModel.blockClient(client.id.toInt(), (!client.blocked.toBoolean()).toInt()) {
            viewModel.filterClients(blockModeOn)
            loadingDialog?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the text fires onTextChanged with an empty query, which resets the search and
        // isSearch when the fragment pauses.
        binding.searchBox?.text?.clear()
        binding.searchBox?.clearFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener must be removed because the adapter is a fragment field that survives this
        // view.
        loadStateListener?.let { clientsAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Resetting these LiveData values stops observers on a recreated view from receiving the
        // last error again.
        viewModel.errorDialog.value = null
        viewModel.error.value = null
    }
}
