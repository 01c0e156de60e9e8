/*
 * Hosts the client side of the app as one activity in which a navigation drawer, a tab layout and
 * a toolbar surround a single container, frameLayout, whose fragment the show and open methods
 * replace, pushing each change onto the back stack. ClientPresenter is built with this activity as
 * its view. It receives onCreate, the launch intent, drawer item clicks and tab selections, and
 * calls back through the ClientMainView methods here. Two badge counts are kept: the notification
 * count lives in the activity's private preferences and is bumped by a local broadcast or
 * overwritten by the presenter, while the unread chat count arrives from a LiveData and from the
 * presenter. onActivityResult turns results from the in-app update flow, booking, payments and
 * Square card entry back into navigation.
 */
package com.bratenex.app.client.main.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.bratenex.app.R
import com.bratenex.app.client.appointmentdetail.ui.AppointmentDetail
import com.bratenex.app.client.appointments.view.MyAppointmentsFragment
import com.bratenex.app.client.invite.view.Invite
import com.bratenex.app.client.main.presenters.ClientPresenter
import com.bratenex.app.client.main.views.ClientMainView
import com.bratenex.app.client.mystylists.ui.MyStylistsFragment
import com.bratenex.app.client.notifications.ui.Notifications
import com.bratenex.app.client.profile.view.MyProfileFragment
import com.bratenex.app.client.searchstylist.ui.SearchActivity
import com.bratenex.app.client.visits.view.VisitsClientFragmentParent
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.switchaccount.SwitchAccountHelper
import com.bratenex.app.common.utils.Extensions
import com.bratenex.app.databinding.ClientMainBinding
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.app.stylist.feedback.ui.FeedbackFragment
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.booking.activity.BookAStylistActivity
import com.bratenex.chat.ChatActivity
import com.bratenex.core.toBoolean
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.ClientMainInterface
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.ui.PrivacyPolicy
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.utils.User
import com.bratenex.payments.client.ui.AddStripeCreditCardActivity
import com.bratenex.payments.client.ui.ClientCreditCardsFragment
import com.bratenex.payments.client.ui.PaymentInformationsFragment
import com.bratenex.payments.client.ui.TransactionsFragment
import com.bratenex.payments.stylist.ui.PaymentsActivity
import com.squareup.picasso.Picasso
import com.weldato.consult.MyConsultFragment
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import sqip.CardEntry

/**
 * Besides the presenter's view contracts, it receives gallery picks through IPickResult and
 * appointment counts from MyAppointmentsFragment through its listener.
 */
