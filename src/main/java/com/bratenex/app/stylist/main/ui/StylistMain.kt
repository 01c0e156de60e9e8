/*
 * Hosts the stylist's main screen: a drawer, a toolbar and a tab layout around one fragment
 * container, R.id.frameLayout. A StylistPresenter decides what to show and calls back into this
 * activity through the StylistView methods. Most screen switches follow one pattern: invalidate
 * the options menu, replace the container's fragment, push a named back-stack entry and commit,
 * often with slide animations; book-a-client, payments and in-app update results return through
 * onActivityResult. onCreate wires the update check, the unseen-chat observer, the periodic
 * subscription worker and deep links, and onResume checks the user and subscription before the
 * presenter reloads. The notification badge reads a count kept in this activity's private
 * preferences, while the chat badge is written both by the presenter's unread count and by a
 * LiveData of unseen chats.
 */
package com.bratenex.app.stylist.main.ui

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.bratenex.app.DeepLinkManager
import com.bratenex.app.FragmentsToOpen
import com.bratenex.app.R
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.switchaccount.SwitchAccountHelper
import com.bratenex.app.common.utils.Extensions
import com.bratenex.app.common.utils.loadPicasso
import com.bratenex.app.databinding.StylistMainBinding
import com.bratenex.app.splashscreen.SplashScreen
import com.bratenex.app.stylist.NoInternetConnectionActivity
import com.bratenex.app.stylist.appointmentdetail.ui.AppointmentDetail
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemFragmentTypes
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.ui.AgesUpFragment
import com.bratenex.app.stylist.deposits.ui.CancellationDetailsFragment
import com.bratenex.app.stylist.deposits.ui.DepositsDetailsFragment
import com.bratenex.app.stylist.deposits.ui.DepositsFeesFragment
import com.bratenex.app.stylist.deposits.ui.PerClientRestrictionsFragment
import com.bratenex.app.stylist.deposits.ui.PolicySummaryFragment
import com.bratenex.app.stylist.deposits.ui.RescheduleDetailsFragment
import com.bratenex.app.stylist.feedback.ui.FeedbackFragment
import com.bratenex.app.stylist.hairhealth.view.HairHealthSylistFragment
import com.bratenex.app.stylist.main.presenters.StylistPresenter
import com.bratenex.app.stylist.main.views.StylistView
import com.bratenex.app.stylist.notifications.view.Notifications
import com.bratenex.app.stylist.onlinebooking.ui.OnlineBookingDetailsFragment
import com.bratenex.app.stylist.onlinebooking.ui.OnlineBookingFragment
import com.bratenex.app.stylist.profile.models.ProfileMenuItemFragmentTypes
import com.bratenex.app.stylist.profile.view.BioFragment
import com.bratenex.app.stylist.profile.view.BusinessAddressFragment
import com.bratenex.app.stylist.profile.view.MyAccountFragment
import com.bratenex.app.stylist.profile.view.MyProfileFragment
import com.bratenex.app.stylist.profile.view.ProfileMenuFragment
import com.bratenex.app.stylist.profile.view.StylistPortfolioWebViewActivity
import com.bratenex.app.stylist.profile.view.TimeZoneFragment
import com.bratenex.app.stylist.services.ui.Services
import com.bratenex.app.stylist.services.ui.ServicesActivity
import com.bratenex.app.stylist.services.ui.ServicesCategories
import com.bratenex.app.stylist.specialoffers.views.SpecialOffersFragment
import com.bratenex.app.stylist.visits.view.VisitsStylistFragmentVP
import com.bratenex.appointment.ui.fragments.appointmentsparent.AppointmentsParentFragment
import com.bratenex.booking.activity.BookAClientActivity
import com.bratenex.chat.ChatActivity
import com.bratenex.core.App
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.getQrCodeLink
import com.bratenex.core.showLongToast
import com.bratenex.core.toBoolean
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.SubscriptionManager
import com.bratenex.core.models.ServicesModel
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.stylists.MonthStatements
import com.bratenex.core.room.models.Service
import com.bratenex.core.ui.PrivacyPolicy
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.utils.User
import com.bratenex.core.workmanagers.SubscriptionWorkerManager
import com.bratenex.dayssettings.ui.BlockoutDaysFragment
import com.bratenex.dayssettings.ui.DaysSettingsFragment
import com.bratenex.dayssettings.ui.UnblockDaysFragment
import com.bratenex.invite.ui.InviteFragment
import com.bratenex.marketing.ui.AutoReloadSmsFragment
import com.bratenex.marketing.ui.BookingWidgetDetailFragment
import com.bratenex.marketing.ui.BookingWidgetFragment
import com.bratenex.marketing.ui.ManualPaymentFragment
import com.bratenex.marketing.ui.MarketingFragment
import com.bratenex.marketing.ui.PaymentMethodsFragment
import com.bratenex.marketing.ui.PayoutsFragment
import com.bratenex.marketing.ui.PushNotificationFragment
import com.bratenex.marketing.ui.ReferralFaqFragment
import com.bratenex.marketing.ui.ReferralProgramFragment
import com.bratenex.marketing.ui.SendTextMessagesFragment
import com.bratenex.marketing.ui.SmsNotificationFragment
import com.bratenex.marketing.ui.SocialLinks
import com.bratenex.marketing.ui.TransactionSummaryFragment
import com.bratenex.myclients.ui.AddClient
import com.bratenex.myclients.ui.ClientProfileFragment
import com.bratenex.myclients.ui.MyClientsFragment
import com.bratenex.payments.stylist.ui.AcceptPaymentsWebViewActivity
import com.bratenex.payments.stylist.ui.PaymentsActivity
import com.bratenex.payments.stylist.ui.SubscribeActivity
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentProcessorFragment
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentsSettingsFragment
import com.bratenex.payments.stylist.ui.fragments.transactions.MonthTransactionsFragment
import com.bratenex.payments.stylist.ui.fragments.transactions.TransactionsStatementsFragment
import com.bratenex.profile.ui.PortfolioFragment
import com.bratenex.profile.ui.SyncSettingsFragment
import com.bratenex.reports.ui.ReportsFragment
import com.bratenex.service.ui.AddServiceFragment
import com.bratenex.service.ui.ManageCategoriesFragment
import com.bratenex.service.ui.ManageServicesFragment
import com.bratenex.service.ui.MyServicesFragment
import com.bratenex.team.ui.TeamFragment
import com.bratenex.worksettings.ui.GeneralSettingsFragment
import com.bratenex.worksettings.ui.NotifyClientsFragment
import com.bratenex.worksettings.ui.OptimizeAppointmentSchedulingFragment
import com.bratenex.worksettings.ui.ServicesHoursFragment
import com.bratenex.worksettings.ui.WorkSettingsFragment
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Besides StylistView for the presenter, it implements IPickResult for the avatar picker,
 * StylistMainInterface, whose methods (appointment clicks, booking, add client) open screens here
 * and which AppointmentsParentFragment receives as this, and ServicesFragmentListener for service
 * count changes.
 */
