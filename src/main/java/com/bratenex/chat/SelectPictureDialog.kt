/*
 * Shows a picture from a file path above a text field pre-filled from currentMessage, and
 * submitting the input passes the path and text to SelectPictureListener and closes the dialog.
 * Instances come from newInstance, which sets the path, text and listener before the view is
 * created and reads them.
 */
package com.bratenex.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bratenex.chat.databinding.SelectPictureDialogFragmentBinding
import com.bratenex.core.viewBinding
import com.squareup.picasso.Picasso
import java.io.File

/**
 * picturePath and the listener are lateinit and set only by newInstance. A dialog the system
 * recreates through the no-arg constructor has neither, so it closes itself in onCreate.
 */
class SelectPictureDialog : DialogFragment(R.layout.select_picture_dialog_fragment) {
    private lateinit var selectPictureListener: SelectPictureListener
    private lateinit var picturePath: String
    private val binding by viewBinding(SelectPictureDialogFragmentBinding::bind)
    private var currentMessage: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picasso loads the file asynchronously into the image view.
        Picasso.get().load(File(picturePath)).into(binding.imageView)
        binding.input.apply {
            inputEditText.setText(currentMessage)
            inputEditText.requestFocus()
        }
        binding.input.setInputListener {
            selectPictureListener.onSendPicture(picturePath, it.toString())
            dialog?.dismiss()
            true
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the base class has shown the dialog, so this full-width size
        // replaces the default window size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun newInstance(picturePath: String, currentMessage:String?, selectPictureListener: SelectPictureListener): SelectPictureDialog {
            val selectPictureDialog = SelectPictureDialog()
            selectPictureDialog.picturePath = picturePath
            selectPictureDialog.selectPictureListener = selectPictureListener
            selectPictureDialog.currentMessage = currentMessage
            return selectPictureDialog
        }
    }
}