class ClientMain : AppCompatActivity(R.layout.client_main), ClientMainView, ClientMainInterface,
    IPickResult, MyAppointmentsFragment.MyAppointmentsFragmentListener {

    /**
     * Built at construction with this activity as its view, so it exists before onCreate runs.
     */
    var presenter = ClientPresenter(this)
    /**
     * Binds to the layout passed to the AppCompatActivity constructor, so it is only usable once
     * that layout is set, from onCreate after super.
     */
    private val binding by viewBinding(ClientMainBinding::bind)
    /**
     * Loading dialog built by initLoadingDialog. It stays null until then, so toggleLoadingDialog
     * and the switch helper's callbacks do nothing before that point.
     */
    private var dialog: MaterialDialog? = null
    private var infoDialog: MaterialDialog? = null
    /**
     * Holds the last toast shown so that onStop can cancel it.
     */
    private var mToast: Toast? = null
    /**
     * Drawer header inflated in initDrawer. Every later lookup uses safe calls, so header updates
     * made before initDrawer are dropped.
     */
    private var headerView: View? = null
    /**
     * Decides what a toolbar navigation click does: true pops the back stack, false opens or
     * closes the drawer. Only setBackButton and setHomeButton change it.
     */
    private var backButtonEnabled: Boolean = false
    private var mAcceptPaymentsMenuItem: MenuItem? = null
    private var mAppointmentsMenuItem: MenuItem? = null
    /**
     * Notification badge inside the notification item's action view. It is null until
     * onCreateOptionsMenu runs, and is found again each time the menu is rebuilt.
     */
    private var textCartItemCount: TextView? = null
    /**
     * Chat badge, written both by the unseen-chats observer and by setUnreadSupportMessageCount,
     * whichever runs last.
     */
    private var textChatItemCount: TextView? = null
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * A second loading dialog, used only while a Square card is being saved in onActivityResult.
     */
    internal var loadingDialog: MaterialDialog? = null

    /**
     * Menu items are cached by initViews before the presenter starts, and the launch intent is
     * parsed only after presenter.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingDialog = Utils.getLoadingDialog(this)


        initViews()
        presenter.onCreate()
        presenter.parseIntent(intent)

        // The label is the localized version prefix followed by a fixed suffix written in the
        // code.
        val text = resources.getString(R.string.version) + " 5.9.6"
        val versionNumberTextView = binding.versionNumber
        versionNumberTextView?.text = text

        // Must be created before checkForUpdate, which reads it through a safe call and would
        // otherwise skip the check.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkForUpdate()

        // The observer is tied to this activity's lifecycle. Values that arrive before the menu
        // exists hit a null badge and are lost until the next emission or the refresh in
        // onCreateOptionsMenu.
        presenter.getUnseenChats().observe(this, Observer {
            textChatItemCount?.text = String.format("%d", it)
            // A count of 0 hides the badge; for example 3 shows "3".
            if (it > 0)
                textChatItemCount?.visibility = View.VISIBLE
            else
                textChatItemCount?.visibility = View.GONE
        })

        // menu buttons
        binding.shareButton?.setOnClickListener { showShareDialog() }
        // Uses the same chat screen as the toolbar chat item.
        binding.feedbackButton?.setOnClickListener { openChat() }
        // The policy fragment replaces the content first, and then the drawer is closed over it.
        binding.privacyPolicyButton?.setOnClickListener {
            openPrivacyPolicy()
            closeDrawer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the chat badge on every resume.
        presenter.getUnreadSupportMessageCount()

        // Switch to Stylist
        val userInfo = User.getRandom()
        // The item is taken by its position in the drawer menu rather than by id, so reordering
        // the menu changes which item this toggles.
        val switchToStylistItem: MenuItem = binding.navView.menu.getItem(8)
        // The item is shown only when switchto_active converts to true; any other result hides it.
        if (userInfo?.switchto_active.toBoolean()) {
            switchToStylistItem.isVisible = true
        } else {
            switchToStylistItem.isVisible = false
        }
    }

/**
 * Asks Play for update info asynchronously. Only when an immediate update is available and
 * allowed, Wi-Fi is on and connected, and the battery is at 50 percent or more does it start the
 * immediate flow, whose result returns to onActivityResult under REQUEST_CODE_IMMEDIATE_UPDATE. A
 * failed task, or any unmet condition, does nothing. Because it is called only from onCreate, it
 * is not retried until the activity is created again.
 */
private fun checkForUpdate() {

    val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
    appUpdateInfoTask?.addOnCompleteListener{
        if (it.isSuccessful
        ) {
            if (it.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && it.result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                && Extensions.checkWifiOnAndConnected(applicationContext) && Extensions.getBatteryPercentage(applicationContext) >= 50){
                appUpdateManager?.startUpdateFlowForResult(
                    // pass the info that is returned by 'getAppUpdateInfo()'
                    it.result,
                    AppUpdateType.IMMEDIATE,
                    this,
                    RequestCodes.REQUEST_CODE_IMMEDIATE_UPDATE)
            }
        }
    }
}


    /**
     * Caches drawer items so that updatePaymentsMenuItem and onAppointmentsNumberChanged can
     * change them later. If either is called before this runs, it has no effect.
     */
    private fun initViews() {
        initAcceptPayments()

        mAppointmentsMenuItem = binding.navView.menu.findItem(R.id.appointments)
    }

    private fun initAcceptPayments() {
        mAcceptPaymentsMenuItem = binding.navView.menu.findItem(R.id.payments)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Each broadcast increments the stored count by one, for example 3 to 4. commit writes
     * synchronously before updateBadgeIcon reads the value back.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Count the received notification
            getPreferences(Context.MODE_PRIVATE)?.run {
                var numberOfNotifications: Int = getInt("NumberOfNotifications", 0)
                numberOfNotifications += 1
                with(edit()) {
                    putInt("NumberOfNotifications", numberOfNotifications)
                    commit()
                }
                updateBadgeIcon()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The receiver is registered only between onStart and onStop, so broadcasts sent while the
        // activity is stopped are not counted.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, IntentFilter("MyData"))
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pick-failure toast still on screen when the activity leaves view.
        mToast?.cancel()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    /**
     * Runs again after every invalidateOptionsMenu, so the badge views are looked up again from
     * the freshly inflated action views.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.top_toolbar_client, menu)

        val menuItem = menu.findItem(R.id.notification)
        val actionView = menuItem?.actionView
        textCartItemCount = actionView?.findViewById(R.id.cart_badge)

        val menuItem2 = menu.findItem(R.id.chat)
        val actionView2 = menuItem2?.actionView
        textChatItemCount = actionView2?.findViewById(R.id.chat_badge)

        // Fills the notification badge as soon as its view exists.
        updateBadgeIcon()

        // Handle menu item clicks
        actionView?.setOnClickListener {
            onOptionsItemSelected(menuItem!!)
        }

        actionView2?.setOnClickListener {
            onOptionsItemSelected(menuItem2!!)
        }

        // Asks again now that the chat badge exists, so the presenter's count has a view to land
        // in.
        presenter.getUnreadSupportMessageCount()

        return true
    }

    /**
     * Reads the stored count, which defaults to 0. The badge is visible only above 0, although its
     * text is always set. Before the menu exists, the badge is null and nothing changes.
     */
    fun updateBadgeIcon() {
        var numberOfNotifications: Int = getPreferences(Context.MODE_PRIVATE).getInt("NumberOfNotifications", 0)
        if (numberOfNotifications > 0)
            textCartItemCount?.visibility = View.VISIBLE
        else
            textCartItemCount?.visibility = View.GONE
        textCartItemCount?.text = numberOfNotifications.toString()
    }

    /**
     * Handles the item and then always returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Restores the drawer icon, then pops synchronously so the previous screen is back
                // before the method returns.
                setHomeButton()
                supportFragmentManager.popBackStackImmediate()
            }
            R.id.notification -> {
                presenter.openNotificationsFragment()
            }
            R.id.chat -> {
                openChat()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun updatePaymentsMenuItem(isFromAcceptedCountries: Boolean?) {
        // Both null and false hide the payments item.
        mAcceptPaymentsMenuItem?.isVisible = isFromAcceptedCountries == true
    }

    override fun showPaymentsHomeActivity() {
        // The result comes back under PAY_APPOINTMENT in onActivityResult.
        startActivityForResult(Intent(this, PaymentsActivity::class.java), RequestCodes.PAY_APPOINTMENT)
    }

    override fun initLoadingDialog() {
        // Cannot be cancelled by the user. It closes only through toggleLoadingDialog or the
        // switch helper's hideLoadingDialog.
        dialog = MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    override fun setupSupportActionToolbar() {
        setSupportActionBar(binding.clientToolbar)
        // The toolbar starts in drawer mode.
        setHomeButton()
    }

    override fun initDrawer() {
        // The toggle tracks drawer slides, but its indicator is disabled, so the toolbar icon
        // comes from setHomeButton or setBackButton and clicks go to the listener set in
        // initActions.
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.clientToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout?.addDrawerListener(toggle)
        toggle.isDrawerIndicatorEnabled = false
        toggle.syncState()
        // The header exists only after this call. initActions and the name and picture updates
        // look up views inside it.
        headerView = binding.navView.inflateHeaderView(R.layout.nav_header_main)

        headerView?.findViewById<Button?>(R.id.new_appointment)?.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Selects the tab at index 2, so the presenter, as tab listener, handles the change.
            binding.tabLayout.getTabAt(2)?.select()
        }

        // The presenter handles drawer menu selections.
        binding.navView.setNavigationItemSelectedListener(presenter)
    }

    override fun initActions() {
        // Logout goes through the presenter, which reports back through onLogoutSuccessful.
        binding.logout?.setOnClickListener { this@ClientMain.presenter.logoutUser() }
        binding.tabLayout?.addOnTabSelectedListener(presenter)

        headerView?.findViewById<CircleImageView>(R.id.civ_edit_avatar)?.run {
            // DST_OVER paints white behind the edit icon's own pixels.
            setColorFilter(ContextCompat.getColor(this@ClientMain, R.color.colorWhite), PorterDuff.Mode.DST_OVER)
            setOnClickListener { openPickupGallery() }
        }
        headerView?.findViewById<ImageView>(R.id.profile_pic)?.setOnClickListener { openPickupGallery() }

        // While backButtonEnabled is set, a click pops one screen and returns to drawer mode.
        // Otherwise it toggles the drawer and hides the keyboard when opening it.
        binding.clientToolbar?.setNavigationOnClickListener {
            if (backButtonEnabled) {
                supportFragmentManager.popBackStack()
                setHomeButton()
            } else {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                else {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                    Utils.hideSoftKeyboard(this@ClientMain)
                }
            }
        }
    }

    override fun updateClientNameInNavigationView(firstname: String?, lastname: String?) {
        // Null parts are formatted as the word "null"; for example, a missing last name shows the
        // first name followed by "null".
        headerView?.findViewById<TextView?>(R.id.user_name)?.run { text = String.format("%s %s", firstname, lastname) }
    }

    override fun updateClientProfilePictureInNavigationView(avatar: String?) {
        Picasso.get().load(avatar).into(headerView?.findViewById<ImageView?>(R.id.profile_pic))
    }

    override fun updateClientProfilePictureInNavigationView(uri: Uri?) {
        Picasso.get().load(uri).into(headerView?.findViewById<ImageView?>(R.id.profile_pic))
    }

    override fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Ends this activity and starts again from the splash screen.
     */
    override fun onLogoutSuccessful() {
        finish()
        startActivity(Intent(this, SplashScreen::class.java))
    }

    override fun setToolbarTitle(title: Int) {
        supportActionBar?.setTitle(title)
    }

    /**
     * Calls must be paired: one call made out of step leaves the dialog shown when it should be
     * hidden, or the other way round.
     */
    override fun toggleLoadingDialog() {
        dialog?.run {
            if (isShowing) dismiss() else show()
        }
    }

    override fun showNotificationsFragment() {
        // Rebuilds the toolbar menu so that onCreateOptionsMenu finds the badges again and
        // refreshes them.
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, Notifications())
            addToBackStack("NotificationFragment")
            // Uses plain commit, unlike most transitions here that allow state loss, so it must
            // run before the activity's state is saved.
            commit()
        }
    }

    override fun showInviteFragment(pushButton: Boolean) {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            // pushButton is passed straight to Invite.newInstance.
            replace(R.id.frameLayout, Invite.newInstance(pushButton))
            addToBackStack("InviteFragment")
            commitAllowingStateLoss()
        }
    }

    override fun showAppointmentsFragment() {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, MyAppointmentsFragment.newInstance())
            addToBackStack("AppointmentsFragment")
            commitAllowingStateLoss()
        }
    }

    override fun showConsult() {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, MyConsultFragment.newInstance())
            // Both consult overloads push under the same back-stack name.
            addToBackStack("javaClass")
            commitAllowingStateLoss()
        }
    }

    /**
     * Same as showConsult, but opens the consult screen for the given stylist_id.
     */
    override fun showConsult(stylist_id: Int) {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, MyConsultFragment.newInstance(stylist_id))
            addToBackStack("javaClass")
            commitAllowingStateLoss()
        }
    }

    override fun showMyStylistsFragment() {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, MyStylistsFragment())
            addToBackStack("MyStylistsFragment")
            commitAllowingStateLoss()
        }
    }

    /**
     * Unlike most show methods, it leaves the options menu as it is.
     */
    override fun showVisitsFragment() {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, VisitsClientFragmentParent())
            addToBackStack("VisitsFragment")
            commitAllowingStateLoss()
        }
    }

    override fun openPrivacyPolicy() {
        invalidateOptionsMenu()
        // Sets the title before the fragment is swapped in.
        setToolbarTitle(R.string.privacy_policy)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, PrivacyPolicy.newInstance())
            addToBackStack("PrivacyPolicyFragment")
            commit()
        }
    }

    /**
     * The fragment reads its arguments from the keys "stylist_id" and "appointment_id". The
     * back-stack entry is named "HairHealthFragment".
     */
    override fun showVisitsFragment(id: Int, appointmentId: Int) {
        var bundle = Bundle()

        val fragment = VisitsClientFragmentParent()
        bundle.putInt("stylist_id", id)
        bundle.putInt("appointment_id", appointmentId)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, fragment as Fragment)
            addToBackStack("HairHealthFragment")
            commitAllowingStateLoss()
        }
    }

    override fun showAppointmentDetailFragment(id_appointment: Int) {
        invalidateOptionsMenu()
        val fragment: Fragment
        val bundle = Bundle()
        fragment = AppointmentDetail()
        bundle.putInt("id_appointment", id_appointment)
        bundle.putString("status", "open")
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            // The tag lets onActivityResult find this fragment again to forward
            // ADD_SQUARE_CARD_FROM_APPOINTMENT_DETAIL results.
            replace(R.id.frameLayout, fragment, "AppointmentDetail")
            addToBackStack("AppointmentDetail")
            commitAllowingStateLoss()
        }
    }

    override fun showAccountFragment() {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, MyProfileFragment())
            addToBackStack("AccountFragment")
            commitAllowingStateLoss()
        }
    }

    override fun showPaymentsFragment() {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, PaymentInformationsFragment.newInstance())
            addToBackStack("PaymentInformationsFragment")
            commitAllowingStateLoss()
        }
    }

    override fun showCreditCardsFragment() {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, ClientCreditCardsFragment.newInstance())
            addToBackStack("ClientCreditCardsFragment")
            commitAllowingStateLoss()
        }
    }

    override fun showTransactionsFragment() {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, TransactionsFragment.newInstance())
            addToBackStack("TransactionsFragment")
            commitAllowingStateLoss()
        }
    }

    override fun showFeedbackFragment(email: String?) {
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frameLayout, FeedbackFragment.newInstance(email))
            addToBackStack("FeedbackFragment")
            commitAllowingStateLoss()
        }
    }

    override fun openContact() {
        // Opens the contact page in whatever app handles ACTION_VIEW for web links.
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://salon-booking.example/contact.html")
            startActivity(this)
        }
    }

    override fun openChat() {
        startActivity(Intent(this, ChatActivity::class.java))
    }

    /**
     * Follows the same rule as the unseen-chats observer: 0 hides the badge, and the text is
     * always updated.
     */
    override fun setUnreadSupportMessageCount(count: Int) {
        textChatItemCount?.text = String.format("%d", count)
        if (count > 0) {
            textChatItemCount?.visibility = View.VISIBLE
        } else {
            textChatItemCount?.visibility = View.GONE
        }
    }

    override fun showShareDialog() {
        // Plain-text share content goes through a chooser titled from resources.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_text))
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_rms_on_social_media)))
    }

    override fun resizeFile(file: File, uri: Uri?): File {
        // Returns the compressed file produced by ImageCompress for the given file and uri.
        return ImageCompress(file, uri, this).newFile
    }

    private fun openPickupGallery() {
        // Offers the gallery only, with max size 100 and flipping enabled. The result comes back
        // through onPickResult.
        PickImageDialog.build(PickSetup()
            .setPickTypes(EPickType.GALLERY)
            .setMaxSize(100)
            .setFlip(true)
        ).show(this)
    }

    /**
     * A non-null result sends its uri to the presenter for upload. A null result shows a toast,
     * which is kept in mToast so onStop can cancel it.
     */
    override fun onPickResult(pr: PickResult?) {
        pr?.run { presenter.uploadProfilePicture(uri) }
            ?: run { mToast = Toast.makeText(this, resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT).apply { show() }}
    }

    override fun openBookAClient(bundle: Bundle) {
        Intent(this, BookAStylistActivity::class.java).apply {
            // REORDER_TO_FRONT brings an existing booking screen forward instead of stacking a new
            // one. Success returns under BOOK_A_STYLIST.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtras(bundle)
            startActivityForResult(this, RequestCodes.BOOK_A_STYLIST)
        }
    }

    override fun openSearchActivity() {
        Intent(this, SearchActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivityForResult(this, RequestCodes.SEARCH_A_STYLIST)
        }
    }

    override fun openAddPaymentActivity() {
        startActivity(Intent(this, AddStripeCreditCardActivity::class.java))
    }

    /**
     * Every request code, handled or not, is also passed to the superclass at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // in-app update flow
            RequestCodes.REQUEST_CODE_IMMEDIATE_UPDATE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The update is completed only when the flow reports RESULT_OK.
                    appUpdateManager?.completeUpdate()
                }
            }
            // booking finished
            RequestCodes.BOOK_A_STYLIST -> {
                if (resultCode == Activity.RESULT_OK)
                    // A completed booking switches to the appointments list.
                    presenter.openAppointmentsFragment()
            }

            // The four Square branches share one flow and differ only in their target screen. If
            // card entry fails, nothing happens. If it succeeds, the card is saved, the card list
            // is fetched again even if saving reported an error, and then the loading dialog
            // closes, the target screen opens and any error is shown.
            RequestCodes.ADD_SQUARE_CARD_FROM_CLIENT_CREDIT_CARD_DETAIL -> CardEntry.handleActivityResult(data) { result ->
                if (result.isSuccess) {
                    loadingDialog?.show()
                    val successValue = result.successValue
                    PaymentManager.getInstance().saveSquareCard(successValue) { stripeCustomer, errorString ->
                        PaymentManager.getInstance().fetchMyCards {
                            loadingDialog?.dismiss()
                            this.showCreditCardsFragment()
                            if (errorString != null) {
                                Utils.showErrorDialog(this, errorString)
                            }
                        }
                    }
                }
            }

            // Same Square flow, returning to the notifications screen.
            RequestCodes.ADD_SQUARE_CARD_FROM_NOTIFICATIONS -> CardEntry.handleActivityResult(data) { result ->
                if (result.isSuccess) {
                    loadingDialog?.show()
                    val successValue = result.successValue
                    PaymentManager.getInstance().saveSquareCard(successValue) { squareGetCardResponse, errorString ->
                        PaymentManager.getInstance().fetchMyCards {
                            loadingDialog?.dismiss()
                            this.showNotificationsFragment()
                            if (errorString != null) {
                                Utils.showErrorDialog(this, errorString!!)
                            }
                        }
                    }
                }
            }

            // Same Square flow, returning to the my-stylists screen.
            51789 -> CardEntry.handleActivityResult(data) { result ->
                if (result.isSuccess) {
                    loadingDialog?.show()
                    val successValue = result.successValue
                    PaymentManager.getInstance().saveSquareCard(successValue) { squareGetCardResponse, errorString ->
                        PaymentManager.getInstance().fetchMyCards {
                            loadingDialog?.dismiss()
                            this.showMyStylistsFragment()
                            if (errorString != null) {
                                Utils.showErrorDialog(this, errorString!!)
                            }
                        }
                    }
                }
            }

            // Same Square flow, returning to the appointments screen.
            RequestCodes.ADD_SQUARE_CARD_FROM_MY_APPOINTMENTS -> CardEntry.handleActivityResult(data) { result ->
                if (result.isSuccess) {
                    loadingDialog?.show()
                    val successValue = result.successValue
                    PaymentManager.getInstance().saveSquareCard(successValue) { squareGetCardResponse, errorString ->
                        PaymentManager.getInstance().fetchMyCards {
                            loadingDialog?.dismiss()
                            this.showAppointmentsFragment()
                            if (errorString != null) {
                                Utils.showErrorDialog(this, errorString)
                            }
                        }
                    }
                }
            }

            // payments screen closed
            RequestCodes.PAY_APPOINTMENT -> {
                // After a successful payment, the toolbar returns to drawer mode and the
                // appointments list is shown.
                if (resultCode == Activity.RESULT_OK) {
                    setHomeButton()
                    presenter.openAppointmentsFragment()
                }
            }

            // forward the result to the shown appointment detail
            RequestCodes.ADD_SQUARE_CARD_FROM_APPOINTMENT_DETAIL -> {
                // The fragment is found by the tag set in showAppointmentDetailFragment. If none
                // is found, the result is not forwarded.
                val detail = supportFragmentManager.findFragmentByTag("AppointmentDetail") as AppointmentDetail?
                detail?.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An email containing SUB_ACCOUNT switches at once. Any other email, including null, asks for
     * confirmation first.
     */
    override fun askSwitchToStylist(email: String?) {
        if (email?.contains(SUB_ACCOUNT) == true) {
            switchToStylist()
        }
        else {
            infoDialog = MaterialDialog(this)
                .message(text = resources.getString(R.string.switch_account_dialog_text))
                .positiveButton(R.string.switch_account_continue, null) {
                    it.dismiss()
                    switchToStylist()
                }
                .negativeButton(R.string.cancel, null) { it.dismiss() }
            infoDialog?.show()
        }
    }

    /**
     * On success, the user type is stored as "stylist", StylistMain is started in a new, cleared
     * task, and this activity finishes. Its show and hide callbacks check isShowing, so repeated
     * calls cannot invert the dialog state the way toggleLoadingDialog can.
     */
    private fun switchToStylist(){
        SwitchAccountHelper(object : SwitchAccountHelper.SwitchAccountHelperListener{
            override fun onSwitchSuccessful(userInfo: Bundle) {
                Utils.setUserType(this@ClientMain, "stylist")
                Intent(this@ClientMain, StylistMain::class.java).apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(this)
                }
                finish()
            }

            override fun showLoadingDialog() {
                dialog?.run{
                    if(!isShowing) show()
                }
            }

            override fun hideLoadingDialog() {
                dialog?.run{
                    if(isShowing) dismiss()
                }
            }

            override fun showErrorDialog(message: String) {
                Utils.ShowInfoDialog(this@ClientMain, message)
            }
        }).switchAccount()
    }

    /**
     * Puts the toolbar in back mode, so the next navigation click pops the back stack instead of
     * opening the drawer.
     */
    fun setBackButton() {
        backButtonEnabled = true
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }
    }

    /**
     * Puts the toolbar back in drawer mode with the menu icon.
     */
    fun setHomeButton() {
        backButtonEnabled = false
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp)
        }
    }

    override fun onAppointmentsNumberChanged(appointmentsNumber: Int?) {
        mAppointmentsMenuItem?.run {
            // The drawer title is rebuilt from a format string with the count as its argument.
            title = resources.getString(R.string.nav_drawer_my_appointments, appointmentsNumber)
        }
    }

    override fun updateUnreadNotificationsCount(unreadNotifications: Int) {
        // Replaces the stored count with the presenter's value. apply updates memory at once, so
        // the following updateBadgeIcon already sees the new value.
        getPreferences(Context.MODE_PRIVATE).edit().run {
            putInt("NumberOfNotifications", unreadNotifications)
            apply()
        }
        updateBadgeIcon()
    }

    override fun viewUrlOnWeb(url: String?) {
        // A null or empty url shows an info dialog instead of opening a browser.
        if (url.isNullOrEmpty()) {
            Utils.ShowInfoDialog(this, resources.getString(R.string.portfolio_load_error))
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    companion object {
        /**
         * Substring that askSwitchToStylist looks for in the email to skip the confirmation
         * dialog.
         */
        const val SUB_ACCOUNT = "subaccount"
    }
}
