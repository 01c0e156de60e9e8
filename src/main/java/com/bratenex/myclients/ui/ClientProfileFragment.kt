/*
 * Shows one client's profile inside a host activity that implements StylistMainInterface, reading
 * all its data from the activity-scoped MyClientsViewModel. The client id comes from the fragment
 * arguments: onViewCreated requests the appointment history and sets up LiveData observers, and
 * onResume requests the client itself. When that client arrives, the header is filled and the
 * buttons are wired. The root view stays invisible until then. Block, delete and note saves go to
 * the view model, other actions are handed to the host, and onDestroyView clears the shared view
 * model.
 */
package com.bratenex.myclients.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.checkAndSetNameInitials
import com.bratenex.core.loadPicasso
import com.bratenex.core.showLongToast
import com.bratenex.core.ui.AddNoteDialog
import com.bratenex.core.ui.AddNoteDialogListener
import com.bratenex.core.utils.TextDrawableGenerator
import com.bratenex.core.room.models.Client
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.myclients.MyClientsViewModel
import com.bratenex.myclients.R
import com.bratenex.myclients.databinding.ClientProfileFragmentBinding
import com.bratenex.myclients.viewpager.ClientProfilePagerAdapter

class ClientProfileFragment : Fragment(R.layout.client_profile_fragment), AddNoteDialogListener {

