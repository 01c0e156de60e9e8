/*
 * Runs a multi-step booking flow made of a toolbar, a navigation graph of fragments and one Next
 * button that moves through steps kept on the view model's step stack. Observers on the view
 * model's LiveData set the toolbar title, the step caption, the selected-services summary, the
 * date and time summary, and a blocking loading dialog, and they close the activity once an
 * appointment is saved. Next pushes a step and maps the new top step to a navigation action, or
 * calls bookNow when no action matches. Back pops the step stack and the navigation back stack
 * together so they stay in line.
 */
package com.bratenex.booking.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.booking.R
import com.bratenex.booking.databinding.BookAStylistActivityBinding
import com.bratenex.booking.viewmodel.BookAStylistViewModel
import com.bratenex.core.formatToString
import com.bratenex.core.getString as getCoreString
import com.bratenex.core.getToColor
import com.bratenex.core.getToDrawable
import com.bratenex.core.showLongToast
import com.bratenex.core.viewBinding
import com.bratenex.core.room.models.Service
import com.bratenex.core.ui.RMSActivity
import com.bratenex.core.utils.NavigationControl

class BookAStylistActivity : RMSActivity(R.layout.book_a_stylist_activity), NavigationControl {

    private val viewModel: BookAStylistViewModel by viewModels()
    /**
     * The hour observer reads this cached date, so the combined text is only right when
     * selectedDate has emitted before selectedHour.
     */
    private var displayDate: String = ""
    private val binding: BookAStylistActivityBinding by viewBinding {
        BookAStylistActivityBinding.bind(it)
    }

    /**
     * The dialog cannot be cancelled, so it stays up until loadingState emits false.
     */
    private val loading: MaterialDialog by lazy {
        MaterialDialog(this)
            .title(R.string.loading)
            .message(R.string.please_wait)
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .customView(R.layout.progress_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObserver()
        setupNavigation()
        setupEvent()
    }

    private fun setupObserver() {
        viewModel.getToolbar(intent.extras).observe(this@BookAStylistActivity) {
            supportActionBar?.title = it
        }

        viewModel.appointmentSaved.observe(this@BookAStylistActivity) {
            if (it) {
                // END is -1, the same value as Activity.RESULT_OK, so the caller receives a
                // success result code.
                setResult(END)
                finish()
                showLongToast(getString(R.string.appointment_successfully))
            }
        }

        viewModel.errorMessage.observe(this@BookAStylistActivity) {
            showLongToast(it)
        }

        viewModel.loadingState.observe(this@BookAStylistActivity) {
            if (it) {
                loading.show()
            } else {
                loading.dismiss()
            }
        }

        viewModel.totalSteps.observe(this@BookAStylistActivity) {
            // The caption follows the top of the step stack, not the emitted count; for example, a
            // top step of 2 with a policy shows the policy title, and a top step of 4 or 5 shows
            // the final-step text.
            binding.tvStepsInfo.text = when (viewModel.peekStep()) {
                1 -> getCoreString(R.string.select_time)
                2 -> if (viewModel.hasPolicy) {
                    getCoreString(R.string.stylist_policy_book_stepper_title)
                } else {
                    getCoreString(R.string.confirmation)
                }
                3 -> getCoreString(R.string.confirmation)
                4, 5 -> getCoreString(R.string.final_step)
                else -> getCoreString(R.string.select_date)
            }

            // A count of zero or less hides the "steps to go" label but still sets its text.
            binding.tvSteps.visibility = if (it <= 0) View.GONE else View.VISIBLE
            binding.tvSteps.text = getString(R.string.step_to_go, it)
        }

        viewModel.selectedServicesLiveData.observe(this@BookAStylistActivity) { list ->
            if(list.isNotEmpty()){
                binding.infoGroup.visibility = View.VISIBLE
                binding.tvServiceSelected.text = setSelectedServices(list)
            }else{
                // INVISIBLE rather than GONE keeps the summary's space in the layout.
                binding.infoGroup.visibility = View.INVISIBLE
            }
        }

        viewModel.selectedHour.observe(this@BookAStylistActivity) { hour ->
            hour?.run {
                // For example, a cached "12 Mar" and an hour of " 10:00 " give "12 Mar 10:00".
                binding.tvDateAndTime.text = "$displayDate ${hour.hour.trim()}"
            }
        }

        viewModel.selectedDate.observe(this@BookAStylistActivity) { date ->
            displayDate = date?.run { formatToString(date, "dd MMM") } ?: ""
            binding.tvDateAndTime.text = displayDate
        }
    }

    /**
     * One service gives its name plus a space, and several give the count, a space, the lowercased
     * descriptor and a trailing space.
     */
    private fun setSelectedServices(service: List<Service>) : String {
        val totalService = service.size
        val descriptor = getCoreString(R.string.services_selected).lowercase()

        return if(totalService == 1){
            service.first().name + " "
        }else {
            "${service.size} $descriptor "
        }
    }

    private fun setupNavigation() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val upArrow = R.drawable.ic_arrow_back_black_24dp.getToDrawable()
        upArrow?.let {
            DrawableCompat.wrap(it)
            it.setTint(R.color.colorPrimaryDark.getToColor())
        }
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        findNavControl().run {
            navInflater.inflate(R.navigation.booking_graph)
            setGraph(R.navigation.booking_graph)
        }
    }

    private fun setupEvent() {
        binding.btnNext.setOnClickListener {
            // The push happens before the peek, so the mapping uses the new step; for example,
            // going from 2 to 3 picks time_to_deposit.
            viewModel.pushStep()

            // Navigation action for the new step; END means the booking is complete
            val directionID = when (viewModel.peekStep()) {
                1 -> R.id.services_to_date
                2 -> R.id.date_to_time
                3 -> R.id.time_to_deposit
                4 -> R.id.deposit_to_confirmation
                5 -> R.id.time_to_confirmation
                else -> END
            }

            if (directionID == END) {
                // When no action matches, the button books instead of navigating, and the stack is
                // then either kept or popped based on onBookingClick.
                viewModel.bookNow()
                // bookNow gives the step back itself only on the deposit path
                if (viewModel.onBookingClick.value == false) viewModel.popStep()
            }
            else {
                // Next stays disabled after navigating until a destination calls
                // enableNextButton(true).
                enableNextButton(false)
                findNavControl().navigate(directionID)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the same step-aware back logic.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The Navigation back stack also holds the graph's own entry, so a size of 2 means only
        // the start destination is showing and back closes the activity.
        val currentBackStack: Int = findNavControl().currentBackStack.value.size

        if (currentBackStack > 2) {
            viewModel.popStep()
            findNavControl().popBackStack()
        } else finish()
    }

    override fun findNavControl(): NavController {
        // The host fragment is looked up on every call instead of being cached.
        return findNavHostFragment(R.id.navigationHost).findNavController()
    }

    override fun enableNextButton(value: Boolean) {
        binding.btnNext.isEnabled = value
    }

    override fun setNextButtonText(value: String) {
        binding.btnNext.text = value
    }

    companion object {
        /**
         * END is outside the range of action IDs and is also used as the result code.
         */
        private const val END : Int = -1
    }
}
