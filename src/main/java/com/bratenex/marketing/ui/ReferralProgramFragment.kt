/*
 * Runs a referral program screen. It fills the static texts, starts a fetch of user and text data,
 * shows or hides the loading dialog, and rebuilds the link and share controls from each referral
 * code the view model emits. Taps open a terms dialog, move to other screens through
 * fragmentCallback, or copy, share or generate a link. The copy and share actions read the latest
 * referralCode value when tapped, so they always use the newest code rather than one captured
 * earlier.
 */
package com.bratenex.marketing.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.ReferralCode
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.ReferralProgramFragmentBinding
import com.bratenex.marketing.viewmodel.ReferralProgramViewModel

class ReferralProgramFragment : RMSFragment(R.layout.referral_program_fragment, R.string.referral_program, ViewType.Child){

    companion object {
        const val TAG = "ReferralProgramFragment"
        fun newInstance() = ReferralProgramFragment()
    }

    /**
     * Scoped to this fragment through viewModels(), so the same instance and its LiveData remain
     * across configuration changes.
     */
    private val viewModel: ReferralProgramViewModel by viewModels()

    private val binding: ReferralProgramFragmentBinding by viewBinding { ReferralProgramFragmentBinding.bind(it) }

    /**
     * Runs the three setup steps each time a view is created. Observers are bound to
     * viewLifecycleOwner, so they detach when that view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {
        binding.title?.text = StringManager.getString(R.string.referral_type_plural_save_together)
        binding.subtitle?.text = StringManager.getString(R.string.referral_know_a_type_more_text)
        binding.refTitle?.text = StringManager.getString(R.string.referral_your_referral_link)
        binding.btnCopy?.text = StringManager.getString(R.string.referral_action_copy)

        binding.tvTerms?.text = StringManager.getString(R.string.referral_referral_program_terms)
        binding.tvPayouts?.text = StringManager.getString(R.string.referral_payouts)
        binding.tvReferredUsers?.text = StringManager.getString(R.string.referral_referred_users)
        binding.tvFaq?.text = StringManager.getString(R.string.referral_faq)
    }

    private fun setupObservable() {
        // The fetch starts before the observers attach. This is harmless, because LiveData hands
        // its current value to an observer when it becomes active.
        viewModel.fetchUserAndTextData()
        viewModel.loading.observe(viewLifecycleOwner, {
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        })

        viewModel.referralCode.observe(viewLifecycleOwner, {
            // A null code is ignored, so the link and buttons keep whatever state they already
            // had.
            it?.let { setRefButton(it) }
        })
    }

    private fun setupAction() {
        binding.tvTerms.setOnClickListener {
            openDialog()
        }

        binding.tvPayouts.setOnClickListener {
            fragmentCallback.showPayoutsFragment()
        }

        binding.tvReferredUsers.setOnClickListener {
            fragmentCallback.showReferredUsersFragment()
        }

        binding.tvFaq.setOnClickListener {
            fragmentCallback.showReferralFaqFragment()
        }

        binding.btnCopy.setOnClickListener {
            // Reads the code at tap time. If the value or its code is null, the tap does nothing
            // and no toast is shown.
            viewModel.referralCode.value?.code?.let {
                val link = resources.getString(R.string.ring_my_pro_link, it)
                val clipboard: ClipboardManager? =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("link", link)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun openDialog() {
        MaterialDialog(requireContext()).show {
            title(text = StringManager.getString(R.string.referral_terms_important_disclaimers))
            message(text = StringManager.getString(R.string.referral_terms_disclaimer_text))
            negativeButton(R.string.ok) {
                it.dismiss()
            }
        }
    }

    private fun setRefButton(ref: ReferralCode) {
        // With active true, the copy button and link show and the share button says refer now with
        // an icon. With active false, both are hidden and the button offers to generate a link
        // instead.
        binding.btnCopy.visibility = if (ref.active) View.VISIBLE else View.GONE
        binding.link?.visibility = if (ref.active) View.VISIBLE else View.GONE
        // The link text is filled even for an inactive code, but it stays hidden.
        binding.link?.text = resources.getString(R.string.ring_my_pro_link, ref.code)
        binding.btnShare?.let {
            it.text = if (ref.active) StringManager.getString(R.string.referral_refer_now) else StringManager.getString(R.string.referral_generate_referral_link)
            it.setIconResource(if (ref.active) R.drawable.ic_round_open_in_new_24 else 0)

            // Each emission replaces this listener, so the branch follows the active flag of the
            // newest code.
            it.setOnClickListener {_->
                if (ref.active) {
                    openShare()
                } else {
                    generateLink()
                }
            }
        }
    }

    private fun openShare() {
        // If there is no current code, no chooser opens.
        viewModel.referralCode.value?.code?.let {
            val link = resources.getString(R.string.ring_my_pro_link, it)
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)
            // createChooser shows the picker every time instead of reusing a default app.
            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share)))
        }
    }

    private fun generateLink() {
        // Passes 1 as termsAccepted when asking the view model to save a code.
        viewModel.saveReferralCode(termsAccepted = 1)
    }
}
