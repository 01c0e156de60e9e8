/*
 * Shows a booking widget's embed script and an email address, and lets the user copy the script or
 * email it. The title resource picks widget type 1 or 2, which the view model uses to load the
 * booking settings. The view model's scriptCode and email LiveData then fill the two text views.
 * onViewCreated runs setup in a fixed order: labels, then loading and observers, then click
 * handlers. Both actions read the text views when tapped, so they use whatever the observers last
 * wrote there.
 */
package com.bratenex.marketing.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bratenex.core.viewBinding
import com.bratenex.core.managers.StringManager
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.BookingWidgetDetailBinding
import com.bratenex.marketing.viewmodel.BookingWidgetViewModel

// The title's default is for the system's recreation, which restores the title RMSFragment saved.
class BookingWidgetDetailFragment(
    title: Int = 0,
) : RMSFragment(R.layout.booking_widget_detail, title, ViewType.Child) {
    private val binding by viewBinding(BookingWidgetDetailBinding::bind)
    private val viewModel by viewModels<BookingWidgetViewModel>()

    /**
     * Stays 0 until onViewCreated sets it, which must happen before setupObservable passes it to
     * the view model.
     */
    private var widgetType = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        // Only the button-widget title gives 1. Any other title, such as one for a different
        // widget, gives 2.
        widgetType = if(titleRes == R.string.marketing_book_now_widget_title_button_widget) 1
                    else 2
        this.setupUI()
        this.setupObservable()
        this.setupAction()
    }

    private fun setupUI() {
        binding.copyCode?.text = StringManager.getString(R.string.marketing_book_now_widget_action_copy)
        binding.copyAndPaste?.text = StringManager.getString(R.string.marketing_book_now_widget_copy_and_paste_it_message)
        binding.sendTheCode?.text = StringManager.getString(R.string.marketing_book_now_widget_send_the_code_to_email)
        binding.sendEmail?.text = StringManager.getString(R.string.marketing_book_now_widget_action_send)
    }

    private fun setupAction() {
        binding.copyCode?.setOnClickListener {
            val clipboard: ClipboardManager = it.context?.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // Copies the script view's current text, which is the last scriptCode value the
            // observer set.
            val clip: ClipData = ClipData.newPlainText(CLIPBOARD_LABEL, binding.script.text)
            clipboard.setPrimaryClip(clip)

            // After a copy, the button shows the copied label on a green background. Nothing in
            // this fragment switches it back.
            binding.copyCode?.text = StringManager.getString(R.string.marketing_book_now_widget_action_copied)
            binding.copyCode?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
        }
        binding.sendEmail?.setOnClickListener {
            // ACTION_SENDTO with a mailto: URI targets email apps. The recipient is read from the
            // email view and the body from the script view.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.type = "text/plain"
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(binding.email.text.toString()))
            intent.putExtra(Intent.EXTRA_TEXT, binding.script.text)
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                StringManager.getString(R.string.marketing_book_now_widget_app_name_widget)
            )
            // If no activity can handle the intent, startActivity throws. The exception is caught,
            // so the tap does nothing.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No email app is installed to handle the request.
            }
        }
    }

    private fun setupObservable() {
        // Loading starts before the observers attach. LiveData hands a newly attached observer its
        // latest value, so a result that arrives earlier is still shown.
        viewModel.getBookNowSettings(widgetType)
        viewModel.getProfileLink().observe(viewLifecycleOwner, {
        })
        viewModel.scriptCode.observe(viewLifecycleOwner, {
            binding.script?.text = it
        })
        viewModel.email.observe(viewLifecycleOwner, {
            binding.email?.text = it
        })
    }
    companion object {
        const val TAG = "BookingWidgetDetailFragment"
        const val CLIPBOARD_LABEL = "Copied Text"
        /**
         * The title given here also decides the widget type once the view is created.
         */
        fun newInstance(title: Int) = BookingWidgetDetailFragment(title)

    }
}
