/*
 * Fills the referral FAQ screen with question and answer text once its view exists. The children
 * of the FAQ container are walked by position, and each TextView child gets the string that a
 * fixed index table picks for it. Any exception is caught and printed.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bratenex.core.managers.StringManager
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.ReferralFaqFragmentBinding

class ReferralFaqFragment : RMSFragment(
    R.layout.referral_faq_fragment,
    R.string.faq,
    ViewType.Child
) {

    companion object {
        const val TAG = "ReferralFaqFragment"
        /**
         * Takes no arguments, so each instance shows the same content.
         */
        fun newInstance(): ReferralFaqFragment {
            return ReferralFaqFragment()
        }
    }

    private val binding by viewBinding(ReferralFaqFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        // The range includes childCount itself, where getChildAt gives null, and the safe call
        // skips that index. A child that is not a TextView fails the cast and ends the loop
        // through the catch.
        try {
            // Fill the FAQ container's text views with questions and answers in order
            for (i in 0..(binding.faqContainer.childCount)) {
                (binding.faqContainer.getChildAt(i) as TextView?)?.let {
                    // Even indices hold questions and odd indices hold answers. For example, child
                    // 3 gets the answer "there is no limit". Children from index 8 on are cleared
                    // to empty text.
                    val text: CharSequence = when (i) {
                        0 -> StringManager.getString(R.string.referral_who_can_i_refer)
                        1 -> StringManager.getString(R.string.referral_you_can_refer_friends)
                        2 -> StringManager.getString(R.string.referral_how_many_referees_can_i_refer)
                        3 -> StringManager.getString(R.string.referral_there_is_no_limit)
                        4 -> StringManager.getString(R.string.referral_what_does_my_referee_need_to_do)
                        5 -> StringManager.getString(R.string.referral_tell_your_referees_they_must_open_the_url)
                        6 -> StringManager.getString(R.string.referral_how_long_does_it_take_for_the_credit)
                        7 -> StringManager.getString(R.string.referral_the_first_monthly_installment)
                        else -> ""
                    }
                    it.text = text
                }
            }
        } catch (e: Exception) {
            // Children that come after the failing one keep their layout text.
            e.printStackTrace()
        }
    }
}
