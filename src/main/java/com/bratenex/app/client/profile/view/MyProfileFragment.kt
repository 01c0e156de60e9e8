/*
 * Shows and edits a client's profile: name, email, password, phone with country prefix, zip, birth
 * day and month, timezone, default tip, reminder and marketing switches, calendar sync and avatar.
 * onCreateView binds the views, wires the actions and calls getProfileFromAPI, which starts a
 * profile request and a timezone request in parallel. Their callbacks share userProfileModel,
 * timezones and the single loading dialog, and either may finish first. The profile response is
 * copied into the cached User, saved and then pushed into the views. saveProfile validates the
 * fields, posts them as a flat string map, then reloads the profile and, if a new password was
 * typed, sends it in a second call.
 */
package com.bratenex.app.client.profile.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.bratenex.app.R
import com.bratenex.app.client.main.presenters.ClientPresenter
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.core.toMultipartOrEmpty
import com.bratenex.core.customviews.CustomSpinnerAdapter
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.RemoteTimeZone
import com.bratenex.core.net.models.TimeZones
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.utils.ScalingUtils
import com.bratenex.core.utils.User
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Objects

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyProfileFragment : Fragment() {

    /**
     * Shared Retrofit service for the profile, image and timezone calls; saveProfile and
     * updatePassword create their own instances instead.
     */
    private val apiService = ApiClient.getClient().create(ApiInterface::class.java)
    /**
     * Request code that onRequestPermissionsResult matches for the calendar permission pair.
     */
    private val ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 123
    /**
     * Set in onAttach from the host; used to open payments, refresh the host's copy of the profile
     * and log out.
     */
    var clientPresenter: ClientPresenter? = null
    private var rootView: View? = null
    /**
     * One loading dialog shared by every request; whichever callback ends a flow dismisses it, and
     * a single flow may show or dismiss it more than once.
     */
    private var dialog: MaterialDialog? = null

    /**
     * Cached User whose api_token goes with each call and which receives the profile fields after
     * each load; saveProfile, updatePassword and the profile callback dereference it with !!.
     */
    private var user: User? = null
    /**
     * Last profile response; null until the first getProfile answer arrives, and read by
     * updateInformationToViews and selectProfileTimeZone.
     */
    private var userProfileModel: UserProfileModel? = null



    private var profileViewModel: MyProfileViewModel? = null
    private var spinnerTimeZone: AppCompatSpinner? = null
    private var dob_month: TextInputEditText? = null
    private var dob_day: TextInputEditText? = null
    private var addNewCard: Button? = null
    private var deleteAccount: Button? = null
    private var saveButton: Button? = null
    private var scrollView: NestedScrollView? = null
    private var profilePic: CircleImageView? = null
    private var tip0: RadioButton? = null
    private var tip10: RadioButton? = null
    private var tip15: RadioButton? = null
    private var tip20: RadioButton? = null
    private var tip25: RadioButton? = null
    private var reminder1: SwitchCompat? = null
    private var reminder3: SwitchCompat? = null
    private var reminder5: SwitchCompat? = null
    private var reminder10: SwitchCompat? = null
    private var syncCalendar: SwitchCompat? = null
    private var smsSwitch: SwitchCompat? = null
    private var pushNotificationsSwitch: SwitchCompat? = null
    private var emailsSwitch: SwitchCompat? = null
    private var email: TextInputEditText? = null
    private var password: TextInputEditText? = null
    private var firstname: TextInputEditText? = null
    private var lastname: TextInputEditText? = null
    private var zipcode: TextInputEditText? = null
    private var phoneNumber: TextInputEditText? = null
    private var input_layout_email: TextInputLayout? = null
    private var input_layout_password: TextInputLayout? = null
    private var input_layout_firstname: TextInputLayout? = null
    private var input_layout_lastname: TextInputLayout? = null
    private var input_layout_zipcode: TextInputLayout? = null
    private var input_layout_phone2: TextInputLayout? = null
    private var mCountryCodePicker: CountryCodePicker? = null
    private var headerTitle: TextView? = null
    private var notificationsWidgetTitle: TextView? = null
    private var notificationsWidgetSubtitle: TextView? = null

    private var mToast: Toast? = null
    private var mInfoDialog: MaterialDialog? = null
    private var mSnackBar: Snackbar? = null

    /**
     * Timezones from the last non-empty getTimeZones response, in server order; spinner position p
     * maps to timezones[p - 1] because position 0 is the hint row.
     */
    private var timezones: ArrayList<RemoteTimeZone> = ArrayList()

    /**
     * Only carried across state saves under the key picker_path.
     */
    private var pickerPath: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be ClientMain; any other activity makes this cast throw ClassCastException
        // at attach time.
        clientPresenter = (context as ClientMain).presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment rather than to the host activity.
        profileViewModel = ViewModelProvider(this).get(MyProfileViewModel::class.java)
        rootView = inflater.inflate(R.layout.fragment_client_my_profile, container, false)

        dialog = Utils.getLoadingDialog(requireContext())

        user = User.getRandom()

        // Views must be bound before initActions sets listeners on them and before
        // getProfileFromAPI, whose callbacks write into them.
        initViews()
        initActions()

        // false shows the loading dialog and fills every field once the profile arrives.
        getProfileFromAPI(false)

        return rootView
    }

    private fun initViews() {
        spinnerTimeZone = rootView!!.findViewById(R.id.spinnerTimeZone)

        dob_month = rootView!!.findViewById(R.id.dob_month)
        dob_day = rootView!!.findViewById(R.id.dob_day)

        val mAvatarIconCivEdit = rootView!!.findViewById<CircleImageView>(R.id.civ_edit_avatar)
        // DST_OVER paints the white filter colour behind the edit icon's existing pixels, which
        // gives the icon a solid white background.
        mAvatarIconCivEdit.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorWhite), android.graphics.PorterDuff.Mode.DST_OVER)

        addNewCard = rootView!!.findViewById(R.id.addNewCard)
        saveButton = rootView!!.findViewById(R.id.saveButton)
        deleteAccount = rootView!!.findViewById(R.id.deleteAccount)
        scrollView = rootView!!.findViewById(R.id.scrollView)
        profilePic = rootView!!.findViewById(R.id.profile_pic)
        reminder1 = rootView!!.findViewById(R.id.reminder1)
        reminder3 = rootView!!.findViewById(R.id.reminder3)
        reminder5 = rootView!!.findViewById(R.id.reminder5)
        reminder10 = rootView!!.findViewById(R.id.reminder10)

        syncCalendar = rootView!!.findViewById(R.id.syncCalendar)
        smsSwitch = rootView!!.findViewById(R.id.smsSwitch)
        pushNotificationsSwitch = rootView!!.findViewById(R.id.pushNotificationsSwitch)
        emailsSwitch = rootView!!.findViewById(R.id.emailsSwitch)

        tip10 = rootView!!.findViewById(R.id.tip_10)
        tip15 = rootView!!.findViewById(R.id.tip_15)
        tip20 = rootView!!.findViewById(R.id.tip_20)
        tip25 = rootView!!.findViewById(R.id.tip_25)
        tip0 = rootView!!.findViewById(R.id.tip_0)

        email = rootView!!.findViewById(R.id.email)
        password = rootView!!.findViewById(R.id.password)
        firstname = rootView!!.findViewById(R.id.firstname)
        lastname = rootView!!.findViewById(R.id.lastname)
        zipcode = rootView!!.findViewById(R.id.zipcode)
        phoneNumber = rootView!!.findViewById(R.id.phone_number)

        input_layout_email = rootView!!.findViewById(R.id.input_layout_email)
        input_layout_password = rootView!!.findViewById(R.id.input_layout_password)
        input_layout_firstname = rootView!!.findViewById(R.id.input_layout_firstname)
        input_layout_lastname = rootView!!.findViewById(R.id.input_layout_lastname)
        input_layout_zipcode = rootView!!.findViewById(R.id.input_layout_zipcode)
        input_layout_phone2 = rootView!!.findViewById(R.id.input_layout_phone2)

        mCountryCodePicker = rootView!!.findViewById(R.id.ccp_code_picker)
        // Links the picker to the phone field so that setFullNumber in updateInformationToViews
        // can split a full number into a country and a local part.
        mCountryCodePicker?.registerCarrierNumberEditText(phoneNumber)

        headerTitle = rootView!!.findViewById(R.id.headerTitle)
        notificationsWidgetTitle = rootView!!.findViewById(R.id.notifications_widget_title)
        notificationsWidgetSubtitle = rootView!!.findViewById(R.id.notifications_widget_subtitle)

        // Day of birth: rejects values above 31 and strips a leading zero
        dob_day?.addTextChangedListener(object : TextWatcher {
            // Last accepted text, restored when an entry goes past 31; starts empty.
            internal var current = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // setText below re-enters this callback with the new text, so each correction is
                // validated again and stored in current. Example: with "3" present, typing 5 gives
                // "35", which is above 31, so the field goes back to "3".
                if (s.length > 0) {
                    var num = 0
                    try {
                        // Text that does not parse leaves num at 0, and 0 is accepted.
                        num = Integer.parseInt(s.toString())
                    } catch (ignored: NumberFormatException) {
                    }

                    if (num > 31) {
                        dob_day?.setText(current)
                        dob_day?.setSelection(current.length)
                    } else {
                        current = s.toString()
                    }

                    // Example: "05" becomes "5" with the cursor after it; a lone "0" is kept
                    // because this check needs two characters.
                    if (s.length > 1) {
                        if (s.toString().startsWith("0")) {
                            dob_day?.setText(s.toString().substring(s.toString().length - 1))
                            dob_day?.setSelection(s.length - 1)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Month of birth: rejects values above 12 and strips a leading zero
        dob_month?.addTextChangedListener(object : TextWatcher {
            // Last accepted month text, restored when an entry goes past 12.
            internal var current = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 0) {
                    val num = Integer.parseInt(s.toString())

                    // Example: with "1" present, typing 3 gives "13", so the field reverts to "1",
                    // while "12" is kept; below, "07" is replaced by "7", and the re-entered
                    // callback stores "7" in current.
                    if (num > 12) {
                        dob_month?.setText(current)
                        dob_month?.setSelection(current.length)
                    } else {
                        current = s.toString()
                    }

                    if (s.length > 1) {
                        if (s.toString().startsWith("0")) {
                            dob_month?.setText(s.toString().substring(s.toString().length - 1))
                            dob_month?.setSelection(s.length - 1)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Labels come from StringManager rather than from the layout's own strings, so these five
        // views must already be bound.
        setStringsView()
    }

    private fun setStringsView() {
        notificationsWidgetTitle!!.text = StringManager.getString(R.string.client_notifications_widget_title, null)
        notificationsWidgetSubtitle!!.text = StringManager.getString(R.string.client_notifications_widget_subtitle, null)
        smsSwitch!!.text = StringManager.getString(R.string.marketing_text_message, null)
        pushNotificationsSwitch!!.text = StringManager.getString(R.string.marketing_push_notification, null)
        emailsSwitch!!.text = StringManager.getString(R.string.marketing_email, null)
    }

    private fun updateTimeZoneSpinner() {
        // Display names come from each timezone's first component, while the value sent to the
        // server is its value field, which stays in timezones.
        var spinnerArray: MutableList<String> = mutableListOf()

        for (timezone in timezones) {
            spinnerArray.add(timezone.component1())
        }

        // Position 0 is the "select timezone" hint, so spinner positions are offset by one
        spinnerArray.add(0, resources.getString(R.string.selectTimezone))

        val adapterCards = CustomSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerArray)
        adapterCards.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTimeZone!!.adapter = adapterCards

        // A new adapter starts at the hint, so the profile's timezone is selected again here.
        selectProfileTimeZone()
    }

    /**
     * Selects the entry whose value equals the profile's timezone, ignoring case, at position i +
     * 1 past the hint; a match at index 2 selects position 3. If nothing matches or no profile is
     * loaded yet, the selection is left alone, and if several match, the last one wins. Both
     * callbacks call this because the profile and the timezones can arrive in either order.
     */
    private fun selectProfileTimeZone() {
        for(i in 0 until timezones.size){
            if(timezones[i].value.equals(userProfileModel?.profile?.timezone, true)){
                spinnerTimeZone!!.setSelection(i + 1)
            }
        }
    }

    private fun initActions() {
        addNewCard!!.setOnClickListener {
            clientPresenter!!.openPaymentsFragment()
        }

        saveButton!!.setOnClickListener {
            saveProfile()

            // Runs whether or not validation passed.
            scrollView!!.smoothScrollTo(0, 0)
        }

        profilePic!!.setOnClickListener {
            openPickupGallery()
        }

        // The listener also fires when code sets isChecked to true, for example in
        // updateInformationToViews, so loading a profile with sync on also runs the permission
        // check. Unchecking sends nothing here; the value is only stored by saveProfile.
        syncCalendar!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkCalendarPermission()
            }
        }

        deleteAccount!!.setOnClickListener {
            MaterialDialog(requireContext()).show {
                title(R.string.delete_my_account)

                message(R.string.delete_my_account_confirmation)

                positiveButton(R.string.confirm) { dialog ->
                    dialog.dismiss()

                    // The confirmation closes first; on success the host's loading dialog is
                    // toggled and the presenter logs the user out, and a false result does nothing
                    // here.
                    profileViewModel!!.deleteAccount { success ->
                        if (success) {
                            clientPresenter!!.view!!.toggleLoadingDialog()
                            clientPresenter!!.logoutUser()
                        }
                    }
                }

                negativeButton(R.string.cancel) { dialog ->
                    dialog.dismiss()
                }
            }
        }
    }

    private fun checkCalendarPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
        // permissions are granted; one denial gives -1 and two give -2.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALENDAR)
            + ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            // The switch stays off until a grant arrives; setting it to false does not re-enter
            // this check because the listener only acts on true.
            syncCalendar!!.isChecked = false

            // We don't have either permission... Should we show the rationale as to why to the user...
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)
                || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                // The permission request starts only after the user taps enable on the snackbar.
                mSnackBar = Snackbar.make(rootView!!, resources.getString(R.string.please_grant_calendar_permissions), Snackbar.LENGTH_LONG).setAction(resources.getString(R.string.enable)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                        ASK_MULTIPLE_PERMISSION_REQUEST_CODE
                    )
                }

                // Anchored to the host's tabLayout so the snackbar appears above it.
                mSnackBar!!.setAnchorView(requireActivity().findViewById(R.id.tabLayout))
                mSnackBar!!.show()
            } else {
                // Request both permissions.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                    ASK_MULTIPLE_PERMISSION_REQUEST_CODE
                )
            }
        } else {
            // Both permissions are already granted; setting checked again does not fire the
            // listener when the switch is already on.
            syncCalendar!!.isChecked = true
        }
    }

    override fun onPause() {
        super.onPause()

        // Drops a pending permission snackbar when the fragment leaves the foreground.
        mSnackBar?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only grantResults[0] is read, which is WRITE_CALENDAR because it comes first in the
        // requested array; a denial, or a cancelled request with empty results, leaves the switch
        // off.
        if (requestCode == ASK_MULTIPLE_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            syncCalendar!!.isChecked = true
        }
    }

    private fun openPickupGallery() {
        // Offers camera and gallery, and a successful pick goes straight to upload with no preview
        // step.
        PickImageDialog.build(PickSetup().setPickTypes(EPickType.CAMERA, EPickType.GALLERY).setFlip(true))
            .setOnPickResult { r ->
                if (r.error == null) {
                    val pickerURI = r.uri

                    uploadProfilePicture(pickerURI)
                } else {
                    mToast = Toast.makeText(requireContext(), resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT)

                    mToast?.show()
                }
            }.show(activity)
    }

    /**
     * Copies the content URI to a file, compresses it, then uploads it; the loading dialog opened
     * here is closed by the refresh that follows or by one of the failure branches.
     */
    private fun uploadProfilePicture(contentUri: Uri) {
        dialog!!.show()

        // A null user sends a null token rather than stopping here.
        val mToken = if (user != null) user!!.api_token else null
        val compressedFile = ScalingUtils.fileFromContentUri(requireContext(), contentUri)

        val filePathUri = Uri.fromFile(compressedFile)
        // A null result from the compressor cancels the upload and shows the same message as an
        // upload failure.
        val newFile = ImageCompress(compressedFile, filePathUri, requireContext()).newFile

        if (newFile != null) {
            val file = newFile.toMultipartOrEmpty()

            apiService.saveProfileImage(mToken, file).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Any HTTP response counts as done, including error codes; the refresh with
                    // true leaves the dialog open, and the refresh's timezone callback dismisses
                    // it.
                    getProfileFromAPI(true)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    if(isAdded) {
                        mInfoDialog = Utils.ShowInfoDialog(requireContext(), resources.getString(R.string.picture_not_loaded))
                    }
                }
            })
        } else {
            if (dialog != null) {
                dialog!!.dismiss()
            }
            if(isAdded) {
                mInfoDialog = Utils.ShowInfoDialog(requireContext(), resources.getString(R.string.picture_not_loaded))
            }
        }
    }

    /**
     * true is used after an avatar upload: it does not show the loading dialog, refreshes the
     * host's profile and reloads only the avatar image. false shows the dialog and repopulates
     * every field. In both cases two independent requests start.
     */
    private fun getProfileFromAPI(refreshNavView: Boolean){
        if(!refreshNavView){
            dialog!!.show()
        }

        val mToken = if (user != null) user!!.api_token else null

        apiService.getProfile(mToken).enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                // A null body, such as on an error response, leaves userProfileModel null and the
                // views untouched; the dialog is still closed by the timezone callback.
                userProfileModel = response.body()

                if((userProfileModel != null) && (userProfileModel!!.user != null)){
                    // Server values are copied into the cached User and saved, so that later calls
                    // and updateInformationToViews read fresh data; avatar comes from profile and
                    // sync_calendar from settings, so both must be non-null along with user.
                    user!!.email = userProfileModel!!.user.email
                    user!!.first_name = userProfileModel!!.user.first_name
                    user!!.last_name = userProfileModel!!.user.last_name
                    user!!.language = userProfileModel!!.user.language
                    user!!.avatar = userProfileModel!!.profile.avatar
                    user!!.phone = userProfileModel!!.user.phone
                    user!!.sync_calendar = userProfileModel!!.settings.sync_calendar

                    user!!.save()

                    if(refreshNavView){
                        // Lets the host refresh its own copy of the profile.
                        clientPresenter!!.getProfileFromApi()

                        if (user!!.avatar != null && user!!.avatar.length > 0) {
                            Picasso.get().load(user!!.avatar).placeholder(R.drawable.photo_placeholder).into(profilePic)
                        }
                    }
                    else{
                        updateInformationToViews()
                    }
                }
            }

            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                if(isAdded){
                    mInfoDialog = Utils.ShowInfoDialog(requireContext(), resources.getString(R.string.no_internet_connection))
                }
            }
        })

        // Fetched with the "US" argument in parallel with the profile; on success this callback is
        // the one that dismisses the loading dialog.
        apiService.getTimeZones(mToken, "US").enqueue(object : Callback<TimeZones> {
            override fun onResponse(call: Call<TimeZones>, response: Response<TimeZones>) {
                if(response.body() != null) {
                    // An empty body keeps the previous list, but the spinner is still rebuilt from
                    // it.
                    timezones.clear()
                    timezones.addAll(response.body()!!.timezones_array)
                }

                if (isAdded) {
                    // Rebuilding resets the selection to the hint, which updateTimeZoneSpinner
                    // then corrects from the profile if the profile has already arrived.
                    updateTimeZoneSpinner()
                }

                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }

            override fun onFailure(call: Call<TimeZones>, t: Throwable) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                if(isAdded){
                    mInfoDialog = Utils.ShowInfoDialog(requireContext(), resources.getString(R.string.no_internet_connection))
                }
            }
        })
    }

    private fun updateInformationToViews() {
        headerTitle!!.text = user!!.toStringFullName()
        firstname!!.setText(user!!.first_name)
        lastname!!.setText(user!!.last_name)
        email!!.setText(user!!.email)
        zipcode!!.setText(userProfileModel!!.user.zip)

        // With a stored prefix, the picker receives prefix plus number and fills both the country
        // and the phone field; without one, it falls back to automatic country detection and the
        // bare number.
        if(userProfileModel!!.profile.phonePrefix != null && userProfileModel!!.profile.phonePrefix != ""){
            mCountryCodePicker!!.setFullNumber(userProfileModel!!.profile.phonePrefix + user!!.phone)
        }else{
            mCountryCodePicker!!.setAutoDetectedCountry(true)
            phoneNumber!!.setText(user!!.phone)
        }

        selectProfileTimeZone()

        if (user!!.avatar != null && user!!.avatar.length > 0) {
            Picasso.get().load(user!!.avatar).placeholder(R.drawable.photo_placeholder).into(profilePic)
        }

        // Setting the text runs the day and month watchers above, so a stored value out of range
        // is handled as if typed; with current still empty, a day of 35 would leave the field
        // empty.
        dob_day!!.setText(userProfileModel!!.profile.dayOfBirth.toString())
        dob_month!!.setText(userProfileModel!!.profile.monthOfBirth.toString())

        // Only these five values check a button; any other tip leaves the group as it was.
        when(userProfileModel!!.settings.tip){
            0 -> tip0!!.isChecked = true
            10 -> tip10!!.isChecked = true
            15 -> tip15!!.isChecked = true
            20 -> tip20!!.isChecked = true
            25 -> tip25!!.isChecked = true
        }

        // A checked switch mirrors an off flag of 1, and saveProfile writes it back the same way,
        // so the flag keeps its value across a load and save.
        smsSwitch!!.isChecked = userProfileModel!!.settings.smsOff == 1
        pushNotificationsSwitch!!.isChecked = userProfileModel!!.settings.pushNotificationsOff == 1
        emailsSwitch!!.isChecked = userProfileModel!!.settings.emailsOff == 1

        // Reminders and calendar sync are only switched on here; a flag of 0 leaves the switch in
        // whatever state it had.
        if(userProfileModel!!.settings.reminders_1 == 1)
            reminder1!!.isChecked = true

        if(userProfileModel!!.settings.reminders_3 == 1)
            reminder3!!.isChecked = true

        if(userProfileModel!!.settings.reminders_5 == 1)
            reminder5!!.isChecked = true

        if(userProfileModel!!.settings.reminders_10 == 1)
            reminder10!!.isChecked = true

        // Reads the cached user's flag, which the profile callback copied from settings; checking
        // it fires the permission check set up in initActions.
        if(user!!.sync_calendar == 1)
            syncCalendar!!.isChecked = true
    }

    /**
     * Every check runs, so all invalid fields show their error at once, and nothing is sent unless
     * every check passes; errors set here are not cleared by this method.
     */
    private fun saveProfile() {
        try {
            var validate = true

            if (Objects.requireNonNull(firstname!!.text).toString().length < 3) {
                input_layout_firstname!!.error = resources.getString(R.string.please_enter_at_least_3_characters)
                validate = false
            }

            if (Objects.requireNonNull(lastname!!.text).toString().length < 3) {
                input_layout_lastname!!.error = resources.getString(R.string.please_enter_at_least_3_characters)
                validate = false
            }

            if (!Utils.isEmailValid(Objects.requireNonNull(email!!.text).toString())) {
                input_layout_email!!.error = resources.getString(R.string.please_enter_correct_email_format)
                validate = false
            }

            // The password is optional: an empty field means no change, while 1 to 4 characters is
            // rejected, so "abcd" fails and "abcde" passes.
            if (Objects.requireNonNull(password!!.text).toString().isNotEmpty() && password!!.text.toString().length < 5) {
                input_layout_password!!.error = resources.getString(R.string.please_enter_at_least_five_characters)
                validate = false
            }

            if (!Utils.isValidCellPhone(Objects.requireNonNull(phoneNumber!!.text).toString())) {
                input_layout_phone2!!.error = resources.getString(R.string.please_enter_correct_phone_format)
                validate = false
            }

            // Zip must be 5 to 10 characters; a long zip is flagged on the layout and a short one
            // on the field itself.
            if (Objects.requireNonNull(zipcode!!.text).toString().length > 10) {
                input_layout_zipcode!!.error = resources.getString(R.string.please_enter_correct_zipcode_format)
                validate = false
            }

            if (zipcode!!.text!!.length < 5) {
                zipcode!!.error = resources.getString(R.string.please_enter_correct_zipcode_format)
                validate = false
            }

            if (validate) {

                dialog!!.show()

                val mValues = HashMap<String, String>()

                mValues["first_name"] = firstname!!.text.toString()
                mValues["last_name"] = lastname!!.text.toString()
                mValues["email"] = email!!.text.toString()
                mValues["phone"] = phoneNumber!!.text.toString()

                // Sent apart from the local number; together with phone it rebuilds the full
                // number on the next load.
                val countryCode = mCountryCodePicker!!.selectedCountryCode
                mValues["phone_prefix"] = countryCode

                mValues["zip"] = zipcode!!.text.toString()

                mValues["reminders_1"] = (if (reminder1!!.isChecked) 1 else 0).toString()
                mValues["reminders_3"] = (if (reminder3!!.isChecked) 1 else 0).toString()
                mValues["reminders_5"] = (if (reminder5!!.isChecked) 1 else 0).toString()
                mValues["reminders_10"] =(if (reminder10!!.isChecked) 1 else 0).toString()

                mValues["sms_off"] = (if (smsSwitch!!.isChecked) 1 else 0).toString()
                mValues["emails_off"] = (if (emailsSwitch!!.isChecked) 1 else 0).toString()
                mValues["pushnotifications_off"] = (if (pushNotificationsSwitch!!.isChecked) 1 else 0).toString()

                // The birth date is sent only when both parts are filled; a single part sends
                // neither.
                if (dob_day?.text?.isNotEmpty() == true && dob_month?.text?.isNotEmpty() == true) {
                    mValues["day_of_birth"] = dob_day!!.text.toString()
                    mValues["month_of_birth"] = dob_month!!.text.toString()
                }

                // Always sent as 0.
                mValues["visible_address"] = "0"

                // The calendar choice is also saved locally right away, before the server answers.
                if(user != null){
                    if(syncCalendar!!.isChecked){
                        mValues["sync_calendar"] = "1"

                        user!!.sync_calendar = 1
                    }
                    else{
                        mValues["sync_calendar"] = "0"

                        user!!.sync_calendar = 0
                    }
                    user!!.save()
                }

                // Position 0 is the hint, so no timezone key is sent until a real entry is picked;
                // position p sends timezones[p - 1].value.
                if(spinnerTimeZone!!.selectedItemPosition > 0){
                    mValues["timezone"] = timezones[spinnerTimeZone!!.selectedItemPosition - 1].value
                }

                // The first checked button in this order wins, and with none checked no tip key is
                // sent.
                if(tip15!!.isChecked){
                    mValues["tip"] = "15"
                }
                else if(tip20!!.isChecked){
                    mValues["tip"] = "20"
                }
                else if(tip25!!.isChecked){
                    mValues["tip"] = "25"
                }
                else if(tip10!!.isChecked){
                    mValues["tip"] = "10"
                }
                else if(tip0!!.isChecked){
                    mValues["tip"] = "0"
                }

                val mApiService = ApiClient.getClient().create(ApiInterface::class.java)
                mApiService.saveprofile(user!!.api_token, mValues).enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // Callbacks can arrive after the fragment is detached, when requireContext
                        // or resources would throw, hence the isAdded guards here and in the other
                        // callbacks.
                        if (isAdded) {
                            if(this@MyProfileFragment.activity != null)
                                clientPresenter!!.getProfileFromApi()

                            // Reloads the form from the server with the loading dialog shown; that
                            // reload's timezone callback also dismisses the dialog.
                            getProfileFromAPI(false)

                            // A typed password is sent separately, only after the save call
                            // returns some response.
                            if (password!!.text.toString().isNotEmpty()) {
                                updatePassword()
                            } else {
                                if (dialog != null) {
                                    dialog!!.dismiss()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        if (dialog != null) {
                            dialog!!.dismiss()
                        }
                        if(isAdded)
                            mInfoDialog = Utils.ShowInfoDialog(requireContext(), resources.getString(R.string.no_internet_connection))

                    }
                })

            }
        } catch (e: Exception) {
            // Any exception, such as requireNonNull on null text, ends the save after logging the
            // stack trace, with no message to the user.
            e.printStackTrace()
        }

    }

    /**
     * Sends the password field as typed; both outcomes close the loading dialog, and the field is
     * not cleared afterwards.
     */
    private fun updatePassword() {
        val mApiService = ApiClient.getClient().create(ApiInterface::class.java)
        mApiService.setpasswordprofile(user!!.api_token, Objects.requireNonNull(password!!.text).toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                if(isAdded)
                    mInfoDialog = Utils.ShowInfoDialog(requireContext(), resources.getString(R.string.no_internet_connection))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the loading dialog if a request is still pending when the fragment is destroyed.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("picker_path", pickerPath)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Restores the value written under the same key in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            pickerPath = savedInstanceState.getString("picker_path")
        }
    }

    override fun onStop() {
        super.onStop()

        // Cancels a pending toast and closes any info dialog when the fragment stops, so neither
        // stays on screen after it.
        if(mToast != null){
            mToast!!.cancel()
        }

        if(mInfoDialog != null) {
            mInfoDialog!!.dismiss()
        }
    }

}
