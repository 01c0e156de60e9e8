/*
 * Collects a tip amount, has the user confirm it, lets them pick a saved card, and charges it
 * through Square or Stripe, depending on PaymentFlowManager.paymentProcessor. Every amount change
 * goes through the `total` subject. Its subscriber writes the amount into the shared
 * PaymentFlowManager.total string and refreshes the labels, and the continue button later reads
 * that string back. The payment runs as: continue, confirm dialog, showSelectCard, makePayment,
 * then the Square or Stripe call, and on success a toast and finish. onCreate must subscribe
 * before anything is emitted, and setupUI must fill `buttons` before updateBtn indexes into it.
 */
package com.bratenex.app.client.mystylists.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.ActivityTipPaymentBinding
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.viewBinding
import com.stripe.android.model.PaymentIntent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class TipPaymentActivity : AppCompatActivity(R.layout.activity_tip_payment) {

    private val binding by viewBinding { ActivityTipPaymentBinding.bind(it) }

    /**
     * A PublishSubject replays nothing, so only values emitted after the subscription in onCreate
     * reach the UI. onResume runs after onCreate, so its reset is received.
     */
    private val total: PublishSubject<Double> = PublishSubject.create()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Built once in createLoadingDialog and shown only around the payment calls.
     */
    internal var loading: MaterialDialog? = null
    /**
     * Holds the preset buttons in the order 10, 20, 40, so index 0, 1 and 2 in updateBtn refer to
     * those amounts.
     */
    private val buttons = mutableListOf<Button>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            title = resources.getString(R.string.tip_gift)
        }

        // observeOn keeps the label updates on the main thread. Errors are only printed, and an
        // error ends the subscription, so later amounts would no longer update the screen.
        compositeDisposable.add(
                total
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ tipAmount ->
                            PaymentFlowManager.total = tipAmount.toString()

                            // A zero amount leaves the summary text as it was, while tvTotal below
                            // is refreshed for every value.
                            if (tipAmount > 0) {
                                binding.tvTotalSummary.text = resources.getString(R.string.click_continue_to_complete_payment, PaymentFlowManager.numberFormat?.format(PaymentFlowManager.total?.toDouble()))
                            }

                            binding.tvTotal.text = "%s %s".format(
                                    com.bratenex.core.getString(R.string.total_amount_to_pay),
                                    PaymentFlowManager.numberFormat?.format(PaymentFlowManager.total?.toDouble())
                            )

                        }, {
                            it.printStackTrace()
                        })
        )
        setupClickListeners()
        setupUI()
        createLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the shared total and the displayed total go back to zero.
        // The typed text and the highlighted preset are not reset.
        PaymentFlowManager.total = "0"
        total.onNext(0.0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done -> {
                // The done menu item clears the shared payment state and returns RESULT_OK,
                // without paying.
                closeActivity()
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun setupClickListeners() {
        binding.bContinue.setOnClickListener {
            // A null shared total counts as 0.0 and is rejected in the else branch. It only ever
            // holds Double.toString output or "0".
            val paymentTotal = PaymentFlowManager.total?.toDouble() ?: 0.0
            if (paymentTotal > 0) {
                // The note is stored before the dialog so that it is in the shared state when the
                // payment calls run.
                PaymentFlowManager.payment_note = binding.etTipNotes.text.toString()
                MaterialDialog(this)
                    .title(R.string.tip_gift)
                    .message(
                        text = resources.getString(
                            R.string.stylist_policy_book_dialog,
                            PaymentFlowManager.numberFormat?.format(PaymentFlowManager.total?.toDouble())
                        )
                    )
                    .positiveButton(R.string.yes) {
                        it.dismiss()
                        // Card selection starts only after the user confirms. Choosing "no" just
                        // closes the dialog and keeps the amount.
                        showSelectCard()
                    }
                    .negativeButton(R.string.no) {
                        it.dismiss()
                    }
                    .show()
            } else {
                binding.etTipAmount.error =
                    com.bratenex.core.getString(R.string.amount_error)
            }
        }


        binding.bAddTip.setOnClickListener {
            // Input that passes is parsed again here. Null text becomes 0.0 through the elvis. For
            // example, "-5" passes validation and sets the total to -5.0, but continue then
            // rejects it because it is not greater than zero.
            if (isTipValid(binding.etTipAmount.text?.toString())) {
                total.onNext((binding.etTipAmount.text?.toString()?.toDouble() ?: 0.0))
            } else {
                binding.etTipAmount.error =
                    com.bratenex.core.getString(R.string.amount_error)
            }
            // The keyboard is hidden whether or not the amount was accepted.
            hideKeyboard(it)
        }

        binding.bAddTip10.setOnClickListener {
            // Presets emit their amount directly and move the highlight. A typed amount does not
            // change which preset is highlighted.
            total.onNext(10.0)
            updateBtn(0, this)
        }

        binding.bAddTip20.setOnClickListener {
            total.onNext(20.0)
            updateBtn(1, this)
        }

        binding.bAddTip40.setOnClickListener {
            total.onNext(40.0)
            updateBtn(2, this)
        }

        // The IME Done action or a hardware Enter key goes through bAddTip, so typed amounts get
        // the same validation and keyboard hiding.
        binding.etTipAmount.setOnEditorActionListener { _, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.bAddTip.performClick()
                true
            } else {
                false
            }
        }
    }

    internal fun showSelectCard() {
        // If the processor is neither Square nor Stripe, no dialog opens and nothing is charged.
        // The card callbacks store a possibly null id and proceed to makePayment regardless.
        if (PaymentFlowManager.paymentProcessor == PaymentProcessor.Square) {
            PaymentManager.getInstance().showSelectSquareCreditCardsDialog(
                this,
                PaymentFlowManager.stylistID
            ) { card ->
                PaymentFlowManager.cardId = card?.id
                makePayment()
            }
        } else if (PaymentFlowManager.paymentProcessor == PaymentProcessor.Stripe) {
            PaymentManager.getInstance().showSelectStripeCreditCardsDialog(
                this,
                PaymentFlowManager.stylistID
            ) { method ->
                PaymentFlowManager.cardId = method?.id
                makePayment()
            }
        }
    }

    private fun makePayment() {
        // This `when` has no else branch, so for any other processor the call does nothing.
        when {
            PaymentFlowManager.paymentProcessor == PaymentProcessor.Stripe -> {
                makeStripePayment {
                    loading?.dismiss()
                    Toast.makeText(this, R.string.payment_successfully, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
            PaymentFlowManager.paymentProcessor == PaymentProcessor.Square -> {
                makeSquarePayment {
                    loading?.dismiss()
                    Toast.makeText(this, R.string.payment_successfully, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    private fun makeStripePayment(completion: () -> Unit) {
        loading?.show()
        // The "tip" argument is passed to the shared Stripe payment call. The returned
        // PaymentIntent and Long are ignored here, and success only dismisses the dialog and runs
        // the completion.
        PaymentManager.getInstance().makePayment("tip") { hasError, message, _: PaymentIntent?, _: Long? ->
            if (hasError) {
                loading?.dismiss()
                Utils.showErrorDialog(this@TipPaymentActivity, message)
            } else {
                loading?.dismiss()
                completion()
            }
        }
    }

    /**
     * On the Square path, a successful charge is also recorded with savePayment before completion.
     * The loading dialog stays up until that save answers. Callers receive the orderID but do not
     * use it.
     */
    private fun makeSquarePayment(completion: (orderID: Long?) -> Unit) {
        loading?.show()
        PaymentManager.getInstance().makeSquarePayment { hasError, message, orderID ->
            if (hasError) {
                loading?.dismiss()
                Utils.showErrorDialog(this@TipPaymentActivity, message)
            } else {
                // The appointment id, total and type are read from the shared PaymentFlowManager
                // state at this moment.
                PaymentManager.getInstance().savePayment(
                    orderID,
                    PaymentFlowManager.appointmentID?.toString(),
                    PaymentFlowManager.total,
                    PaymentFlowManager.type
                ) {
                    loading?.dismiss()
                    completion(orderID)
                }
            }
        }
    }

    private fun closeActivity() {
        // Shared flow state is cleared before the result is set, so the caller finds it empty.
        PaymentFlowManager.clearObject()
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun isTipValid(amountTip: String?): Boolean {
        // Text that does not parse as a number counts as 0.0 and is invalid. For example, "abc"
        // gives false, "0" gives false and "15" gives true. Null input is treated as valid.
        return amountTip == null || (amountTip.toDoubleOrNull() ?: 0.0) != 0.0
    }

    private fun hideKeyboard(view: View?) {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * The chosen preset gets an accent background with white text, and the other two are switched
     * to white with accent text. A position outside 0 to 2 fails on buttons[position] before the
     * `when` is reached.
     */
    private fun updateBtn(position: Int, context: Context) {
        buttons[position].background = ColorDrawable(
            ContextCompat.getColor(
                context,
                R.color.colorAccent
            )
        )
        buttons[position].setTextColor(ContextCompat.getColor(context, R.color.white))
        when (position) {
            0 -> {
                buttons[1].background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                buttons[1].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                buttons[2].background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                buttons[2].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            1 -> {
                buttons[0].background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                buttons[0].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                buttons[2].background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                buttons[2].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            2 -> {
                buttons[1].background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                buttons[1].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                buttons[0].background = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                buttons[0].setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            else -> {

            }
        }
    }

    private fun setupUI() {
        // The preset labels use the shared number format, so they match how the totals are shown.
        binding.bAddTip10.text = "%s".format(PaymentFlowManager.numberFormat?.format(10L))
        binding.bAddTip20.text = "%s".format(PaymentFlowManager.numberFormat?.format(20L))
        binding.bAddTip40.text = "%s".format(PaymentFlowManager.numberFormat?.format(40L))

        buttons.add(binding.bAddTip10)
        buttons.add(binding.bAddTip20)
        buttons.add(binding.bAddTip40)
    }

    private fun createLoadingDialog() {
        // Tapping outside or pressing back cannot cancel the dialog, so only the payment callbacks
        // close it.
        loading = MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }
}
