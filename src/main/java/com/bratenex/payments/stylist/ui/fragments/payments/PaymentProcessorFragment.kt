/*
 * Lets the stylist choose Stripe or Square as the online payment processor and enter Square
 * credentials. PaymentsSettingsViewModel holds the state. Once the view exists, the fragment
 * observes its LiveData for loading, errors, which processor is active, the Stripe link and the
 * stored Square credentials, then calls getProfile to fill them. The two switch listeners keep
 * Stripe and Square mutually exclusive, while the observers copy view-model state back onto the
 * switches with those listeners detached. Turning on Stripe for a user who is not yet authorized
 * opens a web view activity, and returning from it triggers a fresh profile load.
 */
package com.bratenex.payments.stylist.ui.fragments.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.toColor
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.SquareResponse
import com.bratenex.core.utils.DialogUtils
import com.bratenex.payments.R
import com.bratenex.payments.databinding.PaymentProcessorFragmentBinding
import com.bratenex.payments.stylist.ui.AcceptPaymentsWebViewActivity

class PaymentProcessorFragment : Fragment(R.layout.payment_processor_fragment) {

    /**
     * Tint colours indexed by setImageActive: index 0 is the inactive grey, 1 is Stripe and 2 is
     * Square.
     */
    private val colors = arrayOf(
        R.color.colorGrey, R.color.stripe, R.color.square
    )

    private var fragmentCallback: StylistMainInterface? = null
    private val viewModel by viewModels<PaymentsSettingsViewModel>()

