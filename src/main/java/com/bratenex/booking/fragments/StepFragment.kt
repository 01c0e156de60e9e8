/*
 * Base for booking step screens: onViewCreated calls setupObserver, setupUI and setupEvent in that
 * order. The next-button helpers reach the host activity, which must implement NavigationControl.
 */
package com.bratenex.booking.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.bratenex.booking.R
import com.bratenex.core.getString
import com.bratenex.core.utils.NavigationControl
import khronos.Dates
import java.util.Date

abstract class StepFragment<T : ViewModel>(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    companion object {
        /**
         * Evaluated once, when the companion is first used, so TODAY and the strings below stay
         * fixed for the process.
         */
        internal val TODAY: Date = Dates.today
        internal val UNAVAILABLE_HOUR = getString(R.string.unavailable_hour)
        internal val SELECT_HOUR = getString(R.string.please_select_an_hour)
        internal val CONTINUE = getString(R.string.continue_button)
        internal val BOOK = getString(R.string.book_now)
        internal val AGREE = getString(R.string.i_agree)

    }

    protected abstract val viewModel: T
    abstract fun setupUI()
    abstract fun setupEvent()
    abstract fun setupObserver()
    /**
     * The cast throws ClassCastException if the host does not implement NavigationControl.
     */
    protected fun findNavControl(): NavController = (requireActivity() as NavigationControl).findNavControl()
    protected fun enableNextButton(value: Boolean) {
        (requireActivity() as NavigationControl).enableNextButton(value)
    }

    protected fun setNextButtonText(value: String) {
        (requireActivity() as NavigationControl).setNextButtonText(value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupObserver()
        setupUI()
        setupEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a subclass that needs another label must set it after calling
        // super.onResume.
        setNextButtonText(CONTINUE)
    }

}
