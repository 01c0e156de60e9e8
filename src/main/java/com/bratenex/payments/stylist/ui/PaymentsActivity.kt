/*
 * Runs a multi-step payment flow inside one activity, showing one fragment at a time in the
 * frameLayout container and moving between steps through the listener callbacks that each fragment
 * gets from newInstance(this). Each open method sets the toolbar title, replaces the container's
 * fragment under a string tag and pushes the transaction onto the back stack under that same tag,
 * and later code looks these tags up to find the success and signature screens. The view model's
 * loading, error and squareCardSaved streams drive the progress dialog, the error dialog and the
 * move to the signature step. Square card entry fetches an application ID, launches the Square
 * SDK's card entry screen and passes the returned card to the view model. Finishing from the
 * success screen clears PaymentFlowManager and returns RESULT_OK.
 */
package com.bratenex.payments.stylist.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.message
import com.afollestad.materialdialogs.title
import com.bratenex.core.getString
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.showToast
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.PaymentsActivityBinding
import com.bratenex.payments.stylist.ui.fragments.addcreditcard.CreateStripeCreditCardTokenFragment
import com.bratenex.payments.stylist.ui.fragments.addpayment.AddPaymentFragment
import com.bratenex.payments.stylist.ui.fragments.addtip.AddTipFragment
import com.bratenex.payments.stylist.ui.fragments.creditcards.CreditCardsFragment
import com.bratenex.payments.stylist.ui.fragments.digitalreceipt.DigitalReceiptFragment
import com.bratenex.payments.stylist.ui.fragments.paymentsuccess.PaymentSuccessFragment
import com.bratenex.payments.stylist.ui.fragments.selectpaymenttype.SelectPaymentTypeFragment
import com.bratenex.payments.stylist.ui.fragments.signature.SignatureFragment
import sqip.Callback
import sqip.CardEntry
import sqip.CardEntryActivityResult
import sqip.InAppPaymentsSdk

/**
 * Serves as the PaymentsActivityListener that every fragment it creates receives, so all
 * navigation goes through the open methods below.
 */
