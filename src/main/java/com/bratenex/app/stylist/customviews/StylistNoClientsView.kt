/*
 * Inflates its layout into itself when constructed, fills the greeting with the first name of the
 * user obtained at that moment, and passes taps on the add button to the listener. The listener is
 * read at tap time, so it can be set after construction.
 */
package com.bratenex.app.stylist.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bratenex.app.R
import com.bratenex.app.databinding.ViewStylistNoClientsBinding
import com.bratenex.core.utils.User

class StylistNoClientsView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private var _binding : ViewStylistNoClientsBinding? = null
    /**
     * Throws if read before inflation. _binding is only assigned in init, so it is set for the
     * rest of the view's life.
     */
    private val binding get() = _binding!!

    var user : User? = null

    var mListener : StylistNoClientsListener? = null

    interface StylistNoClientsListener {
        fun onAddClient()
    }

    fun setListener(listener: StylistNoClientsListener) {
        mListener = listener
    }

    init {
        // The greeting uses the signed-in user as stored when the view is created.
        user = User.getRandom()

        _binding = ViewStylistNoClientsBinding.inflate(LayoutInflater.from(context), this, true)
        // A null user passes null as the format argument instead of a name.
        binding.hello.text = resources.getString(
            R.string.hi_client,
            user?.first_name
        )
        // With no listener set, the tap does nothing.
        binding.bAddNowPhoneNumber?.setOnClickListener {
            mListener?.onAddClient()
        }
    }

}
