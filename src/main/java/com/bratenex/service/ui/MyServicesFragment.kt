/*
 * Shows the services settings screen: item counts, a display-prices switch and the chosen
 * currency. onViewCreated wires the clicks and then subscribes to the view model's LiveData, which
 * redraws the labels. Clicks either call the view model or ask fragmentCallback to open the
 * category or services screens. onResume reloads data, so the counts are requested again after
 * returning from those screens. The currency picker is created on first use, and onPause dismisses
 * it only if it has been opened.
 */
package com.bratenex.service.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bratenex.core.showLongToast
import com.bratenex.core.toBoolean
import com.bratenex.core.viewBinding
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.service.R
import com.bratenex.service.databinding.FragmentMyservicesBinding
import com.bratenex.service.viewmodels.MyServicesViewModel
import com.scrounger.countrycurrencypicker.library.Country
import com.scrounger.countrycurrencypicker.library.CountryCurrencyPicker
import com.scrounger.countrycurrencypicker.library.Currency
import com.scrounger.countrycurrencypicker.library.Listener.CountryCurrencyPickerListener
import com.scrounger.countrycurrencypicker.library.PickerType

class MyServicesFragment :
    RMSFragment(R.layout.fragment_myservices, R.string.myservices, ViewType.Parent) {

    companion object {

        const val TAG = "MyServicesFragment"

        @JvmStatic
        fun newInstance(): MyServicesFragment {

            return MyServicesFragment()
        }
    }

    private val binding: FragmentMyservicesBinding by viewBinding(
        FragmentMyservicesBinding::bind
    )

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    internal val viewModel: MyServicesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupEvent()
        setupObserver()
    }

    private fun setupUI() {}

    /**
     * Runs on every resume, not just the first, so data is refreshed after any child screen
     * closes.
     */
    override fun onResume(titleRes: Int) {
        viewModel.getService()
    }

    private fun setupEvent() {
        // If fragmentManager is null because the fragment is detached, no dialog appears, but
        // currencyClick is still set.
        binding.groupCurrency?.setOnClickListener {
            fragmentManager?.let { it1 -> currencyPickerDialog.show(it1, CountryCurrencyPicker.DIALOG_NAME) }
            currencyClick = true
        }

        binding.switchDisplayPrices.setOnClickListener {
            // The click has already toggled the switch, so isChecked is the new value; comparing
            // with true turns a nullable read into false.
            viewModel.updateDisplayPrices(binding.switchDisplayPrices?.isChecked == true)
        }

        binding.categoriesGroup.setOnClickListener {
            fragmentCallback.showCategoryFragment()
        }

        binding.servicesGroup.setOnClickListener {
            fragmentCallback.showServicesFragment()
        }
    }

    /**
     * Set when the picker is opened and never cleared. It lets onPause skip the lazy dialog until
     * it exists.
     */
    private var currencyClick = false

    /**
     * Создадим диалог выбора страны и валюты
     */
    private val currencyPickerDialog: CountryCurrencyPicker by lazy {

        CountryCurrencyPicker.newInstance(PickerType.CURRENCY, object :
            CountryCurrencyPickerListener {

            override fun onSelectCurrency(currency: Currency) {
                viewModel.saveCurrencyToApi(currency.code)
            }

            override fun onSelectCountry(country: Country) {
                // If the country has no currency, "USD" is sent instead.
                viewModel.saveCurrencyToApi(country.currency?.code ?: "USD")
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Checking the flag stops onPause from building the lazy picker only to close it.
        if (currencyClick == true)
            currencyPickerDialog.dismiss()
    }

    /**
     * Настроим наблюдателей LiveData
     */
    private fun setupObserver() {

        // The pair's first value counts services and the second counts categories. For Pair(3, 5),
        // the labels read manage_services followed by "(3)", and manage_categories followed by
        // "(5)".
        viewModel.counter.observe(viewLifecycleOwner) { it ->
            it?.let { it1 ->
                binding.tvManageServices.text =
                    String.format("%s(%d)", getString(R.string.manage_services), it1.first)
                binding.tvManageCategories.text =
                    String.format("%s(%d)", getString(R.string.manage_categories), it1.second)
            }
        }

        viewModel.settings.observe(viewLifecycleOwner) { it ->
            it?.let { settings ->
                binding.switchDisplayPrices.isChecked = settings.display_prices.toBoolean()
            }
        }

        viewModel.currency.observe(viewLifecycleOwner) { value ->
            value?.let {
                binding.tvCurrency.text = value.currencyCode
            }
        }

        // The loading dialog follows isLoading, and any error is shown as a long toast whatever
        // the loading state.
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let {
                showLoadingDialog(it.isLoading)
                val error = it.error
                if (error != null) {
                    showLongToast(error)
                }
            }
        }
    }


}
