/*
 * Shows one stylist appointment taken from the fragment arguments: its services as buttons, up to
 * four before/after photos, and four note fields. A tap on a photo slot stores that slot in
 * imageFrom, imagePosition and imageId. It then checks the storage permission and who saved the
 * current image, and leads to the gallery picker, an upload-or-delete dialog, or a refusal toast.
 * An upload posts the file, refetches the client's visits, replaces model with the matching
 * appointment and loads the new link into the slot. A replace is a delete whose success callback
 * uploads the picked file. Every network callback reads the shared slot fields, so these must be
 * set before the chain starts.
 */
package com.bratenex.app.stylist.visits.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentStylistVisitsBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.visits.models.ResponseTypeSave
import com.bratenex.app.stylist.visits.models.VisitModel
import com.bratenex.core.isPermissionEnabled
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitsStylistFragment : Fragment(R.layout.fragment_stylist_visits) {

    private val binding: FragmentStylistVisitsBinding by viewBinding(FragmentStylistVisitsBinding::bind)
    /**
     * This user's api_token is sent with every request in this fragment, and its user_id is also
     * sent when the visits are refetched.
     */
    private val user: User = User.getRandom()
    /**
     * Set from the "model" argument and replaced after each refresh that follows an upload.
     * checkIfHasPermissionToUpload and deletePicture read it without an isInitialized check.
     */
    lateinit var model: VisitModel.Appointment
    /**
     * Built when the fragment is constructed, so ApiClient.client must already be non-null at that
     * point.
     */
    private val apiService: ApiInterface = ApiClient.client!!.create(ApiInterface::class.java)
    /**
     * Shown only by uploadPicture and dismissed by the callbacks. Because it is lazy, the dismiss
     * in onDestroy creates the dialog if no upload ever ran.
     */
    private val dialog: MaterialDialog by lazy { Utils.getLoadingDialog(requireContext()) }
    /**
     * clientId and appointmentId stay 0 when the arguments lack them, because getInt defaults to
     * 0. Both are sent in every request.
     */
    private var clientId = 0
    private var appointmentId = 0
    /**
     * Slot fields. imageFrom is "before" or "after" and imagePosition is 1 or 2 within that group.
     * imageId numbers all four slots: before 1 and 2 are 1 and 2, after 1 and 2 are 3 and 4.
     */
    private var imageFrom = ""
    private var imagePosition = 0
    private var imageId = 0

    /**
     * Registered as a field initializer, so it exists before the fragment is created. A denial
     * ends the flow silently, and a grant continues to the ownership check.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                checkIfHasPermissionToUpload()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments at all, model stays uninitialized. That is why populateLayout and the
        // details link check isInitialized.
        arguments?.apply {
            // API 33 and above use the typed getSerializable. Older levels cast the result
            // instead. Either way, if arguments exist without a "model" entry, the !! or the cast
            // throws.
            model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("model", VisitModel.Appointment::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                getSerializable("model") as VisitModel.Appointment
            }
            clientId = getInt("client_id")
            appointmentId = getInt("appointment_id")
        }

        (activity as StylistMain?)?.setHomeButton()

        // populateLayout reads model, so it must run after the arguments are read above.
        initViews()
        populateLayout()
    }

    private fun initViews() {
        binding.apply {

            bSaveNotes.setOnClickListener { saveNotes() }

            tvAppointmentDetails.setOnClickListener {
                // The property reference check avoids an UninitializedPropertyAccessException when
                // the fragment was opened without a model.
                if (this@VisitsStylistFragment::model.isInitialized) {
                    (activity as StylistMain?)?.presenter?.openAppointmentsDetails(model.appointmentId)
                }
            }

            // Each slot listener sets all three slot fields before checkPermissions, because the
            // picker, delete and refresh callbacks read them later.
            iPictureAfter1.setOnClickListener {
                imageFrom = "after"
                imagePosition = 1
                imageId = 3
                checkPermissions()
            }

            iPictureAfter2.setOnClickListener {
                imageFrom = "after"
                imagePosition = 2
                imageId = 4
                checkPermissions()
            }

            iPictureBefore1.setOnClickListener {
                imageFrom = "before"
                imagePosition = 1
                imageId = 1
                checkPermissions()
            }

            iPictureBefore2.setOnClickListener {
                imageFrom = "before"
                imagePosition = 2
                imageId = 2
                checkPermissions()
            }
        }
    }

    /**
     * Adds one plain Button per service to lServices. Existing images are placed by picOrder: 1
     * goes to the first slot and any other value to the second. For example, a before image with
     * picOrder 2 loads into iPictureBefore2.
     */
    private fun populateLayout() {
        if (this::model.isInitialized) model.apply {
            for (service in appointmentServices) {
                val button = Button(requireContext())
                button.text = service.serviceName
                binding.lServices.addView(button)
            }

            for (image in appointmentImages.appointmentImageDetailsBefore) {
                Picasso.get().load(image.appointmentImageLink)
                        .placeholder(R.drawable.camera_grey_placeholder_256)
                        .into(if (image.picOrder == 1) binding.iPictureBefore1 else binding.iPictureBefore2)
            }

            for (image in appointmentImages.appointmentImageDetailsAfter) {
                Picasso.get().load(image.appointmentImageLink)
                        .placeholder(R.drawable.camera_grey_placeholder_256)
                        .into(if (image.picOrder == 1) binding.iPictureAfter1 else binding.iPictureAfter2)
            }

            // Each note is written only when non-null. A null note leaves whatever text the
            // EditText already holds.
            if (stylistNotes != null) {
                if (stylistNotes?.stylistNotes != null) {
                    binding.eNotes.setText(stylistNotes?.stylistNotes)
                }

                if (stylistNotes?.stylistQnote1 != null) {
                    binding.eQNote1.setText(stylistNotes?.stylistQnote1)
                }

                if (stylistNotes?.stylistQnote2 != null) {
                    binding.eQNote2.setText(stylistNotes?.stylistQnote2)
                }

                if (stylistNotes?.stylistQnote3 != null) {
                    binding.eQNote3.setText(stylistNotes?.stylistQnote3)
                }
            }
        }
    }

    private fun checkPermissions() {
        // API 33 and above use the media-images permission. Older levels use external-storage
        // read.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // When the permission is already granted, the ownership check runs at once. Otherwise the
        // launcher callback runs it, and only on a grant.
        if (!requireContext().isPermissionEnabled(permission)) {
            requestPermissionLauncher.launch(permission)
        } else {
            checkIfHasPermissionToUpload()
        }
    }

    /**
     * Decides what a tap on a slot does, based on the existing image with the same picOrder. If
     * the stylist saved it, the update/delete dialog opens. If the client saved it, a refusal
     * toast appears. If there is no such image, the gallery picker opens.
     */
    private fun checkIfHasPermissionToUpload() {
        val existingBeforeImages = model.appointmentImages.appointmentImageDetailsBefore
        val existingAfterImages = model.appointmentImages.appointmentImageDetailsAfter

        // An imageId outside 1 to 4 matches no branch, so nothing happens.
        when (imageId) {
            // A null or empty list means the slot is free, so the picker opens directly.
            1, 2 -> if (existingBeforeImages != null && existingBeforeImages.isNotEmpty()) {
                var hasAppeared = false
                for (i in existingBeforeImages.indices) {
                    // For before slots, imageId equals picOrder. Example: imageId 2 matches the
                    // entry with picOrder 2.
                    if (existingBeforeImages[i].picOrder == imageId && existingBeforeImages[i].savedBy == "stylist") {
                        loadImageOptionsDialog()
                        hasAppeared = true
                    } else if (existingBeforeImages[i].picOrder == imageId && existingBeforeImages[i].savedBy == "client") {
                        showNotAllowed()
                        hasAppeared = true
                    }

                    // The picker decision waits for the last index, so every entry is checked
                    // first. A matching entry whose savedBy is neither "stylist" nor "client"
                    // counts as absent, so the picker opens.
                    if (i == existingBeforeImages.size - 1) {
                        if (!hasAppeared) {
                            openPickupGallery()
                        }
                    }
                }
            } else {
                openPickupGallery()
            }

            3, 4 -> if (existingAfterImages != null && existingAfterImages.isNotEmpty()) {
                // After slots use picOrder 1 and 2 for imageId 3 and 4. Example: imageId 4 gives
                // imgId 2.
                val imgId = if (imageId == 3) {
                    1
                } else {
                    2
                }
                var hasAppeared = false
                for (i in existingAfterImages.indices) {
                    if (existingAfterImages[i].picOrder == imgId && existingAfterImages[i].savedBy == "stylist") {
                        loadImageOptionsDialog()
                        hasAppeared = true
                    } else if (existingAfterImages[i].picOrder == imgId && existingAfterImages[i].savedBy == "client") {
                        showNotAllowed()
                        hasAppeared = true
                    }

                    if (i == existingAfterImages.size - 1) {
                        if (!hasAppeared) {
                            openPickupGallery()
                        }
                    }
                }
            } else {
                openPickupGallery()
            }
        }
    }

    /**
     * Sends the current text of all four note fields, including empty ones, together with clientId
     * and appointmentId.
     */
    private fun saveNotes() {
        apiService.saveNotes(user!!.api_token, clientId,
                binding.eNotes.text.toString(),
                binding.eQNote1.text.toString(),
                binding.eQNote2.text.toString(),
                binding.eQNote3.text.toString(),
                appointmentId
        ).enqueue(object : Callback<ResponseTypeSave?> {
            override fun onResponse(call: Call<ResponseTypeSave?>, response: Response<ResponseTypeSave?>) {

                val responseBody = response.body()
                // A missing body (for example, from an HTTP error status) or a true error flag
                // both show the "not saved" toast.
                if (responseBody == null || responseBody!!.error) {
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.info_was_not_saved), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), requireContext().resources.getString(R.string.info_was_saved), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseTypeSave?>, throwable: Throwable) {
                dialog.dismiss()
                Utils.ShowInfoDialog(requireContext(), requireContext().resources.getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * "Upload new picture" replaces the image through openPickupGalleryForUpdate. "Delete picture"
     * calls deletePicture with no pick result and fromUpdate false, so nothing is uploaded
     * afterwards.
     */
    private fun loadImageOptionsDialog() {
        MaterialDialog(requireContext()).title(R.string.ask_what_do_you_want)
                .positiveButton(R.string.upload_new_picture) {
                    it.dismiss()
                    openPickupGalleryForUpdate()
                }
                .negativeButton(R.string.delete_picture) {
                    it.dismiss()
                    deletePicture(null, false)
                }
                .cancelable(true)
                .show()
    }

    /**
     * Gallery-only picker set to 550 by 1024. A valid pick triggers a delete first, and that
     * delete's success callback uploads the picked result.
     */
    private fun openPickupGalleryForUpdate() {
        PickImageDialog.build(PickSetup().setWidth(550).setHeight(1024)
                .setPickTypes(EPickType.GALLERY))
                .setOnPickResult { r: PickResult ->
                    if (r.error == null && r.path != null) {
                        deletePicture(r, true)
                    } else {
                        Toast.makeText(requireContext(), resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT).show()
                    }
                }.show(requireActivity())
    }

    /**
     * Used when the slot is free: a valid pick is uploaded directly without a delete.
     */
    private fun openPickupGallery() {
        PickImageDialog.build(PickSetup().setWidth(550).setHeight(1024)
                .setPickTypes(EPickType.GALLERY))
                .setOnPickResult { r: PickResult ->
                    if (r.error == null && r.path != null) {
                        uploadPicture(r)
                    } else {
                        Toast.makeText(context, resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT).show()
                    }
                }.show(requireActivity())
    }

    /**
     * Shows the loading dialog, compresses the picked file, and sends it as the "image" multipart
     * part under the original file name. The slot group and position go with it.
     */
    private fun uploadPicture(r: PickResult) {
        dialog!!.show()
        val file = File(r.path)
        val newFile = ImageCompress(file, r.uri, context).newFile
        // newFile!! throws if ImageCompress produces no file.
        val requestFile = newFile!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
        apiService.saveVisitImages(user.api_token, clientId, appointmentId, imageFrom, imagePosition, body).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Runs for any HTTP status, error or not. The loading dialog stays open until the
                // refresh below finishes.
                updatePictureInImageFromApi()
            }

        override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                dialog!!.dismiss()
                Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Refetches this client's visits to get the server's link for the new image. The request
     * carries the current minute formatted as yyyy-MM-dd HH:mm.
     */
    private fun updatePictureInImageFromApi() {
        // Locale.US keeps the digits ASCII. "HH" is a 24-hour clock (00-23), in the device's
        // default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // user_id is parsed with toInt(), so it must hold a decimal integer.
        apiService.getUserVisits(user!!.api_token, user!!.user_id.toInt(), clientId, dateFormat.format(Date())).enqueue(object : Callback<VisitModel?> {
            override fun onResponse(call: Call<VisitModel?>, response: Response<VisitModel?>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val visitModel = response.body()
                    if (visitModel != null) {
                        val appointments: List<VisitModel.Appointment?> = visitModel!!.appointments
                        for (appointment in appointments) {
                            // The matching appointment replaces model. This lets the next tap on
                            // the same slot see the new image as saved by the stylist.
                            if (appointment!!.appointmentId == appointmentId) {
                                model = appointment!!
                                // imageFrom picks the list, and imagePosition is matched against
                                // picOrder to find the link for the slot just uploaded.
                                if (imageFrom == "before") {
                                    for (details in appointment!!.appointmentImages.appointmentImageDetailsBefore) {
                                        if (details.picOrder == imagePosition) {
                                            displayPhotoInBox(details.appointmentImageLink)
                                        }
                                    }
                                } else {
                                    val details = appointment!!.appointmentImages.appointmentImageDetailsAfter
                                    for (s in details) {
                                        if (s!!.picOrder == imagePosition) {
                                            displayPhotoInBox(s!!.appointmentImageLink)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<VisitModel?>, throwable: Throwable) {
                dialog!!.dismiss()
                Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Maps the stored slot to its ImageView. Any other imageFrom or imagePosition loads nothing,
     * but the dialog is still dismissed.
     */
    private fun displayPhotoInBox(urlImage: String) {
        if (imageFrom == "before") {
            when (imagePosition) {
                1 -> Picasso.get().load(urlImage).into(binding.iPictureBefore1)
                2 -> Picasso.get().load(urlImage).into(binding.iPictureBefore2)
            }
        } else if (imageFrom == "after") {
            when (imagePosition) {
                1 -> Picasso.get().load(urlImage).into(binding.iPictureAfter1)
                2 -> Picasso.get().load(urlImage).into(binding.iPictureAfter2)
            }
        }
        dialog!!.dismiss()
    }

    /**
     * Deletes the server image for the stored slot. On success it prunes the local list, resets
     * the slot to the placeholder and, for a replace, uploads r.
     */
    private fun deletePicture(r: PickResult?, fromUpdate: Boolean) {
        apiService.deleteImage(user.api_token, clientId, appointmentId, imageFrom, imagePosition).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // onResponse fires for any HTTP status; an error status changes nothing. The local
                // lists are pruned so the next tap on this slot opens the picker rather than the
                // options dialog.
                if (!response.isSuccessful) return
                when (imageId) {
                    1, 2 -> {
                        val itemsB = model.appointmentImages.appointmentImageDetailsBefore
                        var i = 0
                        // removeAt(i--) followed by i++ keeps the index in place, so the element
                        // that shifts down is also checked. Example: picOrders [1, 1, 2] with
                        // imageId 1 leave [2].
                        while (i < itemsB.size) {
                            if (itemsB[i].picOrder == imageId) {
                                itemsB.removeAt(i--)
                            }
                            i++
                        }

                        if (imageId == 1) {
                            Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(binding.iPictureBefore1)
                        } else {
                            Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(binding.iPictureBefore2)
                        }

                        // Only the replace path passes a pick result and true, so a plain delete
                        // ends here.
                        if (fromUpdate) {
                            if (r != null) {
                                uploadPicture(r)
                            }
                        }
                    }

                    3, 4 -> {
                        val itemsA = model.appointmentImages.appointmentImageDetailsAfter
                        // "after" images use pic order 1 and 2 for image ids 3 and 4
                        val picOrder = if (imageId == 3) 1 else 2
                        var i = 0
                        while (i < itemsA.size) {
                            if (itemsA[i].picOrder == picOrder) {
                                itemsA.removeAt(i--)
                            }
                            i++
                        }

                        if (imageId == 3) {
                            Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(binding.iPictureAfter1)
                        } else {
                            Picasso.get().load(R.drawable.camera_grey_placeholder_256).into(binding.iPictureAfter2)
                        }

                        if (fromUpdate) {
                            if (r != null) {
                                uploadPicture(r)
                            }
                        }
                    }
                }
            }

            // A network failure leaves both the local list and the slot image unchanged.
            override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                dialog!!.dismiss()
                Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
            }
        })
    }

    private fun showNotAllowed() {
        Toast.makeText(requireContext(), resources.getString(R.string.no_permission_for_upload), Toast.LENGTH_SHORT).show()
    }

    /**
     * Dismisses the loading dialog so it does not stay on screen after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        dialog.dismiss()
    }
}
