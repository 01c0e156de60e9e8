/*
 * Shows the empty state for when there are no clients: it inflates its layout into itself,
 * forwards each of its three button taps to an optional listener and picks a background styling by
 * build app type. setUser then sizes the add-now button for non-client users once layout has
 * measured the invite button.
 */
package com.bratenex.core.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.databinding.NoClientsViewBinding
import com.bratenex.core.room.models.User

class NoClientsView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private var _binding: NoClientsViewBinding? = null

    val binding: NoClientsViewBinding
        get() {
            // Never null after init, which inflates the binding during construction.
            return _binding!!
        }

    private var noClientsViewListener: NoClientsViewListener? = null

    init {
        _binding = NoClientsViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.inviteFromContacts.setOnClickListener {
            noClientsViewListener?.onInviteFromContactsClicked()
        }

        binding.typePhoneNumber.setOnClickListener {
            noClientsViewListener?.onTypePhoneNumberClicked()
        }

        binding.bAddNowPhoneNumber.setOnClickListener {
            noClientsViewListener?.onAddNowPhoneNumberClicked()
        }

        // RMB builds hide the first and third backgrounds and show the second fully opaque; other
        // types show all three with the second at 40% opacity.
        when (BuildConfig.AppType) {
            AppType.RMB -> {
                binding.background1.visibility = View.GONE
                binding.background2.alpha = 1f
                binding.background3.visibility = View.GONE
            }
            else -> {
                binding.background1.visibility = View.VISIBLE
                binding.background2.alpha = .4f
                binding.background3.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Passing null detaches the listener, after which taps do nothing.
     */
    fun addInterface(noClientsViewListener: NoClientsViewListener?) {
        this.noClientsViewListener = noClientsViewListener
    }

    fun setUser(user: User) {
        // The client role leaves the view unchanged; every other role gets the width-matching
        // layout listener.
        when (user.role) {
            "client" -> {
            }
            else -> {
                val viewTreeObserver = binding.inviteFromContacts.viewTreeObserver
                var width = 0
                // Match the add button width to the invite button once it has been laid out
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        width = binding.inviteFromContacts.width
                        binding.bAddNowPhoneNumber.visibility = View.VISIBLE
                        binding.bAddNowPhoneNumber.width = width
                        // Before the first measure the width is 0, so the listener stays and
                        // retries on later passes, removing itself only after a non-zero width is
                        // copied. Each setUser call adds another listener.
                        if (width > 0) {
                            binding.inviteFromContacts.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }
    }
}
