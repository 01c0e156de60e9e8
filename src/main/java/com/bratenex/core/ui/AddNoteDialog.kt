package com.bratenex.core.ui

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.bratenex.core.R

/**
 * Edits a note, prefilled with the current one. Save hands the text to the listener; cancel
 * reports nothing.
 */
class AddNoteDialog : DialogFragment() {

    private var listener: AddNoteDialogListener? = null
    private var notes: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialDialog(requireContext())
            .title(R.string.enter_notes)
            .input(
                prefill = notes,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                allowEmpty = true
            ) { _, text -> listener?.onSaveNote(text.toString()) }
            .positiveButton(R.string.save)
            .negativeButton(R.string.cancel)

    companion object {
        /**
         * The listener is held only by this instance, so a dialog recreated by the system reports
         * to nobody.
         */
        fun newInstance(listener: AddNoteDialogListener, notes: String?) = AddNoteDialog().also {
            it.listener = listener
            it.notes = notes
        }
    }
}
