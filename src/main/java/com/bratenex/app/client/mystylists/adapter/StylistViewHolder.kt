/*
 * Fills one RecyclerView row from a stylist record: name, address, professions, working days,
 * avatar, the book and tip controls, an add-card prompt, a policy link, a special-offer animation,
 * weekly hours, closed days and a portfolio image pager with a like button. bind is the entry
 * point. It resets most views and click listeners on each call because the holder is reused for
 * other stylists, and it routes taps to the StylistAdapterListener it is given. The tip and
 * add-card handlers write payment details into the shared PaymentFlowManager before calling the
 * listener. Tip visibility is settled in stages: first the payment-processor block, then
 * allow_tips. setLoveState serves both the pager listener and the like button.
 */
package com.bratenex.app.client.mystylists.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bratenex.app.R
import com.bratenex.app.client.getFullAddress
import com.bratenex.app.client.getNameInitials
import com.bratenex.app.databinding.StylistViewholderBinding
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.toBoolean
import com.bratenex.core.utils.TextDrawableGenerator
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.util.Currency

/**
 * Wraps the generated binding. Fields reached with ?. are nullable in the binding, and those
 * statements do nothing when the view is absent.
 */
class StylistViewHolder(private val view: StylistViewholderBinding) : RecyclerView.ViewHolder(view.root) {
    /**
     * hideAvailability hides the whole hours section, enableDelete shows or hides the delete
     * button, and showPortfolioImages can hide the gallery even when the stylist has images.
     */
    fun bind(
        stylist: StylistsModel.StylistModel,
        stylistAdapterListener: StylistAdapterListener,
        hideAvailability: Boolean,
        enableDelete: Boolean,
        showPortfolioImages: Boolean,
    ) {
        view.book?.text =
            String.format("%s %s", view.root.context.resources.getString(R.string.book_with), stylist.first_name)

        view.name?.text = String.format("%s %s", stylist.first_name, stylist.last_name)
        view.address1.text = stylist.getFullAddress()
        // Only publicAddress == 1 shows the address. Any other value makes it INVISIBLE, so the
        // row keeps its space rather than collapsing.
        if (stylist.publicAddress == 1) {
            view.address1.visibility = View.VISIBLE
        } else {
            view.address1.visibility = View.INVISIBLE
        }

        // Entries with a null profession are skipped, and joinToString separates the rest with ",
        // ". A null professions list hides the view. An empty list shows an empty
        // string.
        val serviceTypes = stylist.professions
            ?.filter { s -> s.profession != null }
            ?.map { s -> s.profession?.profession }
            ?.joinToString()

        if (serviceTypes != null) {
            view.profession.text = serviceTypes
            view.profession.visibility = View.VISIBLE
        } else {
            view.profession.visibility = View.GONE
        }

        // Each day chip is enabled only when its wd_ flag equals 1. Any other value, such as 0 or
        // 2, disables it.
        view.monday?.isEnabled = stylist.wd_monday == 1
        view.tuesday?.isEnabled = stylist.wd_tuesday == 1
        view.wednesday?.isEnabled = stylist.wd_wednesday == 1
        view.thursday?.isEnabled = stylist.wd_thursday == 1
        view.friday?.isEnabled = stylist.wd_friday == 1
        view.saturday?.isEnabled = stylist.wd_saturday == 1
        view.sunday?.isEnabled = stylist.wd_sunday == 1

        // The initials drawable is built on every bind because it serves as the Picasso
        // placeholder and error image, and also as the image when there is no avatar.
        val textDrawable = TextDrawableGenerator.getTextDrawable(view.profilePicture?.context, stylist.getNameInitials())

        if (stylist.avatar != null && stylist.avatar?.isNotEmpty() == true)
            Picasso.get().load(stylist.avatar)
                .placeholder(textDrawable)
                .error(textDrawable)
                .into(view.profilePicture)
        else {
            // The holder is recycled, so any pending Picasso load for the previous stylist is
            // cancelled first. Without this, a late load could replace the initials with another
            // stylist's photo.
            view.profilePicture?.let { Picasso.get().cancelRequest(it) }
            view.profilePicture?.setImageDrawable(textDrawable)
        }

        // One flag disables both book and tip, but their click listeners are still attached below.
        view.book?.isEnabled = !stylist.prevent_clients_book.toBoolean()
        view.tip?.isEnabled = !stylist.prevent_clients_book.toBoolean()

        view.book?.setOnClickListener { stylistAdapterListener.onBookClicked(stylist) }

        view.portfolio?.setOnClickListener {
            stylistAdapterListener.onViewPortfolioClicked(stylist)
        }
        view.profileLayout?.setOnClickListener {
            stylistAdapterListener.onViewPortfolioClicked(stylist)
        }
        view.delete?.setOnClickListener {
            stylistAdapterListener.onDeleteStylistClicked(stylist)
        }
        if (!enableDelete) {
            view.delete?.visibility = View.GONE
        } else {
            view.delete?.visibility = View.VISIBLE
        }

        view.tip?.setOnClickListener {
            // Currency.getInstance throws IllegalArgumentException if stylist.currency is not a
            // valid ISO 4217 code, so the tap would crash before reaching the listener.
            val format = NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(stylist.currency)
            PaymentFlowManager.numberFormat = format
            PaymentFlowManager.currency = stylist.currency
            PaymentFlowManager.paymentType = "tip"
            PaymentFlowManager.stylistID = stylist.id
            // The later checks win. If both stripe_authorized and square_authorized are true, the
            // processor ends as Square. If none is authorized, PaymentFlowManager.paymentProcessor
            // keeps whatever value it already had.
            if (stylist.paypal_authorized) PaymentFlowManager.paymentProcessor = PaymentProcessor.PayPal
            if (stylist.stripe_authorized) PaymentFlowManager.paymentProcessor = PaymentProcessor.Stripe
            if (stylist.square_authorized) PaymentFlowManager.paymentProcessor = PaymentProcessor.Square
            stylistAdapterListener.onTipClicked(stylist)
        }

        // The policy sentence appears when either the deposit or the cancel policy equals 1.
        // Otherwise it is cleared, so a recycled row does not show the previous stylist's policy.
        if (stylist.policy.deposit == 1) {
            setPolicyText(stylist, stylistAdapterListener)
        } else if (stylist.policy.cancel == 1) {
            setPolicyText(stylist, stylistAdapterListener)
        } else {
            view.policyTextView.text = ""
        }
        // This branch uses the stylist's own processor, not PaymentFlowManager's. For processors
        // other than Stripe and Square, the visibility of addCard, book and tip is left as it was.
        when (stylist.paymentProcessor) {
            PaymentProcessor.Stripe -> {
                // With no saved Stripe card for this stylist and a deposit or cancel policy, the
                // add-card prompt replaces book and tip. With no card and no policy, book shows
                // and tip is GONE.
                if (PaymentManager.getInstance().getStripeCardsForStylist(stylist.id).isEmpty() &&
                    (stylist.policy.deposit == 1 || stylist.policy.cancel == 1)
                ) {
                    view.addCardConstraintLayout?.visibility = View.VISIBLE
                    view.book?.visibility = View.INVISIBLE
                    view.tip?.visibility = View.INVISIBLE
                } else {
                    view.addCardConstraintLayout?.visibility = View.GONE
                    view.book?.visibility = View.VISIBLE
                    if (PaymentManager.getInstance().getStripeCardsForStylist(stylist.id).isNotEmpty()) {
                        view.tip?.visibility = View.VISIBLE
                    } else {
                        view.tip?.visibility = View.GONE
                    }
                }
            }
            PaymentProcessor.Square -> {
                // Square cards come as one list across all stylists, so the code scans it for a
                // card whose stylistId matches this stylist.
                val squareCards = PaymentManager.getInstance().squareCards
                var foundStylistId = false
                for (card in squareCards) {
                    if (card.stylistId == stylist.id) {
                        foundStylistId = true
                        break
                    }
                }

                if (!foundStylistId && (stylist.policy.deposit == 1 || stylist.policy.cancel == 1)) {
                    view.addCardConstraintLayout?.visibility = View.VISIBLE
                    view.book?.visibility = View.INVISIBLE
                    view.tip?.visibility = View.INVISIBLE
                } else {
                    view.addCardConstraintLayout?.visibility = View.GONE
                    view.book?.visibility = View.VISIBLE

                    val squareCards1 = PaymentManager.getInstance().squareCards
                    for (card in squareCards1) {
                        if (card.stylistId == stylist.id) {
                            foundStylistId = true
                            break
                        }
                    }

                    // When the prompt is hidden, tip shows only if a Square card for this stylist
                    // exists. The allow_tips check below can still hide it.
                    if (foundStylistId) {
                        view.tip?.visibility = View.VISIBLE
                    } else {
                        view.tip?.visibility = View.GONE
                    }
                }
            }
            else -> {}
        }
        // PaymentFlowManager.stylistID is set before the listener runs, so the add-payment flow
        // knows which stylist the card is for.
        view.addCard?.setOnClickListener {
            // set stylist id
            PaymentFlowManager.stylistID = stylist.id
            stylistAdapterListener.onAddPaymentMethodClicked(stylist)
        }

        // A null special_offer counts as inactive, because null == 1 is false.
        if (stylist.special_offer?.active == 1) {
            view.present?.visibility = View.VISIBLE
            view.present?.setAnimation("present.json")
            view.present?.playAnimation()
            view.groupPicture?.setOnClickListener {
                stylistAdapterListener.onSpecialOfferClick(stylist.special_offer!!)
            }
        } else {
            view.present?.visibility = View.GONE
            // The listener is removed so a recycled row cannot open the previous stylist's offer.
            view.groupPicture?.setOnClickListener(null)
        }

        //by default hide per day availability
        view.workDays?.visibility = View.GONE

        // hoursLayout contains the per-day availability rows filled in below. Hiding it leaves
        // their contents set but not shown.
        view.hoursLayout.visibility = if (hideAvailability) View.GONE else View.VISIBLE

        // This runs after the payment-processor block, so allow_tips sets the final tip visibility,
        // except that tip stays hidden while the add-card prompt is shown.
        if (stylist.allow_tips == 0) {
            view.tip.visibility = View.GONE
        } else if (view.addCardConstraintLayout?.visibility != View.VISIBLE) {
            view.tip.visibility = View.VISIBLE
        }

        val workSettings = stylist.workSettings
        // With null workSettings, every comparison is false, so every day row is hidden.
        view.mondayAvailability.visibility = if (workSettings?.monday == 1) View.VISIBLE else View.GONE
        view.tuesdayAvailability.visibility = if (workSettings?.tuesday == 1) View.VISIBLE else View.GONE
        view.wednesdayAvailability.visibility = if (workSettings?.wednesday == 1) View.VISIBLE else View.GONE
        view.thursdayAvailability.visibility = if (workSettings?.thursday == 1) View.VISIBLE else View.GONE
        view.fridayAvailability.visibility = if (workSettings?.friday == 1) View.VISIBLE else View.GONE
        view.saturdayAvailability.visibility = if (workSettings?.saturday == 1) View.VISIBLE else View.GONE
        view.sundayAvailability.visibility = if (workSettings?.sunday == 1) View.VISIBLE else View.GONE
        view.mondayHour.text = "${workSettings?.monday_from} - ${workSettings?.monday_to}"
        view.tuesdayHour.text = "${workSettings?.tuesday_from} - ${workSettings?.tuesday_to}"
        view.wednesdayHour.text = "${workSettings?.wednesday_from} - ${workSettings?.wednesday_to}"
        view.thursdayHour.text = "${workSettings?.thursday_from} - ${workSettings?.thursday_to}"
        view.fridayHour.text = "${workSettings?.friday_from} - ${workSettings?.friday_to}"
        view.saturdayHour.text = "${workSettings?.saturday_from} - ${workSettings?.saturday_to}"
        view.sundayHour.text = "${workSettings?.sunday_from} - ${workSettings?.sunday_to}"
        // Only walkin == 1 gives walk-ins only. Zero, other values and null settings all give by
        // appointment.
        view.mondayType.text =
            if (workSettings?.monday_walkin == 1) view.root.resources.getString(R.string.walkins_only) else view.root.resources.getString(
                R.string.by_appointment
            )
        view.tuesdayType.text =
            if (workSettings?.tuesday_walkin == 1) view.root.resources.getString(R.string.walkins_only) else view.root.resources.getString(
                R.string.by_appointment
            )
        view.wednesdayType.text =
            if (workSettings?.wednesday_walkin == 1) view.root.resources.getString(R.string.walkins_only) else view.root.resources.getString(
                R.string.by_appointment
            )
        view.thursdayType.text =
            if (workSettings?.thursday_walkin == 1) view.root.resources.getString(R.string.walkins_only) else view.root.resources.getString(
                R.string.by_appointment
            )
        view.fridayType.text =
            if (workSettings?.friday_walkin == 1) view.root.resources.getString(R.string.walkins_only) else view.root.resources.getString(
                R.string.by_appointment
            )
        view.saturdayType.text =
            if (workSettings?.saturday_walkin == 1) view.root.resources.getString(R.string.walkins_only) else view.root.resources.getString(
                R.string.by_appointment
            )
        view.sundayType.text =
            if (workSettings?.sunday_walkin == 1) view.root.resources.getString(R.string.walkins_only) else view.root.resources.getString(
                R.string.by_appointment
            )

        // Only flags exactly equal to 0 count as closed. Null settings add nothing and hide the
        // closed section. Example: monday = 0 and sunday = 0 gives the Monday and Sunday strings
        // joined with " & ", in Monday-to-Sunday order.
        var closedDays: List<String> = emptyList()

        if (workSettings?.monday == 0) {
            closedDays = closedDays + view.root.resources.getString(R.string.monday)
        }
        if (workSettings?.tuesday == 0) {
            closedDays = closedDays + view.root.resources.getString(R.string.tuesday)
        }
        if (workSettings?.wednesday == 0) {
            closedDays = closedDays + view.root.resources.getString(R.string.wednesday)
        }
        if (workSettings?.thursday == 0) {
            closedDays = closedDays + view.root.resources.getString(R.string.thursday)
        }
        if (workSettings?.friday == 0) {
            closedDays = closedDays + view.root.resources.getString(R.string.friday)
        }
        if (workSettings?.saturday == 0) {
            closedDays = closedDays + view.root.resources.getString(R.string.saturday)
        }
        if (workSettings?.sunday == 0) {
            closedDays = closedDays + view.root.resources.getString(R.string.sunday)
        }
        if (closedDays.isNotEmpty()) {
            view.closedLayout.visibility = View.VISIBLE
            view.closedDays.visibility = View.VISIBLE
            view.closedDays.text = closedDays.joinToString(" & ")
        } else {
            view.closedDays.visibility = View.GONE
            view.closedLayout.visibility = View.GONE
        }

        val images = stylist.portfolio_images
        // A new pager adapter is built on each bind, so the pager never keeps the previous
        // stylist's images.
        val portfolioPagerAdapter = ImageSlideAdapter(view.root.context, images)

        view.galleryViewPager.adapter = portfolioPagerAdapter
        // Earlier listeners are cleared before adding this one. Otherwise, re-binding a recycled
        // holder would stack listeners, each holding an old stylist.
        view.galleryViewPager.clearOnPageChangeListeners()
        view.indicator.setViewPager(view.galleryViewPager)
        view.galleryViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                Log.i("BrateNexLogs", "Page selected $position")
                // The size check keeps get in range, and a null list counts as size 0. A null
                // entry or is_liked value shows as not liked.
                if (position < (stylist.portfolio_images?.size ?: 0)) {
                    setLoveState(
                        stylist.portfolio_images?.get(position)?.is_liked ?: false
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        if (images?.isNotEmpty() == true && showPortfolioImages) {
            view.galleryLayout.visibility = View.VISIBLE
            // The love button starts from the first image's state. When the gallery is hidden, the
            // button state is not reset.
            setLoveState(
                images[0]?.is_liked ?: false
            )
        } else {
            view.galleryLayout.visibility = View.GONE
        }

        // Likes only go one way. A tap on an image already liked does nothing. The flag is set on
        // the model in place before the listener runs, so paging back shows the image as liked at
        // once. A null image list ends the handler early.
        view.love.setOnClickListener { v ->
            val currentImage =
                stylist.portfolio_images?.get(view.galleryViewPager.currentItem) ?: return@setOnClickListener

            if (!currentImage.is_liked) {
                currentImage.is_liked = true
                setLoveState(true)
                stylistAdapterListener.likePortfolioImage(currentImage, stylist)
            }
        }
    }

    /**
     * Swaps both the background shape and the icon, so the two always match: red with a filled
     * heart, or plain with an outlined heart.
     */
    fun setLoveState(isLoved: Boolean) {
        if (isLoved) {
            view.love.setBackgroundResource(R.drawable.round_button_shape_red)
            view.love.setImageResource(R.drawable.ic_baseline_favorite_24)
        } else {
            view.love.setBackgroundResource(R.drawable.round_button_shape)
            view.love.setImageResource(R.drawable.ic_baseline_favorite_border_24)
        }
    }

    /**
     * Inserts the first name and the link text into the policy sentence. It then finds where the
     * link text lies and makes only that range clickable. For example, link text of length 6 found
     * at index 20 gives a span from 20 to 26, exclusive at both ends.
     */
    private fun setPolicyText(
        stylist: StylistsModel.StylistModel,
        stylistAdapterListener: StylistAdapterListener,
    ) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                stylistAdapterListener.onShowStylistPolicyClicked(stylist)
            }
        }
        val textToUnderline =
            view.policyTextView.context.resources.getString(R.string.stylist_agree_policy_underline_text)
        val policyText =
            view.policyTextView.context.resources.getString(R.string.stylist_agree_policy_text, stylist.first_name, textToUnderline)
        // indexOf finds the first occurrence. If the first name contains the link text, the span
        // lands on the name instead.
        val p = policyText.indexOf(textToUnderline)
        val k = p + textToUnderline.length
        val ss = SpannableStringBuilder(policyText)
        ss.setSpan(clickableSpan, p, k, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.policyTextView.text = ss
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without it the text
        // shows but does nothing when tapped.
        view.policyTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