class PaymentsActivity : AppCompatActivity(R.layout.payments_activity),
    PaymentsActivityListener {
    private val binding: PaymentsActivityBinding by viewBinding(PaymentsActivityBinding::bind)
    private val viewModel by viewModels<PaymentViewModel>()

    /**
     * Built lazily and reused for every loading phase; it cannot be cancelled by the user, so only
     * a dismiss() call from this class closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Setup Toolbar*/setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        supportActionBar?.title = resources.getString(R.string.payment_title)

        // After recreation the fragment manager restores the fragment and back stack itself, so
        // the first step is added only on a fresh start.
        if (savedInstanceState == null) {
            // The "client" role starts at the tip step, and any other role, including null, starts
            // at the amount step.
            if (PaymentFlowManager.role == "client") openAddTipFragment()
            else openAddPaymentFragment()
        }

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        viewModel.error.observe(this) { errorMessage ->
            DialogUtils.showErrorDialog(errorMessage, this)
        }
        // LiveData sends its last value again to a new observer, for example after a rotation, so
        // the tag check keeps a second signature fragment from being pushed.
        viewModel.squareCardSaved.observe(this) {
            if (it && supportFragmentManager.findFragmentByTag("SignatureFragment") == null) openSignatureFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.done -> {
                closeActivity()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The done item and the hidden up arrow appear only if the success fragment is visible when
     * the menu is built, and at all other times the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("PaymentSuccessFragment")
        if (fragment != null && fragment.isVisible) {
            menuInflater.inflate(R.menu.menu_add_client, menu)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each open method follows this pattern, and because the back stack entry name matches the
     * tag, findFragmentByTag lookups elsewhere find the fragment that one of these methods added.
     */
    override fun openAddTipFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_tips.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, AddTipFragment.newInstance(this@PaymentsActivity), "AddTipFragment")
            addToBackStack("AddTipFragment")
            commit()
        }
    }

    override fun openAddPaymentFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_amount.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, AddPaymentFragment.newInstance(this@PaymentsActivity), "AddPaymentFragment")
            addToBackStack("AddPaymentFragment")
            commit()
        }
    }

    override fun openSelectPaymentTypeFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_payment_options.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, SelectPaymentTypeFragment.newInstance(this@PaymentsActivity), "SelectPaymentTypeFragment")
            addToBackStack("SelectPaymentTypeFragment")
            commit()
        }
    }

    override fun openCreditCardsFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_payment_options.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, CreditCardsFragment.newInstance(this@PaymentsActivity), "CreditCardsFragment")
            addToBackStack("CreditCardsFragment")
            commit()
        }
    }

    override fun openDigitalReceiptFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_receipt.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, DigitalReceiptFragment.newInstance(this@PaymentsActivity), "DigitalReceiptFragment")
            addToBackStack("DigitalReceiptFragment")
            commit()
        }
    }

    /**
     * Shows the loading dialog while the application ID is fetched, and the callback dismisses it
     * whatever the outcome.
     */
    override fun openAddSquareCreditCard() {
        loadingDialog.show()
        PaymentManager.instance.getSquareApplicationID { applicationID ->
            loadingDialog.dismiss()
            // A null or empty ID stops the flow with a toast, and the SDK is not launched.
            if (applicationID.isNullOrEmpty()) {
                R.string.something_went_wrong.getString().showToast()
            } else {
                //Set square application id
                InAppPaymentsSdk.setSquareApplicationId(applicationID)
                // Launch Square card entry
                CardEntry.startCardEntryActivity(this, true, 51789)
            }
        }
    }

    override fun openSignatureFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_signature.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, SignatureFragment.newInstance(this@PaymentsActivity), "SignatureFragment")
            addToBackStack("SignatureFragment")
            commit()
        }
    }

    override fun openCreateStripeCreditCardTokenFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_add_payment.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, CreateStripeCreditCardTokenFragment.newInstance(this@PaymentsActivity), "CreateStripeCreditCardTokenFragment")
            addToBackStack("CreateStripeCreditCardTokenFragment")
            commit()
        }
    }

    /**
     * Uses commitAllowingStateLoss, so the commit does not throw if it runs after the activity
     * state was saved, but the transaction can then be lost if the activity is recreated.
     */
    override fun openPaymentSuccessFragment() {
        // set toolbar title
        supportActionBar?.title = R.string.payment_home_title_confirmation.getString()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameLayout, PaymentSuccessFragment.newInstance(this@PaymentsActivity), "PaymentSuccessFragment")
            addToBackStack("PaymentSuccessFragment")
            commitAllowingStateLoss()
        }
    }

    /**
     * The first fragment is also on the back stack, so a count of 1 means only the first step is
     * showing; for example, with only AddTipFragment, back finishes the activity instead of
     * popping to an empty container.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            val fragment = supportFragmentManager.findFragmentByTag("PaymentSuccessFragment")
            // Back from the success screen ends the flow with RESULT_OK rather than returning to
            // an earlier payment step.
            if (fragment != null && fragment.isVisible) {
                closeActivity()
            } else {
                super.onBackPressed()
            }
        } else {
            finish()
        }
    }

    /**
     * Clears the shared flow state before finishing, so the next payment flow starts empty; the
     * empty Intent only carries the result code.
     */
    private fun closeActivity() {
        PaymentFlowManager.clearObject()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /* Handle square card result*/if (requestCode == 51789) {
            // A cancelled or failed card entry is ignored, and only a successful result reaches
            // saveSquareCard.
            CardEntry.handleActivityResult(data, object : Callback<CardEntryActivityResult> {
                override fun onResult(result: CardEntryActivityResult) {
                    if (result.isSuccess) {
                        viewModel.saveSquareCard(result.successValue)
                    }
                }
            })
        }
    }
}
