package com.bratenex.core.ui

interface AddNoteDialogListener {
    /**
     * Receives the text as typed, possibly empty.
     */
    fun onSaveNote(notes: String?)
}
