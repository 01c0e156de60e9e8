/*
 * Shows a stylist's report screen. On view creation it builds a loading dialog, makes a tap on the
 * weekly title show an indefinite snackbar, and requests the report for the current local time
 * through Retrofit. The asynchronous callback fills the count views and three RecyclerViews from
 * the ReportModel body, then dismisses the dialog, while a failure only dismisses and logs. The
 * dialog is created before getReportsFromAPI runs, because that method shows it and the callbacks
 * dismiss it.
 */
package com.bratenex.app.stylist.reports.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentReportsBinding
import com.bratenex.app.stylist.reports.adapter.ClientsAdapter
import com.bratenex.app.stylist.reports.adapter.RequestedServiceAdapter
import com.bratenex.app.stylist.reports.models.ReportModel
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Reports : Fragment(R.layout.fragment_reports) {

    /**
     * The callback checks view before touching binding, because the response can arrive after the
     * view is gone.
     */
    private val binding by viewBinding(FragmentReportsBinding::bind)
    var user: User? = User.getRandom()
    var mSnackbar: Snackbar? = null
    /**
     * Assigned in onViewCreated; calling getReportsFromAPI before then throws
     * UninitializedPropertyAccessException on dialog.show().
     */
    lateinit var dialog: MaterialDialog
    /**
     * The three adapters are rebuilt from each successful response rather than updated in place.
     */
    lateinit var requestedServiceAdapter: RequestedServiceAdapter
    lateinit var bestClientsAdapter: ClientsAdapter
    lateinit var canceledMostAdapter: ClientsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        dialog = Utils.getLoadingDialog(context)

        binding.weeklyTitle.setOnClickListener {
            // The snackbar stays until the user taps the close action (Snackbar dismisses itself
            // on action click) or onPause dismisses it through mSnackbar.
            mSnackbar = Snackbar.make(binding.parent, resources.getString(R.string.weekly_info), Snackbar.LENGTH_INDEFINITE)
                .setAction(resources.getString(R.string.close), {  })
            mSnackbar?.show()
        }

        getReportsFromAPI()
    }

    fun getReportsFromAPI() {
        dialog.show()

        val calendar: Calendar = Calendar.getInstance()
        // Locale.US keeps digits and separators in Western form whatever the device locale is, so
        // the server receives the yyyy-MM-dd HH:mm:ss shape.
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        val current_date_time = sdf.format(calendar.time)

        val apiService: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java)
        // If user is null, both the token and the id are sent as null.
        val call = apiService.getReports(user?.api_token, user?.user_id, current_date_time)
        call.enqueue(object : Callback<ReportModel> {
            override fun onResponse(call: Call<ReportModel>?, response: Response<ReportModel>?) {
                // A null view means the view was destroyed before the response arrived. The dialog
                // is dismissed only while an activity is still attached.
                if (view == null) {
                    if (activity != null) dialog.dismiss()
                    return
                }
                // Each text is set only when its field is present, so a missing body or field
                // leaves the view's earlier text in place.
                response?.body()?.report?.clients?.let {
                    binding.clients?.text = it.toString()
                }

                response?.body()?.report?.open_appointments?.let {
                    binding.openAppointments?.text = it.toString()
                }

                response?.body()?.report?.weekly_avg?.let {
                    // The average is followed by the avg string, e.g. weekly_avg 3 shows as "3 "
                    // plus that string.
                    String.format("%s %s", it, resources.getString(R.string.avg)).let {
                        binding.weekly?.text = it
                    }
                }

                response?.body()?.report?.weekly_avg?.let {
                    String.format("%s %s", it, resources.getString(R.string.avg)).let {
                        binding.weekly?.text = it
                    }
                }

                response?.body()?.report?.busiest_day?.day?.let {
                    binding.busiestDay?.text = it
                }

                response?.body()?.report?.busiest_day?.number?.let {
                    String.format("%s %s %s", it, resources.getString(R.string.appt), resources.getString(R.string.avg)).let {
                        binding.busiestNumber?.text = it
                    }
                }

                response?.body()?.report?.canceled_appointments?.let {
                    binding.apptCanceled?.text = it.toString()
                }

                response?.body()?.report?.open_appointments?.let {
                    binding.apptOpen?.text = it.toString()
                }

                response?.body()?.report?.past_appointments?.let {
                    binding.apptPast?.text = it.toString()
                }

                // The adapters are built even when the body is null, so they may receive null
                // lists.
                requestedServiceAdapter = RequestedServiceAdapter(activity, response?.body()?.report?.most_requested_services)
                binding.mostRequestedServices?.layoutManager = LinearLayoutManager(activity)
                binding.mostRequestedServices?.adapter = requestedServiceAdapter

                bestClientsAdapter = ClientsAdapter(activity, response?.body()?.report?.best_clients)
                binding.bestClients5?.layoutManager = LinearLayoutManager(activity)
                binding.bestClients5?.adapter = bestClientsAdapter

                canceledMostAdapter = ClientsAdapter(activity, response?.body()?.report?.canceled_most)
                binding.customersWhoCanceledMost?.layoutManager = LinearLayoutManager(activity)
                binding.customersWhoCanceledMost?.adapter = canceledMostAdapter

                // Dismissed only after all views are bound.
                dialog.dismiss()
            }

            override fun onFailure(call: Call<ReportModel>?, t: Throwable?) {
                // Views keep whatever they showed before, and no error is shown to the user.
                dialog.dismiss()
                Log.d("BrateNex", "onFailure")
            }
        })
    }

    /**
     * Dismissing here keeps the indefinite snackbar from staying on screen once the fragment is no
     * longer in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mSnackbar?.dismiss()
    }
}
