/*
 * Receives the user's answer to the cancellation fee dialog, either refuse or agree.
 */
package com.bratenex.app.client.mystylists.ui

interface CancellationsFeeAgreementDialogListener {
    fun onPolicyRefuseClicked()
    fun onPolicyAgreeClicked()
}