    /**
     * Built on first access and cached by lazy, so if there is no context at that moment it stays
     * null and the loading observer does nothing.
     */
    private val loadingDialog: MaterialDialog? by lazy {
        context?.let {
            MaterialDialog(it)
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)
        }
    }

    /**
     * Stays 0 when the argument is missing, and every request below is skipped for 0.
     */
    private var idClient: Int = 0

    private lateinit var fragmentCallback: StylistMainInterface
    private val binding by viewBinding(ClientProfileFragmentBinding::bind)
    private var mPagerAdapter: ClientProfilePagerAdapter? = null

    internal val viewModel: MyClientsViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement StylistMainInterface, or this cast throws when the
        // fragment is attached.
        fragmentCallback = context as StylistMainInterface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The key is checked first so that a missing argument leaves idClient at 0 instead of
        // reading the default.
        if (arguments != null && requireArguments().containsKey(ARG_VIEW_CLIENT_PROFILE_ID)) {
            idClient = requireArguments().getInt(ARG_VIEW_CLIENT_PROFILE_ID, 0)
            if (idClient != 0)
                viewModel.getAppointmentsHistory(idClient)
        }
        // Hidden until setupUI runs for the first delivered client, so a half-filled header is
        // never shown.
        view.visibility = View.INVISIBLE
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.loading.observe(viewLifecycleOwner, { isLoading: Boolean ->
            if (isLoading)
                loadingDialog?.show()
            else
                loadingDialog?.dismiss()
        })


        viewModel.error.observe(viewLifecycleOwner, { error: String ->
            showLongToast(error)
        })

        // Each emission rebuilds the adapter with three tabs whose titles carry the counts. The
        // first two entries are indexed directly and the third falls back to 0. For example, [5,
        // 2] gives "Appts. (5)", "Canceled (2)" and "Payments (0)".
        viewModel.index.observe(viewLifecycleOwner, { apts ->
            if (apts != null && isAdded) {
                mPagerAdapter = ClientProfilePagerAdapter(childFragmentManager)
                mPagerAdapter?.addFragment(
                    ClientProfileAppointmentsFragment.newInstance(
                        ApptsType.APPOINTMENTS,
                        idClient
                    ), "Appts. (${apts[0].toInt()})"
                )
                mPagerAdapter?.addFragment(
                    ClientProfileAppointmentsFragment.newInstance(
                        ApptsType.CANCEL,
                        idClient
                    ), "Canceled (${apts[1].toInt()})"
                )
                mPagerAdapter?.addFragment(
                    ClientProfileAppointmentsFragment.newInstance(
                        ApptsType.PAYMENTS,
                        idClient
                    ), "Payments (${apts.getOrElse(2) { 0 }})"
                )
                binding.profileViewpager?.adapter = mPagerAdapter
                binding.tlTabs?.setupWithViewPager(binding.profileViewpager)
            }
        })

        viewModel.userWithProfessions.observe(viewLifecycleOwner, {
            // The consult button is shown only if at least one profession id is in the fixed list
            // below. A null user or profession list leaves its visibility unchanged.
            it?.professions?.let { profs ->
                binding.consult?.visibility =
                    if (profs.any { prof -> listOf(11, 12, 13, 14, 15, 24).contains(prof.id) }) View.VISIBLE else View.GONE
            }
        })

        // Runs again on every emission, including the reload in onResume, so the header and click
        // listeners are refreshed each time.
        viewModel.client.observe(viewLifecycleOwner, { client ->
            if (client != null) {
                setupUI(client)
                setupEvents(client)
            }
        })

        viewModel.clientNote.observe(viewLifecycleOwner, {
            it?.let {
                // An empty note shows the add-note prompt instead of blank text, while a null note
                // leaves the text as it is.
                binding.tvClientNote?.text =
                    if (it.isEmpty()) getString(R.string.add_client_note) else it
            }
        })
    }

    private fun setupUI(client: Client) {
        val drawableBuilder = TextDrawableGenerator.getTextDrawable(
            context,
            client.checkAndSetNameInitials()
        )

        // The same all-zero string is checked again for SMS visibility and in callPhone. Here the
        // call button only fades and stays clickable.
        if (client.phone == "0000000000") {
            binding.callClient?.alpha = 0.5f
        }

        setBlockClientView(client.blocked)
        binding.tvClientName?.text = resources.getString(
            R.string.view_client_profile_client_name,
            client.first_name,
            client.last_name
        )

        binding.book?.text = resources.getString(
            R.string.view_client_profile_client_name,
            resources.getString(R.string.book),
            client.first_name
        )

        // A null avatar matches neither branch and leaves the picture unchanged. An empty one uses
        // the generated initials drawable.
        if (client.avatar?.isEmpty() == true) {
            binding.profilePic.setImageDrawable(drawableBuilder)
        } else if (client.avatar?.isEmpty() == false) {
            binding.profilePic.loadPicasso(client.avatar)
        }


        binding.sms.visibility =
            if (client.phone == "0000000000") View.GONE else View.VISIBLE

        // Keeps two pages on each side alive, so all three tabs stay loaded.
        binding.profileViewpager.offscreenPageLimit = 2
        view?.visibility = View.VISIBLE
    }

    private fun setupEvents(client: Client) {
        // The bundle keys are read by the host's booking flow through onBookClientClicked.
        binding.book?.setOnClickListener {
            val auth_chal = Bundle()
            auth_chal.putInt("id", client.id.toInt())
            auth_chal.putString("name", client.first_name + " " + client.last_name)
            auth_chal.putString("clientPhone", client.phone)
            fragmentCallback.onBookClientClicked(auth_chal)
        }
        binding.sms.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + client.phone)))
        }
        binding.tvClientName?.setOnClickListener {
            val bundle = Bundle()
            // Uses the id from the arguments rather than client.id, so the host opens the edit
            // screen for that id.
            bundle.putInt("id", idClient)
            fragmentCallback.openAddNewClient(bundle)
        }
        binding.callClient?.setOnClickListener {
            callPhone(client.phone)
        }
        binding.visit?.setOnClickListener {
            // Passes -1 when the client had no appointments in the last year and 0 otherwise.
            fragmentCallback.showVisitsFragment(
                client.id.toInt(),
                if (client.appointments_last_year == 0) -1 else 0
            )
        }

        binding.blockClient?.setOnClickListener {
            // Sends the opposite state: blocked 1 sends 0 and any other value sends 1. The button
            // text updates when the reloaded client arrives.
            viewModel.blockClient(client.id.toInt(), if (client.blocked == 1) 0 else 1)
        }

        binding.consult?.setOnClickListener {
            fragmentCallback.showHairHealthFragment(
                client.id.toInt(),
                client.first_name + " " + client.last_name
            )
        }

        binding.deleteClient?.setOnClickListener {
            context?.let { ctx ->
                MaterialDialog(ctx)
                    .title(R.string.confirm)
                    .message(R.string.delete_client_confirmation)
                    .positiveButton(R.string.yes) { dialog ->
                        dialog.dismiss()
                        // The callback runs after deletion and pops back to the entry named with
                        // the argument key string. POP_BACK_STACK_INCLUSIVE removes that entry
                        // too.
                        viewModel.deleteClient(client.id.toInt()) {
                            fragmentManager?.popBackStack(
                                ARG_VIEW_CLIENT_PROFILE_ID,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                    }
                    .negativeButton(R.string.no) { dialog ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }

        binding.tvClientNote.setOnClickListener {

            // The dialog is prefilled with whatever the notes LiveData holds now, which may be
            // null.
            val newFragment = AddNoteDialog.newInstance(
                this,
                viewModel.getNotes().value
            )
            val transaction = fragmentManager?.beginTransaction()

            // Removes any dialog still tagged AddNoteDialog in the same transaction, so only one
            // is shown.
            val prev = fragmentManager?.findFragmentByTag("AddNoteDialog")
            if (prev != null) {
                transaction?.remove(prev)
            }

            transaction?.addToBackStack(null)
            transaction?.let {
                // The transaction is given to show, so nothing is shown when there is no fragment
                // manager.
                newFragment.show(it, "AddNoteDialog")
            }
        }
    }

    private fun setBlockClientView(blockClientValue: Int) {
        // Only 1 counts as blocked: the button then offers unblock and booking is disabled. Any
        // other value means not blocked.
        if (blockClientValue == 1) {
            binding.blockClient?.text =
                resources.getString(R.string.view_client_profile_unblock)
            binding.blockClient?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_blocked_user_icon) },
                null,
                null
            )
            binding.book?.isEnabled = false
        } else {
            binding.blockClient?.text = resources.getString(R.string.view_client_profile_block)
            binding.blockClient?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_unblocked_user_icon) },
                null,
                null
            )
            binding.book?.isEnabled = true
        }
    }

    private fun callPhone(phone: String?) {
        // For the all-zero value a toast is shown instead of a dial intent. A null phone still
        // dials and becomes "tel:null".
        if (phone != "0000000000") {
            Intent(Intent.ACTION_DIAL).run {
                data = Uri.parse("tel:$phone")
                startActivity(this)
            }
        } else {
            Toast.makeText(context, R.string.phone_number_is_not_defined, Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the client each time the fragment resumes, which picks up edits made on screens
        // opened from here.
        if (idClient != 0)
            viewModel.getClientsById(idClient)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is shared with the activity, so its state is reset here to stop the next
        // profile showing this client's data.
        viewModel.clear()
    }

    override fun onSaveNote(notes: String?) {
        if (idClient != 0)
            // Null or empty text is dropped without calling setNotes, as are saves made while
            // idClient is 0.
            if (!notes.isNullOrEmpty())
                viewModel.setNotes(notes, idClient)
    }

    companion object {
        /**
         * The same string is both the argument key and the back stack name used by the delete
         * action.
         */
        private const val ARG_VIEW_CLIENT_PROFILE_ID = "ClientProfileFragment"

        @JvmStatic
        fun newInstance(id: Int) =
            ClientProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_VIEW_CLIENT_PROFILE_ID, id)
                }
            }
    }
}
