/*
 * Shows a client's visits as swipeable pages, one child fragment per non-canceled appointment, and
 * lets the stylist share one visit's before and after photos as a single image. On creation it
 * reads the client and appointment ids from its arguments and requests the visits, and the
 * response callback fills the pager adapter. The share menu item reads the image lists of the
 * visible page into shared fields. It then downloads one before and one after file in sequence and
 * joins them side by side with a watermark. The joined image is saved to the media store and
 * offered through a share chooser.
 */
package com.bratenex.app.stylist.visits.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.androidnetworking.AndroidNetworking
import com.google.android.material.snackbar.Snackbar
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.stylist.visits.models.VisitModel
import com.bratenex.core.utils.User
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The loading dialog, the pager adapter and the downloaded files are fields because the network
 * callbacks run later and read them outside the methods that start the requests.
 */
class VisitsStylistFragmentVP : Fragment() {

    private var rootView: View? = null
    private var lVisits: LinearLayout? = null
    private var vpVisits: ViewPager? = null
    private var noVisits: TextView? = null
    private var adapter: ViewPagerAdapter? = null
    private val appointmentImages: MutableList<VisitModel.Appointment.AppointmentImage> =
        mutableListOf()
    /**
     * Set by sharePictures from the visible page and read by index in StartSharingPictures, so
     * they must be filled before any set is chosen.
     */
    var beforeImages: List<VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> =
        emptyList()
    var afterImages: List<VisitModel.Appointment.AppointmentImage.AppointmentImageDetails> =
        emptyList()
    private var user: User? = null
    /**
     * Written both by the adapter's getItem, with the position it is asked for, and after loading,
     * with the selected page.
     */
    private var currentDay: Int = 0
    /**
     * Page index to open once loading ends; it starts at 0, so the first page opens when nothing
     * is matched.
     */
    private var fragmentSelectedPosition: Int = 0
    private val apiService: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java)
    private var mSnackbar: Snackbar? = null
    var dialog: MaterialDialog? = null
    private var isSharing: Boolean = false
    private var appointmentId: Int = 0
    private var clientId: Int = 0
    /**
     * Files written by the download callbacks and passed together to CombinePictures once both are
     * on disk.
     */
    var after: File? = null
    var before: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AndroidNetworking.initialize(activity)
        dialog = Utils.getLoadingDialog(requireContext())
        rootView = inflater.inflate(R.layout.fragment_stylist_visits_pager, container, false)
        user = User.getRandom()

        // requireArguments throws if the fragment was given no arguments; getInt yields 0 for a
        // missing key, which counts as neither -1 nor a positive id below.
        clientId = requireArguments().getInt("client_id")
        appointmentId = requireArguments().getInt("appointment_id")

        // initViews runs after appointmentId is read because it uses that id to choose between the
        // empty message and the pager, and it creates the adapter that the visits callback fills.
        initViews()
        setHasOptionsMenu(true)
        getVisitsFromApi()
        return rootView
    }

    private fun initViews() {

        noVisits = rootView!!.findViewById(R.id.noVisits)
        noVisits?.visibility = View.GONE
        lVisits = rootView!!.findViewById(R.id.lVisits)
        lVisits?.visibility = View.VISIBLE
        // A value of -1 shows the empty message, but the visits request below still runs and still
        // fills the pager.
        if (appointmentId == -1) {
            noVisits?.visibility = View.VISIBLE
            lVisits?.visibility = View.GONE
        }

        vpVisits = rootView!!.findViewById(R.id.viewpager)
        // childFragmentManager is used because the pages are children of this fragment.
        adapter = ViewPagerAdapter(childFragmentManager)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Selecting share starts the whole count, download, combine and share chain.
            R.id.share -> {
                isSharing = true
                sharePictures()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * When the permission is granted, the result handler reruns the share flow from the start; a
     * refusal does nothing.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                sharePictures()
            }
        }

    private fun sharePictures() {
        // With no pages loaded there is nothing to read, so nothing happens.
        if (adapter!!.count > 0) {

            // check which fragment is showing to select the right images
            val pos = vpVisits!!.currentItem
            // getItem returns the same instance that was added through addFragment, so its model
            // is the visit shown on the current page.
            val fragment = adapter!!.getItem(pos) as VisitsStylistFragment

            if (fragment.model != null) {
                beforeImages = fragment.model!!.appointmentImages.appointmentImageDetailsBefore
                afterImages = fragment.model!!.appointmentImages.appointmentImageDetailsAfter
                var uploadedBeforeAndAfter = 0
                var uploadedFourPictures = 0

                // picOrder 1 and 2 are tallied across both lists. For example, before images with
                // orders 1 and 2 plus after images with orders 1 and 2 give 2 and 2.
                for (i in beforeImages.indices) {
                    if (beforeImages[i].picOrder == 1) {
                        uploadedBeforeAndAfter++
                    }
                    if (beforeImages[i].picOrder == 2) {
                        uploadedFourPictures++
                    }
                }

                for (i in afterImages.indices) {
                    Log.d("BrateNex", "After set ${afterImages[i].picOrder}")
                    if (afterImages[i].picOrder == 1) {
                        uploadedBeforeAndAfter++
                    }
                    if (afterImages[i].picOrder == 2) {
                        uploadedFourPictures++
                    }
                }

                // Sharing needs at least one matched pair; counts of 1 and 1 mean neither set is
                // complete, so an info dialog is shown instead.
                if (uploadedBeforeAndAfter < 2 && uploadedFourPictures < 2) {
                    Utils.ShowInfoDialog(
                        activity,
                        this@VisitsStylistFragmentVP.resources
                            .getString(R.string.please_enter_before_and_after_images)
                    )
                    return
                }
                when {
                    // A total of 4 means both sets exist, so the user picks one from R.array.sets
                    // and the picked index is used as a list position, not as a picOrder.
                    uploadedBeforeAndAfter + uploadedFourPictures == 4 -> {
                        MaterialDialog(requireContext()).show {
                            title(R.string.please_select_the_set_you_want_to_Share)
                            listItems(
                                res = R.array.sets,
                                waitForPositiveButton = true
                            ) { dialog, index, text ->
                                dialog.dismiss()
                                StartSharingPictures(index)
                            }
                        }
                    }
                    else -> {
                        // Any other passing count shares list position 0 of each list.
                        StartSharingPictures(0)
                    }
                }
            }
        }
    }

    /**
     * The set index selects the same position in beforeImages and afterImages, so both lists need
     * an element at that index.
     */
    private fun StartSharingPictures(set: Int) {
        @Suppress("UNUSED_VARIABLE") var c: Int = vpVisits!!.currentItem
        dialog!!.show()

        val beforeDetails = beforeImages[set]
        val afterDetails = afterImages[set]
        val downloadBefore =
            apiService.downloadFileWithDynamicUrlSync(beforeDetails.appointmentImageLink)
        val downloadAfter =
            apiService.downloadFileWithDynamicUrlSync(afterDetails.appointmentImageLink)

        // The after download is queued only from inside the before callback, so the files are
        // fetched one after the other and before is on disk when after finishes.
        downloadBefore.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The loading dialog is dismissed as soon as the before response arrives, whether
                // or not it succeeded.
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                // An unsuccessful response or a detached fragment ends the chain here with no
                // message, and the after request is never sent.
                if (response.isSuccessful && activity != null) {
                    before = Utils.writeResponseBodyToDisk(
                        response.body()!!,
                        "Before.jpg",
                        activity!!
                    )
                    downloadAfter.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful && activity != null) {
                                after = Utils.writeResponseBodyToDisk(
                                    response.body()!!,
                                    "After.jpg",
                                    activity!!
                                )
                                Log.d(
                                    "BrateNex",
                                    "Am descarcat toate fisierele: ${before!!.absolutePath}, ${after!!.absolutePath}"
                                )
                                // Runs only when both writes happened in this chain, so both files
                                // refer to the chosen set.
                                CombinePictures(before, after)
                            }
                        }

                        override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                        ) {
                            Log.d("BrateNex", "Failure after: ${t.message}")
                            if (dialog != null) {
                                dialog!!.dismiss()
                            }
                        }
                    })
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("BrateNex", "Failure before: ${t.message}")
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        })
    }

    /**
     * Builds one bitmap from the two files, saves it to the device's image store and opens a share
     * chooser for it. Both files must be non-null, or the !! casts throw.
     */
    fun CombinePictures(before: File?, after: File?) {

        val allBitmaps: MutableList<Bitmap> =
            ArrayList()
        val bitmapBefore = BitmapFactory.decodeFile(before!!.path)
        allBitmaps.add(bitmapBefore)
        val bitmapAfter = BitmapFactory.decodeFile(after!!.path)
        allBitmaps.add(bitmapAfter)


        // The canvas is as tall as the taller photo and as wide as both widths added together. For
        // example, 800x600 and 1000x700 give 1800x700, and the after photo is drawn starting at x
        // 800.
        var sumHeight = allBitmaps[0].height
        if (sumHeight < allBitmaps[1].height) {
            sumHeight = allBitmaps[1].height
        }

        val sumWidth = allBitmaps[0].width + allBitmaps[1].width
        val mutableBitmap = Bitmap.createBitmap(
            sumWidth,
            sumHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        canvas.drawBitmap(allBitmaps[0], 0f, 0f, paint)
        canvas.drawBitmap(allBitmaps[1], allBitmaps[0].width.toFloat(), 0f, paint)
        // The watermark is scaled with Utils.resize to 150 by 150 and drawn 32 pixels in from the
        // bottom right corner. With a 150x150 result on an 1800x700 canvas, it is placed at 1618,
        // 518.
        val bitmapWatermark = BitmapFactory.decodeResource(resources, R.drawable.watermark)
        val bitmapWatermarkResized = Utils.resize(bitmapWatermark, 150, 150)
        canvas.drawBitmap(
            bitmapWatermarkResized,
            (sumWidth - bitmapWatermarkResized.width - 32).toFloat(),
            (sumHeight - bitmapWatermarkResized.height - 32).toFloat(),
            paint
        )
        // insertImage stores the bitmap with the title "Before/After" and returns its content URI
        // as a string, which the share intent sends as EXTRA_STREAM.
        val pathofBmp = MediaStore.Images.Media.insertImage(
            requireActivity().contentResolver,
            mutableBitmap, "Before/After", null
        )
        val uri = Uri.parse(pathofBmp)
        if (dialog != null) {
            dialog!!.dismiss()
        }
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/jpeg"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(
            Intent.createChooser(
                share,
                resources.getString(R.string.share_image_on_social_media)
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared before menu_share is inflated, so only this fragment's share items
        // appear.
        menu.clear()
        inflater.inflate(R.menu.menu_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Sends the user's token and id, the client id and the current local time. The callback then
     * builds one page per non-canceled visit and opens the selected page.
     */
    private fun getVisitsFromApi() {
        val api_token: String = User.getRandom().api_token
        // The request time uses HH, a 24-hour clock.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        if (dialog != null) {
            dialog!!.show()
        }

        apiService.getUserVisits(
            api_token,
            Integer.valueOf(user!!.user_id),
            clientId,
            dateFormat.format(Date())
        )
            .enqueue(object : Callback<VisitModel> {
                override fun onResponse(
                    call: Call<VisitModel>,
                    response: Response<VisitModel>
                ) {
                    // A response without a body only closes the loading dialog, and the pager
                    // keeps no adapter.
                    val apR: VisitModel = response.body() ?: run {
                        dialog?.dismiss()
                        return
                    }
                    val a = apR.appointments

                    for (i in a.indices) {
                        // Filter out the canceled appointments
                        if(a[i].status == "canceled") continue

                        // The page title is the short English month name, a space and the unpadded
                        // day of the month. If parsing fails, the stack trace is printed and the
                        // title stays blank.
                        var dateStr = ""

                        try {
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val date = sdf.parse(a[i].date)
                            val cal = Calendar.getInstance()
                            cal.time = date
                            val month = cal.getDisplayName(
                                Calendar.MONTH,
                                Calendar.SHORT,
                                Locale.ENGLISH
                            )
                            dateStr = month + " " + cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        appointmentImages.add(a[i].appointmentImages)

                        // Each page gets the whole appointment serialized as "model", plus the
                        // client id and its own appointment id.
                        val fragment: Fragment = VisitsStylistFragment()
                        val args = Bundle()
                        args.putSerializable("model", a[i])
                        args.putInt("client_id", clientId)
                        args.putInt("appointment_id", a[i].appointmentId)
                        fragment.arguments = args
                        adapter!!.addFragment(fragment, dateStr)
                        // When a specific appointment was requested, the page whose id matches it
                        // becomes the one to open.
                        if (appointmentId > 0) {
                            if (a[i].appointmentId == appointmentId) {
                                // page index of the fragment just added (canceled ones are skipped)
                                fragmentSelectedPosition = adapter!!.count - 1
                            }
                        } else {
                            fragmentSelectedPosition = (a.size - 1)
                        }

                    }
                    // The adapter is attached only after every page is added, so the pager reads
                    // the final count.
                    vpVisits!!.adapter = adapter
                    // Keeps up to three pages on each side of the current one alive, so their
                    // views are not destroyed while the user swipes nearby.
                    vpVisits!!.offscreenPageLimit = 3
                    currentDay = fragmentSelectedPosition
                    // The true flag scrolls to the chosen page with animation.
                    vpVisits!!.setCurrentItem(fragmentSelectedPosition, true)
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }

                override fun onFailure(call: Call<VisitModel>, t: Throwable) {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    // The no-connection dialog is shown only while the fragment is still attached,
                    // since it reads resources and the context.
                    if (activity != null && isAdded) {
                        Utils.ShowInfoDialog(
                            context,
                            this@VisitsStylistFragmentVP.resources
                                .getString(R.string.no_internet_connection)
                        )
                    }
                }
            })
    }

    /**
     * Dismisses the loading dialog so it does not stay on screen after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        mSnackbar?.dismiss()
    }

    companion object {
        private const val ASK_WRITE_PERMISSION = 123
    }

    /**
     * Holds the page fragments and their titles in two parallel lists, filled by addFragment in
     * the same order, so one index matches a page to its title.
     */
    inner class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentPagerAdapter(manager!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String?> = ArrayList()
        /**
         * Besides returning the stored fragment, this records the requested position in
         * currentDay, including when sharePictures asks for the visible page.
         */
        override fun getItem(position: Int): Fragment {
            currentDay = position
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Adding a fragment after the adapter is attached would need notifyDataSetChanged; here
         * all pages are added before attachment.
         */
        fun addFragment(fragment: Fragment, title: String?) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

}
