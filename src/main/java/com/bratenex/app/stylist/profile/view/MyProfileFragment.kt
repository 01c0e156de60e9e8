/*
 * Shows and edits a stylist's profile. Loading and saving go through MyProfilePresenter, and
 * results come back through the MyProfileView callbacks. Those callbacks fill the form, the
 * country spinner and a fixed twelve-slot portfolio grid. The save button and the profession
 * field's Done action both validate the form and pass a map of fields to the presenter. A
 * profile-picture pick and a portfolio-slot pick share one path: a storage permission check, then
 * ImagePicker, whose result reaches onImagesChosen. onImagesChosen compresses the file and routes
 * it by isProfileImage. The calendar switch has its own permission request, whose result re-runs
 * the check and sets the switch to match.
 */
package com.bratenex.app.stylist.profile.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.kbeanie.multipicker.api.ImagePicker
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.utils.loadPicasso
import com.bratenex.app.databinding.FragmentStylistMyProfileBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.profile.adapters.PortfolioImagesListener
import com.bratenex.app.stylist.profile.adapters.PortfolioPicturesAdapter
import com.bratenex.app.stylist.profile.models.PortfolioImage
import com.bratenex.app.stylist.profile.models.PortfolioImagesModel
import com.bratenex.app.stylist.profile.models.UserProfileModel
import com.bratenex.app.stylist.profile.presenters.MyProfilePresenter
import com.bratenex.app.stylist.profile.presenters.MyProfileView
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.viewBinding
import java.io.File

/**
 * Acts as the presenter's view, the image picker's callback target and the portfolio adapter's
 * click listener, so all three report back into this one object.
 */
