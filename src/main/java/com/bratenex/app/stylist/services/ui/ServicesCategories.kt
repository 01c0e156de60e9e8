/*
 * Loads the stylist's categories and colours in one request. Each time the reply arrives, it
 * rebuilds the list adapter and resets the form to add mode. Form saves and deletes reload the
 * whole list afterwards. Row switches and sort changes are sent without a reload and leave the
 * screen as it is. mColors holds the selection: showForm, onColorPressed and the save button read
 * or set isSelected on it, and push it to the colours adapter.
 */
package com.bratenex.app.stylist.services.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentServicesCategoriesBinding
import com.bratenex.app.stylist.services.adapter.ColorsAdapter
import com.bratenex.app.stylist.services.adapter.ColorsAdapterListener
import com.bratenex.app.stylist.services.adapter.ServicesCategoryAdapter
import com.bratenex.app.stylist.services.models.CategoriesModel
import com.bratenex.app.stylist.services.models.CategoriesModel.Category
import com.bratenex.app.stylist.services.models.CategoryColorsModel
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The older categories screen: the form adds a category (or saves the one tapped in the list) with the
 * chosen colour; rows switch a category on or off and delete it.
 */
class ServicesCategories : Fragment(R.layout.fragment_services_categories),
    ServicesCategoryAdapter.SortListener,
    ColorsAdapterListener {

    lateinit var dialog: MaterialDialog
    var user: User? = User.random
    /**
     * The category loaded into the form, or null in add mode. Its id and active flag are what the
     * save button sends.
     */
    private var editCategory: Category? = null
    private var mColors = ArrayList<CategoryColorsModel>()
    private val colorsAdapter = ColorsAdapter(this)
    private val mApiService = ApiClient.client.create(ApiInterface::class.java)

    private val binding by viewBinding {
        FragmentServicesCategoriesBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = Utils.getLoadingDialog(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.rvColors.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvColors.adapter = colorsAdapter
        binding.add.setOnClickListener {
            // Checks the trimmed name, so "  ab " trims to 2 characters and is rejected. The
            // untrimmed text is what gets sent.
            if (binding.name.text.toString().trim().length < 3) {
                binding.inputLayoutName.error = getString(R.string.please_enter_at_least_3_characters)
            } else {
                binding.inputLayoutName.error = null
                // A new category goes out with id 0 and active 1. The colour is the selected one,
                // or 0 when none is selected, for example when the colour list came back empty.
                saveCategory(editCategory?.id ?: 0, binding.name.text.toString(), editCategory?.active ?: 1,
                    mColors.find { it.isSelected }?.id ?: 0, true)
            }
        }
        getCategoriesFromAPI()
    }

    fun getCategoriesFromAPI() {
        dialog.show()
        mApiService.getservicecategories(user?.api_token).enqueue(object : Callback<CategoriesModel?> {
            override fun onResponse(call: Call<CategoriesModel?>, response: Response<CategoriesModel?>) {
                // The reply can land after the fragment was detached, when binding and getString
                // can no longer be used.
                if (!isAdded) return
                dialog.dismiss()
                // A null body, which Retrofit also gives for an unsuccessful status, leaves the
                // old list and form in place.
                val body = response.body() ?: return
                val colors = body.colors ?: ArrayList()
                // A fresh set of swatches with none selected; showForm picks one.
                mColors = ArrayList(colors.map { CategoryColorsModel(it.id, it.colorCode) })
                binding.recyclerView.adapter =
                    ServicesCategoryAdapter(activity, body.categories ?: ArrayList(), this@ServicesCategories, colors)
                showForm(null)
            }

            override fun onFailure(call: Call<CategoriesModel?>, t: Throwable) {
                if (!isAdded) return
                dialog.dismiss()
                Utils.ShowInfoDialog(activity, getString(R.string.no_internet_connection))
            }
        })
    }

    /** Empties the form for a new category, or fills it with the category to edit. */
    private fun showForm(category: Category?) {
        editCategory = category
        binding.name.setText(category?.name)
        binding.title.text = getString(if (category == null) R.string.add_category else R.string.edit_category)
        binding.add.text = getString(if (category == null) R.string.add_category else R.string.save_category)
        // Add mode selects the first swatch. Edit mode selects the swatch whose id equals the
        // category's colorId, and selects none if no id matches.
        mColors.forEachIndexed { i, c -> c.isSelected = if (category == null) i == 0 else c.id == category.colorId }
        colorsAdapter.setData(mColors)
        // Scrolls back to the top so the form is in view after a row further down is tapped.
        binding.nsvScrollParent.scrollTo(0, 0)
    }

    /** Sends the category; a reload follows only when the form sent it. */
    private fun saveCategory(id: Int, name: String?, active: Int, colorId: Int, reload: Boolean) {
        if (reload) dialog.show()
        mApiService.saveServiceCategory(user?.api_token, id, name, active, colorId).enqueue(reply(reload))
    }

    private fun reply(reload: Boolean) = object : Callback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // Any HTTP reply counts as done, whatever its status. Calls sent without reload never
            // showed the dialog.
            if (reload && isAdded) getCategoriesFromAPI()
        }

        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            if (!isAdded) return
            dialog.dismiss()
            Utils.ShowInfoDialog(activity, getString(R.string.no_internet_connection))
        }
    }

    override fun onColorPressed(colorModel: CategoryColorsModel) {
        // Identity check, so exactly one swatch ends up selected even if two share an id.
        mColors.forEach { it.isSelected = it === colorModel }
        colorsAdapter.setData(mColors)
    }

    override fun onClicked(service: Category) = showForm(service)

    /**
     * Sends the row's new state as 1 or 0 with no reload, so the list keeps the switch where the
     * user left it.
     */
    override fun onSwitched(select_category_id: Int, name: String?, colorId: Int, active: Boolean) =
        saveCategory(select_category_id, name, if (active) 1 else 0, colorId, false)

    override fun onSorted(id: Int, position: Int) {
        // Sends each order change for one category, without a reload.
        mApiService.setServiceCategoryOrder(user?.api_token, id, position).enqueue(reply(false))
    }

    override fun onDeleted(select_category_id: Int) {
        MaterialDialog(requireContext())
            .title(R.string.confirm)
            .message(R.string.delete_category_confirmation)
            .positiveButton(R.string.yes) {
                // Runs only after the user confirms. The delete then reloads the list, which also
                // resets the form.
                dialog.show()
                mApiService.deleteServiceCategory(user?.api_token, select_category_id).enqueue(reply(true))
            }
            .negativeButton(R.string.no)
            .show()
    }
}
