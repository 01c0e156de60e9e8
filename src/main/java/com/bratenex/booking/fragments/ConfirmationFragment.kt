/*
 * Shows the final booking step, filling the price, deposit and reschedule fee views from the
 * BookAStylistViewModel that the activity shares across its steps. When onBookingClick emits true,
 * a dialog asks to charge the deposit plus the reschedule fee. Accepting it opens a card picker
 * for the view model's payment processor, which stores the chosen card id in PaymentFlowManager
 * and then saves. When it emits false, the appointment is saved at once. Saving collects the
 * checked reminder values and the trimmed notes and passes them to the view model.
 */
package com.bratenex.booking.fragments

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.booking.R
import com.bratenex.booking.databinding.ConfirmationFragmentBinding
import com.bratenex.booking.viewmodel.BookAStylistViewModel
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.viewBinding

class ConfirmationFragment : StepFragment<BookAStylistViewModel>(R.layout.confirmation_fragment) {

    private val binding: ConfirmationFragmentBinding by viewBinding(ConfirmationFragmentBinding::bind)

    /**
     * activityViewModels returns the instance held by the host activity, so values set in earlier
     * steps are read here.
     */
    override val viewModel by activityViewModels<BookAStylistViewModel>()

    override fun setupObserver() {
        viewModel.servicesAmount.observe(viewLifecycleOwner) {
            // A total of zero or less shows "N/A" instead of a formatted price.
            if (it > 0) {
                binding.estimateTotalPrice.text = it.getCurrencyFormat(viewModel.currency)
            } else {
                binding.estimateTotalPrice.text = "N/A"
            }
        }
        viewModel.depositFee.observe(viewLifecycleOwner) {
            // A null deposit leaves the views unchanged, and a zero deposit hides both the title
            // and the price.
            it?.toDouble()?.let { deposit ->
                binding.depositTitle.visibility = if (deposit > 0) VISIBLE else GONE
                binding.depositPrice.visibility = if (deposit > 0) VISIBLE else GONE
                binding.depositPrice.text = deposit.getCurrencyFormat(viewModel.currency)
            }
        }
        viewModel.rescheduleFeeToBePaid.observe(viewLifecycleOwner) {
            // A zero fee hides both views; the text is still set with the formatted zero.
            binding.rescheduleFeeTitle.visibility = if (it > 0) VISIBLE else GONE
            binding.rescheduleFeePrice.visibility = if (it > 0) VISIBLE else GONE
            binding.rescheduleFeePrice.text = it.getCurrencyFormat(viewModel.currency)
        }
        viewModel.displayPrice.observe(viewLifecycleOwner) {
            it?.let { displayPrice ->
                binding.priceCard.visibility = if (displayPrice) VISIBLE else GONE
            }
        }
        viewModel.onBookingClick.observe(viewLifecycleOwner) {
            it?.let { status ->
                if (status) {
                    showChargeDepositDialog()
                } else {
                    saveAppointment()
                }
            }
        }
    }

    override fun setupUI() {
        binding.groupRemainder.visibility = GONE
    }

    override fun setupEvent() {
    }

    private fun saveAppointment() {
        val reminders = arrayListOf<String>()
        val notes = binding.notesEditText.text.toString().trim()
        // Only checked boxes add values, in ascending order, so with none checked the list passed
        // on is empty.
        if (binding.reminder1.isChecked) { reminders.add("1") }
        if (binding.reminder3.isChecked) { reminders.add("3") }
        if (binding.reminder5.isChecked) { reminders.add("5") }
        if (binding.reminder10.isChecked) { reminders.add("10") }
        viewModel.saveAppointment(reminders, notes)
    }

    private fun showChargeDepositDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.stylist_policy_book_dialog_title)
            // For example, a deposit of 20 and a reschedule fee of 5 show 25 in the view model's
            // currency.
            message(text = resources.getString(R.string.stylist_policy_book_dialog, (viewModel.getDepositToPay() + viewModel.getRescheduleFeeToPay()).getCurrencyFormat(viewModel.currency)))
            positiveButton(R.string.yes) {
                showSelectCard()
                it.dismiss()
            }
            negativeButton(R.string.no) {
                it.dismiss()
            }
        }
    }

    private fun showSelectCard() {
        // Both card dialogs are keyed by the stylist's id, converted to Int.
        val customerId = viewModel.stylistInformation.stylist.id.toInt()
        // Any processor other than Square or Stripe opens no dialog, so nothing is saved on this
        // path.
        if (viewModel.paymentProcessor == PaymentProcessor.Square) {
            PaymentManager.instance.showSelectSquareCreditCardsDialog(requireContext(), customerId) {
                // A null card from the dialog stores a null id, and the appointment is saved
                // either way.
                PaymentFlowManager.cardId = it?.id
                saveAppointment()
            }
        } else if (viewModel.paymentProcessor == PaymentProcessor.Stripe) {
            PaymentManager.instance.showSelectStripeCreditCardsDialog(requireContext(), customerId) {
                PaymentFlowManager.cardId = it?.id
                saveAppointment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each time this step is shown the next button is enabled
        // and reads BOOK.
        enableNextButton(true)
        setNextButtonText(BOOK)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmationFragment()
    }
}
