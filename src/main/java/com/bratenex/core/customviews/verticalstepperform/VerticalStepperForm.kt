package com.bratenex.core.customviews.verticalstepperform

import android.view.View

/**
 * Implemented by the screen that owns a [VerticalStepperFormLayout]: it supplies each step's
 * content and hears when a step opens.
 */
interface VerticalStepperForm {

    /**
     * Called once per step, in order, when the form is built.
     */
    fun createStepContentView(stepNumber: Int): View

    fun onStepOpening(stepNumber: Int)

    /**
     * Called when the last step is passed, only if the confirmation step is enabled.
     */
    fun sendData()
}
