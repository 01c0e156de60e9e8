/*
 * Shows a customer's hair and scalp health record, sent for one stylist, in disabled check boxes
 * and text views. onViewCreated builds a loading dialog, takes the user from User.getRandom(),
 * disables the two condition boxes and then, only when arguments are present, fills the stylist
 * name and slide number and requests the record for the stylist id. getUserHealth sends the user's
 * token and id with that stylist id through Retrofit's enqueue, and its callback writes scores,
 * notes and the porosity and colour treatment lists, joined with ", ", into the bound views.
 * Errors and failures hide the dialog and show a message, and onDestroy also hides it.
 */
package com.bratenex.app.client.hairhealth.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentClientHairAndScalpHealthBinding
import com.bratenex.app.stylist.hairhealth.models.HairHealthCustomerModel
import com.bratenex.core.viewBinding
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HairHealthCustomerFragment: Fragment(R.layout.fragment_client_hair_and_scalp_health ) {

    /**
     * Set in onViewCreated before getUserHealth runs, which dereferences it with !!.
     */
    private var user: User? = null

    private val apiService: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java)

    private var dialog: MaterialDialog? = null

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and view
     * destruction; the asynchronous callback writes through it.
     */
    private val binding: FragmentClientHairAndScalpHealthBinding by viewBinding(FragmentClientHairAndScalpHealthBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //dialog for loading screen
        dialog = Utils.getLoadingDialog(requireContext())

        // Must come before getUserHealth, otherwise user!! there throws.
        user = User.getRandom()

        initiateViews()

        // Without arguments no request is made and every view keeps its layout values.
        if(arguments != null) {
            binding.hName?.setText(requireArguments().getString("stylist_name"))
            binding.noSlide?.setText(requireArguments().getString("slide_no"))
            // Bundle.getInt gives 0 when the key is absent, so a missing id still sends a request
            // with stylist id 0.
            getUserHealth(requireArguments().getInt("stylist_id"))
        }
    }

    private fun initiateViews(){
        // The boxes only display whether notes exist, so the user cannot toggle them.
        binding.cHairCondition?.isEnabled = false
        binding.cScalpCondition?.isEnabled = false

    }

    private fun getUserHealth(stylistId : Int){
        apiService.getUserHealth(
            user!!.api_token,
            Integer.valueOf(user!!.user_id),
            stylistId,
        )
            .enqueue(object : Callback<HairHealthCustomerModel> {
                override fun onResponse(
                    call: Call<HairHealthCustomerModel>,
                    response: Response<HairHealthCustomerModel>
                ) {
                    // On a non-2xx response or a missing body a message is shown and the views
                    // are left as they are.
                    val model = response.body()
                    // Any failed status or empty body ends here, before any view is touched.
                    if (!response.isSuccessful || model == null) {
                        dialog?.hide()
                        context?.let { Utils.showServerErrorMessage(it) }
                        return
                    }

                    // scores
                    binding.sHairCondition?.text = model?.details?.hairCondition.toString()
                    // toString on a null score gives the text "null"; a score of 7 shows "7".
                    binding.sScalpCondition?.text = model?.details?.scalpCondition.toString()

                    // condition details
                    binding.cScalpCondition?.text = model?.details?.scalpConditionNotes //scalp condition details
                    binding.cHairCondition?.text = model?.details?.hairConditionNotes // hair condition details

                    // scalp condition check box
                    if (model?.details?.scalpConditionNotes != null && model.details?.scalpConditionNotes!!.isNotEmpty()){
                        // Visible and checked only for non-null, non-empty notes; otherwise both
                        // boxes keep their layout state.
                        binding.cScalpCondition?.isVisible = true
                        binding.cScalpCondition?.isChecked = true
                    }

                    // hair condition check box
                    if (model?.details?.hairConditionNotes != null && model.details?.hairConditionNotes!!.isNotEmpty()){
                        binding.cHairCondition?.isVisible = true
                        binding.cHairCondition?.isChecked = true
                    }

                    // porosity
                    binding.sPorosity?.text = model?.details?.porosity?.joinToString()

                    // color treatment
                    binding.sColorTreatment?.text = model?.details?.colorTreatment?.joinToString()

                }

                // Called for network errors or when the request could not be made or its response
                // read, so the no-connection message is shown.
                override fun onFailure(call: Call<HairHealthCustomerModel>, t: Throwable) {
                    dialog?.hide()
                    Utils.ShowInfoDialog(
                        context,
                        resources.getString(com.bratenex.app.R.string.no_internet_connection)
                    )
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the dialog so it is not left on screen after the fragment is destroyed.
        dialog?.hide()

    }

}
