/*
 * Shows and edits the signed-in stylist's account. Fields are filled from the shared
 * ProfileManager.userProfileModel. On save, the input is checked and copied into
 * ProfileManager.tempProfileDataToSend, then MyAccountPresenter is asked to save it. The
 * overridden MyAccountContract.View methods at the end are the hooks the presenter uses to show or
 * hide loading, report errors and have the host refresh the profile. A picked avatar is copied to
 * a local file and compressed before the presenter uploads it. Account deletion goes through
 * MyProfileViewModel and then the host StylistPresenter logs the user out.
 */
package com.bratenex.app.stylist.profile.view

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.kbeanie.multipicker.api.ImagePicker
import com.bratenex.app.R
import com.bratenex.app.client.profile.view.MyProfileViewModel
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.utils.loadPicasso
import com.bratenex.app.databinding.FragmentMyAccountBinding
import com.bratenex.app.stylist.main.presenters.StylistPresenter
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.profile.contracts.MyAccountContract
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.presenters.MyAccountPresenter
import com.bratenex.core.App
import com.bratenex.core.addPrefix
import com.bratenex.core.viewBinding
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.utils.ScalingUtils
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import java.io.File

/**
 * The layout is passed to the Fragment constructor, and the binding delegate binds to that
 * inflated view, so binding is usable only between onViewCreated and view destruction.
 */
class MyAccountFragment : Fragment(R.layout.fragment_my_account), MyAccountContract.View {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches in order to reopen the image picker
         * once read access is granted.
         */
        const val ASK_PERMISSION_READ_EXTERNAL_STORAGE = 1001

        /**
         * Limits used by validateFields: a first or last name shorter than 3 is rejected, a
         * non-empty password shorter than 5 is rejected, and a zip longer than 10 is rejected.
         */
        const val MIN_NAME_LENGTH = 3
        const val MIN_PASS_LENGTH = 5
        const val MAX_ZIP_LENGTH = 10

