/*
 * Hosts a two-tab pager of appointment views (a calendar page at index 0 and an upcoming-list page
 * at index 1) and lets the user invite clients from contacts or a typed number. Child pages call
 * back into the fragment through the listener methods it implements, and the fragment forwards
 * refreshes and deletions to the other page by fetching it from the adapter by index. A view model
 * supplies counts, loading state, errors and upload results through LiveData observed against the
 * view lifecycle. Contact invites go through a permission request, then the system contact picker,
 * then two content-resolver queries before the view model uploads the result.
 */
package com.bratenex.appointment.ui.fragments.appointmentsparent

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.CallLog
import android.provider.ContactsContract
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.google.android.material.tabs.TabLayout
import com.bratenex.appointment.R
import com.bratenex.appointment.databinding.AppointmentsParentFragmentBinding
import com.bratenex.appointment.ui.fragments.DeleteAppointmentListener
import com.bratenex.appointment.ui.fragments.OnCalendarInteractionListener
import com.bratenex.appointment.ui.fragments.ScrollListener
import com.bratenex.appointment.ui.fragments.calendarappointments.CalendarAppointmentsFragment
import com.bratenex.appointment.ui.fragments.listappointments.ListAppointmentsFragment
import com.bratenex.core.customviews.NoClientsViewListener
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.isPermissionEnabled
import com.bratenex.core.models.MyContacts
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.showLongToast
import com.bratenex.core.showToast
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.viewBinding

/**
 * Acts as the listener for its own child pages and for the empty-clients view, so the children
 * reach each other only through this fragment.
 */
