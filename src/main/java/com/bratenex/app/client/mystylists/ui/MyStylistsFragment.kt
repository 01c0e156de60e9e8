/*
 * Shows the client's stylists in a vertical list and sends each user action, from list rows or the
 * policy dialog, to the presenter, which answers through the StylistView callbacks here. Loading
 * starts in onViewCreated with presenter.getStylists(), and the list comes back in
 * displayStylists. Referrals run through a READ_CONTACTS check, the permission prompts, and a
 * referral dialog held in referDialog; the error helpers and the contact-picker result look views
 * up in that dialog, so showReferralDialog must have run first. Adding a payment method depends on
 * the stylist's processor, and a successful Stripe card result reloads the list.
 */
package com.bratenex.app.client.mystylists.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.snackbar.Snackbar
import com.bratenex.app.R
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.client.mystylists.adapter.StylistAdapter
import com.bratenex.app.client.mystylists.adapter.StylistAdapterListener
import com.bratenex.app.client.mystylists.models.Stylist
import com.bratenex.app.client.mystylists.presenter.StylistPresenter
import com.bratenex.app.client.mystylists.presenter.StylistPresenterImpl
import com.bratenex.app.client.mystylists.views.StylistView
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.utils.getClientMain
import com.bratenex.app.databinding.FragmentClientMyStlylistsBinding
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.showToast
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import com.bratenex.payments.client.ui.AddStripeCreditCardActivity
import sqip.CardEntry
import sqip.InAppPaymentsSdk

