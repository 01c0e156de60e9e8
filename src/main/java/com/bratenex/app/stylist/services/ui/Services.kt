/*
 * Runs the screen where a stylist adds, edits, switches on or off and deletes services grouped by
 * category, and chooses the weekdays each service is offered. When the view is created it starts
 * three loads: work settings through RxJava for the default weekdays, then categories through
 * Retrofit. A successful categories response fills the spinner and then calls getServicesFromApi,
 * which rebuilds the sectioned list and reapplies editService. Callbacks from the list sections
 * (onSelected, onSwitched, onDeleted) and from the day adapter (onDaySelected) change the shared
 * form state: editService, mServiceRestrictions and categoriesModel. A single loading dialog is
 * shown by one request and dismissed by whichever callback ends that flow.
 */
package com.bratenex.app.stylist.services.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentServicesBinding
import com.bratenex.app.stylist.services.adapter.EditableServicesSection
import com.bratenex.app.stylist.services.adapter.EditableServicesSection.EditableServicesInterface
import com.bratenex.app.stylist.services.adapter.RestrictionDaysAdapter
import com.bratenex.app.stylist.services.adapter.RestrictionDaysAdapter.RestrictionDaysListener
import com.bratenex.app.stylist.services.models.CategoriesModel
import com.bratenex.app.stylist.services.models.CategoriesModel.Category
import com.bratenex.app.stylist.services.models.SaveServiceResponse
import com.bratenex.app.stylist.services.models.WorkSettingsModel
import com.bratenex.core.viewBinding
import com.bratenex.core.customviews.CustomSpinnerAdapter
import com.bratenex.core.models.ServicesModel
import com.bratenex.core.models.ServicesModel.ServiceModel
import com.bratenex.core.models.WeekDaysModel
import com.bratenex.core.utils.SpanningLinearLayoutManager
import com.bratenex.core.utils.User

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList
import java.util.HashMap

/**
 * The host activity must implement ServicesFragmentListener, because onAttach casts the context to
 * it.
 */
