/*
 * Shows a client's stylists as a pager of child fragments, one page per stylist, fetched from the
 * stylists API with the user's token. onViewCreated reads the preselected stylist id from its
 * arguments, sets up the pager and the arrow buttons, and then starts the request. The response
 * fills the shared stylists list, which both the page-change callback and the inner adapter read,
 * so the list must change in step with the adapter notifications. The header name, the "n / total"
 * label and the arrows follow the selected page, and a placeholder replaces the pager when the
 * list comes back empty.
 */
package com.bratenex.app.client.visits.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentClientVisitsPagerBinding
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.StylistsModel.StylistModel
import com.bratenex.core.utils.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VisitsClientFragmentParent : Fragment(R.layout.fragment_client_visits_pager) {

    private var _binding: FragmentClientVisitsPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws if read while _binding is null.
     */
    private val binding get() = _binding!!

    private var appointmentId: Int = 0

    /**
     * When this is null, getStylistsFromAPI sends no request and the pager stays empty.
     */
    private val user = User.getRandom()
    private val apiService = ApiClient.getClient().create(ApiInterface::class.java)
    /**
     * Backing data for the adapter's item count and for page titles; each successful response
     * replaces its contents.
     */
    private val stylists: MutableList<StylistModel> = mutableListOf()
    private var pagerAdapter: StylistSlidePagerAdapter? = null
    /**
     * Id of the stylist to open first; it is 0 when the argument is absent.
     */
    private var stylistId: Int = 0
    private var dialog: MaterialDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClientVisitsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog = Utils.getLoadingDialog(requireContext())
        arguments?.let {
            stylistId = it.getInt("stylist_id", 0)
            appointmentId = it.getInt("appointment_id", 0)
        }

        initAdapter()
        initActions()
        getStylistsFromAPI()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        // Unregistering before clearing the binding stops the callback from touching views that
        // are being released.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        pagerAdapter = null
        dialog = null;
        _binding = null
        super.onDestroyView()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // This guard keeps the title and counter from indexing past the list while it is
            // empty.
            if (position < stylists.size) {
                setTitle(stylists[position])
                binding.noSlide.text = "${position + 1} / ${stylists.size}"
            }

            if (position == 0) {
                binding.backArrow.visibility = View.GONE
            } else {
                binding.backArrow.visibility = View.VISIBLE
            }

            // The last page hides the forward arrow; for example, with 4 stylists, position 3
            // hides it.
            if (position == stylists.size - 1) {
                binding.nextArrow.visibility = View.GONE
            } else {
                binding.nextArrow.visibility = View.VISIBLE
            }
        }
    }

    private fun initAdapter() {
        pagerAdapter = StylistSlidePagerAdapter(this)
        binding.viewPager.apply {
            // Swiping is off, so pages change only through the arrow buttons set up in
            // initActions.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private fun initActions() {
        binding.nextArrow.setOnClickListener {
            // The arrows are hidden on the first and last pages, so these steps stay within the
            // page range.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }

        binding.backArrow.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    private fun setTitle(stylist: StylistModel) {
        binding.hName.text = "${stylist.first_name} ${stylist.last_name}"
    }

    private fun getStylistsFromAPI() {
        if (user != null) {
            dialog?.show()
            apiService.getStylists(user.api_token).enqueue(object : Callback<StylistsModel> {
                override fun onResponse(
                    call: Call<StylistsModel>,
                    response: Response<StylistsModel>
                ) {
                    val sylistsResponse = response.body()
                    // The callback can arrive after the fragment is detached, and the dialog and
                    // views are only touched while it is added and its view exists.
                    if (isAdded && _binding != null) {
                        dialog?.dismiss()
                        // A null body, such as from an error status, shows the server error
                        // message instead.
                        sylistsResponse?.let {
                            // This uses the old size, so it must run before the list is cleared.
                            pagerAdapter?.notifyItemRangeRemoved(0, stylists.size)
                            stylists.clear()
                            stylists.addAll(it.stylists)
                            if (stylists.isNotEmpty()) {
                                pagerAdapter?.notifyItemRangeInserted(0, stylists.size)

                                val index =
                                    stylists.indexOfFirst { stylist -> stylist.id == stylistId }
                                if (index > -1) {
                                    binding.viewPager.setCurrentItem(index, true)
                                }
                                // For example, 4 stylists with stylistId at index 2 give page 2,
                                // the label "3 / 4" and a visible next arrow; no match gives page
                                // 0 and "1 / 4".
                                val page = maxOf(index, 0)
                                // This is set directly rather than left to onPageSelected, which
                                // need not fire when the pager is already on that page.
                                if (page < stylists.size - 1) binding.nextArrow.visibility = View.VISIBLE
                                binding.noSlide.text = "${page + 1} / ${stylists.size}"
                                binding.header.visibility = View.VISIBLE
                                setTitle(stylists[page])
                            } else {
                                binding.noVisitsPlaceholder.visibility = View.VISIBLE
                                binding.header.visibility = View.GONE
                                binding.viewPager.visibility = View.GONE
                            }
                        } ?: Utils.showServerErrorMessage(requireContext())
                    }
                }

                override fun onFailure(call: Call<StylistsModel>, t: Throwable) {
                    // Failures that reach this method are reported to the user as a lost
                    // connection.
                    if (isAdded) {
                        dialog?.dismiss()
                        Utils.ShowInfoDialog(
                            requireContext(),
                            resources.getString(R.string.no_internet_connection)
                        )
                    }
                }
            })
        }
    }

    /**
     * Builds one child fragment per stylist, reading the shared list at the moment each page is
     * created.
     */
    private inner class StylistSlidePagerAdapter(fa: Fragment) :
        FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = stylists.size

        override fun createFragment(position: Int): Fragment {
            val visitsClientFragmentChild = VisitsClientFragmentChild()
            val bundle = Bundle()
            bundle.putString(
                "stylist_name",
                "${stylists[position].first_name} ${stylists[position].last_name}"
            )
            // The label is fixed when the page is created; for example, position 0 of 4 gives "1 /
            // 4".
            bundle.putString("slide_no", "${position + 1} / $itemCount")
            bundle.putInt("appointment_id", 0)
            bundle.putInt("stylist_id", stylists[position].id)
            visitsClientFragmentChild.arguments = bundle

            return visitsClientFragmentChild

        }

    }
}
