/*
 * Shows a payments settings screen with three tappable sections: settings, refunds, and
 * transactions and statements. Their subtitles, processor icon tints and an enrollment message are
 * driven by LiveData from a view model. onViewCreated registers observers on the view lifecycle,
 * asks the view model for the profile and fills in default texts. The observers then rewrite that
 * state as values arrive. onResume resets the enrollment message to a hidden default, and each
 * section title replaces the host's frame container with a detail fragment on the back stack.
 */
package com.bratenex.payments.stylist.ui.fragments.payments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.toColor
import com.bratenex.core.viewBinding
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.StripeOrders
import com.bratenex.core.net.models.stylists.Statement
import com.bratenex.core.utils.DialogUtils
import com.bratenex.payments.R
import com.bratenex.payments.databinding.PaymentsSettingsFragmentBinding
import com.bratenex.payments.stylist.ui.fragments.refunds.RefundsFragment
import com.bratenex.payments.stylist.ui.fragments.transactions.TransactionsStatementsFragment

class PaymentsSettingsFragment : Fragment(R.layout.payments_settings_fragment) {

  private var fragmentCallback: StylistMainInterface? = null

  private val viewModel: PaymentsSettingsViewModel by viewModels()

  /**
   * Built on first use, so it needs an attached context; it can't be cancelled by back or outside
   * touches, so only the loading observer dismisses it.
   */
  private val loadingDialog: MaterialDialog? by lazy {
    MaterialDialog(requireContext())
      .title(R.string.loading)
      .cancelable(false)
      .cancelOnTouchOutside(false)
      .message(R.string.please_wait)
      .customView(R.layout.progress_dialog)
  }

  /**
   * Indexed by the companion constants: 0 is the tint for an inactive processor, 1 and 2 the
   * Stripe and Square tints, 3 the enrolled message color and 4 the not-enrolled message color.
   */
  private val colors = arrayOf(
      R.color.colorGrey, R.color.stripe, R.color.square, R.color.colorGreen, R.color.red
  )

  private val binding by viewBinding { PaymentsSettingsFragmentBinding.bind(it) }

