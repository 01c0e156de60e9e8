/*
 * Creates or edits a service: it fills a form from an optional Service passed in the arguments,
 * validates it, and hands a field map plus an optional image Uri to
 * AddServiceViewModel.saveService. Category and colour lists arrive through view-model LiveData,
 * and an edited service is applied only after the category list loads, because setService maps its
 * category id to a spinner position. Images come either from the camera through EasyImage or from
 * the gallery through an ACTION_PICK intent, each gated by a runtime permission, and both paths
 * end in a square crop whose result becomes imageUri. Weekday availability is held as WeekDay
 * items in an adapter, toggled in place and summarised in a text line.
 */
package com.bratenex.service.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.google.android.material.snackbar.Snackbar
import com.bratenex.core.addDecimalLimiter
import com.bratenex.core.loadPicasso
import com.bratenex.core.showLongToast
import com.bratenex.core.toInt
import com.bratenex.core.viewBinding
import com.bratenex.core.customviews.CustomSpinnerAdapter
import com.bratenex.core.managers.StringManager
import com.bratenex.core.models.WeekDay
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Service
import com.bratenex.core.room.models.ServiceDayRestrictions
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.Highlighter
import com.bratenex.core.utils.SpanningLinearLayoutManager
import com.bratenex.service.R
import com.bratenex.service.adapters.MultiAdapter
import com.bratenex.service.databinding.FragmentAddServiceBinding
import com.bratenex.service.listener.MyServicesListener
import com.bratenex.service.viewmodels.AddServiceViewModel
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.listeners.IPickClick
import java.io.File
import java.lang.ref.WeakReference
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * Acts as the listener for both MultiAdapter lists (day toggles and colour taps) and for the
 * category spinner, so all three feed their events back into this fragment.
 */
