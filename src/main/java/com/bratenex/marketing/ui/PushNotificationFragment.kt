/*
 * Screen for writing and sending a push notification to clients, built on three LiveData streams
 * from PushNotificationViewModel. The loading stream shows or hides the dialog. The detail stream
 * fills the spinner, the two audience labels and the last-sent panel. The sent stream clears the
 * inputs. Each onResume asks the view model for the last notification, which refreshes the detail
 * stream. The send button validates the inputs, then passes the title, the message, a recurrence
 * flag and a time key to sendPushNotification.
 */
package com.bratenex.marketing.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.showLongToast
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.PushNotificationFragmentBinding
import com.bratenex.marketing.viewmodel.PushNotificationViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class PushNotificationFragment : RMSFragment(
    R.layout.push_notification_fragment,
    R.string.push_notification,
    ViewType.Child
) {

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation while the fragment
     * itself lives.
     */
    private val viewModel: PushNotificationViewModel by viewModels()
    private val binding: PushNotificationFragmentBinding by viewBinding { PushNotificationFragmentBinding.bind(it) }

    /**
     * Assigned only in setPrefSpinner, and rebuilt each time notification details arrive.
     */
    private lateinit var mSpinnerAdapter: ArrayAdapter<CharSequence>
    /**
     * Holds the keyboard registration from onViewCreated so that onDestroyView can release it.
     */
    private var keyboardListener: Unregistrar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
        viewModel.notificationDetail.observe(viewLifecycleOwner) { notification ->
            setRadioButtonText(viewModel.rbTextArray)
            binding.lastSent.visibility =
                if (!notification.message.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.lastSentMessage.text = notification.message
            // The server date is parsed as "yyyy-MM-dd hh:mm:ss" and shown as "MMM dd / hh:mm a".
            // A null date leaves the text null.
            binding.lastSentDate.text = notification.date?.formatToDate("yyyy-MM-dd hh:mm:ss")
                ?.formatToString("MMM dd / hh:mm a")
        }

        // The inputs are cleared whether or not the send succeeded. The toast appears only when
        // the value is true.
        viewModel.pushSent.observe(viewLifecycleOwner) {
            binding.titleMessage.setText("")
            binding.message.setText("")
            view.clearFocus()
            if (it) showLongToast(com.bratenex.core.getString(R.string.push_notification_sent))
        }

        binding.send?.setOnClickListener {


            // Checks stop at the first failing field. A title such as "Hi" is shorter than 3
            // characters and gets the same error as an empty one. The message error is left as it
            // was until the title passes.
            if (binding.titleMessage.text.isNullOrEmpty()) {
                binding.textInputLayoutTitle.error = resources.getString(R.string.please_enter_a_title)
                return@setOnClickListener
            } else if (binding.titleMessage.text.toString().length < 3) {
                binding.textInputLayoutTitle.error = resources.getString(R.string.please_enter_a_title)
                return@setOnClickListener
            } else {
                binding.textInputLayoutTitle.error = null
            }

            if (binding.message.text.isNullOrEmpty()) {
                binding.textInputLayout.error = resources.getString(R.string.please_enter_a_message)
                return@setOnClickListener
            } else if (binding.message.text.toString().length < 5) {
                binding.textInputLayout.error = resources.getString(R.string.please_enter_a_message)
                return@setOnClickListener
            } else {
                binding.textInputLayout.error = null
            }

            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.textInputLayout.windowToken, 0)

            // If the open-interval radio is checked, it sets the recurrence flag to true whatever
            // the checkbox says. Otherwise the flag follows the checkbox and the time key stays
            // "".
            var isReoccurring = binding.clientsWithAppointments.isChecked
            var isTime = ""
            if (binding.rbOpenInterval.isChecked) {
                // The positions must match the order of the first four entries of rbTextArray. For
                // example, position 2 sends "this_week".
                isTime = when (binding.spPrefDate.selectedItemPosition) {
                    0 -> "today"
                    1 -> "tomorrow"
                    2 -> "this_week"
                    3 -> "next_week"
                    else -> ""
                }
                isReoccurring = binding.rbOpenInterval.isChecked
            }

            viewModel.sendPushNotification(
                binding.titleMessage.text.toString(),
                binding.message.text.toString(),
                isReoccurring,
                isTime
            )

        }

        // Registered per view and released in onDestroyView, so it never reads a destroyed view.
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(
            activity
        ) { isOpen ->
            if (isOpen) {
                // Scroll to the bottom so the focused input stays visible above the keyboard
                if (binding.titleMessage.hasFocus() || binding.message.hasFocus()) {
                    // Scrolls by the gap between the content bottom and the visible bottom. For
                    // example, a bottom of 1800, scrollY of 200 and height of 1000 gives a delta
                    // of 600.
                    val lastChild =
                        binding.scrollLayout.getChildAt(binding.scrollLayout.childCount - 1)
                    val bottom = lastChild.bottom + binding.scrollLayout.paddingBottom
                    val sy: Int = binding.scrollLayout.scrollY
                    val sh: Int = binding.scrollLayout.height
                    val delta = bottom - (sy + sh)
                    binding.scrollLayout.smoothScrollBy(0, delta)

                }
            }
        }

    }

    override fun onDestroyView() {
        keyboardListener?.unregister()
        super.onDestroyView()
    }

    /**
     * This is the RMSFragment resume hook. It reloads on every return to the screen, and the
     * result reaches the detail observer.
     */
    override fun onResume(titleRes: Int) {
        viewModel.getLastPushNotification()
    }

    /**
     * Indices 0 to 3 fill the spinner. Index 4 is the count of clients with open appointments and
     * index 5 the count of all clients. A count of "12" is shown as the label followed by "(12)".
     */
    private fun setRadioButtonText(array: Array<String>) {
        // Needs four spinner entries plus the two client counts
        if (array.size < 6) return
        setPrefSpinner(array.sliceArray(IntRange(0, 3)))
        var value = resources.getString(R.string.all_clients_with_open_appointments) + "(" + array[4] + ")"
        binding.clientsWithAppointments?.text = value
        value = resources.getString(R.string.all_my_clients) + "(" + array[5] + ")"
        binding.allClients.text = value
    }

    /**
     * Creates a new adapter from the given labels on each call and puts it on the preference
     * spinner.
     */
    private fun setPrefSpinner(list: Array<String>) {
        mSpinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            list
        )
        mSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spPrefDate?.adapter = mSpinnerAdapter
    }


    companion object {
        const val TAG = "PushNotificationFragment"

        /**
         * Takes no arguments, so the new fragment starts with no arguments Bundle.
         */
        fun newInstance(): PushNotificationFragment {
            return PushNotificationFragment()
        }
    }


}