class AppointmentsParentFragment : Fragment(R.layout.appointments_parent_fragment),
    NoClientsViewListener, OnCalendarInteractionListener, ScrollListener,
    DeleteAppointmentListener {

    private val binding: AppointmentsParentFragmentBinding by viewBinding(AppointmentsParentFragmentBinding::bind)
    private val viewModel: AppointmentsParentViewModel by viewModels()
    /**
     * Set only by newInstance; every use is null-safe, so toolbar, navigation and page callbacks
     * that go through it are skipped when it is null.
     */
    private var stylistMainInterface: StylistMainInterface? = null
    private var pagerAdapter: PagerAdapter? = null
    /**
     * Built once on first access and reused for every show and dismiss; it stays null if the
     * fragment has no context at that moment.
     */
    private val loadingDialog: MaterialDialog? by lazy {
        context?.let {
            MaterialDialog(it).title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stylistMainInterface?.setHomeButton()

        pagerAdapter = PagerAdapter(
            childFragmentManager,
            binding.tabLayout.tabCount,
            stylistMainInterface
        )

        // Adding order fixes the indices: the calendar must be index 0 and the list index 1,
        // because the month button, the tab listener and the refresh and delete handlers cast
        // getItem(0) and getItem(1) to these types.
        pagerAdapter?.addFragment(
            CalendarAppointmentsFragment.newInstance(stylistMainInterface, this),
            resources.getString(R.string.calendar_simple_view_title)
        )

        pagerAdapter?.addFragment(
            ListAppointmentsFragment.newInstance(
                "open",
                stylistMainInterface,
                this,
                this
            ),
            resources.getString(R.string.upcoming)
        )

        // Both pages are added before the adapter is attached, since the pager reads the count
        // when it is set.
        binding.viewPager.adapter = pagerAdapter
        // Tabs are rebuilt from getPageTitle, so the titles passed to addFragment become the tab
        // labels.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // With only two pages this keeps both alive, so the list page still exists when the
        // calendar triggers a refresh.
        binding.viewPager.offscreenPageLimit = 2

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The month label only applies to the calendar page; INVISIBLE rather than
                    // GONE keeps the layout from shifting when switching tabs.
                    if (tab.position == 0) {
                        binding.month.visibility = View.VISIBLE
                    } else {
                        binding.month.visibility = View.INVISIBLE
                    }
                    // Stored in the shared object, not the fragment, so onResume can restore the
                    // tab even on a new fragment instance.
                    ViewPagerManager.currentPosition = tab.position
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        binding.fab.setOnClickListener {
            stylistMainInterface?.openMyClientsFragment(false)
        }

        binding.month.setOnClickListener {
            (pagerAdapter?.getItem(0) as CalendarAppointmentsFragment?)?.openDatePickerDialog()
        }

        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Restores the last selected tab each time the fragment resumes, after the pager was set
        // up in onViewCreated.
        binding.viewPager.currentItem = ViewPagerManager.currentPosition
        stylistMainInterface?.setToolbarTitle(R.string.appointments)
    }

    private fun setupObservers() {
        // The upcoming tab shows today plus future appointments, e.g. today = 2 and future = 3
        // gives a label built with 5.
        viewModel.appointmentsCount.observe(viewLifecycleOwner, { counts ->
            val tab = binding.tabLayout?.getTabAt(1)
            tab?.let {
                tab.text =
                    resources.getString(R.string.upcoming_with_count, counts.future + counts.today)
            }
        })

        // The emitted value is ignored; any emission hides the loading view.
        viewModel.hasNoClients.observe(viewLifecycleOwner, {
            binding.loadingView.visibility = View.GONE
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            showToast(errorMessage)
        })

        // The loading flag drives the single modal dialog, which cannot be cancelled by the user,
        // so only a false emission removes it.
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (loading) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        })

        viewModel.uploadedContacts.observe(viewLifecycleOwner, { count ->
            showLongToast(resources.getString(R.string.uploaded_contacts, count))
        })
    }

    override fun onAddNowPhoneNumberClicked() {
        stylistMainInterface?.openAddNewClient()
    }

    override fun onInviteFromContactsClicked() {
        // Without the permission, an explanation dialog is shown first and the system request is
        // only made when the user taps allow.
        if (context?.isPermissionEnabled(Manifest.permission.READ_CONTACTS) == true) {
            startPickupFromContactsActivity()
        } else {
            context?.let {
                MaterialDialog(it).show {
                    title(text = resources.getString(R.string.contacts_permission_title))
                    message(
                        text = resources.getString(
                            R.string.contacts_permission_description, "clients"
                        )
                    )
                    // Requesting from the fragment routes the result to this fragment's
                    // onRequestPermissionsResult, where code 302 is matched.
                    positiveButton(R.string.allow) {
                        it.dismiss()
                        // 302: contacts permission request code
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            302
                        )
                    }
                    negativeButton(R.string.deny) {
                        it.dismiss()
                    }
                }
            }

        }
    }

    override fun onTypePhoneNumberClicked() {
        context?.let {
            MaterialDialog(it).show {
                title(R.string.invite)
                message(R.string.type_phone_number)
                // The input callback runs when the send-invite button is pressed; the name is
                // passed as null, so the invite prompt quotes the typed number.
                input(
                    hint = resources.getString(R.string.phone_number),
                    inputType = InputType.TYPE_CLASS_PHONE
                ) { dialog, text ->
                    dialog.dismiss()
                    showInviteDialog(null, text.toString())
                }
                positiveButton(R.string.send_invite)
                negativeButton(R.string.close) {
                    it.dismiss()
                }
                cancelable(false)
                cancelOnTouchOutside(false)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            302 -> {
                // Only the first result is checked because a single permission was requested; a
                // denial does nothing further.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startPickupFromContactsActivity()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 301: contact picker request code
            RequestCodes.PICK_CONTACT -> {
                // A cancelled picker returns a non-OK result and nothing is uploaded.
                if (Activity.RESULT_OK == resultCode) {
                    val myContacts = mutableListOf<MyContacts>()
                    data?.let {
                        val contactURI = data.data
                        contactURI?.let {
                            // Both id constants resolve to the standard _id column, so the query
                            // returns the picked contact's row id and display name.
                            val projection = arrayOf(
                                CallLog.Calls._ID,
                                ContactsContract.Contacts.DISPLAY_NAME
                            )
                            context?.contentResolver?.query(contactURI, projection, null, null, null)
                                ?.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val id =
                                            cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls._ID))
                                        val name =
                                            cursor.getString(
                                                cursor.getColumnIndexOrThrow(
                                                    ContactsContract.Contacts.DISPLAY_NAME
                                                )
                                            )
                                        /** fetch phone number details using contact ID **/
                                        val phoneNumber = fetchContactDetails(id)
                                        // The phone number may be an empty string when the contact
                                        // has no phone entries.
                                        myContacts.add(MyContacts(phoneNumber, name))
                                    }
                                }

                            // Runs even when the query returned nothing, in which case an empty
                            // list is uploaded.
                            viewModel.uploadContacts(myContacts.toList())
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the phone rows for one contact id and returns the last number read; with two
     * numbers the second wins, and with none it returns an empty string.
     */
    private fun fetchContactDetails(contactId: String): String {
        var details = ""
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        // requireContext throws if the fragment is no longer attached when the picker result
        // arrives.
        val cursor = requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(contactId),
            null
        )

        cursor?.use { contactsCursor ->
            while (contactsCursor.moveToNext()) {
                details =
                    contactsCursor.getString(contactsCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }
        }
        return details
    }

    /**
     * The picked contact comes back in onActivityResult under the PICK_CONTACT request code.
     */
    private fun startPickupFromContactsActivity() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
            RequestCodes.PICK_CONTACT
        )
    }

    private fun showInviteDialog(
        contactName: String?,
        contactNumber: String
    ) {
        // With no name the prompt quotes the number, e.g. a null name and number 12345 give the
        // direct prompt text followed by " 12345?".
        val message =
            if (contactName.isNullOrEmpty()) {
                resources.getString(R.string.invite_prompt_message_direct) +
                        " " + contactNumber + "?"
            } else {
                resources.getString(R.string.invite_prompt_message) +
                        " " + contactName + "?"
            }

        context?.let {
            MaterialDialog(it).show {
                title(R.string.invite_prompt_title)
                message(text = message)
                negativeButton(R.string.invite_prompt_no) {
                    it.dismiss()
                }
                positiveButton(R.string.invite_prompt_yes) {
                    it.dismiss()
                    // Only the number is sent; the name is used just for the prompt text.
                    viewModel.sendInvite(contactNumber)
                }
                cancelable(false)
                cancelOnTouchOutside(false)
            }
        }

    }

    /**
     * Uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed
     * state while the other stays started.
     */
    inner class PagerAdapter(
        fragmentManager: FragmentManager, private val numOfTabs: Int,
        private val stylistMainInterface: StylistMainInterface?
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Two parallel lists: the title at index i labels the fragment at index i, so addFragment
         * must add to both together.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        /**
         * After recreation the fragment manager can return an existing fragment found by tag
         * instead of calling getItem, so the list entry is replaced to keep getItem pointing at
         * the instance actually on screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragmentList[position] = fragment
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }

    /**
     * A single process-wide object, so every instance of this fragment shares one remembered tab
     * position until the process ends.
     */
    object ViewPagerManager {
        var currentPosition = 0
    }

    companion object {
        /**
         * The only place stylistMainInterface is assigned; the field is passed on to both child
         * pages in onViewCreated.
         */
        fun newInstance(stylistMainInterface: StylistMainInterface?) =
            AppointmentsParentFragment().apply {
                this.stylistMainInterface = stylistMainInterface
            }
    }

    /**
     * Recounts for the tab label and asks the list page to reload its appointments.
     */
    override fun refreshAppointments() {
        viewModel.fetchAppointmentsCount()
        (pagerAdapter?.getItem(1) as ListAppointmentsFragment?)?.refreshAppointments()
    }

    override fun setMonth(text: String) {
        binding.month.text = text
    }

    /**
     * Hides the floating button while a child page reports scrolling, and showFab restores it.
     */
    override fun hideFab() {
        binding.fab?.hide()
    }

    override fun showFab() {
        binding.fab?.show()
    }

    /**
     * A deletion is recounted for the tab label and removed from the calendar page, so both pages
     * reflect it without a full reload.
     */
    override fun onDeleteAppointment(appointment: Appointment) {
        viewModel.fetchAppointmentsCount()
        (pagerAdapter?.getItem(0) as CalendarAppointmentsFragment?)
            ?.removeAppointment(appointment)
    }
}