  private val loadingObserver = Observer<Boolean> { isLoading ->
    if (isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
  }

  private val errorObserver = Observer<String> { error ->
    DialogUtils.showErrorDialog(error, context)
  }

  /**
   * An empty list restores the same subtitle that setTextView sets, so repeated updates can switch
   * back and forth.
   */
  private val statementsObserver = Observer<List<Statement>> { statements ->
    if (statements.isEmpty()) {
      binding.transactionsSubTitle?.text = StringManager.getString(R.string.payment_info_transactions_there_are_no_statements_available)
    } else {
      binding.transactionsSubTitle?.text = StringManager.getString(R.string.payment_info_transactions_tap_to_see_and_download_your_statements)
    }
  }

  /**
   * The "[how_many]" placeholder gets the list size, so three charges put "3" into the refunds
   * subtitle.
   */
  private val stripeChargesObserver = Observer<ArrayList<StripeOrders>> { stripeCharges ->
    if (stripeCharges.isEmpty()) {
      binding.refundsSubTitle?.text = StringManager.getString(R.string.payment_info_refunds_description_without)
    } else {
      binding.refundsSubTitle?.text = StringManager
          .getString(R.string.payment_info_refunds_description_with)
          .replace("[how_many]", stripeCharges.size.toString())
    }
  }

  /**
   * The message is made visible whether or not Stripe is active; when inactive only the icon turns
   * grey, and the text keeps whatever was set last, such as the default from setDefaultError.
   */
  private val stripeAuthorizedObserver = Observer<Boolean> { stripeActive ->
    binding.settingsError.visibility = View.VISIBLE
    val color = if (stripeActive) colors[ENROLLED] else colors[NOT_ENROLLED]
    binding.stripe?.setColorFilter(color.toColor)
    if (stripeActive) {
      binding.settingsError?.text = StringManager
          .getString(R.string.payment_info_you_are_enrolled_into_varmethod_online_payments)
          .replace("[payment_method]", PaymentProcessor.Stripe.toString())
      binding.settingsError?.setTextColor(colors[SPECIAL_COLOR].toColor)
    }
  }

  /**
   * Mirrors the Stripe observer, and both write the same message view, so if both report true, the
   * one delivered last decides which processor it names.
   */
  private val squareAuthorizedObserver = Observer<Boolean> { squareActive ->
    binding.settingsError.visibility = View.VISIBLE
    val color = if (squareActive) colors[ENROLLED_SQUARE] else colors[NOT_ENROLLED]
    binding.square?.setColorFilter(color.toColor)
    if (squareActive) {
      binding.settingsError?.text = StringManager
          .getString(R.string.payment_info_you_are_enrolled_into_varmethod_online_payments)
          .replace("[payment_method]", PaymentProcessor.Square.toString())
      binding.settingsError?.setTextColor(colors[SPECIAL_COLOR].toColor)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The safe cast yields null rather than throwing when the host doesn't implement the
    // interface; the callback calls in onResume are then skipped.
    try {
      fragmentCallback = context as? StylistMainInterface
    } catch (e: ClassCastException) {
      throw ClassCastException("$activity must implement StylistMainInterface")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tying the observers to viewLifecycleOwner drops them when the view is destroyed, for example
    // after a section replaces this fragment, and registers them again when the view is rebuilt.
    viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
    viewModel.error.observe(viewLifecycleOwner, errorObserver)
    viewModel.getStripeCharges().observe(viewLifecycleOwner, stripeChargesObserver)
    viewModel.getStatements().observe(viewLifecycleOwner, statementsObserver)
    viewModel.stripeActive.observe(viewLifecycleOwner, stripeAuthorizedObserver)
    viewModel.squareActive.observe(viewLifecycleOwner, squareAuthorizedObserver)
    viewModel.getProfile()

    // LiveData delivers stored values only once the view lifecycle starts, which is after this
    // method returns, so these defaults get replaced by any value the view model already holds.
    setTextView()

    binding.settingsTitle?.setOnClickListener {
      // A committed transaction cannot be reused, so each click starts a new one
      val transaction = activity?.supportFragmentManager?.beginTransaction()
      // The four animations are, in order, enter and exit for the forward replace, then enter and
      // exit for popping back.
      transaction?.setCustomAnimations(
          R.anim.enter_from_right,
          R.anim.exit_to_left,
          R.anim.enter_from_left,
          R.anim.exit_to_right
      )
      transaction?.replace(R.id.frameLayout, PaymentProcessorFragment.newInstance())
      transaction?.addToBackStack("MyPaymentProcessorFragment")
      transaction?.commit()
    }

    binding.refundsTitle?.setOnClickListener {
      val transaction = activity?.supportFragmentManager?.beginTransaction()
      transaction?.setCustomAnimations(
          R.anim.enter_from_right,
          R.anim.exit_to_left,
          R.anim.enter_from_left,
          R.anim.exit_to_right
      )
      transaction?.replace(R.id.frameLayout, RefundsFragment.newInstance())
      transaction?.addToBackStack("RefundsFragment")
      transaction?.commit()
    }

    binding.transactionsTitle?.setOnClickListener {
      val transaction = activity?.supportFragmentManager?.beginTransaction()
      transaction?.setCustomAnimations(
          R.anim.enter_from_right,
          R.anim.exit_to_left,
          R.anim.enter_from_left,
          R.anim.exit_to_right
      )
      // Passes null as the argument to the statements screen's factory.
      transaction?.replace(R.id.frameLayout, TransactionsStatementsFragment.newInstance(null))
      transaction?.addToBackStack("TransactionsStatementsFragment")
      transaction?.commit()
    }
  }

  private fun setTextView() {
    binding.settingsTitle?.text = StringManager.getString(R.string.section_settings)
    binding.settingsSubTitle?.text = StringManager.getString(R.string.payment_info_settings_description)
    binding.refundsTitle?.text = StringManager.getString(R.string.section_refunds)
    binding.refundsSubTitle?.text = StringManager.getString(R.string.payment_info_refunds_description_without)
    binding.transactionsTitle?.text = StringManager.getString(R.string.section_transactions_and_statements)
    binding.transactionsSubTitle?.text = StringManager.getString(R.string.payment_info_transactions_there_are_no_statements_available)
  }

  /**
   * Hides the message and loads the not-enrolled text and color, so it reappears only when a
   * processor observer makes it visible again.
   */
  private fun setDefaultError() {
    binding.settingsError?.visibility = View.GONE
    binding.settingsError?.text =
        StringManager.getString(R.string.payment_info_you_are_not_enrolled_in_accepting_online_payments)
    binding.settingsError?.setTextColor(colors[SPECIAL_NOT_ENROLLED].toColor)
  }

  /**
   * The toolbar title and home button come from the host through fragmentCallback, so they are
   * reapplied each time this screen returns to the foreground.
   */
  override fun onResume() {
    super.onResume()
    fragmentCallback?.setToolbarTitle(resources.getString(R.string.payments))
    fragmentCallback?.setHomeButton()
    setDefaultError()
  }

  /**
   * The private constants are only indices into colors, and reordering that array changes which
   * color each one selects.
   */
  companion object {
    const val TAG = "PaymentsSettingsFragment"
    private const val ENROLLED = 1
    private const val ENROLLED_SQUARE = 2
    private const val NOT_ENROLLED = 0
    private const val SPECIAL_COLOR = 3
    private const val SPECIAL_NOT_ENROLLED = 4

    fun newInstance() = PaymentsSettingsFragment()
  }
}
