/*
 * Lets a stylist pick a country and a time zone and save both to their profile, acting as the view
 * for a TimeZonePresenter created alongside it. Once the view exists, it builds the loading dialog
 * and spinner listener, then asks the presenter for the country list. Choosing a country makes the
 * presenter fetch that country's time zones by code. On save, the country id and selected time
 * zone go into ProfileManager's temporary profile map before the presenter is told to save, so
 * ProfileManager is the state shared with the presenter.
 */
package com.bratenex.app.stylist.profile.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentTimeZoneBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.profile.contracts.TimeZoneContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.presenters.TimeZonePresenter
import com.bratenex.core.viewBinding

@Suppress("DEPRECATION")
class TimeZoneFragment : Fragment(R.layout.fragment_time_zone), TimeZoneContract.View {
    private val binding by viewBinding(FragmentTimeZoneBinding::bind)
    /**
     * Built with this fragment at construction, so it can call back into the view methods below.
     */
    var mPresenter: TimeZoneContract.Presenter? = TimeZonePresenter(this)
    /**
     * Stays null until initActions runs, so show and dismiss calls before onViewCreated do
     * nothing.
     */
    var dialog: MaterialDialog? = null

    /**
     * Needs the hosting activity to be StylistMain; the cast throws otherwise.
     */
    override fun getProfileFromApiInMain() {
        (activity as StylistMain).presenter.getProfileFromApi()
    }

    override fun updateCountrySpinner(countries: ArrayList<String>) {
        // Without a context the adapter is null, and the spinner is left with no adapter.
        val countryAdapter = context?.let { ArrayAdapter(it, R.layout.spinner_item, countries) }
        countryAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCountries.adapter = countryAdapter
    }

    override fun updateTimeZonesSpinner(timeZones: List<String>) {
        val timeAdapter = context?.let { ArrayAdapter(it, R.layout.spinner_item, timeZones) }
        timeAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTimeZone.adapter = timeAdapter
    }

    override fun selectCountrySpinner(index: Int) {
        binding.spinnerCountries.setSelection(index)
    }

    /**
     * Picks the time zone that matches the stored profile value; with no profile the lookup gets
     * an empty string, and with no presenter position 0 is used.
     */
    override fun updateViews() {
        binding.spinnerTimeZone.setSelection(
            mPresenter?.getPositionOfTimezone(
                ProfileManager.userProfileModel?.profile?.timezone.orEmpty()
            ) ?: 0
        )
    }

    override fun showLoadingDialog() {
        if (dialog != null && !dialog!!.isShowing){
            dialog?.show()
        }
    }

    override fun dismissLoadingDialog() {
        if (dialog != null && dialog!!.isShowing){
            dialog?.dismiss()
        }
    }

    override fun showErrorDialog(resource: Int) {
        Utils.ShowInfoDialog(activity, resources.getString(resource))
    }

    /**
     * initActions must run first so the dialog and country listener exist before the presenter
     * starts filling the country list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActions()
        mPresenter?.generateCountryList()
    }

    private fun initActions() {
        dialog = MaterialDialog(requireContext()).title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait).customView(viewRes = R.layout.progress_dialog)

        binding.spinnerCountries.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reads the country code at the spinner's current position; if the countries
                    // model or the code is missing, "US" is sent instead.
                    mPresenter?.fetchTimeZones(
                        ProfileManager.countriesModel?.countryModel?.get(
                            binding.spinnerCountries.selectedItemPosition
                        )?.code ?: "US"
                    )
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }

        binding.saveButton?.setOnClickListener { saveProfileData() }
    }

    /**
     * Order matters: the temporary map must be created before its fields are put, and both fields
     * must be set before saveProfile reads them.
     */
    private fun saveProfileData() {
        ProfileManager.createTempProfileData()

        val selectedCountryModel =
            ProfileManager.countriesModel?.countryModel?.get(binding.spinnerCountries.selectedItemPosition)

        ProfileManager.tempProfileDataToSend?.put(
            "country_id",
            selectedCountryModel?.id.toString()
        )

        // A spinner reports -1 when nothing is selected, so the time zone is only added when an
        // item is chosen.
        if (binding.spinnerTimeZone.selectedItemPosition >= 0) {
            ProfileManager.tempProfileDataToSend?.put(
                "timezone",
                mPresenter?.getTimeZonesAtPosition(binding.spinnerTimeZone.selectedItemPosition)?.value
            )
        }

        mPresenter?.saveProfile()
    }

    override fun onStop() {
        super.onStop()
        // Closes a dialog still shown when the fragment stops, so it does not stay on screen
        // afterwards.
        if (dialog != null && dialog!!.isShowing){
            dialog?.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TimeZoneFragment()
    }
}