class StylistMain : AppCompatActivity(R.layout.stylist_main), StylistView, IPickResult, StylistMainInterface,
    Services.ServicesFragmentListener {
    //Views
    private val binding: StylistMainBinding by viewBinding(StylistMainBinder)

    //variables
    private var dialog: MaterialDialog? = null
    /**
     * Holds the last toast made by onPickResult so onStop can cancel it when the screen leaves
     * view.
     */
    private var mToast: Toast? = null
    /**
     * When true, the toolbar navigation icon pops the back stack instead of toggling the drawer;
     * setBackButton sets it, and setHomeButton clears it, also when a back press through the icon
     * calls it.
     */
    private var backButtonEnabled = false
    /**
     * Badge inside the notification action view; null until onCreateOptionsMenu finds it, so badge
     * updates before that change nothing on screen.
     */
    private var textCartItemCount: TextView? = null
    /**
     * Chat badge inside the chat action view; setUnreadSupportMessageCount and the unseen-chats
     * observer both write it, so whichever fires last decides what shows.
     */
    private var textChatItemCount: TextView? = null
    /**
     * Drawer header inflated by initDrawer; the avatar listeners, the name, the QR code and the
     * profile photo are all looked up through it.
     */
    private var headerView: View? = null
    /**
     * mFirstName, mLastName and mAvatar are only cached by updateNameAndAvatar and read by
     * showProfileMenuFragment; if they are still unset there, the name passed on is the text "null
     * null".
     */
    private var mFirstName: String? = null
    private var mLastName: String? = null
    private var mAvatar: String? = null
    /**
     * False until the first onResume, so onResume skips the presenter reload exactly once per
     * activity instance.
     */
    private var resumedBefore = false

    //Presenter
    val presenter = StylistPresenter(this)

    //onReceive for notifications count update
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Each local broadcast with action MyData raises the stored notification count by one and
        // redraws the badge. Example: stored 3 becomes 4 and the badge reads 4. Counting happens
        // only while the receiver is registered, between onStart and onStop.
        override fun onReceive(context: Context, intent: Intent) {
            val preferences = getPreferences(Context.MODE_PRIVATE) ?: return
            val count = preferences.getInt("NumberOfNotifications", 0) + 1
            val editor = preferences.edit()
            editor.putInt("NumberOfNotifications", count)
            // commit blocks until the write is stored; the in-memory value that updateBadgeIcon
            // reads next is already updated either way.
            editor.commit()
            updateBadgeIcon()
        }
    }

    /**
     * Play in-app update client created in onCreate; checkForUpdate starts its flow and
     * onActivityResult calls completeUpdate on it.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * The update client must be created before checkForUpdate reads it; otherwise the safe calls
     * there skip the check entirely.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.onCreate()

        // The version label joins the string resource with a literal held in this line, not with a
        // value read from the installed package.
        val versionName = "${getString(R.string.version)} 5.9.6"
        // versionNumber is nullable in the binding, so the label is set only in layouts that
        // contain that view.
        if (binding.versionNumber != null)
            binding.versionNumber!!.text = versionName

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Runs once per activity creation, so an update that is skipped here is offered again only
        // on the next onCreate.
        checkForUpdate()
        // Observation is bound to this activity's lifecycle, so chat badge updates stop once it is
        // destroyed.
        setupObservable()

        //run background worker
        runPeriodicWorker()


        // Drawer footer buttons: share opens the system chooser, feedback starts ChatActivity, and
        // privacy policy replaces the content and then closes the drawer.
        binding.shareButton.setOnClickListener { showShareDialog() }
        binding.feedbackButton.setOnClickListener { openChat() }
        binding.privacyPolicyButton.setOnClickListener {
            openPrivacyPolicy()
            closeDrawer()
        }

        //Handle the deep link
        DeepLinkManager.open(
            intent,
            { fragmentsToOpen ->
                when (fragmentsToOpen) {
                    // Only the Reports target is acted on: the presenter reload runs first and the
                    // reports fragment is pushed after it, so reports ends up above the reloaded
                    // screen. Any other target falls into the empty branch.
                    FragmentsToOpen.Reports -> {
                        presenter.onResume()
                        presenter.openReportsFragment()
                    }
                    else -> {
                    }
                }
            },
            { },
            {
                // This last callback only triggers the presenter reload and opens no extra
                // fragment.
                presenter.onResume()
            }
        )
        // After the root screen, so a push tap lands on Notifications.
        presenter.parseIntent(intent)
    }

    //Presenter and Base implementation
    override fun onResume() {
        // A missing user ends the activity before the subscription check, the menu or the
        // presenter are touched.
        super.onResume()
        // A null result from User.getRandom() finishes the screen and skips every step below.
        val user = User.getRandom()
        if (user == null) {
            finish()
            return
        }
        // Branches are tried top to bottom: no connection wins over everything, even in debug
        // builds; debug then skips the rest; on hold shows the settings dialog; an active
        // subscription does nothing; anything else opens SubscribeActivity. Each resume that lands
        // on onHold builds and shows a new dialog.
        SubscriptionManager.instance.checkLocalForSubscription {
            when {
                App.instance.noConnection -> {
                    startActivity(Intent(this, NoInternetConnectionActivity::class.java))
                }
                BuildConfig.DEBUG -> {
                    // debug builds skip the subscription checks
                }
                SubscriptionManager.instance.onHold -> {
                    showSubProblemDialog()
                }
                SubscriptionManager.instance.subscribed -> {
                    // subscription is active, nothing to do
                }
                else -> {
                    startSubscribeActivity()
                }
            }
        }

        // The drawer item at index 12 is visible only when the user's switchto_active flag
        // converts to true; since it is looked up by position, reordering the drawer menu changes
        // which item this toggles.
        binding.navView.menu.getItem(12)
            .apply {
                isVisible = user.switchto_active.toBoolean()
            }

        // Requests the unread support count on every resume; the chat badge changes once the
        // presenter answers through setUnreadSupportMessageCount.
        presenter.getUnreadSupportMessageCount()
        // onCreate ran the first pass; every later resume reloads (StylistPresenter.onResume).
        if (resumedBefore) presenter.onResume() else resumedBefore = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards destruction to the presenter after the framework's own teardown.
        presenter.onDestroy()
    }

    //register the receiver
    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so broadcasts sent while the screen is stopped
        // are not counted; updateUnreadNotificationsCount can later overwrite the stored count
        // with an absolute value.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver,
            IntentFilter("MyData")
        )
    }

    override fun onStop() {
        super.onStop()
        // Cancels a pending picture toast so it does not stay over another screen.
        if (mToast != null) mToast!!.cancel()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Only three request codes are handled, each only on RESULT_OK; canceled results and other
        // codes leave the screen unchanged. A finished booking and a finished payment both bring
        // the user back to the appointments list.
        when (reqCode) {
            RequestCodes.BOOK_A_CLIENT -> {
                if (resultCode == RESULT_OK) {
                    presenter.openAppointmentsFragment()
                }
            }
            RequestCodes.PAY_APPOINTMENT -> {
                if (resultCode == RESULT_OK) {
                    presenter.openAppointmentsFragment()
                }
            }
            RequestCodes.REQUEST_CODE_IMMEDIATE_UPDATE -> {
                if (resultCode == RESULT_OK) {
                    // After the user accepts the immediate update, completeUpdate finishes the
                    // installation.
                    appUpdateManager?.completeUpdate()
                }
            }
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu, which each screen switch calls, so the badge
     * views are looked up anew and refreshed every time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.top_toolbar, menu)
        val notification = menu.findItem(R.id.notification)
        val menuItem = notification?.actionView
        // Badges live inside custom action views; the safe calls leave the fields null when the
        // menu lacks those items.
        textCartItemCount = menuItem?.findViewById<View>(R.id.cart_badge) as TextView?
        val chatItem = menu.findItem(R.id.chat)
        val chatMenuItem = chatItem?.actionView
        textChatItemCount = chatMenuItem?.findViewById<View>(R.id.chat_badge) as TextView?
        updateBadgeIcon()
        // Custom action views take taps themselves, so the taps are forwarded to
        // onOptionsItemSelected by hand with the matching item.
        menuItem?.setOnClickListener { onOptionsItemSelected(notification) }
        chatMenuItem?.setOnClickListener { onOptionsItemSelected(chatItem) }
        // Refreshes the chat badge that was just found, since its previous view was dropped with
        // the old menu.
        presenter.getUnreadSupportMessageCount()
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items still reach super, and super's result is returned rather than a plain
        // true.
        when (item.itemId) {
            R.id.notification -> {
                presenter.openNotificationsFragment()
            }
            R.id.chat -> {
                openChat()
            }
            R.id.reports -> {
                presenter.openReportsFragment()
            }
            android.R.id.home -> {
                // popBackStackImmediate pops synchronously, so the previous fragment is back
                // before the method returns.
                supportFragmentManager.popBackStackImmediate()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running instance get the same parsing that onCreate applies to
        // the launch intent.
        presenter.parseIntent(intent)
    }

    override fun openChat() {
        startActivity(Intent(this, ChatActivity::class.java))
    }

    override fun selectTab(index: Int) {
        // tabLayout may be absent from the layout, and getTabAt returns null for an index out of
        // range, so either case does nothing.
        binding.tabLayout?.getTabAt(index)?.select()
    }

    override fun startSubscribeActivity() {
        startActivityForResult(Intent(this, SubscribeActivity::class.java), 305)
    }

    //Fragment transaction
    override fun setToolbarTitle(resource: Int) {
        // Both title setters act on the bar set by setupSupportActionToolbar; before that call
        // supportActionBar is null and they do nothing.
        supportActionBar?.setTitle(resource)
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showNotificationsFragment() {
        // invalidateOptionsMenu rebuilds the toolbar menu, which runs onCreateOptionsMenu again
        // and re-finds the badges; every screen switch below begins the same way.
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, Notifications())
        // The named entry lets back return to the previous fragment and lets the screen be popped
        // by name.
        transaction.addToBackStack("NotificationFragment")
        transaction.commit()
    }

    override fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    //UI actions
    override fun initActions() {
        // logout and tabLayout are nullable in the binding; if the layout lacks them these
        // listeners are not set. Tab changes are handled by the presenter.
        binding.logout?.setOnClickListener { presenter.logoutUser() }
        binding.tabLayout?.addOnTabSelectedListener(presenter)
        // The avatar views live in the drawer header, so initDrawer has to inflate headerView
        // before this runs; otherwise both picker listeners are skipped.
        val profileImageView = headerView?.findViewById<CircleImageView>(R.id.civ_edit_avatar)
        // DST_OVER paints white behind the image's own pixels, filling its transparent areas.
        profileImageView?.setColorFilter(
            ContextCompat.getColor(this, R.color.colorWhite),
            PorterDuff.Mode.DST_OVER
        )
        profileImageView?.setOnClickListener {
            openPickupGallery()
        }
        headerView?.findViewById<ImageView>(R.id.profile_pic)?.setOnClickListener {
            openPickupGallery()
        }
        binding.toolbar.setNavigationOnClickListener {
            // One icon with three behaviors: in back mode it pops the stack and resets to the menu
            // icon; otherwise it closes an open drawer, or opens a closed one and hides the soft
            // keyboard.
            when {
                backButtonEnabled -> {
                    supportFragmentManager.popBackStack()
                    setHomeButton()
                }
                binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
                else -> {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                    Utils.hideSoftKeyboard(this@StylistMain)
                }
            }
        }
    }

    override fun initDrawer() {
        // The toggle draws the drawer icon on the toolbar; syncState makes the icon match whether
        // the drawer is open or closed.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Each inflateHeaderView call adds another header, so a second initDrawer call would leave
        // two headers in the drawer.
        headerView = binding.navView.inflateHeaderView(R.layout.nav_header_main_stylist)

        // The header's new appointment button closes the drawer and opens the client list with
        // openAddClient false.
        headerView?.findViewById<Button>(R.id.new_appointment)?.let {
            it.setOnClickListener {
                binding.drawerLayout.closeDrawers()
                showMyClientsFragment(false)
            }
        }

        if (BuildConfig.AppType == AppType.RML || BuildConfig.AppType == AppType.RMG)
            // For the RML and RMG app types the drawer item at index 10 is hidden; like the other
            // lookups by index here, this depends on the menu's item order.
            binding.navView.menu.getItem(10).isVisible = false

        // Drawer item taps are handled by the presenter.
        binding.navView.setNavigationItemSelectedListener(presenter)
    }

    override fun setServiceNumber(servicesTotal: Int) {
        // Example: with 7 services the item at menu index 4 is titled with the myservices string
        // directly followed by (7).
        val string = "${getString(R.string.myservices)}($servicesTotal)"
        binding.navView.menu.getItem(4).title = string
    }

    override fun initLoadingDialog() {
        // Built once and shared by toggleLoadingDialog and the switch-account listener; the user
        // cannot dismiss it, so every show needs a matching dismiss from code.
        dialog = MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    override fun onLogoutSuccessful() {
        // Clears the last main tab, then finishes this screen and starts the splash screen.
        Utils.clearLastMainTab(this)
        finish()
        startActivity(Intent(this, SplashScreen::class.java))
    }

    override fun setupSupportActionToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun updateNameAndAvatar(firstname: String?, lastname: String?, avatar: String?) {
        mFirstName = firstname
        mLastName = lastname
        mAvatar = avatar
    }

    override fun updateClientNameInNavigationView(firstname: String?, lastname: String?, id: String?) {
        // Only the first name is written; a null first name shows as the text null, since %s
        // formats null that way.
        headerView?.findViewById<TextView?>(R.id.user_name)
            ?.let { view -> view.text = String.format("%s", firstname) }
        // The QR image is loaded only when an id is given; with a null id the header keeps
        // whatever image it had.
        if (id != null) {
            val qrCodeLink = getQrCodeLink(id)
            headerView?.findViewById<ImageView>(R.id.iv_qr_code)
                ?.let { view -> view.loadPicasso(qrCodeLink, fit = true) }
        }
    }

    override fun updateClientProfilePictureInNavigationView(url: String?) {
        // The two overloads load the header photo from a remote URL or from a local Uri.
        Picasso.get().load(url).into(headerView?.findViewById<ImageView>(R.id.profile_pic))
    }

    override fun updateClientProfilePictureInNavigationView(imageUri: Uri?) {
        Picasso.get().load(imageUri).into(headerView?.findViewById<ImageView>(R.id.profile_pic))
    }

    override fun toggleLoadingDialog() {
        // Flips the dialog: it dismisses when showing and shows otherwise, so callers have to
        // alternate their calls. Before initLoadingDialog the dialog is null and nothing happens.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        } else {
            dialog?.show()
        }
    }

    override fun showErrorDialog(resource:Int) {
        // Both overloads lead to the same info dialog; this one resolves the string resource
        // first.
        Utils.ShowInfoDialog(this, resources.getString(resource))
    }

    override fun showErrorDialog(message:String?) {
        Utils.ShowInfoDialog(this, message)
    }

    override fun resizeFile(file: File, imageUri: Uri?): File {
        // Returns the File that ImageCompress exposes as newFile for the given file and Uri.
        val mCompressor = ImageCompress(file, imageUri, this)
        return mCompressor.newFile
    }

    override fun openContact() {
        // Opens the contact page in whichever app handles web URLs.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://stylist-app.example/contact.html")
        startActivity(intent)
    }

    override fun showShareDialog() {
        // createChooser shows the app picker every time, even if the user set a default app for
        // sharing text.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_text))
        sendIntent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                sendIntent,
                resources.getString(R.string.share_rms_on_social_media)
            )
        )
    }

    override fun showAccountFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, MyProfileFragment())
        transaction.addToBackStack("MyProfileFragment")
        transaction.commit()
    }

    /**
     * The avatar and name come from the values cached by updateNameAndAvatar.
     */
    override fun showProfileMenuFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            ProfileMenuFragment.newInstance(
                mAvatar,
                "$mFirstName $mLastName"
            )
        )
        transaction.addToBackStack("ProfileMenuFragment")
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState, but in
        // that case the transaction can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    override fun showProfileMenuFragments(fragmentType: ProfileMenuItemFragmentTypes?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        // Each profile menu type replaces the container with its fragment under a matching
        // back-stack name; a null or unlisted type hits the empty branch, so the commit below
        // changes nothing.
        when (fragmentType) {
            ProfileMenuItemFragmentTypes.MY_ACCOUNT -> {
                transaction.replace(
                    R.id.frameLayout,
                    MyAccountFragment.newInstance()
                )
                transaction.addToBackStack("MyAccountFragment")
            }
            ProfileMenuItemFragmentTypes.TIME_ZONE -> {
                transaction.replace(
                    R.id.frameLayout,
                    TimeZoneFragment.newInstance()
                )
                transaction.addToBackStack("TimeZoneFragment")
            }
            ProfileMenuItemFragmentTypes.BUSINESS_ADDRESS -> {
                transaction.replace(
                    R.id.frameLayout,
                    BusinessAddressFragment.newInstance()
                )
                transaction.addToBackStack("BusinessAddressFragment")
            }
            ProfileMenuItemFragmentTypes.BIO -> {
                transaction.replace(
                    R.id.frameLayout,
                    BioFragment.newInstance()
                )
                transaction.addToBackStack("BioFragment")
            }
            ProfileMenuItemFragmentTypes.PORTFOLIO -> {
                transaction.replace(
                    R.id.frameLayout,
                    PortfolioFragment.newInstance()
                )
                transaction.addToBackStack("PortfolioFragment")
            }
            ProfileMenuItemFragmentTypes.SYNC -> {
                transaction.replace(R.id.frameLayout, SyncSettingsFragment())
                transaction.addToBackStack("SyncSettingsFragment")
            }
            else -> {
            }
        }
        transaction.commit()
    }


    override fun showDepositsMenuFragments(
        fragmentType: DepositsMenuItemFragmentTypes?,
        depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?
    ) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        // Same dispatch as the profile menu; every screen gets the policy model except client
        // restrictions, which takes no argument.
        when (fragmentType) {
            DepositsMenuItemFragmentTypes.DEPOSIT_DETAILS -> {
                transaction.replace(
                    R.id.frameLayout,
                    DepositsDetailsFragment.newInstance(depositsStylistPolicyResponseModel)
                )
                transaction.addToBackStack("DepositsDetailsFragment")
            }
            DepositsMenuItemFragmentTypes.CANCELLATION_DETAILS -> {
                transaction.replace(
                    R.id.frameLayout,
                    CancellationDetailsFragment.newInstance(depositsStylistPolicyResponseModel)
                )
                transaction.addToBackStack("CancellationDetailsFragment")
            }
            DepositsMenuItemFragmentTypes.RESCHEDULE -> {
                transaction.replace(
                    R.id.frameLayout,
                    RescheduleDetailsFragment.newInstance(depositsStylistPolicyResponseModel)
                )
                transaction.addToBackStack("RescheduleDetailsFragment")
            }
            DepositsMenuItemFragmentTypes.AGES_UP -> {
                transaction.replace(
                    R.id.frameLayout,
                    AgesUpFragment.newInstance(depositsStylistPolicyResponseModel)
                )
                transaction.addToBackStack("AgesUpFragment")
            }
            DepositsMenuItemFragmentTypes.POLICY_SUMMARY -> {
                transaction.replace(
                    R.id.frameLayout,
                    PolicySummaryFragment.newInstance(depositsStylistPolicyResponseModel)
                )
                transaction.addToBackStack("PolicySummaryFragment")
            }
            DepositsMenuItemFragmentTypes.CLIENT_RESTRICTIONS -> {
                transaction.replace(R.id.frameLayout, PerClientRestrictionsFragment.newInstance())
                transaction.addToBackStack("PerClientRestrictionsFragment")
            }
            else -> {
            }
        }
        transaction.commit()
    }

    //deposits details , cancellation policies,....
    override fun showDepositsDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) {
        // Opens the same screen, under the same back-stack name, as the DEPOSIT_DETAILS case of
        // showDepositsMenuFragments; the two methods below mirror the cancellation and reschedule
        // cases the same way.
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            DepositsDetailsFragment.newInstance(depositsStylistPolicyResponseModel)
        )
        transaction.addToBackStack("DepositsDetailsFragment")
        transaction.commit()
    }

    override fun showDepositsCancellationDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            CancellationDetailsFragment.newInstance(depositsStylistPolicyResponseModel)
        )
        transaction.addToBackStack("CancellationDetailsFragment")
        transaction.commit()
    }

    override fun showRescheduleDetailsFragment(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            RescheduleDetailsFragment.newInstance(depositsStylistPolicyResponseModel)
        )
        transaction.addToBackStack("RescheduleDetailsFragment")
        transaction.commit()
    }

    override fun showAppointmentsFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        // This replacement is not added to the back stack, so back does not undo it. The fragment
        // receives this activity and calls its StylistMainInterface methods.
        transaction.replace(
            R.id.frameLayout,
            AppointmentsParentFragment.newInstance(this)
        )
        // Allowing state loss lets the list be shown after onSaveInstanceState without throwing.
        transaction.commitAllowingStateLoss()
    }

    override fun showInviteFragment() {
        invalidateOptionsMenu()
        val inviteFragment = InviteFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, inviteFragment)
        transaction.addToBackStack("InviteFragment")
        transaction.commit()
    }

    override fun openAddClientActivity() {
        startActivity(Intent(this, AddClient::class.java))
    }

    override fun showMyClientsFragment(openAddClient: Boolean) {
        invalidateOptionsMenu()
        val args = Bundle()
        val myClientsFragment = MyClientsFragment.newInstance()
        args.putBoolean("openAddClient", openAddClient)
        myClientsFragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        // Popping ClientProfileFragment inclusive removes that entry and every entry above it, so
        // a client profile does not stay under the list. The pop is queued before the transaction
        // committed below and runs first. The MyClientsFragment tag lets findFragmentByTag locate
        // the list.
        supportFragmentManager.popBackStack("ClientProfileFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        transaction.replace(R.id.frameLayout, myClientsFragment, "MyClientsFragment")
        transaction.addToBackStack("MyClientsFragment")
        transaction.commit()
    }

    /**
     * Same client list with the interval date and start time as extra arguments; unlike
     * showMyClientsFragment, it does not pop an open client profile first.
     */
    override fun showMyClientsFragmentForIntervalBooking(openAddClient: Boolean, date: String?, fromInterval: String?) {
        invalidateOptionsMenu()
        val args = Bundle()
        val myClientsFragment = MyClientsFragment.newInstance()
        args.putBoolean("openAddClient", openAddClient)
        args.putString("intervalDate", date)
        args.putString("fromInterval", fromInterval)
        myClientsFragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, myClientsFragment, "MyClientsFragment")
        transaction.addToBackStack("MyClientsFragment")
        transaction.commit()
    }

    override fun showReportsFragment() {
        invalidateOptionsMenu()
        val reportsFragment = ReportsFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, reportsFragment)
        transaction.addToBackStack("Reports")
        transaction.commit()
    }

    override fun showServicesHomeFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, MyServicesFragment.newInstance())
        transaction.addToBackStack("MyServicesFragment")
        transaction.commit()
    }

    override fun showCategoryFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        // Four animations: enter and exit for this forward replace, then popEnter and popExit for
        // when back reverses it, so going forward and going back slide in opposite directions.
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, ManageCategoriesFragment.newInstance())
        transaction.addToBackStack("ManageCategoriesFragment")
        transaction.commit()
    }

    override fun showServicesFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, ManageServicesFragment.newInstance())
        transaction.addToBackStack("ManageServicesFragment")
        transaction.commit()
    }

    override fun showAddServiceFragment(isAddService: Boolean, service: Service?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        // isAddService and the optional service go straight to the fragment's factory.
        transaction.replace(R.id.frameLayout, AddServiceFragment.newInstance(isAddService, service))
        transaction.addToBackStack("AddServiceFragment")
        transaction.commit()
    }

    override fun showDialog(dialog: DialogFragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment already shown under the same tag is removed in this same transaction, so only
        // one copy stays. Because the transaction is on the back stack, back dismisses the dialog
        // and puts the removed fragment back.
        val lastFragment = supportFragmentManager.findFragmentByTag(tag)
        if (lastFragment != null) {
            transaction.remove(lastFragment)
        }
        transaction.addToBackStack(tag)
        // show adds the dialog to the given transaction and commits it, so no separate commit is
        // needed.
        dialog.show(transaction, tag)
    }

    override fun showWorkSettingsFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, WorkSettingsFragment.newInstance())
        transaction.addToBackStack("WorkSettingsFragment")
        transaction.commit()
    }


    override fun showFeedbackFragment(email: String?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, FeedbackFragment.newInstance(email))
        transaction.addToBackStack("FeedbackFragment")
        transaction.commit()
    }


    override fun showTeamFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, TeamFragment.newInstance())
        transaction.addToBackStack("TeamFragment")
        transaction.commit()
    }

    override fun showTransactionsStatementsFragment(statementYear: String?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            TransactionsStatementsFragment.newInstance(statementYear)
        )
        transaction.addToBackStack("TransactionsStatementsFragment")
        transaction.commit()
    }

    //navigation

    override fun openServicesActivity() {
        startActivity(Intent(this, ServicesActivity::class.java))
    }

    override fun showGeneralSettingsFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, GeneralSettingsFragment.newInstance())
        transaction.addToBackStack("GeneralSettingsFragment")
        transaction.commit()
    }

    override fun showOptimizeAppointmentScheduling() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, OptimizeAppointmentSchedulingFragment.newInstance())
        transaction.addToBackStack("OptimizeAppointmentSchedulingFragment")
        transaction.commit()
    }

    override fun showServicesHoursFragment() {
        // The toolbar title changes at once, while the replace commits later, so the title
        // switches before the new fragment appears.
        setToolbarTitle(R.string.service_hours_work_settings)
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, ServicesHoursFragment.newInstance())
        transaction.addToBackStack("ServicesHoursFragment")
        transaction.commit()
    }

    override fun showNotifyClients(section: String?) {
        invalidateOptionsMenu()
        val args = Bundle()
        // SCROLL_TO_TAG carries the section name in the fragment's arguments; a null section is
        // stored as null.
        args.putString("SCROLL_TO_TAG", section)
        val notifyClientsFragment = NotifyClientsFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        notifyClientsFragment.arguments = args
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, notifyClientsFragment)
        transaction.addToBackStack("NotifyClients")
        transaction.commit()
    }

    override fun showSpecialOffersFragment() {
        setToolbarTitle(R.string.special_offers)
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, SpecialOffersFragment())
        transaction.addToBackStack("SpecialOffersFragment")
        transaction.commit()
    }

    //Marketing

    override fun showPushNotificationFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, PushNotificationFragment.newInstance())
        transaction.addToBackStack("PushNotificationFragment")
        transaction.commit()
    }

    override fun showSmsNotificationFragment(title: Int) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, SmsNotificationFragment.newInstance(title))
        transaction.addToBackStack("SmsNotificationFragment")
        transaction.commit()
    }


    override fun showTransactionSummaryFragment(title: Int, showSent: Boolean) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(
            R.id.frameLayout,
            TransactionSummaryFragment.newInstance(title, showSent)
        )
        transaction.addToBackStack("TransactionSummaryFragment")
        transaction.commit()
    }

    override fun showSendTextMessagesFragment(title: Int) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, SendTextMessagesFragment.newInstance(title))
        transaction.addToBackStack("SendTextMessagesFragment")
        transaction.commit()
    }

    override fun showAutoReloadSmsFragment(title: Int) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, AutoReloadSmsFragment.newInstance(title))
        transaction.addToBackStack("AutoReloadSmsFragment")
        transaction.commit()
    }

    override fun showPaymentMethodsFragment(title: Int, isChangeClicked: Boolean) {
        invalidateOptionsMenu()
        val args = Bundle()
        args.putBoolean("change_mode", isChangeClicked)
        val paymentMethodsFragment = PaymentMethodsFragment.newInstance(title)
        paymentMethodsFragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, paymentMethodsFragment)
        transaction.addToBackStack("PaymentMethodsFragment")
        transaction.commit()
    }

    override fun showManualPaymentFragment(title: Int) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, ManualPaymentFragment.newInstance(title))
        transaction.addToBackStack("ManualPaymentFragment")
        transaction.commit()
    }

    override fun showReferralProgramFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, ReferralProgramFragment.newInstance())
        transaction.addToBackStack("ReferralProgramFragment")
        transaction.commit()
    }

    override fun showBlockoutDaysFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, BlockoutDaysFragment.newInstance())
        transaction.addToBackStack("BlockoutDaysFragment")
        transaction.commit()
    }

    override fun showUnblockDaysFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, UnblockDaysFragment.newInstance())
        transaction.addToBackStack("UnblockDaysFragment")
        transaction.commit()
    }

    override fun showBookingWidgetFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, BookingWidgetFragment.newInstance())
        transaction.addToBackStack("BookingWidgetFragment")
        transaction.commit()
    }

    override fun showSocialLinksFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, SocialLinks.newInstance())
        // This entry is named with the fragment's class name rather than a literal.
        transaction.addToBackStack(SocialLinks::class.java.name)
        transaction.commit()
    }

    override fun showReferralFaqFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, ReferralFaqFragment.newInstance())
        transaction.addToBackStack("ReferralFaqFragment")
        transaction.commit()
    }

    override fun showPayoutsFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, PayoutsFragment.newInstance(R.string.payouts))
        transaction.addToBackStack("PayoutsFragment")
        transaction.commit()
    }

    override fun showReferredUsersFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        // Payouts and referred users use the same fragment class with different title resources
        // and the same back-stack name, so popping PayoutsFragment by name pops back to the more
        // recent of the two entries.
        transaction.replace(R.id.frameLayout, PayoutsFragment.newInstance(R.string.referred_users))
        transaction.addToBackStack("PayoutsFragment")
        transaction.commit()
    }

    override fun showBookingWidgetDetailFragment(title: Int) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, BookingWidgetDetailFragment.newInstance(title))
        transaction.addToBackStack("BookingWidgetDetailFragment")
        transaction.commit()
    }

    //Navigation Menu

    override fun showMarketingFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, MarketingFragment.newInstance())
        transaction.addToBackStack("MarketingFragment")
        transaction.commit()
    }

    override fun showDaysSettingsFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, DaysSettingsFragment.newInstance())
        transaction.addToBackStack("DaysSettingsFragment")
        transaction.commit()
    }

    override fun openPrivacyPolicy() {
        // Like the services hours screen, the title is set here before the fragment switch.
        setToolbarTitle(R.string.privacy_policy)
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, PrivacyPolicy.newInstance())
        transaction.addToBackStack("PrivacyPolicyFragment")
        transaction.commit()
    }

    override fun showAppointmentDetailFragment(idAppointment: Int) {
        invalidateOptionsMenu()
        val bundle = Bundle()
        val appointmentDetailFragment = AppointmentDetail()
        // The appointment id goes into the fragment's arguments under id_appointment.
        bundle.putInt("id_appointment", idAppointment)
        appointmentDetailFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.frameLayout, appointmentDetailFragment)
        transaction.addToBackStack("AppointmentDetail")
        transaction.commit()
    }

    override fun setUnreadSupportMessageCount(count: Int) {
        // Example: a count of 3 shows "3"; a count of 0 or less hides the badge, though its text
        // is still written.
        textChatItemCount?.text = String.format("%d", count)
        if (count > 0) {
            textChatItemCount?.visibility = View.VISIBLE
        } else {
            textChatItemCount?.visibility = View.GONE
        }
    }

    override fun showHairHealthFragment(clientId: Int, clientName: String?) {
        invalidateOptionsMenu()
        val bundle = Bundle()
        val fragment = HairHealthSylistFragment()
        // The client id and name travel in the fragment's arguments as client_id and client_name.
        bundle.putInt("client_id", clientId)
        bundle.putString("client_name", clientName)
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, fragment)
        transaction.addToBackStack("HairHealthSylistFragment")
        transaction.commit()
    }

    override fun openStripeDetailsFragment(isFromAcceptedCountries: Boolean?, stripeLink: String?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, PaymentsSettingsFragment.newInstance())
        transaction.addToBackStack("PaymentsSettingsFragment")
        transaction.commit()
    }

    override fun openPaymentSettingsFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, PaymentProcessorFragment.newInstance())
        transaction.addToBackStack("MyPaymentProcessorFragment")
        transaction.commit()
    }

    override fun openDepositsFeesFragment(isFromAcceptedCountries: Boolean?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            DepositsFeesFragment.newInstance(isFromAcceptedCountries)
        )
        transaction.addToBackStack("DepositsFeesFragment")
        transaction.commit()
    }

    override fun openOnlineBookingFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, OnlineBookingFragment.newInstance())
        transaction.addToBackStack("OnlineBookingFragment")
        transaction.commit()
    }

    override fun openOnlineBookingDetailsFragment(isFromAcceptedCountries: Boolean?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            OnlineBookingDetailsFragment.newInstance(isFromAcceptedCountries)
        )
        transaction.addToBackStack("OnlineBookingDetailsFragment")
        transaction.commit()
    }

    override fun showMonthTransactionsFragment(monthStatements: MonthStatements) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            MonthTransactionsFragment.newInstance(monthStatements)
        )
        transaction.addToBackStack("MonthTransactionsFragment")
        transaction.commit()
    }

    override fun showVisitsFragment(clientId: Int, appointmentId: Int) {
        invalidateOptionsMenu()
        val bundle = Bundle()
        val fragment = VisitsStylistFragmentVP()
        // Client and appointment ids go into the arguments as client_id and appointment_id.
        bundle.putInt("client_id", clientId)
        bundle.putInt("appointment_id", appointmentId)
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, fragment)
        transaction.addToBackStack("VisitsStylistFragmentVP")
        transaction.commit()
    }


    //Image picker results
    override fun onPickResult(pickResult: PickResult?) {
        // A non-null result hands its Uri to the presenter to upload as the profile picture; a
        // null result shows a toast instead.
        if (pickResult != null) {
            presenter.uploadProfilePicture(pickResult.uri)
        } else {
            // Kept in mToast so onStop can cancel it.
            mToast = Toast.makeText(this, resources.getString(R.string.picture_not_loaded), Toast.LENGTH_SHORT)
            mToast?.show()
        }
    }

    //Toggle
    override fun setBackButton() {
        // Both modes keep the up indicator enabled and only swap its icon; the toolbar listener in
        // initActions reads backButtonEnabled to choose between popping and the drawer.
        backButtonEnabled = true
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
    }

    override fun setHomeButton() {
        backButtonEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp)
    }

    //Open activities
    override fun openBookAClient(extras: Bundle) {
        val i = Intent(this, BookAClientActivity::class.java)
        i.putExtras(extras)
        // The result returns to onActivityResult under BOOK_A_CLIENT, which reopens the
        // appointments list on success.
        startActivityForResult(i, RequestCodes.BOOK_A_CLIENT)
    }

    override fun openWebViewActivity(url: String?) {
        val intent = Intent(this, StylistPortfolioWebViewActivity::class.java)
        // The URL travels in the PortfolioUrl extra.
        intent.putExtra("PortfolioUrl", url)
        startActivity(intent)
    }

    override fun openAcceptPaymentsWebViewActivity() {
        startActivity(Intent(this, AcceptPaymentsWebViewActivity::class.java))
    }

    override fun showPaymentsHomeActivity() {
        // A successful payment also brings the user back to the appointments list through
        // onActivityResult.
        startActivityForResult(Intent(this, PaymentsActivity::class.java), RequestCodes.PAY_APPOINTMENT)
    }

    override fun switchToClient() {
        // The listener drives the loading dialog and the outcome; switchAccount on the helper
        // starts the work.
        SwitchAccountHelper(object : SwitchAccountHelper.SwitchAccountHelperListener {
            override fun showLoadingDialog() {
                // Unlike toggleLoadingDialog, these checks make showing and hiding repeatable: a
                // show while showing or a hide while hidden does nothing.
                if (dialog != null && !dialog!!.isShowing) {
                    dialog?.show()
                }
            }

            override fun hideLoadingDialog() {
                if (dialog != null && dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }

            override fun onSwitchSuccessful(bundle: Bundle) {
                // Marks the stored user type as client, then clears the whole task so ClientMain
                // becomes its only activity and back cannot return here.
                Utils.setUserType(this@StylistMain, "client")
                val intent = Intent(this@StylistMain, ClientMain::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }

            override fun showErrorDialog(errorMessage: String) {
                Utils.ShowInfoDialog(this@StylistMain, errorMessage)
            }
        }).switchAccount()
    }

    override fun updateUnreadNotificationsCount(notificationCount: Int) {
        // Overwrites the stored count, where the broadcast receiver adds one. apply updates the
        // in-memory preferences at once, so updateBadgeIcon reads the new number before the disk
        // write finishes.
        val pref = getPreferences(Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt(
            "NumberOfNotifications",
            notificationCount
        )
        editor.apply()
        editor.apply()
        updateBadgeIcon()
    }

    override fun viewUrlOnWeb(redirect_url: String?) {
        // A null or empty URL shows the portfolio load error and launches nothing.
        if (redirect_url.isNullOrEmpty()) {
            showErrorDialog(
                R.string.portfolio_load_error
            )
            return
        }
        val implicit = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(redirect_url)
        )
        // If no app can handle ACTION_VIEW for this Uri, startActivity throws
        // ActivityNotFoundException, which the catch turns into a toast.
        try {
            startActivity(implicit)
        } catch (e: ActivityNotFoundException) {
            // no app can open the link
            showLongToast("You don't have any browser installed.")
        }
    }


    //Interface implementation
    override fun onIntervalBookButtonClicked(appointment: Appointment) {
        // Opens the client list with the appointment's date and start time and without the
        // add-client form.
        presenter.openMyClientsFragmentForIntervalBooking(false, appointment.date, appointment.from)
    }

    /**
     * Both overloads make the same presenter call; this one takes the id from the Appointment.
     */
    override fun onAppointmentClicked(appointment: Appointment) {
        presenter.openAppointmentsDetails(appointment.id)
    }
    override fun onAppointmentClicked(idAppointment: Int) {
        presenter.openAppointmentsDetails(idAppointment)
    }

    override fun onBookClientClicked(extras: Bundle?) {
        // Null extras start the booking screen without extras; the result returns under
        // BOOK_A_CLIENT, as with openBookAClient.
        val intent = Intent(this, BookAClientActivity::class.java)
        with(intent) {
            extras?.let { putExtras(it) }
            startActivityForResult(this, RequestCodes.BOOK_A_CLIENT)
        }
    }

    override fun onPaymentClicked() {
        showPaymentsHomeActivity()
    }

    override fun openAddNewClient(extras: Bundle?) {
        val intent = Intent(this, AddClient::class.java)
        with(intent) {
            extras?.let { putExtras(it) }
            startActivity(this)
        }
    }

    override fun openMyClientsFragment(openAddClient: Boolean) {
        presenter.openMyClientsFragment(openAddClient)
    }

    override fun openAppointmentsDetails(idAppointment: Int) {
        presenter.openAppointmentsDetails(idAppointment)
    }

    /**
     * Pushed under the name ClientProfileFragment, which showMyClientsFragment pops inclusive.
     */
    override fun openClientProfile(clientId: Int) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, ClientProfileFragment.newInstance(clientId))
        transaction.addToBackStack("ClientProfileFragment")
        transaction.commit()
    }

    override fun onServiceNumberChanged() {
        // Passes a change in the service count to presenter.setServiceNumber.
        presenter.setServiceNumber()
    }

    /**
     * editService has to be null or a ServicesModel.ServiceModel; any other type makes the cast
     * below throw ClassCastException.
     */
    fun showServicesFragment(editService: Any?) {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frameLayout,
            Services.newInstance(editService as ServicesModel.ServiceModel?)
        )
        transaction.addToBackStack("Services")
        transaction.commit()
    }

    fun showServicesCategoryFragment() {
        invalidateOptionsMenu()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, ServicesCategories())
        transaction.addToBackStack("ServicesCategories")
        transaction.commit()
    }

    fun updateBadgeIcon() {
        // Reads the count kept by the receiver and by updateUnreadNotificationsCount. Example: 0
        // hides the badge, 5 shows it with the text 5; the text is written even while the badge is
        // hidden.
        val badgeNumber = getPreferences(Context.MODE_PRIVATE)
            ?.getInt("NumberOfNotifications", 0)
        if (badgeNumber!! > 0) {
            textCartItemCount?.visibility = View.VISIBLE
        } else {
            textCartItemCount?.visibility = View.GONE
        }
        textCartItemCount?.text = badgeNumber.toString()
    }

    //img picker dialog
    private fun openPickupGallery() {
        // Offers camera and gallery; the image returns through onPickResult, since this activity
        // implements IPickResult.
        PickImageDialog
            .build(
                PickSetup()
                    .setPickTypes(EPickType.CAMERA, EPickType.GALLERY)
                    .setFlip(true)
                    .setMaxSize(100)
            )
            .show(this)
    }

    /**
     * Considers only an update that is available and allowed as IMMEDIATE, and starts it only on a
     * connected Wi-Fi network with the battery at 50 percent or more. Example: at 49 percent the
     * update is skipped until the next onCreate.
     */
    private fun checkForUpdate() {

        // Returns a task that resolves with the update info.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                //only when wifi is on
                if (Extensions.checkWifiOnAndConnected(applicationContext)
                    //if battery is at least 50 percent
                    && Extensions.getBatteryPercentage(applicationContext) >= 50
                ) {
                    // The immediate flow's outcome returns to onActivityResult under
                    // REQUEST_CODE_IMMEDIATE_UPDATE.
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        RequestCodes.REQUEST_CODE_IMMEDIATE_UPDATE
                    )
                }
            }
        }
    }

    private fun setupObservable() {
        // Same badge rule as setUnreadSupportMessageCount: a count above zero shows the badge,
        // anything else hides it.
        presenter.getUnseenChats().observe(this, { count ->
            textChatItemCount?.text = String.format("%d", count)
            if (count > 0) {
                textChatItemCount?.visibility = View.VISIBLE
            } else {
                textChatItemCount?.visibility = View.GONE
            }
        })
    }

    private fun runPeriodicWorker() {

        // Run worker only when a network is connected
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // 15 minutes is WorkManager's shortest allowed period; the network constraint holds each
        // run until a connection exists.
        val request = PeriodicWorkRequest
            .Builder(
                SubscriptionWorkerManager::class.java,
                15,
                TimeUnit.MINUTES
            )
            .setConstraints(constraints)
            .build()

        // KEEP leaves an already scheduled worker with this unique name as it is, so calling this
        // on every onCreate does not restart its period.
        WorkManager
            .getInstance(App.instance)
            .enqueueUniquePeriodicWork(
                "SubscriptionWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )

        // Logs only the state of the first WorkInfo under the unique name; nothing on screen
        // depends on it.
        WorkManager
            .getInstance(App.instance)
            .getWorkInfosForUniqueWorkLiveData("SubscriptionWorker")
            .observe(this) { workInfos ->
                if (!workInfos.isNullOrEmpty()) {
                    val info = workInfos[0]
                    Log.d("MyTag", info.state.name)
                }
            }
    }

    private fun showSubProblemDialog() {
        // Back and outside taps cannot dismiss the dialog; its only button opens the store's
        // subscription page using the dialog's context.
        MaterialDialog(this)
            .title(R.string.subscription_problem_title)
            .message(R.string.subscription_problem_content)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .positiveButton(R.string.open_settings) { materialDialog ->
                materialDialog.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK)))
            }
            .show()
    }

    companion object {
        /**
         * Store subscriptions page, with this app's package as a query parameter.
         */
        private const val PLAY_STORE_LINK =
            "https://play.google.com/store/account/subscriptions?&package=com.bratenex.app"
    }
}