class MyStylistsFragment : Fragment(R.layout.fragment_client_my_stlylists), StylistView,
    StylistAdapterListener, StylistPolicyDialogListener {

    /**
     * Bound lazily from the fragment's root view, so it is read only from onViewCreated onward.
     */
    private val binding: FragmentClientMyStlylistsBinding by viewBinding(FragmentClientMyStlylistsBinding::bind)

    /**
     * Created in onViewCreated; before that it is null and the ?. calls in show/hide do nothing.
     */
    private var loadingDialog: MaterialDialog? = null
    /**
     * Replaced on every showReferralDialog call; later lookups of the name and phone fields always
     * read the most recent dialog.
     */
    private var referDialog: MaterialDialog? = null
    /**
     * The adapter gets this fragment as its listener, so row clicks arrive in the on...Clicked
     * methods below.
     */
    private var stylistAdapter = StylistAdapter(this)
    /**
     * The presenter gets this fragment as its view and reports back through the StylistView
     * overrides.
     */
    private val presenter: StylistPresenter = StylistPresenterImpl(this)
    /**
     * Kept so onPause can dismiss the indefinite rationale snackbar.
     */
    private var mSnackbar: Snackbar? = null
    /**
     * Request code that both branches of askPermissionForSms pass to requestPermissions.
     */
    val ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 123
    /**
     * Request code for the contact picker; onActivityResult matches it, together with RESULT_OK,
     * before reading the contact.
     */
    private val PICK_CONTACT = 233

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before getStylists runs, so a loading callback from the presenter finds the
        // dialog already there.
        loadingDialog = Utils.getLoadingDialog(requireContext())

        // The safe calls skip the list setup when the binding has no recyclerView.
        binding.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView?.adapter = stylistAdapter

        // The three localized strings go to the presenter in this order, before any invite or
        // referral action can happen.
        presenter.setReferalTexts(
            resources.getString(R.string.i_love),
            resources.getString(R.string.use_my_referral),
            resources.getString(R.string.referal_now)
        )

        binding.invite?.setOnClickListener {
            presenter.openInviteStylist()
        }

        presenter.getStylists()
    }

    /**
     * The isAdded guard matters because the callback can arrive after the fragment has detached,
     * when binding and resources are no longer usable.
     */
    override fun displayStylists(stylists: ArrayList<StylistsModel.StylistModel>?) {
        if (!isAdded) return

        // Null and empty are treated the same way: the placeholder is shown and the adapter is
        // cleared.
        if (stylists != null && stylists.isNotEmpty()) {
            stylistAdapter.stylists = stylists
            binding.noStylistPlaceholder?.visibility = View.GONE
        } else {
            stylistAdapter.stylists = ArrayList()
            // Show Placeholder No Stylists
            binding.noStylistPlaceholder?.visibility = View.VISIBLE
        }
    }

    override fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * fragmentName is ignored; the one shared loading dialog is shown.
     */
    override fun showLoadingDialog(fragmentName: String) {
        loadingDialog?.show()
    }

    override fun showNotInternetConnectionErrorDialog() {
        if (!isAdded) return
        Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
    }

    override fun showErrorDialog(message: String?) {
        Utils.ShowInfoDialog(context, message)
    }

    override fun showErrorDialogFromRes(resId: Int) {
        if (!isAdded) return
        Utils.ShowInfoDialog(context, resources.getString(resId))
    }

    override fun openInviteStylist() {
        // Opening the invite screen is delegated to the main activity's presenter, which is passed
        // true.
        getClientMain().presenter.openInviteFragment(true)
    }


    /**
     * Builds a fresh dialog each time and fills in its intro text as "<your_about_to_refer> <name>
     * <refer_to>", joined by single spaces. With a null stylist, stylist?.name.toString() yields
     * the text "null".
     */
    override fun showReferralDialog(stylist: Stylist?) {
        referDialog = MaterialDialog(requireContext()).customView(R.layout.referral_dialog, scrollable = true)

        val dialogView = referDialog?.getCustomView()
        val referralString = dialogView?.findViewById<TextView>(R.id.contentReferal) as TextView
        val inviteFromContacts =
            dialogView?.findViewById<Button>(R.id.inviteFromContacts) as Button
        val sendReferral = dialogView?.findViewById<Button>(R.id.send) as Button
        val mName = dialogView?.findViewById<EditText>(R.id.name) as EditText
        val mPhone = dialogView?.findViewById<EditText>(R.id.phone) as EditText

        referralString.text = String.format(
            "%s %s %s",
            resources.getString(R.string.your_about_to_refer),
            stylist?.name.toString(),
            resources.getString(R.string.refer_to)
        )

        referDialog?.show()


        // The chosen contact comes back in onActivityResult under PICK_CONTACT, which writes it
        // into this dialog's name and phone fields.
        inviteFromContacts.setOnClickListener {
            val getNumbersIntent =
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)

            startActivityForResult(getNumbersIntent, PICK_CONTACT)
        }

        sendReferral.setOnClickListener {
            // Raw field text is passed as typed, with no trimming here; checks on it are left to
            // the presenter.
            presenter.sendReferal(mName.text.toString(), mPhone.text.toString())
        }
    }

    /**
     * Checks READ_CONTACTS. With no context the result is null, which counts as not granted and
     * leads to the permission request path.
     */
    override fun checkPermissionForSms() {
        val result = context?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.READ_CONTACTS
            )
        }

        if (result != null && result == PackageManager.PERMISSION_GRANTED) {
            presenter.showReferralDialog()
        } else {
            presenter.askPermissionForSms()
        }
    }

    /**
     * When a rationale is due, an indefinite snackbar is shown whose Enable action opens the
     * explanation dialog. Otherwise that dialog opens at once. In both cases only Allow calls
     * requestPermissions, and Deny just closes the dialog.
     */
    override fun askPermissionForSms() {
        val stylists = resources.getString(R.string.stylists)
        val permission = Manifest.permission.READ_CONTACTS
        if (shouldShowRequestPermissionRationale(permission)) {
            mSnackbar = Snackbar.make(
                binding.parent!!,
                resources.getString(R.string.please_grant_permission_to_access_contacts),
                Snackbar.LENGTH_INDEFINITE
            ).setAction(
                resources.getString(R.string.enable)
            ) {
                MaterialDialog(requireContext())
                    .title(text = resources.getString(R.string.contacts_permission_title))
                    .message(
                        text = resources.getString(
                            R.string.contacts_permission_description,
                            stylists
                        )
                    )
                    .positiveButton(R.string.allow) { dialog ->
                        dialog.dismiss()

                        requestPermissions(
                            arrayOf(permission),
                            ASK_MULTIPLE_PERMISSION_REQUEST_CODE
                        )

                    }
                    .negativeButton(R.string.deny) { dialog ->
                        dialog.dismiss()
                    }
                    .show()
            }
            // Stays until the user acts on it or onPause dismisses it.
            mSnackbar?.show()
        } else {
            MaterialDialog(requireContext())
                .title(text = resources.getString(R.string.contacts_permission_title))
                .message(
                    text = resources.getString(
                        R.string.contacts_permission_description,
                        stylists
                    )
                )
                .positiveButton(R.string.allow) { dialog ->
                    dialog.dismiss()

                    requestPermissions(
                        arrayOf(permission),
                        ASK_MULTIPLE_PERMISSION_REQUEST_CODE
                    )

                }
                .negativeButton(R.string.deny) { dialog ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Whatever the request code or grant results, the check runs again. A grant leads on to the
     * referral dialog, and a refusal goes back through askPermissionForSms.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        checkPermissionForSms()
    }

    /**
     * The two request codes are handled by separate, independent checks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactData = data?.data

            val name = Utils.retrieveContactName(context, contactData)
            val phone: CharSequence? = Utils.retrieveContactNumber(context, contactData)

            // A contact without a number leaves both fields as they were, and the name is not
            // written either.
            if (phone != null && phone.isNotEmpty()) {

                // If no referral dialog was ever built, there are no fields to fill, so the method
                // returns.
                val dialogView = referDialog?.getCustomView() ?: return
                val mName = dialogView?.findViewById<EditText>(R.id.name) as EditText
                val mPhone = dialogView?.findViewById<EditText>(R.id.phone) as EditText

                mName.setText(name)
                mPhone.setText(phone)
            }
        }

        // Result of adding a Stripe card
        if (requestCode == RequestCodes.ADD_STRIPE_CARD) {
            // Only a successful card addition reloads the stylists; a cancelled result changes
            // nothing.
            if (resultCode == Activity.RESULT_OK) {
                presenter.getStylists()
            }
        }

    }

    /**
     * Each error helper finds its field in the current referDialog instead of keeping its own
     * reference, so it always acts on the dialog on screen.
     */
    override fun hideNameError() {
        val dialogView = referDialog?.getCustomView()
        val mName = dialogView?.findViewById<EditText>(R.id.name) as EditText

        mName.error = null
    }

    override fun hidePhoneNumberError() {
        val dialogView = referDialog?.getCustomView()
        val mPhone = dialogView?.findViewById<EditText>(R.id.phone) as EditText
        mPhone.error = null
    }

    override fun showNameError() {
        val dialogView = referDialog?.getCustomView()
        val mName = dialogView?.findViewById<EditText>(R.id.name) as EditText
        mName.error = resources.getString(R.string.please_enter_at_least_3_characters)
    }

    override fun showPhoneNumberError() {
        val dialogView = referDialog?.getCustomView()
        val mPhone = dialogView?.findViewById<EditText>(R.id.phone) as EditText
        mPhone.error = resources.getString(R.string.please_enter_correct_phone_format)
    }

    override fun hideReferalDialog() {
        referDialog?.dismiss()
    }

    override fun succesfulyRefered() {
        Utils.ShowInfoDialog(
            context,
            resources.getString(R.string.referral_was_succesfuly)
        )
    }

    /**
     * The booking bundle carries the stylist id and "first last" as the name; first_name "Jo" and
     * last_name "Lee" give "Jo Lee". The activity is opened only while the fragment is attached.
     */
    override fun navigateToBookClient(stylist: StylistsModel.StylistModel) {
        val bundle = Bundle()
        bundle.putInt("id", stylist.id)
        bundle.putString("name", String.format("%s %s", stylist.first_name, stylist.last_name))

        if (isAdded) {
            (activity as ClientMain).presenter.openBookAClientActivity(bundle)
        }
    }

    override fun onPause() {
        super.onPause()

        mSnackbar?.dismiss()
    }

    /**
     * Deletion waits for Yes in the confirmation dialog; No only closes the dialog.
     */
    override fun onDeleteStylistClicked(stylist: StylistsModel.StylistModel) {
        MaterialDialog(requireContext())
            .title(R.string.confirm)
            .message(R.string.delete_stylist_confirmation)
            .positiveButton(R.string.yes) { dialog ->
                dialog.dismiss()
                presenter.deleteStylist(stylist)
            }
            .negativeButton(R.string.no) { dialog ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onBookClicked(stylist: StylistsModel.StylistModel) {
        // A stylist who requires a deposit (deposit == 1) and whose policy the client has not yet
        // accepted (policyAgree == 0) gets the policy dialog, with this fragment as listener so
        // agreeing reaches onPolicyAgreeClicked. With deposit 1 and policyAgree 1, or with no
        // policy at all, booking opens directly with the same bundle as navigateToBookClient.
        if (stylist.policy != null && stylist.policy.deposit != null && stylist.policy.deposit == 1 && stylist.policyAgree == 0) {
            val styl = StylistPolicyDialogFragment.newInstance(stylist, this)

            fragmentManager?.let { styl.show(it, styl.javaClass.name) }
        } else {
            val bundle = Bundle()
            bundle.putInt("id", stylist.id)
            bundle.putString("name", String.format("%s %s", stylist.first_name, stylist.last_name))

            if (isAdded) {
                (activity as ClientMain).presenter.openBookAClientActivity(bundle)
            }
        }
    }

    override fun onShowStylistPolicyClicked(stylist: StylistsModel.StylistModel) {
        // A null listener opens the policy for reading only, with no agree handling.
        val styl = StylistPolicyDialogFragment.newInstance(stylist, null)
        fragmentManager?.let { styl.show(it, styl.javaClass.name) }
    }

    override fun onViewPortfolioClicked(stylist: StylistsModel.StylistModel) {
        // Hands the portfolio URL to whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(stylist.portfolioUrl)))
    }

    override fun onAddPaymentMethodClicked(stylist: StylistsModel.StylistModel) {
        when (stylist.paymentProcessor) {
            PaymentProcessor.Stripe -> {
                val intent = Intent(context, AddStripeCreditCardActivity::class.java).apply {
                    putExtra("stylistId", stylist.id)
                    val stripe_public_key = stylist.stripe_public_key
                    // The key is added only for a non-empty key, so the card screen receives just
                    // the stylist id when the key is empty.
                    if (stripe_public_key.length > 0) {
                        putExtra("stripe_public_key", stylist.stripe_public_key)
                    }
                }
                // The result comes back to onActivityResult under ADD_STRIPE_CARD.
                startActivityForResult(intent, RequestCodes.ADD_STRIPE_CARD)
            }
            PaymentProcessor.Square -> {
                val app_id = stylist.square_app_id!!
                // An empty Square application id stops the flow with a toast, before the SDK is
                // configured.
                if (app_id.isEmpty()) {
                    resources.getString(R.string.something_went_wrong).showToast()
                    return
                }
                InAppPaymentsSdk.setSquareApplicationId(app_id)

                // Cleared first so no fields from an earlier payment flow survive next to the new
                // stylist and client ids.
                PaymentFlowManager.clearObject()
                PaymentFlowManager.stylistID = stylist.id
               PaymentFlowManager.clientID = User.getRandom().user_id.toInt()

                // Started on the hosting activity, so the card entry result goes to that activity
                // and not to this fragment's onActivityResult.
                CardEntry.startCardEntryActivity(requireActivity(), true, 51789)


            }
            PaymentProcessor.PayPal -> {
                // PAYPAL
                resources.getString(R.string.paypal_not_supported_yet).showToast()
            }

        }
    }

    override fun onTipClicked(stylist: StylistsModel.StylistModel) {
        val intent = Intent(requireContext(), TipPaymentActivity::class.java)
        startActivity(intent)
    }

    /**
     * After a delete, reloading is handed to the main activity's presenter, and only while the
     * fragment is attached.
     */
    override fun stylistDeleted() {
        if (isAdded) {
            (activity as ClientMain).presenter.getStylistsFromApiAfterDelete()
        }
    }

    override fun onPolicyAgreeClicked(stylist: StylistsModel.StylistModel) {
        // Called from the policy dialog opened in onBookClicked; the presenter stores the
        // agreement.
        presenter.saveStylistPolicyAgreement(stylist)
    }

    /**
     * Neither back nor an outside tap closes the offer dialog; only OK dismisses it.
     */
    override fun onSpecialOfferClick(specialOffer: StylistsModel.SpecialOffer) {
        MaterialDialog(requireContext())
            .title(R.string.special_offers)
            .message(text = specialOffer.text)
            .positiveButton(R.string.ok, click = { dialog ->
                dialog.dismiss()
            })
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .show()

    }

    override fun likePortfolioImage(
        image: StylistsModel.PortfolioImage,
        stylist: StylistsModel.StylistModel,
    ) {
        // Nothing
    }

    override fun unLikePortfolioImage(
        image: StylistsModel.PortfolioImage,
        stylist: StylistsModel.StylistModel,
    ) {
        // Nothing
    }

    override fun onPolicyRefuseClicked(stylist: StylistsModel.StylistModel) {

    }
}
