/*
 * Loads the client's visits with one stylist and shows each appointment as a page in a horizontal
 * ViewPager2, with one tab per appointment. The stylist and appointment ids come from the
 * arguments. onViewCreated sets up the adapter and tab mediator before sending the request, so the
 * Retrofit callback only refills the shared appointments list and notifies the adapter. The inner
 * adapter reads that same list and builds a VisitsClientFragment for each position, passing the
 * appointment in its arguments.
 */
package com.bratenex.app.client.visits.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.stylist.visits.models.VisitModel
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.bratenex.app.databinding.FragmentClientVisitsSubpagerBinding

class VisitsClientFragmentChild: Fragment(R.layout.fragment_client_visits_subpager) {

    private val binding by viewBinding(FragmentClientVisitsSubpagerBinding::bind)

    private var pagerAdapter: AppointmentsSlidePagerAdapter? = null
    /**
     * Both ids stay 0 when the argument is missing.
     */
    private var stylistId = 0
    private var appointmentId = 0
    private val apiService = ApiClient.getClient().create(ApiInterface::class.java)
    /**
     * When this is null, getAppointmentsFromAPI sends no request and the loading bar never
     * appears.
     */
    private val user: User? = User.getRandom()
    private val appointments: MutableList<VisitModel.Appointment> = ArrayList()
    private var isSharing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            stylistId = it.getInt("stylist_id", 0)
            appointmentId = it.getInt("appointment_id", 0)
        }
        initAdapter()
        initActions()
        getAppointmentsFromAPI()
    }

    override fun onDestroyView() {
        // Callbacks use pagerAdapter?., so a late reply after this point skips the adapter
        // notifications.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                isSharing = true
                sharePictures()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Existing items are removed first, so only the share menu's items appear while this
        // fragment is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPause() {
        super.onPause()
        requireActivity().invalidateOptionsMenu()
    }

    private fun initAdapter() {
        pagerAdapter = AppointmentsSlidePagerAdapter(this)
        binding.viewPager.apply{
            isUserInputEnabled = true
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages alive on each side of the current one.
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }

        // Each tab is labelled from its appointment's "yyyy-MM-dd HH:mm:ss" date as a short US
        // month name, the day without a leading zero, and the year. If parse yields null, the
        // calendar keeps the current time, so the tab shows today's date.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val month = Calendar.getInstance()
            sdf.parse(appointments[position].date)?.let {
                month.time = it
            }
            tab.text = "${month.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)} ${month.get(Calendar.DAY_OF_MONTH)}, ${month.get(Calendar.YEAR)}"
        }.attach()
    }

    private fun initActions() {
    }

    private fun getAppointmentsFromAPI() {
        if (user != null) {
            binding.loadingBar.visibility = View.VISIBLE
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            // The current time, to the minute, is sent along with the token, stylist id and user
            // id.
            val currentDateTime = sdf.format(Date())

            apiService.getUserVisits(
                user.api_token,
                stylistId,
                user.user_id.toInt(),
                currentDateTime
            ).enqueue(object : Callback<VisitModel> {

                override fun onResponse(call: Call<VisitModel>, response: Response<VisitModel>) {
                    val responseData: VisitModel? = response.body()
                    // The reply can arrive after the fragment is detached or its view destroyed,
                    // when binding and requireContext would fail.
                    if (isAdded && view != null) {
                        if (responseData != null) { // Response not NULL
                            appointments.reverse()
                            // Removal is reported using the old size, before the list is cleared.
                            pagerAdapter?.notifyItemRangeRemoved(0, appointments.size)
                            appointments.clear()
                            // The response order is reversed, so the response's first appointment
                            // ends up last. For example, [A, B, C] becomes [C, B, A].
                            appointments.addAll(responseData.appointments.reversed())
                            // Data Handling
                            if (appointments.isNotEmpty()) {
                                pagerAdapter?.notifyItemRangeInserted(0, appointments.size)
                                binding.viewPager.visibility = View.VISIBLE
                                binding.noVisitsPlaceholder.visibility = View.GONE
                                // Opens on the last page without animation, which holds the
                                // response's first item (A in the example above).
                                binding.viewPager.setCurrentItem(appointments.size-1, false)
                            } else {
                                binding.viewPager.visibility = View.GONE
                                binding.noVisitsPlaceholder.visibility = View.VISIBLE
                            }
                        } else { // response NULL
                            // A null body, as Retrofit gives for unsuccessful responses, shows the
                            // server error message. The loading bar is still hidden below.
                            Utils.showServerErrorMessage(requireContext())
                        }
                        binding.loadingBar.visibility = View.GONE
                    }
                }

                // Transport failures such as no connection end up here and are shown as a
                // no-internet dialog.
                override fun onFailure(call: Call<VisitModel>, t: Throwable) {
                    if (isAdded && view != null) {
                        binding.loadingBar.visibility = View.GONE
                        // NO INTERNET CONNECTION
                        Utils.ShowInfoDialog(requireContext(), resources.getString(R.string.no_internet_connection))
                    }
                }
            })
        }
    }

    private fun sharePictures() {
        isSharing = false
    }

    private inner class AppointmentsSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        /**
         * The count is read live from the shared list, so it must change together with the notify
         * calls above.
         */
        override fun getItemCount(): Int = appointments.size

        override fun createFragment(position: Int): Fragment {
            val fragment = VisitsClientFragment()

            val bundle = Bundle()
            // The cast throws a ClassCastException if Appointment is not Serializable.
            bundle.putSerializable("model", appointments[position] as Serializable)
            bundle.putInt("stylist_id", stylistId)
            // Each page gets its own appointment's id, not the appointmentId argument this
            // fragment received.
            bundle.putInt("appointment_id", appointments[position].appointmentId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
