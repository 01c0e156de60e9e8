/*
 * Shows the marketing menu screen. It fills the menu labels, mirrors the view model's loading and
 * special-offer state into a dialog and a status label, and sends each card tap to a callback that
 * opens the matching screen. onViewCreated runs labels, then observers, then click handlers.
 * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bratenex.core.managers.StringManager
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.MarketingFragmentBinding
import com.bratenex.marketing.viewmodel.MarketingViewModel

class MarketingFragment : RMSFragment(R.layout.marketing_fragment, R.string.marketing, ViewType.Parent) {

    private val viewModel: MarketingViewModel by viewModels()
    private val binding: MarketingFragmentBinding by viewBinding(MarketingFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {

        // Most binding views are read with a safe call, so a view that is absent in the inflated
        // layout is skipped without error.
        binding.pushMenuTitle?.text = StringManager.getString(R.string.marketing_push_notifications_menu_title)
        binding.pushMenuSubtitle?.text = StringManager.getString(R.string.marketing_push_notifications_menu_subtitle)
        binding.smsMenuTitle?.text = StringManager.getString(R.string.marketing_text_messages_menu_title)
        binding.smsMenuSubtitle?.text = StringManager.getString(R.string.marketing_text_messages_menu_subtitle)
    }

    private fun setupObservable() {

        viewModel.loading.observe(viewLifecycleOwner) {
            // A true value shows the shared loading dialog and a false value dismisses it, so
            // every true the view model posts needs a later false.
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        }

        viewModel.specialOfferStatus.observe(viewLifecycleOwner) {
            // Maps the boolean to the localized on or off label. For example, true shows the
            // various_action_on string.
            val status = if (it) StringManager.getString(R.string.various_action_on) else StringManager.getString(R.string.various_action_off)
            binding.specialOffersStatus?.text = status
        }
    }

    private fun setupAction() {

        binding.specialOffersCardView?.setOnClickListener {
            fragmentCallback.showSpecialOffersFragment()
        }

        binding.pushNotificationCardView?.setOnClickListener {
            fragmentCallback.showPushNotificationFragment()
        }

        binding.smsNotificationCardView?.setOnClickListener {
            // The SMS settings screen and the send-messages screen each get their own title
            // resource as an argument.
            fragmentCallback.showSmsNotificationFragment(R.string.marketing_text_messages_screen_title_sms_text_messages)
        }

        binding.referralProgramCardView?.setOnClickListener {
            fragmentCallback.showReferralProgramFragment()
        }

        binding.bookingWidgetCardView?.setOnClickListener {
            fragmentCallback.showBookingWidgetFragment()
        }

        binding.sendSmsToYourClientsCardView?.setOnClickListener {
            fragmentCallback.showSendTextMessagesFragment(R.string.marketing_text_messages_screen_title_send_messages)
        }

        // This view is read without a safe call, unlike the other cards.
        binding.socialLinksCardView.setOnClickListener {
            fragmentCallback.showSocialLinksFragment()
        }
    }

    override fun onResume(titleRes: Int) {
        // Refreshes the special offer status each time the screen is shown
        viewModel.getSpecialOfferStatus()
    }

    companion object {
        const val TAG = "MarketingFragment"

        /**
         * Takes no arguments, so nothing is put into the fragment's arguments bundle.
         */
        fun newInstance() = MarketingFragment()
    }
}
