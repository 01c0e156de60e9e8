/*
 * Collects a team request (group size from chips, a date, a preferred time, name, phone and notes)
 * and passes it as a TeamInfo to TeamViewModel.sendTeamInfo once the required fields are filled.
 * onAttach keeps the host as StylistMainInterface along with its context, and onViewCreated wires
 * the UI and listeners only when both are set. The view model's user data fills the name and phone
 * fields. Its loading flag shows or hides a blocking dialog, and each new message shows a toast
 * and resets the form. Labels section1 to section3 turn red for missing input and go back to
 * primary dark once input is given.
 */
package com.bratenex.team.ui

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.dp
import com.bratenex.core.formatToString
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.models.TeamInfo
import com.bratenex.core.room.models.User
import com.bratenex.core.showLongToast
import com.bratenex.core.viewBinding
import com.bratenex.team.R
import com.bratenex.team.databinding.TeamFragmentBinding
import java.util.Calendar

class TeamFragment : Fragment(R.layout.team_fragment), DatePickerDialog.OnDateSetListener {

    private lateinit var fragmentCallback: StylistMainInterface
    private lateinit var mContext: Context
    private lateinit var mSpinnerAdapter: ArrayAdapter<CharSequence>
    /**
     * Id of the most recently selected chip, or -1 before any chip has been chosen; the chip
     * listener uses it to restore a selection after it is cleared.
     */
    private var lastCheckedId = -1
    private val calendar: Calendar = Calendar.getInstance()
    private val viewModel by viewModels<TeamViewModel>()
    /**
     * Built on first access through requireContext, so it must first be touched while the fragment
     * is attached; it cannot be cancelled, so it stays up until loading turns false.
     */
    private val loadingDialog: MaterialDialog? by lazy {
        MaterialDialog(requireContext()).title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    private val binding by viewBinding(TeamFragmentBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance() = TeamFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement StylistMainInterface fails here, and the exception is
            // rethrown with a message naming the activity.
            fragmentCallback = context as StylistMainInterface
            mContext = context
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement StylistMainInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all wiring when onAttach did not set both fields, so later code can use them
        // without checks.
        if (::fragmentCallback.isInitialized && ::mContext.isInitialized) {
            setupUI()
            setupEvent()
        }
    }

    private fun setupUI() {
        setPrefSpinner()
        setTvDateDrawable()
        viewModel.user.observe(viewLifecycleOwner) { setTextUser(it) }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                when {
                    it -> loadingDialog?.show()
                    !it -> loadingDialog?.dismiss()
                }
            }
        }
        // LiveData hands its current value to a newly added observer, so a held value would
        // otherwise arrive as the first callback.
        var skipReplay = viewModel.message.value != null
        viewModel.message.observe(viewLifecycleOwner) {
            // A message already held when the view was created belongs to an earlier send.
            if (skipReplay) {
                skipReplay = false
                return@observe
            }
            // For every later message, the send button is disabled, the notes are cleared and all
            // three labels go back to primary dark.
            it?.let { showLongToast(it) }
            binding.sendTeamReqBtn.isEnabled = false
            binding.tvNotes.text?.clear()
            listOf(binding.section1, binding.section2, binding.section3)
                .forEach { item ->
                    item?.let { changeColor(R.color.colorPrimaryDark, it) }
                }
        }
    }

    private fun setPrefSpinner() {
        mSpinnerAdapter = ArrayAdapter.createFromResource(
            mContext,
            R.array.preferred_time_list, android.R.layout.simple_spinner_item
        )
        mSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spPrefTime.adapter = mSpinnerAdapter
    }

    private fun setTvDateDrawable() {
        // setCompoundDrawables draws with the drawable's own bounds, so a 16dp square is set
        // first; if the drawable cannot be loaded, null is passed and no end icon is shown.
        AppCompatResources.getDrawable(mContext, R.drawable.ic_calendar_black)?.apply {
            setBounds(0, 0, 16.dp, 16.dp)
        }.let {
            binding.tvDate.setCompoundDrawables(null, null, it, null)
        }
    }

    private fun setTextUser(user: User) {
        binding.etName.setText(user.first_name)
        binding.etTel.setText(user.phone)
    }

    private fun setupEvent() {
        binding.chipGroup?.setOnCheckedChangeListener { group, checkedId ->
            when {
                // Keep a chip selected: re-check the previous one when the selection is cleared
                checkedId == View.NO_ID -> {
                    group.check(lastCheckedId)
                    return@setOnCheckedChangeListener
                }
                checkedId == R.id.chip1 -> setPriceText(1)
                checkedId == R.id.chip2 -> setPriceText(2)
                checkedId == R.id.chip3 -> setPriceText(3)
                checkedId == R.id.chip4 -> setPriceText(4)
                checkedId == R.id.chip5 -> setPriceText(5)
                checkedId == R.id.chip6 -> setPriceText(6)
            }
            // Only reached for a real selection, because the NO_ID branch returns first, so
            // lastCheckedId never becomes NO_ID.
            lastCheckedId = checkedId
        }

        binding.tvDate.setOnClickListener {
            it?.context?.apply {
                // calendar is created with the fragment and never changed, so the picker always
                // opens on that date rather than on the last one chosen.
                DatePickerDialog(
                    this, this@TeamFragment,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
                // The date label is reset as soon as the picker opens, even if the dialog is then
                // cancelled.
                changeColor(R.color.colorPrimaryDark, binding.section3)
            }
        }

        // Each field's watcher recolours its own label on every edit: red when the text is empty,
        // primary dark otherwise.
        binding.etTel.addTextChangedListener(getTextWatcher(binding.section2))
        binding.etName.addTextChangedListener(getTextWatcher(binding.section1))
        binding.sendTeamReqBtn?.apply {
            setOnClickListener {
                val spinnerSelected = binding.spPrefTime.selectedItem.toString()
                // Chip six is sent as "6+"; with no chip checked, the sentinel "eroare" is used,
                // and the check below refuses it.
                val rbSelected = when (binding.chipGroup?.checkedChipId) {
                    R.id.chip1 -> "1"
                    R.id.chip2 -> "2"
                    R.id.chip3 -> "3"
                    R.id.chip4 -> "4"
                    R.id.chip5 -> "5"
                    R.id.chip6 -> "6+"
                    else -> "eroare"
                }

                val tvDateSelected = binding.tvDate.text.toString()
                val etNameText = binding.etName.text.toString()
                val etTelText = binding.etTel.text.toString()
                val etNotesText = binding.tvNotes.text.toString()

                // The date counts as chosen only when the label no longer reads the placeholder
                // "Select date"; notes are optional, and the spinner's current item is always
                // sent.
                if (tvDateSelected != "Select date" && etNameText.isNotEmpty() &&
                    etTelText.isNotEmpty() && rbSelected != "eroare"
                ) {
                    viewModel.sendTeamInfo(
                        TeamInfo(
                            rbSelected, tvDateSelected, spinnerSelected,
                            etNameText, etTelText, etNotesText
                        )
                    )
                } else {
                    // Only the name, phone and date labels are marked red; a missing chip produces
                    // just the toast.
                    showLongToast(com.bratenex.core.getString(R.string.errorField))
                    if (binding.etName.text.toString().isEmpty()) {
                        changeColor(R.color.red, binding.section1)
                    }
                    if (binding.etTel.text.toString().isEmpty()) {
                        changeColor(R.color.red, binding.section2)
                    }
                    if (binding.tvDate.text == "Select date") {
                        changeColor(R.color.red, binding.section3)
                    }
                }
            }
        }
    }

    override fun onDateSet(v: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val chosenDate = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar's, so they pass straight through; the
        // result replaces the placeholder text, and that lets validation succeed.
        chosenDate.set(year, month, dayOfMonth)
        binding.tvDate.text = chosenDate.time.formatToString("MMM d, yyyy")
    }

    private fun setPriceText(value: Int) {
        // The monthly cost is ten per chip step: value 3 gives "$30/mo" and value 6 gives
        // "$60/mo". Only value 6 also shows txtPrice, and every other value hides it again.
        val inputString = "$${value * 10}/mo"
        binding.txtCost.text = inputString
        if (value == 6) {
            binding.txtPrice.visibility = View.VISIBLE
            return
        }
        binding.txtPrice.visibility = View.GONE
    }

    private fun getTextWatcher(tv: TextView): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val color: Int = if (s.toString().isEmpty()) {
                    R.color.red
                } else {
                    R.color.colorPrimaryDark
                }
                changeColor(color, tv)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    /**
     * The colour resource is resolved through the attached context and applied as the label's text
     * colour.
     */
    private fun changeColor(colorRes: Int, tv: TextView) {
        tv.setTextColor(
            ContextCompat.getColor(mContext, colorRes)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host's toolbar shows this screen's title and home button
        // again after returning from another screen.
        fragmentCallback.setToolbarTitle(R.string.menu_team)
        fragmentCallback.setHomeButton()
    }
}