@Deprecated("Acest fragmnet nu este apelat")
class MyProfileFragment : Fragment(R.layout.fragment_stylist_my_profile), ImagePickerCallback, MyProfileView,
    PortfolioImagesListener {

    /**
     * Created at construction with this fragment as its view; onViewCreated starts it and
     * onDestroy releases it.
     */
    val presenter = MyProfilePresenter(this)

    private var dialog: MaterialDialog? = null
    /**
     * Decides where the next chosen image goes: the profile-picture tap sets it to true, and a
     * portfolio slot tap sets it to false.
     */
    private var isProfileImage: Boolean? = false
    private var permissionCheck: Int = 0
    private var imagePicker: ImagePicker? = null
    private var mSnackBar: Snackbar? = null
    private var mPortfolioPicturesAdapter: PortfolioPicturesAdapter? = null
    /**
     * Portfolio slot last tapped, read by onImagesChosen when a portfolio image is uploaded; it
     * stays at -1 until a slot is pressed.
     */
    private var mCurrentPortfolioPicturePosition: Int? = -1
    /**
     * Request code for the calendar pair; onRequestPermissionsResult tells the three request codes
     * apart by value, so they must stay distinct.
     */
    private val multiplePermissionCode = 123
    private val readExternalStoragePermissionCode = 101
    // Android 13 and newer never grant the legacy storage permission to this app.
    private val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Kept only through the saved-state bundle under the key "picker_path".
     */
    private var pickerPath: String? = null
    private val binding: FragmentStylistMyProfileBinding by viewBinding(FragmentStylistMyProfileBinding::bind)

    /**
     * PORTFOLIO_SIZE fixes how many grid slots are built; the two TYPE values select which
     * portfolio URL action generatePortfolioUrl is asked for.
     */
    companion object {
        const val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 100
        const val PORTFOLIO_SIZE = 12
        const val TYPE_VIEW_PORTFOLIO = 0
        const val TYPE_SEND_PORTFOLIO = 1
    }

    /**
     * The loading dialog is created before the presenter calls, so showLoadingDialog has a dialog
     * to show when loading starts. The cast requires the host activity to be StylistMain and
     * throws otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = Utils.getLoadingDialog(requireContext())
        (activity as StylistMain).setHomeButton()
        presenter.initPresenter()
        presenter.getProfileFromAPI(false)
        presenter.getPortfolioImages()

    }

    /**
     * Keeps the sync switch in step with the calendar permissions. With access missing, it turns
     * the switch off and asks again, through a rationale snackbar if the system wants one. With
     * access granted, it turns the switch on.
     */
    private fun checkCalendarPermission() {
        // PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when both read and
        // write are granted; one denial gives -1 and two give -2.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALENDAR) + ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.syncCalendar?.isChecked = false
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)
                || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)
            ) {
                mSnackBar = Snackbar.make(
                    binding.container,
                    resources.getString(R.string.please_grant_calendar_permissions),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(resources.getString(R.string.enable)) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR
                            ),
                            multiplePermissionCode
                        )
                    }
                // LENGTH_INDEFINITE keeps the snackbar up until its action is used or onPause
                // dismisses it. It is anchored to the activity's tab layout so it sits above that
                // bar.
                mSnackBar?.setAnchorView(requireActivity().findViewById<View>(R.id.tabLayout) as View)
                mSnackBar?.show()
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    ),
                    multiplePermissionCode
                )
            }
        } else {
            binding.syncCalendar?.isChecked = true
        }
    }

    /**
     * Used by the profile-picture tap; it asks straight away with code 100 and shows no rationale.
     */
    private fun askPermissionForFile() {
        requestPermissions(
            arrayOf(storagePermission),
            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Used by portfolio slots: it opens the gallery at once if access is already granted, and
     * otherwise asks with code 101, first showing a snackbar if the system wants a rationale.
     */
    private fun askPermissionReadExternalStorage() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                storagePermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(storagePermission)) {
                mSnackBar =
                    Snackbar.make(
                        binding.saveButton,
                        resources.getString(R.string.please_grant_permissions_to_access_gallery),
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setAction(resources.getString(R.string.enable)) {
                            requestPermissions(
                                arrayOf(storagePermission),
                                readExternalStoragePermissionCode
                            )
                        }
                mSnackBar?.setAnchorView(requireActivity().findViewById<View>(R.id.tabLayout) as View)
                mSnackBar?.show()
            } else {
                requestPermissions(
                    arrayOf(storagePermission),
                    readExternalStoragePermissionCode
                )
            }
        } else {
            openPickupGallery()
        }
    }

    /**
     * Wires every listener and the portfolio grid. The adapter must exist before
     * onPortfolioImagesReceived calls setData, or that data is dropped through the null-safe call.
     */
    override fun initActions() {

        binding.ccpCodePicker?.registerCarrierNumberEditText(binding.phoneNumber)
        mPortfolioPicturesAdapter = PortfolioPicturesAdapter(this, requireContext())
        binding.rvPortfolio.layoutManager = GridLayoutManager(activity, 3)
        binding.rvPortfolio.adapter = mPortfolioPicturesAdapter
        // Keeps the day field between 1 and 31. current holds the last accepted text, so typing
        // "3" then "5" makes "35", which is over 31 and reverts to "3".
        binding.dobDay?.addTextChangedListener(object : TextWatcher {
            var current = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.isNotEmpty()) {

                    // setText here fires this watcher again with the reverted text, which then
                    // passes the check and is stored in current.
                    if (s.toString().toInt() > 31) {
                        binding.dobDay?.setText(current)
                        binding.dobDay?.setSelection(current.length)
                    } else {
                        current = s.toString()
                    }

                    // Drops a leading zero by keeping only the last character, so "07" becomes "7"
                    // with the cursor at position 1.
                    if (s.length > 1 && s.toString().startsWith("0")) {
                        binding.dobDay.setText(s.toString().substring(s.toString().length - 1))
                        binding.dobDay.setSelection(s.length - 1)
                    }
                }

            }

            override fun afterTextChanged(editable: Editable) {

            }

        })


        // Same rule as the day field with a ceiling of 12: "13" reverts to the previous text, and
        // "05" becomes "5".
        binding.dobMonth?.addTextChangedListener(object : TextWatcher {

            var current = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.isNotEmpty()) {

                    if (s.toString().toInt() > 12) {
                        binding.dobMonth?.setText(current)
                        binding.dobMonth?.setSelection(current.length)
                    } else {
                        current = s.toString()
                    }

                    if (s.length > 1 && s.toString().startsWith("0")) {
                        binding.dobMonth?.setText(s.toString().substring(s.toString().length - 1))
                        binding.dobMonth?.setSelection(s.length - 1)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // The keyboard is hidden before saving so that validation errors and the loading dialog
        // are not covered.
        binding.saveButton?.setOnClickListener { v ->
            hideKeyboardFrom(requireContext(), v)
            saveProfile()
        }

        // Marks the pick as a profile picture before any permission step; the flag is read after
        // the picker returns.
        binding.profilePic?.setOnClickListener {
            isProfileImage = true
            permissionCheck =
                ContextCompat.checkSelfPermission(requireContext(), storagePermission)

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                askPermissionForFile()
            } else {
                openPickupGallery()
            }
        }

        // Only turning the switch on triggers a permission check; turning it off just changes the
        // value sent on the next save.
        binding.syncCalendar?.setOnCheckedChangeListener({ _: CompoundButton, checked: Boolean ->
            if (checked) {
                checkCalendarPermission()
            }
        })

        // The field starts locked (not focusable); the first tap unlocks it for editing and clears
        // the placeholder text your_profession so the user starts empty.
        binding.profession?.setOnClickListener {
            var cond: Boolean = false
            if (binding.profession?.isFocusable == false) {
                if (binding.profession?.text != null) {
                    cond = binding.profession?.text.toString().equals(resources.getString(R.string.your_profession))
                }
                if (cond) {
                    binding.profession?.setText("")
                }
                binding.profession?.isFocusable = true
                binding.profession?.isClickable = true
                binding.profession?.isFocusableInTouchMode = true
                binding.profession?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                binding.profession?.isCursorVisible = true

                val editableText = binding.profession?.text
                editableText?.length?.let { length ->
                    binding.profession?.setSelection(length)
                }
                binding.profession?.requestFocus()
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The field was just made focusable, so the keyboard is forced open; otherwise the
                // tap would not show it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }

        }

        // On Done, a non-empty entry saves the whole profile, and an empty one restores the
        // placeholder. Either way the field is locked again, so the next tap goes back through the
        // unlock path above.
        binding.profession?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {


                if (binding.profession?.text != null && binding.profession?.text!!.isNotEmpty()) {
                    saveProfile()
                } else {
                    binding.profession?.setText(resources.getString(R.string.your_profession))
                }

                // TYPE_NULL together with non-focusable puts the field back in the locked state
                // that the click listener checks for.
                binding.profession?.isFocusable = false
                binding.profession?.isClickable = false
                binding.profession?.isFocusableInTouchMode = false
                binding.profession?.inputType = InputType.TYPE_NULL
                binding.profession?.isCursorVisible = false


                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.profession?.windowToken, 0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false

        }


        // Both buttons only ask the presenter for a URL; the result comes back through
        // viewPortfolioOnWeb or sharePortfolio.
        binding.viewPortfolio.setOnClickListener {
            presenter.generatePortfolioUrl(TYPE_VIEW_PORTFOLIO)
        }

        binding.sendPortfolio.setOnClickListener {
            presenter.generatePortfolioUrl(TYPE_SEND_PORTFOLIO)
        }
    }

    /**
     * A fresh picker is made on each pick, with metadata and thumbnails enabled. Its result
     * returns through onActivityResult, which hands it to submit and then to onImagesChosen.
     */
    private fun openPickupGallery() {
        imagePicker = ImagePicker(this)
        imagePicker?.shouldGenerateMetadata(true)
        imagePicker?.shouldGenerateThumbnails(true)
        imagePicker?.setImagePickerCallback(this)
        imagePicker?.pickImage()
    }


    /**
     * The isShowing guards make repeated show or dismiss calls from the presenter harmless.
     */
    override fun showLoadingDialog() {
        dialog?.takeIf { !it.isShowing }?.run {
            dialog?.show()
        }
    }

    override fun dismissLoadingDialog() {
        dialog?.takeIf { it.isShowing }?.run {
            dialog?.dismiss()
        }
    }

    override fun showErrorDialog(resource: Int) {
        Utils.ShowInfoDialog(activity, resources.getString(resource))
    }


    override fun updateProfilePicture(imagePath: String?) {
        binding.profilePic.loadPicasso(imagePath)
    }


    /**
     * Asks the host activity's presenter to reload the profile, so the activity's own copy is
     * refreshed after changes made here.
     */
    override fun getProfileFromApiInMain() {
        (activity as StylistMain).presenter.getProfileFromApi()
    }


    private fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

    }

    /**
     * Every check runs without an early return, so all invalid fields show their errors together;
     * the map is built and sent only if none failed.
     */
    private fun saveProfile() {


        var canProgress = true

        if (binding.firstname?.text.toString().length < 3) {
            binding.inputLayoutFirstname?.error =
                resources.getString(R.string.please_enter_at_least_3_characters)
            canProgress = false
        }
        if (binding.lastname?.text.toString().length < 3) {
            binding.inputLayoutLastname?.error =
                resources.getString(R.string.please_enter_at_least_3_characters)
            canProgress = false
        }
        if (!Utils.isEmailValid(binding.email?.text.toString())) {
            binding.inputLayoutEmail?.error =
                resources.getString(R.string.please_enter_correct_email_format)
            canProgress = false
        }

        // The password is optional: empty passes and is left out of the map, while 1 to 4
        // characters fail; for example "abcd" is rejected.
        if (binding.password?.text.toString().isNotEmpty() && binding.password?.text.toString().length < 5) {
            binding.inputLayoutPassword?.error =
                resources.getString(R.string.please_enter_at_least_five_characters)
            canProgress = false
        }
        if (!Utils.isValidCellPhone(binding.phoneNumber?.text.toString())) {
            binding.inputLayoutPhone2?.error =
                resources.getString(R.string.please_enter_correct_phone_format)
            canProgress = false
        }
        // Only an upper length bound is checked, so an empty zip code passes; an 11-character
        // entry fails.
        if (binding.zipcode?.text.toString().length > 10) {
            binding.inputLayoutZipcode?.error =
                resources.getString(R.string.please_enter_correct_zipcode_format)
            canProgress = false
        }

        if (canProgress) {
            val dataMap = HashMap<String, String>()
            dataMap["first_name"] = binding.firstname?.text.toString()
            dataMap["last_name"] = binding.lastname?.text.toString()
            dataMap["email"] = binding.email?.text.toString()
            dataMap["phone"] = binding.phoneNumber?.text.toString()
            dataMap["phone_prefix"] = binding.ccpCodePicker.selectedCountryCode
            dataMap["zip"] = binding.zipcode?.text.toString()
            dataMap["address"] = binding.address?.text.toString()
            dataMap["city"] = binding.city?.text.toString()
            dataMap["state"] = binding.state?.text.toString()
            dataMap["zip_work"] = binding.zipFromWork?.text.toString()
            dataMap["website"] = binding.website?.text.toString()
            if (binding.password?.text.toString().isNotEmpty()) {
                dataMap["password"] = binding.password?.text.toString()
            }

            // Birth day and month are sent only as a pair; if either field is empty, both keys are
            // left out.
            val isMonth = binding.dobMonth?.text != null && binding.dobMonth?.text?.isNotEmpty() == true
            if (isMonth) {
                val isDOBDay = binding.dobDay?.text != null && binding.dobDay?.text?.isNotEmpty() == true
                if (isDOBDay) {
                    dataMap["day_of_birth"] = binding.dobDay?.text.toString()
                    dataMap["month_of_birth"] = binding.dobMonth?.text.toString()
                }
            }

            dataMap["bio"] = binding.bio?.text.toString()

            // The sync choice is both sent in the map and passed to the presenter separately.
            if (binding.syncCalendar?.isChecked == true) {
                dataMap["sync_calendar"] = "1"
                presenter.updateSyncCalendar(1)
            } else {
                dataMap["sync_calendar"] = "0"
                presenter.updateSyncCalendar(0)
            }

            // The spinner position is mapped to an id by the presenter, so its list must match the
            // order given to updateCountrySpinner.
            dataMap["country_id"] = presenter.getCountryId(binding.spinnerCountries.selectedItemPosition)

            // The placeholder your_profession is never sent as a profession; an empty or
            // placeholder field leaves the key out of the map.
            val isProfession = binding.profession?.text != null && binding.profession?.text?.isNotEmpty() == true
            if (isProfession) {
                var cond = false
                if (binding.profession?.text != null) {
                    cond = !binding.profession?.text.toString().equals(resources.getString(R.string.your_profession))
                }
                if (cond) {
                    dataMap["profession"] = binding.profession?.text.toString()
                }
            }

            presenter.saveUser(dataMap)
        }
    }

    /**
     * If the fragment is detached, context is null and the spinner gets a null adapter.
     */
    override fun updateCountrySpinner(countries: ArrayList<String>) {
        val adapter = context?.let {
            ArrayAdapter<String>(
                it,
                R.layout.spinner_item, countries
            )
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerCountries.adapter = adapter
    }

    /**
     * Fills the form from the model; a null model or null parts leave null text in the fields that
     * read them.
     */
    override fun updateViews(userProfileModel: UserProfileModel?) {
        binding.headerTitle?.text = String.format(
            "%s %s",
            userProfileModel?.user?.first_name, userProfileModel?.user?.last_name
        )
        binding.firstname?.setText(userProfileModel?.user?.first_name)
        binding.lastname?.setText(userProfileModel?.user?.last_name)
        binding.email?.setText(userProfileModel?.user?.email)
        binding.zipcode?.setText(userProfileModel?.user?.zip)
        binding.dobDay?.setText(userProfileModel?.profile?.dayOfBirth?.toString())
        binding.dobMonth?.setText(userProfileModel?.profile?.monthOfBirth?.toString())
        binding.address?.setText(userProfileModel?.profile?.address)
        binding.city?.setText(userProfileModel?.profile?.city)
        binding.state?.setText(userProfileModel?.profile?.state)
        binding.zipFromWork?.setText(userProfileModel?.profile?.zip)
        binding.website?.setText(userProfileModel?.profile?.website)
        binding.bio?.setText(userProfileModel?.profile?.bio)
        // With a stored prefix, the picker is given prefix plus phone as one full number to parse.
        // Without one, the picker detects the country and the phone field gets the bare number.
        if (userProfileModel?.profile?.phonePrefix != null
            && (userProfileModel?.profile?.phonePrefix?.isEmpty() == false)
        ) {
            binding.ccpCodePicker?.fullNumber =
                userProfileModel?.profile?.phonePrefix.toString() + userProfileModel?.user?.phone

        } else {
            binding.ccpCodePicker?.setAutoDetectedCountry(true)
            binding.phoneNumber?.setText(userProfileModel?.user?.phone)
        }
        if (userProfileModel?.profile?.profession != null && userProfileModel.profile?.profession?.isNotEmpty() == true) {
            binding.profession?.setText(userProfileModel.profile?.profession)
        }
        // Setting the switch to true fires its change listener, which runs checkCalendarPermission
        // and may prompt for calendar access right after loading.
        binding.syncCalendar?.isChecked = userProfileModel?.settings?.sync_calendar == 1

    }

    override fun selectCountrySpinner(index: Int) {
        binding.spinnerCountries.setSelection(index)
    }

    /**
     * Code 100 comes from the profile-picture tap and code 101 from the portfolio slots; a denial
     * of either ends silently. Code 123 comes from the calendar switch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {

            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED
            ) {
                return
            } else {
                openPickupGallery()
            }
        } else if (requestCode == multiplePermissionCode) {
            // The calendar result is not read from grantResults; the check is simply re-run, and
            // it sets the switch or asks again.
            checkCalendarPermission()
        } else if (requestCode == readExternalStoragePermissionCode) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED
            ) {
                return
            } else {
                openPickupGallery()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Only the first chosen image is used. A missing file ends quietly; otherwise the file is
     * compressed and uploaded only if the compressed file exists.
     */
    override fun onImagesChosen(list: List<ChosenImage>?) {
        val selectedImage = list?.get(0)

        val mediaPath = selectedImage?.originalPath

        val file = File(mediaPath)
        if (!file.exists()) {
            return
        }
        val uri: Uri = Uri.fromFile(file)
        var compressedImageFile = ImageCompress(file, uri, activity).newFile

        if (compressedImageFile != null && compressedImageFile.exists()) {
            // The flag set by the last tap decides the target: the profile picture, or the
            // portfolio slot stored in mCurrentPortfolioPicturePosition.
            if (isProfileImage == true) {
                presenter.uploadProfilePicture(compressedImageFile)
            } else {
                presenter.savePortfolioPicture(compressedImageFile, mCurrentPortfolioPicturePosition!!)
            }
        }

    }

    /**
     * An empty or null URL shows portfolio_load_error instead of opening the browser.
     */
    override fun viewPortfolioOnWeb(url: String?) {
        if (url.isNullOrEmpty()) {
            showErrorDialog(R.string.portfolio_load_error)
        } else {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }

    /**
     * Shares the URL as plain text through the system chooser.
     */
    override fun sharePortfolio(url: String?) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent,  resources.getString(R.string.share_portfolio_pictures))
        startActivity(shareIntent)

    }


    /**
     * An occupied slot offers replace or delete; an empty slot goes straight to the storage
     * permission and gallery flow.
     */
    override fun onImagePressed(position: Int, imageSet: Boolean) {
        isProfileImage = false
        mCurrentPortfolioPicturePosition = position
        if (imageSet) {
            loadImageOptionsDialog(position)
        } else {
            askPermissionReadExternalStorage()
        }
    }

    override fun showPortfolioError(resId: Int) {
        Toast.makeText(activity, resources.getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds a fixed list of twelve slots and places the server images by their order value. Slots
     * without an image keep a PortfolioImage(-1) placeholder.
     */
    override fun onPortfolioImagesReceived(portfolioImagesModel: PortfolioImagesModel?) {
        val tempImages: ArrayList<PortfolioImage> = ArrayList<PortfolioImage>()
        var isPicOrder = false

        while (tempImages.size < PORTFOLIO_SIZE) {
            tempImages.add(PortfolioImage(-1))
        }

        // The order base is inferred: if any image has order 12, orders are read as 1-based;
        // otherwise they are read as 0-based.
        portfolioImagesModel?.images?.forEach { portfolioImage ->
            if (portfolioImage.getPicOrder() == PORTFOLIO_SIZE) {
                isPicOrder = true
            }
        }
        try {
            if (isPicOrder  == true) {
                // With at most 12 images and 1-based orders, each image moves down one slot. For
                // example, order 12 lands in slot 11 and order 1 in slot 0.
                if ((portfolioImagesModel?.getImages()?.size ?: 0) <= PORTFOLIO_SIZE) {
                    portfolioImagesModel?.images?.forEach { portfolioImage ->
                        tempImages[portfolioImage.getPicOrder() - 1] = portfolioImage
                    }

                } else if (portfolioImagesModel?.getImages()?.size!! > PORTFOLIO_SIZE) {
                    portfolioImagesModel?.images?.forEach { portfolioImage ->
                        if (portfolioImage.getPicOrder() in 1..PORTFOLIO_SIZE) {
                            tempImages[portfolioImage.getPicOrder() - 1] = portfolioImage
                        }
                    }
                }
            } else {
                // In 0-based mode, order 3 goes to slot 3, and any negative order goes to slot 0,
                // replacing whatever was placed there before.
                portfolioImagesModel?.images?.forEach { portfolioImage ->
                    if (portfolioImage.getPicOrder() < 0) {
                        tempImages[0] = portfolioImage
                    } else {
                        tempImages[portfolioImage.getPicOrder()] = portfolioImage
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            // An order outside the slots stops placement at that image. Images placed earlier
            // stay, and the grid is still updated below.
            e.printStackTrace()
        }

        mPortfolioPicturesAdapter?.setData(tempImages)

    }

    /**
     * Replace keeps the slot stored by onImagePressed and re-enters the permission flow; delete
     * passes the position to the presenter.
     */
    private fun loadImageOptionsDialog(position: Int) {
        val dialog = context?.let {
            MaterialDialog(it)
                .title(R.string.ask_what_do_you_want)
                .positiveButton(R.string.upload_new_picture) { dialog ->
                    dialog.dismiss()
                    askPermissionReadExternalStorage()
                }.negativeButton(R.string.delete_picture) { dialog ->
                    dialog.dismiss()
                    presenter.deletePortfolioPicture(position)
                }
        }
        dialog?.show()
    }

    /**
     * The message passed in is ignored; every error shows the same picture_not_loaded toast.
     */
    override fun onError(s: String) {
        Toast.makeText(activity, resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT).show()
    }

    /**
     * The saved value is read back in onActivityCreated under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("picker_path", pickerPath)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("picker_path")) {
                pickerPath = savedInstanceState.getString("picker_path")
            }
        }
    }

    /**
     * Only successful results are handled. A picker lost while the gallery was open, for example
     * after the fragment was recreated, is rebuilt with this fragment as its callback before
     * submit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // request code used by the image picker for gallery picks
            if (requestCode == 3111) {
                if (imagePicker == null) {
                    imagePicker = ImagePicker(this)
                    imagePicker?.setImagePickerCallback(this)
                }
                imagePicker?.submit(data)
            }
        }

    }

    /**
     * Dismisses an indefinite snackbar so it does not stay on screen after the fragment is left.
     */
    override fun onPause() {
        super.onPause()
        mSnackBar?.dismiss()
    }

}