        @JvmStatic
        fun newInstance() = MyAccountFragment()
    }

    /**
     * Non-cancelable loading dialog, built once in initActions and shown or hidden by the
     * presenter callbacks and onStop.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Reusable OK-button dialog whose message is swapped by showError for form errors that have no
     * input layout of their own.
     */
    private var pDialog: MaterialDialog? = null
    private var imagePicker: ImagePicker? = null

    private var mToast: Toast? = null
    private var mSnackBar: Snackbar? = null

    /**
     * Taken from the host activity in onAttach and used after a successful account deletion to
     * toggle loading and log out.
     */
    private var stylistPresenter: StylistPresenter? = null
    internal val profileViewModel: MyProfileViewModel by viewModels()

    /**
     * Created at field initialisation with this fragment as its view, so it exists before any view
     * callback runs.
     */
    private var mPresenter: MyAccountContract.Presenter = MyAccountPresenter(this)
    private val binding: FragmentMyAccountBinding by viewBinding { FragmentMyAccountBinding.bind(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be StylistMain, or this cast throws when the fragment is attached.
        stylistPresenter = (context as StylistMain).presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are registered before updateViews fills the fields, so the stored birth day
        // and month pass through the range watchers when setText is called.
        initActions()
        updateViews()
    }

    private fun initActions() {
        dialog = MaterialDialog(requireContext())
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)
        pDialog = MaterialDialog(requireContext()).positiveButton(R.string.okey)

        // Links the phone field to the country picker so the picker tracks the number against the
        // selected country code.
        binding.ccpCodePicker?.registerCarrierNumberEditText(binding.phoneNumber)
        binding.profilePic?.setOnClickListener { openPickupGallery() }
        binding.saveButton?.setOnClickListener { saveAccountData() }

        binding.deleteAccount?.setOnClickListener {
            MaterialDialog(requireContext())
                    .title(R.string.delete_my_account)
                    .message(R.string.delete_my_account_confirmation)
                    .positiveButton(R.string.confirm) {
                        it.dismiss()
                        // Logout runs only when the callback reports true, and a false result
                        // leaves the screen as it is.
                        profileViewModel.deleteAccount { isDeleted ->
                            if (isDeleted) {
                                stylistPresenter?.view?.toggleLoadingDialog()
                                stylistPresenter?.logoutUser()
                            }
                        }
                    }
                    .show()
        }

        binding.dobDay?.addTextChangedListener(object : TextWatcher{
            // Last accepted text, which is restored when a new value is out of range.
            private var current = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()){
                    val day = s.toString().toInt()
                    // Example: typing 3 then 5 gives 35, which is over 31, so the field reverts to
                    // "3" and the cursor moves to the end.
                    if (day > 31) {
                        binding.dobDay?.setText(current)
                        binding.dobDay?.setSelection(current.length)
                    } else current = s.toString()

                    // A leading zero is stripped, for example "05" becomes "5" with the cursor at
                    // index 1. The setText call fires this watcher again with the shorter text.
                    if (s.isNotEmpty() && s.length > 1 && s.toString().startsWith("0")) {
                        binding.dobDay.setText(s.toString().substring(s.toString().length - 1))
                        binding.dobDay.setSelection(s.length - 1)
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        binding.dobMonth?.addTextChangedListener(object : TextWatcher{
            private var current = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()){
                    val month = s.toString().toInt()
                    // Same scheme as the day field with an upper bound of 12, so "13" reverts to
                    // the previous "1".
                    if (month > 12) {
                        binding.dobMonth.setText(current)
                        binding.dobMonth.setSelection(current.length)
                    } else current = s.toString()

                    if (s.isNotEmpty() && s.length > 1 && s.toString().startsWith("0")) {
                        binding.dobMonth.setText(s.toString().substring(s.toString().length - 1))
                        binding.dobMonth.setSelection(s.length - 1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etSalon?.setOnClickListener {
            // A non-focusable salon field acts as read-only display mode. A tap switches it to
            // editing, clears the placeholder text if present, puts the cursor at the end and
            // forces the keyboard open.
            if (binding.etSalon?.isFocusable == false) {
                if (binding.etSalon?.text?.toString().equals(resources.getString(R.string.your_salon_name))) binding.etSalon?.setText("")
                binding.etSalon?.isFocusable = true
                binding.etSalon?.isClickable = true
                binding.etSalon?.isFocusableInTouchMode = true
                binding.etSalon?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                binding.etSalon?.isCursorVisible = true
                binding.etSalon?.text?.length?.let { binding.etSalon?.setSelection(it) }
                binding.etSalon?.requestFocus()
                val imm = binding.etSalon?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        binding.etSalon?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // On Done, non-empty text triggers a full save, which still validates every field,
                // while empty text restores the placeholder. The field then goes back to read-only
                // mode and the keyboard is hidden. Returning true consumes the action.
                if (binding.etSalon?.text != null && binding.etSalon?.text!!.isNotEmpty()) saveAccountData() else binding.etSalon?.setText(resources.getString(R.string.your_salon_name))
                binding.etSalon?.isFocusable = false
                binding.etSalon?.isClickable = false
                binding.etSalon?.isFocusableInTouchMode = false
                binding.etSalon?.inputType = InputType.TYPE_NULL
                binding.etSalon?.isCursorVisible = false

                val imm: InputMethodManager = binding.etSalon?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSalon?.windowToken, 0)
                true
            } else {
                false
            }
        }

        // DST_OVER draws white only beneath the icon's existing pixels, so its transparent areas
        // show white.
        binding.civEditAvatar.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorWhite), PorterDuff.Mode.DST_OVER);
    }

    override fun updateViews() {
        // The avatar is loaded only when the URL is non-empty, otherwise the layout's default
        // image stays.
        binding.profilePic?.let {
            if (ProfileManager.userProfileModel?.profile?.avatar != null
                    && ProfileManager.userProfileModel?.profile?.avatar?.isNotEmpty()!!
            ) {
                binding.profilePic?.loadPicasso(ProfileManager.userProfileModel?.profile?.avatar)
            }
        }

        binding.headerTitle?.text = String.format(
                "%s %s",
                ProfileManager.userProfileModel?.user?.first_name,
                ProfileManager.userProfileModel?.user?.last_name
        )
        binding.firstname?.setText(ProfileManager.userProfileModel?.user?.first_name)
        binding.lastname?.setText(ProfileManager.userProfileModel?.user?.last_name)
        binding.email?.setText(ProfileManager.userProfileModel?.user?.email)
        binding.zipcode?.setText(ProfileManager.userProfileModel?.user?.zip)
        binding.dobDay?.setText(ProfileManager.userProfileModel?.profile?.dayOfBirth?.toString())
        binding.dobMonth?.setText(ProfileManager.userProfileModel?.profile?.monthOfBirth?.toString())

        populateProfessionsSpinner()

        if (ProfileManager.userProfileModel?.profile != null && ProfileManager.userProfileModel?.profile?.salon != null
                && ProfileManager.userProfileModel?.profile?.salon?.isNotEmpty()!!) {
            binding.etSalon?.setText(ProfileManager.userProfileModel?.profile?.salon)
        }

        // With no stored prefix, the picker auto-detects the country and the field gets the bare
        // phone. Otherwise the picker gets prefix and phone joined as one full number to split
        // back into country and number.
        if (ProfileManager.userProfileModel?.profile?.phonePrefix == null || (ProfileManager.userProfileModel?.profile?.phonePrefix == "")) {
            binding.ccpCodePicker?.setAutoDetectedCountry(true)
            binding.phoneNumber?.setText(ProfileManager.userProfileModel?.user?.phone)
        } else binding.ccpCodePicker?.setFullNumber(
                ProfileManager.userProfileModel?.profile?.phonePrefix + ProfileManager.userProfileModel?.user?.phone
        )
    }

    private fun populateProfessionsSpinner() {
        // Spinner entries are a placeholder at position 0 followed by professions in list order.
        // The map turns a profession id into its spinner position. Example: professions with ids 7
        // and 9 give the map {0→0, 7→1, 9→2}.
        val professionsStrings: MutableList<String?> = ArrayList()
        val positionById: HashMap<Int?, Int?> = HashMap()

        professionsStrings.add(resources.getString(R.string.stylist_select_profession))
        positionById[0] = 0

        ProfileManager.userProfileModel?.professions?.let { professions ->
            for ((position, profession) in professions.withIndex()) {
                professionsStrings.add(profession.profession)
                positionById[profession.id] = position + 1
            }
        }
        val adapter: ArrayAdapter<String?>? = context?.let { ArrayAdapter(it, R.layout.spinner_item, professionsStrings) }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerProfessions?.adapter = adapter

        // Only the first selected profession is shown. An id missing from the map yields null,
        // which leaves the spinner at its current selection.
        var position: Int? = 0
        if (ProfileManager.userProfileModel?.selectedProfessions != null
                && ProfileManager.userProfileModel?.selectedProfessions?.size != 0)
            position = positionById[ProfileManager.userProfileModel?.selectedProfessions?.get(0)?.professionId]

        position?.let { binding.spinnerProfessions?.setSelection(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Denial or an empty result does nothing.
            ASK_PERMISSION_READ_EXTERNAL_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openPickupGallery()
        }
    }

    private fun openPickupGallery() {
        // Lets the user choose between the camera and the gallery, and the result goes to
        // handleGalleryResult.
        PickImageDialog.build(PickSetup()
                .setPickTypes(EPickType.CAMERA, EPickType.GALLERY)
                .setFlip(true)
        ).setOnPickResult { r: PickResult? -> handleGalleryResult(r) }.show(activity)
    }

    private fun handleGalleryResult(r: PickResult?) {
        r?.uri?.let {
            // The picked content URI is copied to a local file, which is then compressed. Upload
            // happens only if the compressed file exists, and a null result or a missing file ends
            // the flow silently.
            val destinationFile: File = ScalingUtils.fileFromContentUri(App.instance, it)

            if (destinationFile.exists()) {
                val destinationUri = Uri.fromFile(destinationFile)
                val completedFile = ImageCompress(
                        destinationFile,
                        destinationUri,
                        activity
                ).newFile

                completedFile?.takeIf { it.exists() }?.let { mPresenter.uploadProfilePicture(it) }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Only that field's error is set,
     * so fixing one problem may reveal the next on the following save. Errors set earlier are not
     * cleared here.
     */
    private fun validateFields(): Boolean {
        if (binding.firstname?.text.toString().length < MIN_NAME_LENGTH) {
            binding.inputLayoutFirstname?.error = resources.getString(R.string.please_enter_at_least_3_characters)
            return false
        }
        if (binding.lastname?.text.toString().length < MIN_NAME_LENGTH) {
            binding.inputLayoutLastname?.error = resources.getString(R.string.please_enter_at_least_3_characters)
            return false
        }
        if (!Utils.isEmailValid(binding.email?.text.toString())) {
            binding.inputLayoutEmail?.error = resources.getString(R.string.please_enter_correct_email_format)
            return false
        }
        // An empty password is allowed and simply leaves it out of the request in saveAccountData.
        if (binding.password?.text.toString().isNotEmpty() && (binding.password?.text.toString().length < MIN_PASS_LENGTH)) {
            binding.inputLayoutPassword?.error = resources.getString(R.string.please_enter_at_least_five_characters)
            return false
        }
        if (!Utils.isValidCellPhone(binding.phoneNumber?.text.toString())) {
            binding.inputLayoutPhone2?.error = resources.getString(R.string.please_enter_correct_phone_format)
            return false
        }
        if (binding.zipcode?.text.toString().length > MAX_ZIP_LENGTH) {
            binding.inputLayoutZipcode?.error = resources.getString(R.string.please_enter_correct_zipcode_format)
            return false
        }
        // Position 0 is the placeholder entry. The spinner has no error slot, so the message goes
        // to the dialog.
        if (binding.spinnerProfessions!!.selectedItemPosition == 0) {
            showError(resources.getString(R.string.stylist_profession_error))
            return false
        }
        return true
    }

    private fun showError(error: String) {
        // While the dialog is already open, a new error is not shown.
        if (pDialog != null && !pDialog!!.isShowing) {
            pDialog?.message(text = error)
            pDialog?.show()
        }
    }

    private fun saveAccountData() {
        if (validateFields()) {
            // Called before the puts so that the following keys go into the map ProfileManager
            // holds.
            ProfileManager.createTempProfileData()
            ProfileManager.tempProfileDataToSend?.put("first_name", binding.firstname?.text.toString())
            ProfileManager.tempProfileDataToSend?.put("last_name", binding.lastname?.text.toString())
            ProfileManager.tempProfileDataToSend?.put("email", binding.email?.text.toString())
            ProfileManager.tempProfileDataToSend?.put("phone", binding.phoneNumber?.text.toString())
            // Country code from the picker, passed through addPrefix('+'), is sent separately from
            // the phone digits.
            ProfileManager.tempProfileDataToSend?.put("phone_prefix", binding.ccpCodePicker.selectedCountryCode.addPrefix('+'))
            ProfileManager.tempProfileDataToSend?.put("zip", binding.zipcode?.text.toString())

            // Birth date is sent only when both day and month are filled, so a half-entered date
            // is not sent.
            if (binding.dobMonth?.text != null && binding.dobMonth?.text?.isNotEmpty()!! && binding.dobDay?.text != null && binding.dobDay?.text?.isNotEmpty()!!) {
                ProfileManager.tempProfileDataToSend?.put("day_of_birth", binding.dobDay?.text?.toString())
                ProfileManager.tempProfileDataToSend?.put("month_of_birth", binding.dobMonth?.text?.toString())
            }

            // Salon is omitted when empty or still showing the placeholder string.
            if (binding.etSalon?.text != null && binding.etSalon?.text!!.isNotEmpty() && !binding.etSalon?.text.toString().equals(resources.getString(R.string.your_salon_name))) {
                ProfileManager.tempProfileDataToSend?.put("salon", binding.etSalon?.text.toString())
            }

            if (binding.password?.text.toString().isNotEmpty()) {
                ProfileManager.tempProfileDataToSend?.put("password", binding.password?.text.toString())
            }

            // Profession is added last, just before handing off to the presenter.
            setProfessionForSave()
            mPresenter.saveProfile()
        }
    }


    private fun setProfessionForSave() {
        // Spinner position 0 is the "select profession" placeholder
        val profession = ProfileManager.userProfileModel?.professions?.get(binding.spinnerProfessions.selectedItemPosition - 1)
        // Spinner position p maps to professions[p - 1]; for example, position 2 selects the
        // second profession. validateFields has already rejected position 0 on this path. The key
        // uses bracket notation so the id is sent as an array field.
        profession?.let { ProfileManager.tempProfileDataToSend?.put("profession_ids[]", it.id.toString()) }
    }

    override fun showLoadingDialog() {
        if (dialog != null && !dialog!!.isShowing) dialog!!.show()
    }

    override fun dismissLoadingDialog() {
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        // After loading ends the form scrolls back to the top.
        binding.scrollView?.smoothScrollTo(0, 0)
    }

    override fun showErrorDialog(resource: Int) {
        Utils.ShowInfoDialog(activity, resources.getString(resource))
    }

    /**
     * Asks the host activity's presenter to reload the profile, again assuming the host is
     * StylistMain.
     */
    override fun getProfileFromApiInMain() {
        (activity as StylistMain).presenter.getProfileFromApi()
    }

    override fun onStop() {
        super.onStop()
        // Transient UI is closed when the fragment stops so it does not linger on a screen that is
        // no longer visible.
        if (mSnackBar != null) mSnackBar!!.dismiss()
        if (mToast != null) mToast!!.cancel()
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
    }
}