    /**
     * Built on first use because it needs a context. It cannot be cancelled by the user, so only a
     * false value in loadingObserver closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext()).title(R.string.loading).cancelable(false)
            .cancelOnTouchOutside(false).message(R.string.please_wait)
            .customView(viewRes = R.layout.progress_dialog)
    }

    private val binding by viewBinding { PaymentProcessorFragmentBinding.bind(it) }

    private val loadingObserver = Observer<Boolean> { show ->
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private val errorObserver = Observer<String> { message ->
        DialogUtils.showErrorDialog(message, context)
    }

    /**
     * Unchecking turns off online payments. Checking for a user the view model does not report as
     * Stripe-authorized only launches the web view. Otherwise the Stripe link is shown, Square is
     * switched off and Stripe is enabled.
     */
    private val stripeSwitchCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        setImageActive(isChecked, binding.stripeIv, 1)
        if (!isChecked) {
            binding.stripeLink?.visibility = View.GONE
            viewModel.deactivateOnlinePayments()
        } else if (!viewModel.isStripeAuthorized()) {
            openWebView()
        } else { //This is not the first time the Stylist deals with Stripe
            binding.stripeLink?.visibility = View.VISIBLE
            binding.squareContent?.visibility = View.GONE
            // Unchecking the Square switch fires squareSwitchCheckListener, which calls
            // deactivateOnlinePayments. canDoUpdate is held false across that call and restored
            // before enableStripe.
            viewModel.canDoUpdate = false
            binding.squareSwitch?.isChecked = false
            viewModel.canDoUpdate = true
            viewModel.enableStripe()
        }
    }

    private val squareSwitchCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        setImageActive(isChecked, binding.squareIv, 2)
        if (!isChecked) {
            binding.squareContent?.visibility = View.GONE
            viewModel.deactivateOnlinePayments()
        } else {
            binding.squareContent?.visibility = View.VISIBLE
            binding.stripeLink?.visibility = View.GONE
            // Same guard as in the Stripe listener: unchecking the Stripe switch here runs its
            // listener and deactivateOnlinePayments while canDoUpdate is false.
            viewModel.canDoUpdate = false
            binding.stripeSwitch?.isChecked = false
            viewModel.canDoUpdate = true
            viewModel.enableSquare()
        }
    }

    /**
     * The listener is detached while the switch is set from view-model state, so this update
     * neither opens the web view nor deactivates payments. It is reattached afterwards.
     */
    private val stripeAuthorizedObserver = Observer<Boolean> { authorized ->
        binding.stripeSwitch?.setOnCheckedChangeListener(null)
        binding.stripeSwitch?.isChecked = authorized
        setImageActive(authorized, binding.stripeIv, 1)
        binding.stripeSwitch?.setOnCheckedChangeListener(stripeSwitchCheckListener)
        binding.stripeLink?.setVisibility(if (authorized) View.VISIBLE else View.GONE)
    }

    /**
     * Mirrors stripeAuthorizedObserver for Square, and also shows or hides the credentials form.
     */
    private val squareAuthorizedObserver = Observer<Boolean> { authorized ->
        binding.squareSwitch.setOnCheckedChangeListener(null)
        binding.squareSwitch?.isChecked = authorized
        setImageActive(authorized, binding.squareIv, 2)
        binding.squareSwitch?.setOnCheckedChangeListener(squareSwitchCheckListener)
        binding.squareContent?.setVisibility(if (authorized) View.VISIBLE else View.GONE)
    }

    private val stripeLinkObserver = Observer<String> { link ->
        binding.stripeLink?.text = link
    }

    /**
     * Prefills the form fields with the Square credentials the view model returns.
     */
    private val squareCredentialsObserver = Observer<SquareResponse> { response ->
        binding.squareAppId?.editText?.setText(response.application_id)
        binding.squarePersonalAccessToken?.editText?.setText(response.access_token)
    }

    companion object {
        const val TAG = "MyPaymentProcessorFragment"

        fun newInstance(): PaymentProcessorFragment {
            return PaymentProcessorFragment()
        }

        /**
         * Request code shared by openWebView and onActivityResult.
         */
        const val RETURN_FROM_STRIPE = 100
    }

    /**
     * Example: isActive true with colorPosition 2 tints with R.color.square. When isActive is
     * false, colors[0] grey is used whatever the position. A null view is ignored.
     */
    private fun setImageActive(isActive: Boolean, iv: ImageView?, colorPosition: Int) {
        val color = if (isActive) colors[colorPosition] else colors[0]
        iv?.setColorFilter(color.toColor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so any return from the web view reloads the profile.
        if (requestCode == RETURN_FROM_STRIPE) {
            viewModel.getProfile()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = (context as? StylistMainInterface)
        } catch (castException: ClassCastException) {
            throw ClassCastException("${activity} must implement StylistMainInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so the anchor built in setTextView responds to taps.
        binding.squareVideoLink?.movementMethod = LinkMovementMethod.getInstance()
        // Observers are tied to the view lifecycle, so they stop with the view. They are
        // registered before getProfile so its results reach them.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)
        viewModel.stripeActive.observe(viewLifecycleOwner, stripeAuthorizedObserver)
        viewModel.squareActive.observe(viewLifecycleOwner, squareAuthorizedObserver)
        viewModel.stripeLink.observe(viewLifecycleOwner, stripeLinkObserver)
        viewModel.getSquareCredentialsResponse().observe(viewLifecycleOwner, squareCredentialsObserver)
        viewModel.getProfile()
        setTextView()
        // Tapping an icon toggles its switch, which runs that switch's check listener just as a
        // direct tap would.
        binding.stripeIv?.setOnClickListener {
            binding.stripeSwitch.toggle()
        }
        // Passes the current field texts, which are null where a field has no EditText.
        binding.saveSquare?.setOnClickListener {
            viewModel.saveSquareCredentials(binding.squareAppId?.editText?.text?.toString(), binding.squarePersonalAccessToken?.editText?.text?.toString())
        }
        binding.squareIv?.setOnClickListener {
            binding.squareSwitch?.toggle()
        }
    }

    private fun setTextView() {
        binding.stripeSubTitle?.text = StringManager.getString(R.string.payment_info_stripe_recommended_accept_payments_view_transactions_and_more)
        binding.stripeDescription?.text = StringManager.getString(R.string.payment_info_stripe_a_complete_payments_platform_engineered_for_growth)
        // trimMargin removes the indent up to each '|', and the bare '|' lines become blank lines
        // between the headers and paragraphs.
        val stripeInfo = """
                |${StringManager.getString(R.string.payment_info_connect_with_stripe_header_pay_as_you_go)}
                |
                |${StringManager.getString(R.string.payment_info_connect_with_stripe_pay_as_you_go_description_1)}
                |
                |${StringManager.getString(R.string.payment_info_connect_with_stripe_pay_as_you_go_description_2)}
                |
                |${StringManager.getString(R.string.payment_info_connect_with_stripe_header_payouts)}
                |
                |${StringManager.getString(R.string.payment_info_connect_with_stripe_payouts_description)}
                """.trimMargin()
        binding.stripeInfo?.text = stripeInfo
        binding.squareSubTitle?.text = StringManager.getString(R.string.payment_info_square_accept_payments)
        binding.squareInfo?.text = StringManager.getString(R.string.payment_info_connect_with_stripe_for_fees_payments_and_payouts_check_link)
        // HTML markup puts the instructions, a line break and then a tappable anchor;
        // Html.fromHtml turns this into styled spans.
        val link = """
                |${StringManager.getString(R.string.payment_info_accept_online_payments_with_square_tap_the_link_for_instructions)}
                |<br><a href="https://www.salonbook.example/support/square-how-to-retrieve-application-id-and-access-token/">
                |${StringManager.getString(R.string.payment_info_accept_online_payments_with_square_how_to_retrieve_appid_and_token)}
                |</a>
                """.trimMargin()
        binding.squareVideoLink?.text = Html.fromHtml(link)
        binding.squareAppId?.hint = StringManager.getString(R.string.payment_info_accept_online_payments_with_square_application_id)
        binding.squarePersonalAccessToken?.hint = StringManager.getString(R.string.payment_info_accept_online_payments_with_square_personal_access_token)
        binding.saveSquare?.text = StringManager.getString(R.string.various_action_save)
    }

    private fun openWebView() {
        val bundle = Bundle()
        // The user id travels as the ID_USER extra, and the request code lets onActivityResult
        // recognise the return.
        bundle.putLong("ID_USER", viewModel.mUser.id)
        val intent = Intent(context, AcceptPaymentsWebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, RETURN_FROM_STRIPE)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the host toolbar shows this screen's title and back button again
        // after coming back from another screen.
        fragmentCallback?.setToolbarTitle(StringManager.getString(R.string.menu_payment_information))
        fragmentCallback?.setBackButton()
    }
}