class Services : Fragment(R.layout.fragment_services),
    EditableServicesInterface,
    RestrictionDaysListener {

    /**
     * Created in onViewCreated before any request runs. Save, delete and the categories load show
     * it. It is dismissed on failure or by the services reload that follows.
     */
    lateinit var dialog: MaterialDialog
    /**
     * Null means the form is in add mode and saves with id "0". Non-null means the form edits this
     * service, and its id is sent on save.
     */
    var editService: ServiceModel? = null
    var mAllServices: ArrayList<ServiceModel>? = null
    /**
     * Weekdays taken from the work settings. They are the template for
     * restoreServiceRestrictionsListToDefault, and onDaySelected reads them to refuse days whose
     * default enabled value is 0.
     */
    private var mDefaultServiceRestrictions: ArrayList<WeekDaysModel>? = null
    private var mListener: ServicesFragmentListener? = null
    var mRestrictionDaysAdapter: RestrictionDaysAdapter? = null
    /**
     * The day list shown by the restriction adapter and sent on save. In add mode it holds copies
     * of the defaults. After onSelected it is the selected service's own restrictions list, so
     * toggles write into that service model.
     */
    private var mServiceRestrictions: ArrayList<WeekDaysModel>? = null
    /**
     * Its api_token is passed to every request this fragment makes.
     */
    var user: User? = User.random
    /**
     * Kept so onDestroyView can dispose of the work settings subscription.
     */
    private var workSettingsDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement the listener.
        mListener = context as ServicesFragmentListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getCategoriesFromAPI, which calls dialog.show() on this lateinit field.
        dialog = Utils.getLoadingDialog(requireContext())

        // The adapter exists before the work settings arrive, so
        // restoreServiceRestrictionsListToDefault can push data into it.
        initRestrictedDaysAdapter()
        getWorkingDays()
        getCategoriesFromAPI()
        binding.add.setOnClickListener {
            // isValid returns Boolean?, so it is compared with true.
            if (isValid() == true) saveServiceToAPI()
        }
    }

    override fun onDestroyView() {
        // Stops a work settings result from reaching parseWorkingDays after the view is gone.
        workSettingsDisposable?.dispose()
        workSettingsDisposable = null
        super.onDestroyView()
    }

    private fun initRestrictedDaysAdapter() {
        // The adapter reports each day tap back through onDaySelected.
        mRestrictionDaysAdapter = RestrictionDaysAdapter(this)
        binding.restrictionDaysRecyclerview.layoutManager =
            SpanningLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.restrictionDaysRecyclerview.adapter = mRestrictionDaysAdapter
    }

    /**
     * Sends the form as string params together with a restrictions map from each day's fullName to
     * its enabled flag, plus "restricted"=1. For example, day A enabled and day B disabled give
     * {A=1, B=0, restricted=1}. A new service is sent with id "0", and active is always "1".
     */
    fun saveServiceToAPI() {
        dialog.show()
        val params = HashMap<String, String>()
        val restrictions =
            if (mServiceRestrictions != null) mServiceRestrictions?.associateBy({ it.fullName }, { it.enabled })?.toMutableMap() else null
        restrictions?.put("restricted", 1)
        if (editService != null) {
            params["id"] = editService?.id.toString()
        } else {
            params["id"] = "0"
        }
        params["name"] = binding.name.text.toString()
        params["price"] = binding.price.text.toString()
        params["duration"] = binding.duration.text.toString()
        // Spinner position 0 is the "select category" placeholder, so the list index is position
        // minus 1. Position 3 sends categoriesModel[2].id, and position 0 sends no category_id.
        if (binding.spinnerCategories.selectedItemPosition > 0) {
            params["category_id"] =
                categoriesModel[binding.spinnerCategories.selectedItemPosition - 1].id.toString()
        }
        params["active"] = "1"
        val mApiService = ApiClient.client.create(
            ApiInterface::class.java
        )
        mApiService.saveService(user?.api_token, params, restrictions)
            .enqueue(object : Callback<SaveServiceResponse?> {
                override fun onResponse(
                    call: Call<SaveServiceResponse?>,
                    response: Response<SaveServiceResponse?>?
                ) {
                    if (!isAdded) return
                    // With the fragment added but its view gone, the form cannot be reset, so only
                    // the dialog is closed.
                    if (view == null) {
                        dialog.dismiss()
                        return
                    }
                    val mSaveServiceResponse = response?.body()
                    // A body with isError shows the server message. A null body shows a generic
                    // error and keeps the form as it is.
                    if (mSaveServiceResponse == null || mSaveServiceResponse.isError) {
                        dialog.dismiss()
                        Utils.ShowInfoDialog(
                            activity, mSaveServiceResponse?.message ?: resources.getString(R.string.no_internet_connection)
                        )
                    } else {
                        // Success puts the form back into add mode, resets the days to the
                        // defaults and reloads the list. The loading dialog stays open until the
                        // reload's callback dismisses it.
                        binding.name.text?.clear()
                        binding.duration.text?.clear()
                        binding.price.text?.clear()
                        binding.spinnerCategories.setSelection(0)
                        binding.add.text = resources.getString(R.string.add_service)
                        binding.title.text = resources.getString(R.string.add_service)
                        editService = null
                        restoreServiceRestrictionsListToDefault()
                        getServicesFromApi()
                    }
                }

                override fun onFailure(call: Call<SaveServiceResponse?>, t: Throwable) {
                    dialog.dismiss()
                    Utils.ShowInfoDialog(
                        activity,
                        resources.getString(R.string.no_internet_connection)
                    )
                }
            })
    }

    /**
     * Checks name, duration and price in that order and stops at the first failure, setting only
     * that field's error. Earlier errors are cleared only when every check passes.
     */
    private fun isValid(): Boolean? {
        val name = binding.name.text
        val duration = binding.duration.text
        val price = binding.price.text
        // A name shorter than 3 characters fails, which also covers the empty case.
        if (name != null && name.isEmpty() || name != null && name.length < 3) {
            binding.inputLayoutName.error =
                resources.getString(R.string.please_enter_at_least_3_characters)
            return false
        }
        try {
            // Duration must parse as a positive Int. Both "0" and "abc" fail: toInt throws
            // NumberFormatException on "abc", and the catch below handles it.
            if (duration != null && duration.isEmpty() || duration.toString()
                    .toInt() <= 0
            ) {
                binding.inputLayoutDuration.error =
                    resources.getString(R.string.service_duration_not_empty)
                return false
            }
        } catch (e: Exception) {
            binding.inputLayoutDuration.error =
                resources.getString(R.string.service_duration_not_empty)
            return false
        }
        // Price is only checked for being non-empty. Its format is not parsed here.
        if (price != null && price.isEmpty()) {
            binding.inputLayoutPrice.error =
                resources.getString(R.string.service_price_not_empty)
            return false
        }
        binding.inputLayoutName.error = null
        binding.inputLayoutDuration.error = null
        binding.inputLayoutPrice.error = null
        return true
    }

    /**
     * Replaces sectionAdapter with a new instance on each call, so sections from earlier loads are
     * dropped. Each category with a non-empty service list becomes one EditableServicesSection
     * that shares the response's currency.
     */
    fun getServicesFromApi() {
        val api_token = user?.api_token
        sectionAdapter = SectionedRecyclerViewAdapter()
        val service = ApiClient.client.create(ApiInterface::class.java)
        service.getServices(api_token)
            .enqueue(object : Callback<ServicesModel?> {
                override fun onResponse(
                    call: Call<ServicesModel?>,
                    response: Response<ServicesModel?>?
                ) {
                    if (!isAdded) return
                    // Closes the dialog left open by the categories, save or delete flows.
                    dialog.dismiss()
                    if (view == null) return
                    val currency = response?.body()?.currency
                    mAllServices = response?.body()?.serviceModels
                    if ((response != null) && (response.body()?.category_services != null)) {
                        for (i in response.body()?.category_services?.indices!!) {
                            val services =
                                response.body()?.category_services?.get(i)?.services
                            if (services != null && !services.isEmpty()) {
                                sectionAdapter?.addSection(
                                    EditableServicesSection(
                                        response.body()?.category_services?.get(i)?.category,
                                        services, activity,
                                        editableServicesInterface, currency
                                    )
                                )
                            }
                        }
                    }

                    setupRestrictionDaysUI(response?.body())

                    sectionAdapter?.notifyDataSetChanged()
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    binding.recyclerView.adapter = sectionAdapter
                    // Reapplying editService after each reload keeps the form on that service. For
                    // a fragment made by newInstance, this is what first fills the form.
                    if (editService != null) {
                        onSelected(editService)
                    }
                    // The host is told after every successful reload, whether it followed an add,
                    // an edit or a delete.
                    mListener?.onServiceNumberChanged()
                }

                override fun onFailure(call: Call<ServicesModel?>, t: Throwable) {
                    if (isAdded && context != null) {
                        dialog.dismiss()
                        Utils.ShowInfoDialog(
                            activity,
                            resources.getString(R.string.no_internet_connection)
                        )
                    }
                }
            })
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread. Errors only reach
     * handleError, so the days list then stays empty.
     */
    private fun getWorkingDays() {
        val service = ApiClient.client.create(ApiInterface::class.java)
        workSettingsDisposable = service.getworksettings(user?.api_token)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { workSettingsModel ->
                    parseWorkingDays(
                        workSettingsModel
                    )
                }
            ) { error ->
                handleError(
                    error
                )
            }
    }

    internal fun parseWorkingDays(workSettingsModel: WorkSettingsModel) {
        // A null work_settings leaves the defaults null, and restoring then yields an empty day
        // list.
        mDefaultServiceRestrictions = workSettingsModel.work_settings?.getWorkingDays()
        restoreServiceRestrictionsListToDefault()
    }

    /**
     * Reuses the existing list object when there is one. Each default entry is added through
     * copy() instead of by reference, so toggles do not write into the entries onDaySelected
     * compares against.
     */
    private fun restoreServiceRestrictionsListToDefault() {
        if (mServiceRestrictions == null) {
            mServiceRestrictions = ArrayList()
        } else {
            mServiceRestrictions?.clear()
        }
        mDefaultServiceRestrictions?.forEach {
            mServiceRestrictions?.add(it.copy())
        }
        mRestrictionDaysAdapter?.setData(mServiceRestrictions)
    }

    fun handleError(error: Throwable?) {
        if (error != null) {
            error.printStackTrace()
        }
    }

    /**
     * Fills the spinner with the placeholder first and then the category names in list order. This
     * is the order the -1 in saveServiceToAPI and the +1 in onSelected rely on.
     */
    fun getCategoriesFromAPI() {
        dialog.show()
        val mApiService = ApiClient.client.create(
            ApiInterface::class.java
        )
        mApiService.getservicecategories(user?.api_token)
            .enqueue(object : Callback<CategoriesModel?> {
                override fun onResponse(
                    call: Call<CategoriesModel?>,
                    response: Response<CategoriesModel?>?
                ) {
                    if (isAdded) {
                        dialog.dismiss()
                        // With a null body, neither the spinner nor the services list is loaded.
                        if (response?.body() != null) {
                            val categoriesName = ArrayList<String?>()
                            // When categories is null, the spinner gets an empty adapter and
                            // categoriesModel keeps its previous value.
                            response.body()?.categories?.let { categories ->
                                categoriesModel = categories
                                if (activity != null && isAdded) categoriesName.add(
                                    resources.getString(R.string.select_category)
                                )
                                for (category in categories) {
                                    categoriesName.add(category.name)
                                }
                            }
                            val adapter =
                                CustomSpinnerAdapter(
                                    activity,
                                    android.R.layout.simple_spinner_item,
                                    categoriesName
                                )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerCategories?.adapter = adapter
                            // The services load starts only after categoriesModel is set, so
                            // onSelected can match the category in the spinner.
                            getServicesFromApi()
                        }
                    }
                }

                override fun onFailure(call: Call<CategoriesModel?>, t: Throwable) {
                    dialog.dismiss()
                    Utils.ShowInfoDialog(
                        activity,
                        resources.getString(R.string.no_internet_connection)
                    )
                }
            })
    }

    /**
     * Resends the service's stored fields with only the active flag changed. Null fields become
     * the string "null" through toString. The list is not reloaded, and a server reply of any kind
     * is ignored.
     */
    override fun onSwitched(service: ServiceModel?, active: Boolean) {
        val params = HashMap<String, String>()
        val restrictions =
            if (service?.restrictions?.serviceRestrictions != null) service.restrictions?.serviceRestrictions?.associateBy(
                { it.fullName },
                { it.enabled })?.toMutableMap() else null
        restrictions?.put("restricted", 1)
        params["id"] = service?.id.toString()
        params["name"] = service?.name.toString()
        params["price"] = service?.price.toString()
        params["duration"] = service?.duration.toString()
        params["category_id"] = service?.category_id.toString()
        if (active) {
            params["active"] = "1"
        } else {
            params["active"] = "0"
        }
        val mApiService = ApiClient.client.create(
            ApiInterface::class.java
        )
        mApiService.saveService(user?.api_token, params, restrictions)
            .enqueue(object : Callback<SaveServiceResponse?> {
                override fun onResponse(
                    call: Call<SaveServiceResponse?>,
                    response: Response<SaveServiceResponse?>
                ) {
                }

                override fun onFailure(call: Call<SaveServiceResponse?>, t: Throwable) {
                    Utils.ShowInfoDialog(
                        activity,
                        resources.getString(R.string.no_internet_connection)
                    )
                }
            })
    }

    /**
     * Fills the form from the service, scrolls to the top and switches the button and title to
     * edit text. It then points the day list at the service's own restrictions.
     */
    override fun onSelected(service: ServiceModel?) {
        binding.recyclerView?.clearFocus()
        binding.nsvScrollParent?.scrollTo(0, 0)
        binding.name?.setText(service?.name)
        binding.duration?.setText(service?.duration.toString())
        binding.price?.setText(service?.price.toString())
        // Spinner index is the list index plus 1, because of the placeholder. If no category id
        // matches, the spinner keeps its current selection.
        for (i in categoriesModel.indices) {
            if (service != null) {
                if (categoriesModel[i].id?.equals(service.category_id) == true)
                    binding.spinnerCategories?.setSelection(i + 1)
            }
        }
        binding.add?.text = resources.getString(R.string.save_service)
        binding.title?.text = resources.getString(R.string.edit_service)
        editService = service
        // When the service has no restrictions this becomes null, and later day toggles change
        // nothing.
        mServiceRestrictions = editService?.restrictions?.serviceRestrictions
        mRestrictionDaysAdapter?.setData(editService?.restrictions?.serviceRestrictions)
    }

    /**
     * The API delete runs only after the user confirms.
     */
    override fun onDeleted(id: Int) {
        MaterialDialog(requireContext())
            .title(R.string.confirm)
            .message(R.string.delete_service_confirmation)
            .positiveButton(R.string.yes) {
                it.dismiss()
                deleteServiceFromApi(id)
            }
            .negativeButton(R.string.no) {
                it.dismiss()
            }.show()
    }

    fun deleteServiceFromApi(id: Int) {
        dialog.show()
        val service =
            ApiClient.client.create(ApiInterface::class.java)
        service.deleteService(user?.api_token, id)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // Any server reply, including an HTTP error status, leads to a reload. That
                    // reload also dismisses the loading dialog.
                    getServicesFromApi()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    dialog.dismiss()
                    Utils.ShowInfoDialog(
                        activity,
                        resources.getString(R.string.no_internet_connection)
                    )
                }
            })
    }

    /**
     * Implemented by the host activity and called after each successful services reload.
     */
    interface ServicesFragmentListener {
        fun onServiceNumberChanged()
    }

    /**
     * Can only be closed with its OK button, not by back or an outside touch.
     */
    private fun showWorkSettingsDialog() {
        MaterialDialog(requireContext())
            .title(R.string.confirm)
            .message(R.string.service_not_available_text)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .positiveButton(R.string.ok) {
                it.dismiss()
            }.show()
    }

    /**
     * enabled is 1 or 0, and position indexes both the default list and the working list. For
     * example, if the default entry at position 2 has enabled 0, enabling position 2 shows the
     * dialog and changes nothing. Disabling a day is always accepted.
     */
    override fun onDaySelected(enabled: Int, position: Int) {
        // Prevent enabling the restriction day if the salon is closed
        if (enabled == 1 && mDefaultServiceRestrictions?.get(position)?.enabled == 0) {
            showWorkSettingsDialog()
            return
        }

        mServiceRestrictions?.get(position)?.enabled = enabled
        // The full list is passed back to the adapter so the changed day is redrawn.
        mRestrictionDaysAdapter?.setData(mServiceRestrictions)
    }

    private fun setupRestrictionDaysUI(servicesModel: ServicesModel?) {
    }

    companion object {
        /**
         * editService is set before the fragment attaches. The form is filled only once the
         * services reload calls onSelected.
         */
        fun newInstance(editService: ServiceModel?) = Services().apply {
            this.editService = editService
        }
    }

    private var sectionAdapter: SectionedRecyclerViewAdapter? =
        SectionedRecyclerViewAdapter()

    /**
     * Categories in spinner order without the placeholder. The list is empty until the categories
     * response arrives.
     */
    var categoriesModel: ArrayList<Category> =
        ArrayList()

    /**
     * Passed to each EditableServicesSection so its callbacks reach this fragment.
     */
    var editableServicesInterface: EditableServicesInterface = this

    /**
     * Binds FragmentServicesBinding to the fragment's view through the viewBinding helper. Every
     * view access in this class goes through it.
     */
    private val binding by viewBinding {
        FragmentServicesBinding.bind(it)
    }
}
