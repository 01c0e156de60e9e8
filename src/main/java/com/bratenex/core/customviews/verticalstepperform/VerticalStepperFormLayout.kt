/*
 * Drives a vertical multi-step form whose step views and callbacks come from a
 * VerticalStepperForm. Builder collects titles, colours and flags, and its init call hands them to
 * initialise. initialise inflates one step row per title, asks the form for each step's content
 * and opens step 0. goToStep is the single path between steps: it hides the keyboard, sets
 * activeStep, redraws through refresh and tells the form. The steps and completed lists are filled
 * together and indexed by step number, and init must set the builder before any navigation runs.
 */
package com.bratenex.core.customviews.verticalstepperform

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.bratenex.core.databinding.StepLayoutBinding
import com.bratenex.core.databinding.VerticalStepperFormLayoutBinding

/**
 * Steps stacked vertically, each with a numbered circle, a title and a subtitle. Only the active
 * step shows its content; a completed step (or the one after it) opens again by tapping its
 * header. Built by [Builder].
 */
class VerticalStepperFormLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = VerticalStepperFormLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * steps and completed grow together in initialise, so the same index reaches a step's views
     * and its done flag. Both stay empty until Builder.init runs.
     */
    private val steps = mutableListOf<StepLayoutBinding>()
    private val completed = mutableListOf<Boolean>()
    /**
     * Zero-based index of the open step; the circle shows i + 1.
     */
    private var activeStep = 0
    /**
     * Set only by initialise. Navigating before Builder.init reaches builder and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var builder: Builder

    /**
     * Step numbers are zero-based and not checked; a number outside 0 until the step count throws
     * IndexOutOfBoundsException.
     */
    fun setStepTitle(stepNumber: Int, title: String) {
        steps[stepNumber].stepTitle.text = title
    }

    fun setStepSubtitle(stepNumber: Int, subtitle: String) {
        steps[stepNumber].stepSubtitle.text = subtitle
        // An empty subtitle hides the line entirely, so a step without a subtitle takes no space
        // for one.
        steps[stepNumber].stepSubtitle.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setActiveStepAsCompleted() {
        // Marks only the open step; deciding when a step is valid is left to the form. Marking
        // does not move on; goToNextStep must be called separately.
        completed[activeStep] = true
        refresh()
    }

    /**
     * Past the last step this only calls sendData, and only with the confirmation step enabled.
     */
    fun goToNextStep() = goToStep(activeStep + 1)

    private fun goToStep(stepNumber: Int) {
        // Going back from step 0 (activeStep - 1 = -1) is silently ignored.
        if (stepNumber < 0) return
        // Past the end nothing is redrawn. With 3 steps, goToStep(3) keeps activeStep at 2 and
        // only calls sendData if confirmation is enabled, so each further Next tap on the last
        // step calls sendData again.
        if (stepNumber >= steps.size) {
            if (builder.confirmationStepEnabled) builder.form.sendData()
            return
        }
        // The keyboard is hidden before the new step's content is shown, so a field on the closing
        // step does not keep the soft keyboard up.
        if (builder.hideKeyboard) hideKeyboard()
        activeStep = stepNumber
        refresh()
        builder.form.onStepOpening(stepNumber)
    }

    private fun initialise(builder: Builder) {
        this.builder = builder
        val inflater = LayoutInflater.from(context)
        builder.titles.forEachIndexed { i, title ->
            val step = StepLayoutBinding.inflate(inflater, binding.linearLayout, true)
            step.stepNumber.text = (i + 1).toString()
            step.stepTitle.text = title
            step.errorContainer.visibility = View.GONE
            // createStepContentView runs once per step during this loop, in step order, so the
            // form must be able to build every step's view before the first step opens.
            step.stepContent.addView(builder.form.createStepContentView(i))
            step.nextStepButtonContainer.visibility = if (builder.defaultNextButtonEnabled) View.VISIBLE else View.GONE
            step.nextStep.setOnClickListener { goToNextStep() }
            step.stepHeader.setOnClickListener {
                // A header reopens its own step if that step is done, or the step right after a
                // done one. With steps 0 and 1 complete, headers 0, 1 and 2 respond and header 3
                // does not. completed[i - 1] exists by the time of any tap, because the loop has
                // added every flag first.
                if (completed[i] || (i > 0 && completed[i - 1])) goToStep(i)
            }
            // The last step's connecting lines are hidden, since no step follows it.
            if (i == builder.titles.size - 1) {
                step.verticalLine.visibility = View.GONE
                step.verticalLineSubtitle.visibility = View.GONE
            }
            ViewCompat.setBackgroundTintList(step.nextStep, ColorStateList.valueOf(builder.primaryDarkColor))
            steps.add(step)
            completed.add(false)
            // Runs after steps.add, because setStepSubtitle indexes steps. A missing or too-short
            // subtitles array yields an empty, hidden subtitle.
            setStepSubtitle(i, builder.subtitles?.getOrNull(i).orEmpty())
        }
        binding.bottomNavigation.visibility = if (builder.displayBottomNavigation) View.VISIBLE else View.GONE
        binding.downPrevious.setOnClickListener { goToStep(activeStep - 1) }
        binding.downNext.setOnClickListener { goToStep(activeStep + 1) }
        // The bar's maximum is the step count and its progress the number of completed steps, so 2
        // of 4 done fills half.
        binding.progressBar.max = steps.size
        // Opening step 0 sets the first view state and calls onStepOpening(0). With no titles,
        // goToStep(0) instead takes the past-the-end branch and may call sendData at once.
        goToStep(0)
    }

    private fun refresh() {
        steps.forEachIndexed { i, step ->
            val active = i == activeStep
            step.stepContent.visibility = if (active) View.VISIBLE else View.GONE
            // A completed step shows the done mark in place of its number. The circle takes the
            // primary colour when open or done, and light grey otherwise.
            step.stepDone.visibility = if (completed[i]) View.VISIBLE else View.GONE
            step.stepNumber.visibility = if (completed[i]) View.GONE else View.VISIBLE
            ViewCompat.setBackgroundTintList(
                step.circle,
                ColorStateList.valueOf(if (active || completed[i]) builder.primaryColor else Color.LTGRAY)
            )
        }
        // Counts done flags rather than using activeStep, so reopening an earlier step does not
        // lower the bar.
        binding.progressBar.progress = completed.count { it }
    }

    private fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        val focus = builder.activity.currentFocus ?: return
        (builder.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * The constructor is private, so newInstance is the way in. init should come after the
     * setters, because initialise reads titles, subtitles, the Next-button setting and the
     * navigation setting only once while building rows. Colours and the confirmation and keyboard
     * flags are read again on every refresh or move.
     */
    class Builder private constructor(
        private val layout: VerticalStepperFormLayout,
        internal val titles: Array<String>,
        internal val form: VerticalStepperForm,
        internal val activity: Activity
    ) {
        internal var primaryColor = Color.DKGRAY
        internal var primaryDarkColor = Color.BLACK
        internal var displayBottomNavigation = true
        internal var subtitles: Array<String>? = null
        /**
         * Every flag starts true and subtitles start absent. A builder with no setters therefore
         * gets bottom navigation, per-step Next buttons, keyboard hiding and a sendData call past
         * the last step.
         */
        internal var confirmationStepEnabled = true
        internal var defaultNextButtonEnabled = true
        internal var hideKeyboard = true

        fun primaryColor(color: Int) = apply { primaryColor = color }

        fun primaryDarkColor(color: Int) = apply { primaryDarkColor = color }

        fun displayBottomNavigation(display: Boolean) = apply { displayBottomNavigation = display }

        fun stepsSubtitles(subtitles: Array<String>) = apply { this.subtitles = subtitles }

        fun confirmationStepEnabled(enabled: Boolean) = apply { confirmationStepEnabled = enabled }

        fun defaultNextButtonEnabled(enabled: Boolean) = apply { defaultNextButtonEnabled = enabled }

        fun hideKeyboard(hide: Boolean) = apply { hideKeyboard = hide }

        fun init() = layout.initialise(this)

        companion object {
            @JvmStatic
            fun newInstance(
                layout: VerticalStepperFormLayout,
                titles: Array<String>,
                form: VerticalStepperForm,
                activity: Activity
            ) = Builder(layout, titles, form, activity)
        }
    }
}
