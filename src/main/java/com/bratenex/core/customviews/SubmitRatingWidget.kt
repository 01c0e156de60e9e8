/*
 * Prompts a client to rate a stylist: setData stores the review token and both people, builds a
 * greeting with the stylist's name in bold and loads the avatar, and the close and submit buttons
 * report to an optional listener with that token. setData must run before either button is tapped,
 * because both read the lateinit reviewToken, which throws while unset.
 */
package com.bratenex.core.customviews

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bratenex.core.databinding.SubmitRatingWidgetBinding
import com.bratenex.core.net.models.ProfileReviewsTokenResponse
import com.bratenex.core.net.models.Stylist
import com.bratenex.core.room.models.User
import com.squareup.picasso.Picasso

class SubmitRatingWidget(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private var submitRatingWidgetListener: SubmitRatingWidgetListener? = null
    lateinit var reviewToken: ProfileReviewsTokenResponse

    private var _binding: SubmitRatingWidgetBinding? = null

    private val binding: SubmitRatingWidgetBinding
        get() {
            return _binding!!
        }

    private var stylist: Stylist? = null
    private var client: User? = null

    init {
        _binding = SubmitRatingWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        binding.close.setOnClickListener {
            submitRatingWidgetListener?.let {
                // A missing stylist gives a single space as the name.
                val userName = String.format("%s %s", stylist?.first_name.orEmpty(), stylist?.last_name.orEmpty())

                it.onWidgetClose(userName, reviewToken)
            }
        }

        binding.submit.setOnClickListener {
            // Sends the rating bar's progress, the review text and a null title.
            submitRatingWidgetListener?.onWidgetSubmitted(reviewToken, binding.ratingBar.progress, binding.review.text?.toString(), null)
        }
    }

    fun addListener(submitRatingWidgetListener: SubmitRatingWidgetListener) {
        this.submitRatingWidgetListener = submitRatingWidgetListener
    }

    fun setData(reviewToken: ProfileReviewsTokenResponse, stylist: Stylist?, client: User) {
        this.reviewToken = reviewToken
        this.stylist = stylist
        this.client = client

        val message = SpannableStringBuilder()
        message.append("Hey ${client.first_name}, how was your experience with ")

        var startSpan = message.length
        message.append("${stylist?.first_name.orEmpty()} ${stylist?.last_name.orEmpty()} ")
        // The bold span covers the first and last name plus the trailing space; the "?" appended
        // after it stays plain.
        message.setSpan(StyleSpan(Typeface.BOLD), startSpan, message.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        message.append("?")
        binding.title.text = message

        // A null or empty avatar skips Picasso, leaving the image view unchanged.
        if (!stylist?.avatar.isNullOrEmpty())
            Picasso.get().load(stylist?.avatar).into(binding.stylistProfileImage)
    }

    fun focusOnReviewTextInput() {
        binding.review.requestFocus()
    }
}
