/*
 * Shows and edits a user's general work settings. Switches and numeric inputs are filled from the
 * `settings` and `work` LiveData of a fragment-scoped view model, and every change goes back to it
 * through a single `saveData` call in `onClick`. Switch taps save at once. Text edits save when
 * the keyboard hides, but only if a Done action or a change to the new-client message has set
 * `handled`. The root view stays hidden until the first `loading == false` arrives, and both data
 * sets are fetched again on every resume.
 */
package com.bratenex.worksettings.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.bratenex.core.getString
import com.bratenex.core.hideKeyboard
import com.bratenex.core.interfaces.OnKeyboardVisibilityListener
import com.bratenex.core.setKeyboardVisibilityListener
import com.bratenex.core.showInfoDialog
import com.bratenex.core.toBoolean
import com.bratenex.core.toInt
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.worksettings.R
import com.bratenex.worksettings.databinding.FragmentGeneralSettingsBinding
import com.bratenex.worksettings.viewmodel.WorkSettingsViewModel
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class GeneralSettingsFragment : RMSFragment(
    R.layout.fragment_general_settings,
    R.string.general_work_settings,
    ViewType.Child
), OnKeyboardVisibilityListener, TextView.OnEditorActionListener, View.OnClickListener {

    private val binding: FragmentGeneralSettingsBinding by viewBinding(
        FragmentGeneralSettingsBinding::bind
    )

    private val workSettingsVM: WorkSettingsViewModel by viewModels()

    /**
     * Marks unsaved text edits. It is set by a Done action or by a new-client message that differs
     * from `message`, cleared after each save, and read when the keyboard hides.
     */
    private var handled = false
    /**
     * The last new-client message that was loaded or saved, kept trimmed so that only real edits
     * count as changes.
     */
    private var message = ""

    companion object {
        @JvmStatic
        fun newInstance(): GeneralSettingsFragment {
            return GeneralSettingsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        // Hidden until the first load finishes
        view.visibility = View.GONE
        // Listeners are attached before the observers fill in values. Setting `isChecked` in code
        // does not fire click listeners, so loading data never triggers a save.
        setupEvents()
        setupUi()
        setupInfoTooltip()
        setKeyboardVisibilityListener(this@GeneralSettingsFragment)
    }

    private fun setupUi() {
        // A null settings value is skipped, so the controls keep whatever they last showed.
        workSettingsVM.settings.observe(viewLifecycleOwner, {
            it?.let {
                binding.swConfirmAppts.isChecked = it.auto_confirm_appointments.toBoolean()

                binding.swAllowRecurringBook?.let { chBox ->
                    chBox.isChecked = it.allow_recurring_book_client.toBoolean()
                }

                binding.swHoursInAdvance?.let { chBox ->
                    chBox.isChecked = it.hours_limit_active.toBoolean()
                }

                binding.swPreventClientsBook?.let { chBox ->
                    chBox.isChecked = it.prevent_clients_book.toBoolean()
                }

                binding.inputBreakBetweenAppointments?.let { input ->
                    input.setInputText(it.pause_between_appointments)
                }

                binding.inputTimeSlot?.let { input ->
                    input.setInputText(it.default_slot_time)
                }

                // The hours field is enabled only while `hours_limit_active` is set, which matches
                // the enabling done by the switch's click handler.
                binding.inputHoursAdvance?.let { input ->
                    input.setInputText(it.hours_limit, it.hours_limit_active)
                }
            }
        })

        // Reads only the `first` element of the emitted value, without a null check.
        workSettingsVM.work.observe(viewLifecycleOwner, {
            binding.swAcceptNewClients?.let { chBox ->
                chBox.isChecked = it.first.accept_new_clients.toBoolean()
            }

            binding.inputDaysAdvance?.let { input ->
                input.setInputText(it.first.available_future_days)
            }

            // `message` must be updated before `setText`, because the text watcher compares
            // against it. This way it sees equal text and leaves `handled` false. In the reverse
            // order, freshly loaded text would be treated as an unsaved edit.
            message = it.first.accept_new_clients_text
            binding.inputAcceptNewClients?.let { input ->
                input.setText(message)
            }

            // The message field, its label and the link are shown only while new clients are not
            // accepted.
            binding.txtMessageForNewClients?.isVisible = !it.first.accept_new_clients.toBoolean()
            binding.inputLayoutAcceptNewClients?.isVisible = !it.first.accept_new_clients.toBoolean()
            binding.txtClickToSee?.isVisible = !it.first.accept_new_clients.toBoolean()

            binding.swPreventClientsReschedule?.let { chBox ->
                chBox.isChecked = it.first.prevent_clients_reschedule.toBoolean()
            }
        })

        // The first time loading ends, the view hidden in `onViewCreated` is revealed.
        workSettingsVM.loading.observe(viewLifecycleOwner, { loading ->
            if (loading) loadingDialog.show() else {
                view?.visibility = View.VISIBLE
                loadingDialog.dismiss()
            }
        })

        // A non-null error is shown in a dialog, with the error text resource placed before it.
        workSettingsVM.errorMessage.observe(viewLifecycleOwner, {
            it?.let {
                (getString(R.string.error_text) + " $it").showInfoDialog(context)
            }
        })
    }

    private fun setupEvents() {
        binding.inputTimeSlot.setOnEditorActionListener(this)
        binding.inputBreakBetweenAppointments.setOnEditorActionListener(this)
        binding.inputHoursAdvance.setOnEditorActionListener(this)
        binding.inputDaysAdvance.setOnEditorActionListener(this)

        binding.swConfirmAppts.setOnClickListener(this)
        binding.swAllowRecurringBook.setOnClickListener(this)
        binding.swPreventClientsBook.setOnClickListener(this)
        binding.swPreventClientsReschedule.setOnClickListener(this)
        // The hours input follows the switch's new state, and then the whole form is saved. The
        // fragment's root view is passed along, but `onClick` ignores it.
        binding.swHoursInAdvance.setOnClickListener {
            binding.inputHoursAdvance.isEnabled = binding.swHoursInAdvance.isChecked
            onClick(view)
        }

        // Uses the same visibility rule as the observer, based on the switch's new state, and then
        // saves.
        binding.swAcceptNewClients.setOnClickListener {
            binding.txtMessageForNewClients.isVisible = !binding.swAcceptNewClients.isChecked
            binding.inputLayoutAcceptNewClients.isVisible = !binding.swAcceptNewClients.isChecked
            binding.txtClickToSee.isVisible = !binding.swAcceptNewClients.isChecked
            onClick(view)
        }

        // Does nothing until a profile with a website is loaded.
        binding.txtClickToSee.setOnClickListener {
            workSettingsVM.profile.value?.website?.let { site ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(site)))
                } catch (e: ActivityNotFoundException) {
                    // No app can open this link, so the tap is ignored.
                }
            }
        }

        binding.inputAcceptNewClients.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Compares the trimmed text, so whitespace alone is not a change. For example,
                // with `message` "Closed", typing "Closed " leaves `handled` false.
                handled = message != s.toString().trim()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * On Done, this marks the form dirty and hides the keyboard, and the hidden keyboard triggers
     * the save in `onVisibilityChanged`. For any other action it returns the current flag, so a
     * pending edit also consumes that action.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handled = true
            activity?.let {
                it.hideKeyboard()
            }
        }
        return handled
    }

    /**
     * Sends every control's current state in one call, with switch states converted through
     * `toInt` and then to strings. Afterwards it clears `handled` and stores the sent message, so
     * later typing is compared against what was saved.
     */
    override fun onClick(v: View?) {
        workSettingsVM.saveData(
            binding.swConfirmAppts.isChecked.toInt().toString(),
            binding.swAllowRecurringBook.isChecked.toInt().toString(),
            binding.swPreventClientsBook.isChecked.toInt().toString(),
            binding.swPreventClientsReschedule.isChecked.toInt().toString(),
            binding.swHoursInAdvance.isChecked.toInt().toString(),
            binding.inputHoursAdvance.text.toString(),
            binding.inputTimeSlot.text.toString(),
            binding.inputBreakBetweenAppointments.text.toString(),
            binding.inputDaysAdvance.text.toString(),
            binding.swAcceptNewClients.isChecked.toInt().toString(),
            binding.inputAcceptNewClients.text.toString().trim()
        )

        handled = false
        message = binding.inputAcceptNewClients.text.toString().trim()
    }

    /**
     * When the keyboard closes while the fragment is attached, focus is cleared and any pending
     * edit is saved. `launchWhenCreated` delays the save until the lifecycle is at least CREATED.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (!visible && isAdded) {
            clearAllInputsFocus()
            lifecycleScope.launchWhenCreated {
                if (handled) {
                    onClick(view)
                }
            }
        }
    }

    /**
     * Writes the number, moves the cursor to its end, drops focus and enables the field only when
     * `enable` converts to true. The default of 1 keeps simple fields enabled.
     */
    private fun TextInputEditText.setInputText(
        number: Int,
        enable: Int = 1
    ) {
        with(number.toString()) {
            this@setInputText.setText(this)
            this@setInputText.setSelection(this.length)
            this@setInputText.clearFocus()
            this@setInputText.isEnabled = enable.toBoolean()
        }
    }


    private fun clearAllInputsFocus() {
        with(binding) {
            inputTimeSlot.clearFocus()
            inputBreakBetweenAppointments.clearFocus()
            inputHoursAdvance.clearFocus()
            inputDaysAdvance.clearFocus()
            inputAcceptNewClients.clearFocus()
        }
    }

    /**
     * Only the pause tooltip uses a TOP arrow, so it opens below its label. The other three use
     * the default BOTTOM arrow and open above their labels.
     */
    private fun setupInfoTooltip() {
        setInfoTooltip(
            R.string.break_between_appointments_tooltip,
            binding.txtPause,
            ArrowOrientation.TOP
        )
        setInfoTooltip(
            R.string.time_slot_booking_tooltip,
            binding.txtSlotTime
        )
        setInfoTooltip(
            R.string.in_advance_booking_tooltip,
            binding.txtHoursInAdvance
        )
        setInfoTooltip(
            R.string.confirm_appointments_tooltip,
            binding.txtConfirmAppts
        )
    }

    private fun setInfoTooltip(
        @StringRes textRes: Int,
        textView: TextView,
        arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM
    ) {
        // One balloon is built per label and tied to the view lifecycle. It closes on an outside
        // touch or after 12000 ms.
        val balloon: Balloon = Balloon.Builder(textView.context).apply {
            setArrowSize(10)
            setWidthRatio(1.0f)
            setWidth(80)
            setHeight(85)
            setTextSize(12f)
            setArrowPosition(0.25f)
            setDismissWhenTouchOutside(true)
            setArrowOrientation(arrowOrientation)
            setTextColorResource(R.color.colorToolbarBackground)
            setText(textRes.getString())
            setBackgroundColorResource(R.color.colorPrimary)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(viewLifecycleOwner)
            setAutoDismissDuration(12000L)
        }.build()

        // A tap closes a balloon that is showing. Otherwise the balloon opens on the side its
        // arrow orientation implies.
        textView.setOnClickListener {
            when {
                balloon.isShowing -> balloon.dismiss()
                arrowOrientation == ArrowOrientation.TOP -> balloon.showAlignBottom(it)
                else -> balloon.showAlignTop(it)
            }
        }
    }

    /**
     * Both data sets are requested on every resume, so returning to the screen reloads the
     * controls from the view model.
     */
    override fun onResume(titleRes: Int) {
        workSettingsVM.fetchUserData()
        workSettingsVM.getWorkSettings()
    }

    /**
     * Hides the keyboard whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        activity?.let {
            it.hideKeyboard()
        }
    }

}