class AddServiceFragment :
    RMSFragment(R.layout.fragment_add_service, R.string.add_service, ViewType.Child),
    MyServicesListener, AdapterView.OnItemSelectedListener {

    private val viewModel: AddServiceViewModel by viewModels()
    private val binding: FragmentAddServiceBinding by viewBinding(FragmentAddServiceBinding::bind)
    /**
     * Holds the WeekDay items; saveService reads their enabled flags straight from this adapter,
     * so it is the single source of the restriction state.
     */
    private val restrictionDaysAdapter: MultiAdapter by lazy { MultiAdapter(this) }
    /**
     * Its selectedColor is what saveService sends as color_id.
     */
    private val colorAdapter: MultiAdapter by lazy { MultiAdapter(this) }
    /**
     * Assigned only in setSpinnerCategories; setService and saveService index into it, so both
     * rely on the categories LiveData having delivered first.
     */
    private lateinit var categories: List<Category>
    private lateinit var easyImage: EasyImage
    private lateinit var picker: PickImageDialog
    /**
     * The first entry is the camera permission and the last is the image-read permission, which is
     * READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE below; pickFromCamera and
     * pickFromGallery pick by first() and last().
     */
    private val mPermissions = listOf(
        android.Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Read from arguments in setupUI; when false, setupUI loads the default restrictions and the
     * save observer wipes the form after each successful save.
     */
    private var editMode = false
    private var service: Service? = null
    /**
     * Cropped image to upload; null means saveService sends no image.
     */
    private var imageUri: Uri? = null
    /**
     * Remembers the camera file from EasyImage so the crop callback can delete it once cropping
     * ends, whether or not the crop succeeded.
     */
    private var easyImageFile: File? = null
    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires. The picker dialog is dismissed first because every crop is
     * started from it.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        picker.dismiss()
        easyImageFile?.delete()
        if (result.isSuccessful) {
            imageUri = result.uriContent
            Picasso.get().load(imageUri).into(binding.serviceImage)
        }
    }

    /**
     * Handles results from both image sources: EasyImage checks for its own camera result, and
     * request code 307 marks the gallery intent started in pickFromGallery. Either way the picked
     * Uri goes on to launchImageCrop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(
            requestCode, resultCode, data, requireActivity(),
            object : DefaultCallback() {
                override fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource) {
                    // Only the first picked file is used; its File is kept in easyImageFile for
                    // deletion after the crop.
                    imageFiles.first().file.toUri().also {
                        easyImageFile = it.toFile()
                        launchImageCrop(it)
                    }
                }

                override fun onImagePickerError(error: Throwable, source: MediaSource) {
                    super.onImagePickerError(error, source)
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.picture_not_loaded),
                        Toast.LENGTH_SHORT
                    ).show()
                    picker.dismiss()
                }
            }
        )
        when {
            // 307 is the gallery request code; data.data holds the chosen image's Uri, and a
            // missing Uri starts nothing.
            requestCode == 307 && resultCode == Activity.RESULT_OK && data != null -> {
                data.data?.also(::launchImageCrop)
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        // The order matters: the views and adapters must exist before observers start pushing
        // categories and colours into them.
        setupUI()
        setupEvent()
        setupObserver()
    }

    private fun setupUI() {
        arguments?.let {
            // The Service arrives as a Serializable under SERVICE, as stored by newInstance.
            it.getSerializable(SERVICE)?.let { serializable -> service = serializable as Service }
            editMode = it.getBoolean(EDIT_MODE)
        }

        easyImage = EasyImage.Builder(mContext)
            .setFolderName("Service image")
            .build()

        binding.apply {
            rvRestrictionDay.apply {
                layoutManager = SpanningLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                adapter = restrictionDaysAdapter
                setHasFixedSize(true)
            }
            rvColors.apply {
                layoutManager = SpanningLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                adapter = colorAdapter
                setHasFixedSize(true)
            }
            // addDecimalLimiter is applied to the price field here; duration gets no such limiter
            // and is checked as an integer in isValid.
            price?.addDecimalLimiter()
            tvServiceHeader?.text = StringManager.getString(R.string.categories_and_services_weekdays_availability)
            tvServiceSubtitle?.text = StringManager.getString(R.string.categories_and_services_weekdays_availability_description)
            tvColorsHeader?.text = StringManager.getString(R.string.categories_and_services_color)
            tvServiceImageHeader?.text = StringManager.getString(R.string.categories_and_services_service_image)
            tvServiceImageSubtitle?.apply {
                text = StringManager.getString(R.string.categories_and_services_service_image_description)
                // Highlights the portfolio phrase inside the image subtitle, paired with the
                // replacement link text, with underlining turned off.
                Highlighter.Builder(WeakReference(this))
                    .apply {
                        setText(
                            Pair(
                                StringManager.getString(R.string.categories_and_services_portfolio),
                                StringManager.getString(R.string.categories_and_services_service_replace_with_link)
                            )
                        )
                        setIsUnderline(false)
                    }
                    .build()
                    .highlight()
            }
        }

        // In edit mode the restrictions are set later by setService, once the categories have
        // loaded.
        if (!editMode)
            setRestrictionsDays(ServiceDayRestrictions.getServiceDefault())
    }

    private fun setupEvent() {
        binding.apply {
            btnAddEditService?.setOnClickListener {
                // Saving happens only after isValid passes; isValid also writes the error messages
                // shown on the input layouts.
                if (isValid()) saveService()
            }
            serviceImage?.setOnClickListener { openPicker() }
        }
    }

    private fun setupObserver() {
        // Null values are ignored, so an empty emission leaves the spinner and the colour list
        // untouched.
        viewModel.categories.observe(viewLifecycleOwner) { it?.let(::setSpinnerCategories) }
        viewModel.colors.observe(viewLifecycleOwner) { it?.let { colors -> colorAdapter.items = colors } }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                showLoadingDialog(it.isLoading)
                it.error?.showLongToast()
            }
        }
        viewModel.serviceSave.observe(viewLifecycleOwner) {
            it?.let {
                showSnackbarView(R.string.services_added_successfully)
                // After a save in add mode the form is emptied so another service can be entered;
                // in edit mode the fields stay as saved.
                if (!editMode) clearView()
            }
        }
    }

    /**
     * Also resets imageUri, service and editMode, so the next save sends id 0 and no image, and
     * restores the default restriction days and the toolbar title.
     */
    private fun clearView() {
        binding.apply {
            name.text?.clear()
            duration.text?.clear()
            price.text?.clear()
            description.text?.clear()
            spinnerCategories?.setSelection(0)
            serviceImage?.setImageResource(R.drawable.camera_grey_placeholder)
            imageUri = null
            service = null
            editMode = false
            setRestrictionsDays(ServiceDayRestrictions.getServiceDefault())
            fragmentCallback.setToolbarTitle(titleRes)
        }
    }

    /**
     * Position 0 of the spinner is the "other category" entry, so spinner position p maps to
     * categories[p - 1]. Setting the adapter also attaches this fragment as the selection
     * listener.
     */
    private fun setSpinnerCategories(categoriesList: List<Category>) {
        categories = categoriesList
        ArrayList<String?>().apply {
            add(resources.getString(R.string.other_category))
            addAll(categoriesList.map { it.name })
        }.also {
            CustomSpinnerAdapter(
                mContext,
                android.R.layout.simple_spinner_item, it
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinnerCategories?.adapter = adapter
                binding.spinnerCategories?.onItemSelectedListener = this
            }
        }

        // An edited service is applied here rather than in setupUI because its category lookup
        // needs the list just stored.
        service?.let(::setService)
    }

    private fun setService(service: Service) {
        binding.apply {
            name?.setText(service.name)
            duration?.setText("${service.duration}")
            price?.setText("${service.price}")
            description?.setText(service.description)

            // show image
            if (service.image.isNullOrEmpty().not())
                serviceImage?.loadPicasso(service.thumbnail)
            // A matching category sits one row lower in the spinner because of the leading "other
            // category" entry: categories[2] is selected as position 3. The service's colour is
            // selected at the same time.
            for (i in categories.indices) {
                if (categories[i].idCategory == service.category_id) {
                    spinnerCategories.setSelection(i + 1)
                    onColorPressed(service.color_id)
                }
            }
            btnAddEditService?.text = resources.getString(R.string.save_service)
            setRestrictionsDays(service.restrictions.getServiceRestrictions())
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun setRestrictionsDays(restrictionsDays: List<WeekDay>) {
        restrictionDaysAdapter.items = restrictionsDays
        val notAvailableText = StringManager.getString(R.string.categories_and_services_this_service_is_not_available_on)
        val listDays = restrictionsDays.filter { !it.enabled }
        val sb = StringBuilder()
        for ((index, day) in listDays.withIndex()) {
            val str = resources.getString(day.daysOfTheWeek.id).replaceFirstChar { c ->
                if (c.isLowerCase()) {
                    c.titlecase()
                } else c.toString()
            }
            // A separator is added after every day except the last, so the list never ends with a
            // comma.
            sb.append(str).also { if (index != listDays.size - 1) sb.append(", ") }
        }
        binding.tvRvRestrictionDay?.apply {
            visibility = if (listDays.isEmpty()) View.GONE else View.VISIBLE
            text = notAvailableText.replace("%days_off_list%", sb.toString()).trim()
        }
    }

    /**
     * Builds the string map sent to the view model. Spinner position 0 means no category_id is
     * sent; otherwise position p selects categories[p - 1]. Each weekday adds an entry under its
     * own key, holding its enabled flag converted by toInt. The id is 0 when there is no service,
     * and the description is sent only when it is non-blank after trimming.
     */
    private fun saveService() {
        val params = hashMapOf<String, String>()
        val index = binding.spinnerCategories.selectedItemPosition - 1
        val weekDays = restrictionDaysAdapter.items.filterIsInstance(WeekDay::class.java)

        params["name"] = binding.name?.text.toString().trim()
        params["price"] = binding.price?.text.toString()
        params["duration"] = binding.duration?.text.toString()
        params["active"] = 1.toString()
        params["restricted"] = 1.toString()
        params["id"] = "${service?.id ?: 0}"
        if (binding.spinnerCategories.selectedItemPosition > 0) {
            params["category_id"] = "${categories[index].idCategory}"
            params["color_id"] = "${service?.color_id ?: categories[index].color_id}"
        }
        params["color_id"] = "${colorAdapter.selectedColor}"
        weekDays.forEach {
            params[it.key] = it.enabled.toInt().toString()
        }
        binding.description?.text.toString().trim().also {
            if (it.isNotEmpty()) params["description"] = it
        }

        viewModel.saveService(params, imageUri)
    }

    /**
     * Checks run in order and stop at the first failure, which sets that field's error. Only the
     * all-valid branch clears all three errors, so an error set on an earlier attempt stays
     * visible until every check passes. Examples: the name "ab" fails the 3-character minimum; a
     * duration of "0" fails the positive check; "abc" throws while parsing and is caught, which
     * sets the duration error and returns false straight from the function.
     */
    private fun isValid(): Boolean {
        val name = binding.name.text
        val duration = binding.duration.text
        val price = binding.price.text

        return when {
            name != null && (name.isEmpty() || name.length < 3) -> {
                binding.inputLayoutName.error = resources.getString(R.string.please_enter_at_least_3_characters)
                false
            }
            try {
                duration.isNullOrEmpty() || duration.toString().toInt() <= 0
            } catch (_: Exception) {
                binding.inputLayoutDuration.error = resources.getString(R.string.service_duration_not_empty)
                return false
            } -> {
                binding.inputLayoutDuration.error = resources.getString(R.string.service_duration_not_empty)
                false
            }
            // A price is only checked for being empty here; its format is left to the decimal
            // limiter set in setupUI.
            price != null && price.isEmpty() -> {
                binding.inputLayoutPrice.error = resources.getString(R.string.service_price_not_empty)
                false
            }
            else -> {
                binding.inputLayoutName.error = null
                binding.inputLayoutDuration.error = null
                binding.inputLayoutPrice.error = null
                true
            }
        }
    }

    private fun showSnackbarView(@StringRes name: Int) {
        // Falls back to a bare View when there is no activity window. The snackbar is then
        // anchored to the view tagged "tabsLayout" found under that root.
        val view = activity?.window?.decorView?.findViewById<View?>(android.R.id.content) ?: View(context)
        val tabsLayout: View = view.findViewWithTag("tabsLayout")
        Snackbar.make(view, resources.getString(name), Snackbar.LENGTH_SHORT).setAnchorView(tabsLayout).show()
    }

    private fun openPicker() {
        // The dialog is kept in picker so the crop callback and the picker-error callback can
        // dismiss it later.
        picker = PickImageDialog.build(PickSetup())
            .setOnClick(object : IPickClick {

                override fun onGalleryClick() {
                    pickFromGallery()
                }

                override fun onCameraClick() {
                    pickFromCamera()
                }
            }).show(activity)
    }

    /**
     * Code 308 ties a camera-permission request to this method; a grant in
     * onRequestPermissionsResult calls it again.
     */
    private fun pickFromCamera() {
        if (isPermissionsGranted(mPermissions.first())) {
            easyImage.openCameraForImage(this)
        } else requestPermission(mPermissions.first(), 308)
    }

    /**
     * Limits the picker to JPEG and PNG MIME types. Without the read permission the intent is not
     * started; the permission is requested under 307 instead, and a grant reruns this method.
     */
    private fun pickFromGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/jpg"))
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        if (isPermissionsGranted(mPermissions.last())) {
            startActivityForResult(intent, 307)
        } else requestPermission(mPermissions.last(), 307)
    }

    /**
     * The crop is forced to a square (aspect 500:500) with a minimum result of 500 by 500 pixels,
     * rotation disabled and a rectangular shape. The result goes to the cropImage callback.
     */
    private fun launchImageCrop(uri: Uri) {
        cropImage.launch(
            options(uri) {
                setGuidelines(CropImageView.Guidelines.ON)
                setAspectRatio(500, 500)
                setActivityTitle(resources.getString(R.string.service_image))
                setAllowRotation(false)
                setMinCropResultSize(500, 500)
                setActivityMenuIconColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark))
                setCropShape(CropImageView.CropShape.RECTANGLE)
            }
        )
    }

    /**
     * A grant reruns the pick that asked for it. Anything else shows a short message.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            307 -> {
                // A grant only counts when the first result belongs to the permission that this
                // request code asked for.
                if (grantResults.isNotEmpty() &&
                    permissions[0] == mPermissions.last() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) pickFromGallery()
                else Toast.makeText(requireContext(), resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT).show()
            }
            308 -> {
                if (grantResults.isNotEmpty() &&
                    permissions[0] == mPermissions.first() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) pickFromCamera()
                else Toast.makeText(requireContext(), resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun isPermissionsGranted(permission: String) =
        ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED

    private fun requestPermission(permission: String, requestCode: Int) {
        requestPermissions(arrayOf(permission), requestCode)
    }

    /**
     * The WeekDay at position is mutated in place: filterIsInstance builds a new list that holds
     * the same element objects, so the flag changes inside the adapter's items. oldDay is a copy
     * carrying the flipped flag and is passed to the adapter as the change payload, after
     * setRestrictionsDays refreshes the summary line.
     */
    override fun onDaySelected(day: WeekDay, position: Int) {
        val oldDay = day.copy().apply { enabled = !enabled }
        val list = restrictionDaysAdapter.items.filterIsInstance(WeekDay::class.java)
        list[position].enabled = day.enabled.not()
        setRestrictionsDays(list)
        restrictionDaysAdapter.notifyItemChanged(position, oldDay)
    }

    /**
     * notifyDataSetChanged rebinds every colour item, so each one reflects the new selectedColor.
     */
    override fun onColorPressed(colorId: Int, position: Int) {
        colorAdapter.selectedColor = colorId
        colorAdapter.notifyDataSetChanged()
    }

    override fun showWorkSettingsDialog() {
        messageDialog.show()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Choosing the leading "other category" entry calls onColorPressed with its default
        // arguments; other positions leave the colour as it is.
        if (position == 0) onColorPressed()
    }

    override fun onResume(titleRes: Int) {
        // if in edit mode, change the title
        if (arguments?.getBoolean(EDIT_MODE) == true) {
            fragmentCallback.setToolbarTitle(R.string.edit_service)
        }
    }

    companion object {

        const val TAG = "AddServiceFragment"
        private const val EDIT_MODE = "editMode"
        private const val SERVICE = "service"

        @JvmStatic
        fun newInstance(isAddService: Boolean, service: Service?) = AddServiceFragment().apply {
            arguments = bundleOf(
                EDIT_MODE to isAddService,
                SERVICE to service
            )
        }
    }
}
