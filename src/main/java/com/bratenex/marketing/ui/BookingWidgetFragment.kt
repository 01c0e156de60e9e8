/*
 * Shows the booking widget screen, which stays hidden until translations are loaded, shows the
 * business profile link from the view model, and lets the user copy that link or open a detail
 * screen for either widget. onViewCreated runs setup in a fixed order: hide the view, then attach
 * the observers, then wire the click listeners.
 */
package com.bratenex.marketing.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bratenex.core.managers.StringManager
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.BookingWidgetBinding
import com.bratenex.marketing.viewmodel.BookingWidgetViewModel

class BookingWidgetFragment : RMSFragment(R.layout.booking_widget, R.string.booking_widget, ViewType.Child) {

    private val viewModel: BookingWidgetViewModel by viewModels()
    private val binding: BookingWidgetBinding by viewBinding { BookingWidgetBinding.bind(it) }

    /**
     * Hiding the view comes before the observers are attached, so a loaded-translations value
     * delivered on observe can make it visible; in the reverse order setupUI would hide it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    // Hidden until the translations have been loaded
    private fun setupUI() {
        view?.visibility = View.GONE
    }

    private fun setupAction() {
        binding.copyLink?.setOnClickListener {
            val clipboard = it.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is whatever profileLink currently shows, which is the value last set
            // by the profile link observer.
            val clip = ClipData.newPlainText(CLIPBOARD_LABEL, binding.profileLink.text)
            clipboard.setPrimaryClip(clip)
            // After a copy, the button reads as copied and turns green; the translation observer
            // resets only the text, not the colour.
            binding.copyLink?.text = StringManager.getString(R.string.marketing_book_now_widget_action_copied)
            binding.copyLink?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
        }

        // Both buttons open the same detail screen and differ only in the title resource passed,
        // which is the same resource used for each section's title.
        binding.firstBtn?.setOnClickListener { fragmentCallback.showBookingWidgetDetailFragment(R.string.marketing_book_now_widget_title_button_widget) }
        binding.secondBtn?.setOnClickListener { fragmentCallback.showBookingWidgetDetailFragment(R.string.marketing_book_now_widget_title_profile_widget) }
    }

    private fun setupObservable() = viewModel.run {
        getBookNowSettings()
        getProfileLink().observe(viewLifecycleOwner) { profileLink -> binding.profileLink?.text = profileLink }

        // Visibility follows every emitted value, so false hides the screen again; the labels are
        // filled only on true.
        translationLoaded.observe(viewLifecycleOwner) { translationLoaded ->
            view?.visibility = if (translationLoaded) View.VISIBLE else View.GONE
            if (translationLoaded) {
                binding.businessProfileTitle?.text = StringManager.getString(R.string.marketing_book_now_widget_your_business_profile_address)
                binding.firstWidgetTitle?.text = StringManager.getString(R.string.marketing_book_now_widget_title_button_widget)
                binding.firstWidgetSubtitle?.text = StringManager.getString(R.string.marketing_book_now_widget_place_book_now_message)
                binding.businessProfileTitle?.text = StringManager.getString(R.string.marketing_book_now_widget_your_business_profile_address)
                binding.copyLink?.text = StringManager.getString(R.string.marketing_book_now_widget_action_copy)
                binding.firstBtn?.text = StringManager.getString(R.string.marketing_book_now_widget_connect_with_my_website)

                binding.secondWidgetTitle?.text = StringManager.getString(R.string.marketing_book_now_widget_title_profile_widget)
                binding.secondWidgetSubtitle?.text = StringManager.getString(R.string.marketing_book_now_widget_place_profile_widget_message)
                binding.secondBtn?.text = StringManager.getString(R.string.marketing_book_now_widget_connect_with_my_website)
            }
        }
    }

    companion object {
        fun newInstance() = BookingWidgetFragment()
        const val TAG = "BookingWidgetFragment"
        /**
         * Used only as the clip's description label, not as the copied content.
         */
        const val CLIPBOARD_LABEL = "Copied Text"
    }
}
