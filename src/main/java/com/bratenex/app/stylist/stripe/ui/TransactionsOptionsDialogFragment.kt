/*
 * Dialog with two cards: one reports TYPE_STATEMENTS to the listener and closes, and the other
 * only closes.
 */
package com.bratenex.app.stylist.stripe.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bratenex.app.R
import com.bratenex.app.databinding.TransactionsOptionsDialogFragmentBinding
import com.bratenex.core.viewBinding

/**
 * The transactions options: see the statements (reported to the listener) or cancel.
 */
class TransactionsOptionsDialogFragment : DialogFragment(R.layout.transactions_options_dialog_fragment) {
    /**
     * A plain field set by the caller. When it is null, or after the dialog is recreated, a click
     * only dismisses.
     */
    var listener: TransactionsOptionsListener? = null
    private val binding by viewBinding(TransactionsOptionsDialogFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvSeeStatements.setOnClickListener {
            // The listener runs before dismiss, so the caller acts while the dialog is still
            // showing.
            listener?.onButtonClicked(TransactionsOptionsType.TYPE_STATEMENTS)
            dismiss()
        }
        binding.cvCancel.setOnClickListener { dismiss() }
    }

    interface TransactionsOptionsListener {
        fun onButtonClicked(buttonType: TransactionsOptionsType?)
    }

    enum class TransactionsOptionsType { TYPE_STATEMENTS }
}
