/*
 * Shows the amount due and lets the user add a tip, either from three preset buttons or from a
 * typed amount, and writes the result into the shared PaymentFlowManager object. onViewCreated
 * first stores the preset values in PaymentFlowManager, then setupUI builds the labels from them
 * and fills the buttons list, and only then are the handlers wired, so this order matters. Every
 * tip path sets PaymentFlowManager.tips and calls updateTotal, which recomputes total and redraws
 * tvTotal. Continue passes control to the activity listener to choose a payment type.
 */
package com.bratenex.payments.stylist.ui.fragments.addtip

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bratenex.core.getString
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.AddTipFragmentBinding
import com.bratenex.payments.stylist.ui.PaymentsActivityListener
import java.math.BigDecimal
import java.math.RoundingMode

class AddTipFragment : Fragment(R.layout.add_tip_fragment) {

    private val binding by viewBinding(AddTipFragmentBinding::bind)
    /**
     * Set by newInstance or, failing that, by onAttach from the host; the Continue handler does
     * nothing while it is null.
     */
    private var paymentsActivityListener: PaymentsActivityListener? = null

    /**
     * Indexes 0, 1 and 2 are the 15, 20 and 25 buttons, in the order setupUI adds them, and
     * updateBtn relies on that order.
     */
    private var buttons = mutableListOf<Button>()

    companion object {
        const val TAG = "AddTipFragment"

        // The listener is assigned to the field directly and not put in arguments, so it does not
        // survive the system recreating the fragment.
        fun newInstance(
            paymentsActivityListener: PaymentsActivityListener
        ): AddTipFragment {
            return AddTipFragment().apply {
                this.paymentsActivityListener = paymentsActivityListener
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given through newInstance takes priority; otherwise the hosting activity is
        // used if it implements PaymentsActivityListener.
        if (paymentsActivityListener == null) {
            paymentsActivityListener = context as? PaymentsActivityListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PaymentFlowManager.apply {
            // These values are stored as they are, and the preset handlers apply them directly as
            // the tip amount, so tapping the first button makes tips 0.15.
            tip15 = 0.15
            tip20 = 0.20
            tip25 = 0.25
        }

        setupUI()
        setupClickListeners()
    }

    private fun setupUI() {
        with(binding) {
            // The amount is rounded up to two decimals, so 12.341 shows as 12.35; a null amount
            // shows as 0.0.
            tvTotal.text =
                "${R.string.total_amount_to_pay.getString()} ${
                    BigDecimal(PaymentFlowManager.amount?.toDouble() ?: 0.0).setScale(
                        2, RoundingMode.UP
                    ).toDouble()
                }"
            bAddTip15.text =
                "${R.string.add_tip_percent_15.getString()} (${
                    BigDecimal.valueOf(PaymentFlowManager.tip15 ?: 0.0).setScale(
                        2, RoundingMode.UP
                    ).toDouble()
                })"
            bAddTip20.text =
                "${R.string.add_tip_percent_20.getString()} (${
                    BigDecimal.valueOf(PaymentFlowManager.tip20 ?: 0.0).setScale(
                        2, RoundingMode.UP
                    ).toDouble()
                })"
            bAddTip25.text =
                "${R.string.add_tip_percent_25.getString()} (${
                    BigDecimal.valueOf(PaymentFlowManager.tip25 ?: 0.0).setScale(
                        2, RoundingMode.UP
                    ).toDouble()
                })"
        }

        buttons.add(binding.bAddTip15)
        buttons.add(binding.bAddTip20)
        buttons.add(binding.bAddTip25)
    }

    private fun setupClickListeners() {
        with(binding) {
            bContinue.setOnClickListener {
                paymentsActivityListener?.openSelectPaymentTypeFragment()
            }

            bAddTip15.setOnClickListener {
                // Rounding up to two decimals leaves 0.15 unchanged; a null preset falls back to
                // 0.0.
                PaymentFlowManager.tips =
                    BigDecimal.valueOf(PaymentFlowManager.tip15 ?: 0.0).setScale(2, RoundingMode.UP)
                        .toDouble()
                updateTotal()
                // After the fragment detaches, context is null and the highlight step is skipped,
                // though tips and the total are still updated.
                context?.let { context -> updateBtn(0, context) }
            }

            bAddTip20.setOnClickListener {
                PaymentFlowManager.tips =
                    BigDecimal.valueOf(PaymentFlowManager.tip20 ?: 0.0).setScale(2, RoundingMode.UP)
                        .toDouble()
                updateTotal()
                context?.let { context -> updateBtn(1, context) }
            }

            bAddTip25.setOnClickListener {
                PaymentFlowManager.tips =
                    BigDecimal.valueOf(PaymentFlowManager.tip25 ?: 0.0).setScale(2, RoundingMode.UP)
                        .toDouble()
                updateTotal()
                context?.let { context -> updateBtn(2, context) }
            }

            bAddTip.setOnClickListener {
                if (isTipValid(etTipAmount.text?.toString())) {
                    // This stays null only when the field's text is null, because isTipValid
                    // already rejected blank and non-numeric input.
                    PaymentFlowManager.tips = etTipAmount.text?.toString()?.toDoubleOrNull()
                    updateTotal()
                } else {
                    etTipAmount.error = R.string.amount_error.getString()
                }
                // The keyboard is hidden whether the tip was accepted or rejected.
                hideKeyboard(it)
            }

            etTipAmount.setOnEditorActionListener { _, actionID, event ->
                if (actionID == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    binding.bAddTip.performClick()
                    true
                } else false
            }
        }
    }

    private fun hideKeyboard(view: View?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun isTipValid(amountTip: String?): Boolean {
        // A null string passes; "" and "abc" parse to null and then count as 0.0, so they fail, as
        // does "0"; "5" and "-3" pass.
        return amountTip == null || (amountTip.toDoubleOrNull() ?: 0.0) != 0.0
    }

    private fun updateTotal() {
        // The total becomes null when tips is null; for example, an amount of 40 and tips of 0.2
        // give the string "40.2".
        PaymentFlowManager.total =
            PaymentFlowManager.tips?.let { PaymentFlowManager.amount?.toDouble()?.plus(it)?.toString() }
        binding.tvTotal.text =
            "${R.string.total_amount_to_pay.getString()} ${PaymentFlowManager.numberFormat?.format(
                PaymentFlowManager.total?.toDouble()
            )}"

        with(binding) {
            // The typed field is cleared after every update, including after preset clicks.
            etTipAmount.setText("")
            etTipAmount.clearFocus()
        }
    }

    /**
     * Shows the chosen button with a colorAccent background and white text, and the other two in
     * the reverse colors; positions other than 0 to 2 throw on the buttons lookup.
     */
    private fun updateBtn(position: Int, context: Context) {
        buttons[position].background =
            ColorDrawable(ContextCompat.getColor(context, R.color.colorAccent))
        buttons[position].setTextColor(ContextCompat.getColor(context, R.color.white))

        // Reset the other two tip buttons to the unselected look
        when (position) {
            0 -> {
                buttons[1].background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
                buttons[1].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                buttons[2].background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
                buttons[2].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }

            1 -> {
                buttons[0].background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
                buttons[0].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                buttons[2].background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
                buttons[2].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }

            2 -> {
                buttons[1].background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
                buttons[1].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                buttons[0].background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
                buttons[0].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
        }
    }
}
