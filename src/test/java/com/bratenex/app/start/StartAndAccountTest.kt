/*
 * Walks the start and account flows from the splash screen against the test server, one user
 * action at a time. Helpers open an activity with Robolectric, take the next activity it starts
 * and open that with the same intent, so a test reads as the taps a user makes. TestServer.logIn
 * gives each test a new registered, logged-in account, and forgetStoredUser wipes the device's
 * copy when the login screen is needed. until polls under the server's lock while the app's
 * requests run on other threads. Each test checks both the screen started and what the server
 * holds afterwards.
 */
package com.bratenex.app.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.bratenex.TestServer
import com.bratenex.TestServer.server
import com.bratenex.app.R
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.settle
import com.bratenex.until
import com.google.android.material.navigation.NavigationView
import com.bratenex.core.App
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.utils.SharedPreferencesUtils
import com.bratenex.core.utils.User
import com.bratenex.visibleTexts
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Section C from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartAndAccountTest {
    @After
    fun landLateAnswers() = settle()

    /**
     * A getter, so each read goes through the core component of the current App instance, which is
     * a new one for each test.
     */
    private val repo get() = CoreInjectHelper.provideCoreComponent(App.instance).getUserRepo()
    private val clientMain = "com.bratenex.app.client.main.ui.ClientMain"
    private val stylistMain = "com.bratenex.app.stylist.main.ui.StylistMain"

    /**
     * Resolved by name under the app package, so screens are opened without importing their
     * classes.
     */
    private fun cls(name: String): Class<*> = Class.forName("com.bratenex.app.$name")

    @Suppress("UNCHECKED_CAST")
    private fun open(name: String, intent: Intent? = null) = Robolectric.buildActivity(cls(name) as Class<Activity>, intent).setup().get()
    private fun splash() = open("splashscreen.SplashScreen")
    /**
     * Waits up to until's 30 s for the activity to start another. The intent is kept in a local
     * because until returns the lambda's Boolean, not the intent.
     */
    private fun next(a: Activity): Intent {
        var i: Intent? = null
        until("a screen started by ${a.javaClass.simpleName}") { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }
    /**
     * Checks the started screen's class before opening it with that same intent, so any extras it
     * carries reach the new activity.
     */
    private fun follow(a: Activity, name: String) = next(a).let {
        assertEquals("com.bratenex.app.$name", it.component!!.className)
        open(name, it)
    }
    /**
     * Starts at the splash screen and taps its login button, as a user with no stored account
     * would.
     */
    private fun login() = follow(splash().also { it.findViewById<View>(R.id.login).performClick() }, "login.view.Login")
    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
    /**
     * Passes when any visible text in the latest showing dialog contains the given text, so a
     * longer message still matches.
     */
    private fun dialogSays(text: String) = until("a dialog saying $text") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> visibleTexts(d.window!!.decorView).any { text in it } } == true
    }
    /**
     * The optional input is set first, so it is already in the field when the button's click runs.
     */
    private fun press(d: MaterialDialog, button: WhichButton, input: String? = null) {
        input?.let { d.getInputField().setText(it) }
        d.getActionButton(button).performClick()
    }
    /**
     * Clears both the repository's user and the User table, so the next splash screen starts as it
     * does for a new user.
     */
    private fun forgetStoredUser() {
        runBlocking { repo.removeUser() }
        User.truncate(User::class.java)
    }

    @Before
    fun startServer() {
        // Reading the lazy server starts it before any screen builds a request, so the API address
        // property is already set.
        TestServer.server
    }

    @Test
    fun c1_startShowsLoginOrRoutesByRole() {
        val first = splash()
        // Thirty rounds of 10 ms give the splash screen time to finish its checks; with no stored
        // account it must start no other screen.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(visibleTexts(first.window.decorView).containsAll(listOf("Login", "Register")))
        assertNull(shadowOf(first).nextStartedActivity)

        // logIn stores the new user, so each later splash screen goes straight to the main screen
        // for that role.
        TestServer.logIn("stylist")
        assertEquals(stylistMain, next(splash()).component!!.className)
        TestServer.logIn("client")
        assertEquals(clientMain, next(splash()).component!!.className)
    }

    @Test
    fun c2_logInWithEmailAndPassword() {
        val email = TestServer.logIn("stylist")
        // The account now exists on the server but not on the device, so the login screen can be
        // reached from the splash screen.
        forgetStoredUser()
        val login = login()
        type(login, R.id.email, email)
        type(login, R.id.password, "wrong-password")
        login.findViewById<View>(R.id.login).performClick()
        // The wrong password keeps the user on the login screen, with the server's refusal shown
        // in a dialog.
        dialogSays("These credentials do not match our records.")

        type(login, R.id.password, "secret1")
        login.findViewById<View>(R.id.login).performClick()
        assertEquals(stylistMain, next(login).component!!.className)
        // The repository now holds the user saved by the successful second attempt.
        assertEquals(email, runBlocking { repo.getUser() }!!.email)
    }

    @Test
    fun c3_requestPasswordResetEmail() {
        val email = TestServer.logIn("client")
        forgetStoredUser()
        val login = login()
        login.findViewById<View>(R.id.forgot_password).performClick()
        // Pressing positive with the e-mail typed into the dialog's field sends the reset request.
        press(dialog(), WhichButton.POSITIVE, email)
        dialogSays(login.getString(R.string.recover_email_sent))
        // A reset token stored for the address shows that the request reached the server.
        assertTrue(server.resetToken(email) != null)
    }

    @Test
    fun c4_setNewPasswordFromEmailLink() {
        val email = TestServer.logIn("client")
        // Asks for a reset directly through the repository, so the server holds a token to put in
        // the link.
        runBlocking { repo.resetPassword(email) }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://salon-app.example/resetpassword?token=${server.resetToken(email)}"))
        // The manifest must route this link to ResetPassword; otherwise resolveActivity returns
        // null and the !! fails.
        assertEquals("com.bratenex.app.login.view.ResetPassword", App.instance.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val reset = open("login.view.ResetPassword", link)
        // Three characters is under the five-character rule, so the password field must show that
        // error.
        type(reset, R.id.passsword, "abc")
        type(reset, R.id.confirm_passsword, "abc")
        reset.findViewById<View>(R.id.reset).performClick()
        assertEquals(reset.getString(R.string.please_enter_at_least_five_characters), reset.findViewById<EditText>(R.id.passsword).error)

        type(reset, R.id.passsword, "brand-new")
        type(reset, R.id.confirm_passsword, "brand-new")
        reset.findViewById<View>(R.id.reset).performClick()
        // After a good reset the app goes back to the splash screen, and the server's account
        // holds the new password.
        assertEquals("com.bratenex.app.splashscreen.SplashScreen", next(reset).component!!.className)
        assertEquals("brand-new", server.account(email)!!.password)
    }

    @Test
    fun c4_resetWithAnInvalidTokenShowsTheServersMessage() {
        val email = TestServer.logIn("client")
        // The server never issued this token. Its message shows in a toast, the screen stays open,
        // nothing new starts and the password is unchanged.
        val reset = open("login.view.ResetPassword", Intent(Intent.ACTION_VIEW, Uri.parse("https://salon-app.example/resetpassword?token=not-a-token")))
        type(reset, R.id.passsword, "brand-new")
        type(reset, R.id.confirm_passsword, "brand-new")
        reset.findViewById<View>(R.id.reset).performClick()
        until("the server's message") { ShadowToast.getTextOfLatestToast() == "This password reset token is invalid." }
        assertFalse(reset.isFinishing)
        assertNull(shadowOf(reset).nextStartedActivity)
        assertEquals("secret1", server.account(email)!!.password)
    }

    @Test
    fun c5_logInBySmsCode() {
        val email = TestServer.logIn("stylist")
        val phone = server.account(email)!!.user["phone"] as String
        forgetStoredUser()
        val login = login()
        login.findViewById<View>(R.id.forgot_password).performClick()
        // Neutral on the forgot-password dialog leads to a phone-number dialog, whose positive
        // button asks for a code.
        press(dialog(), WhichButton.NEUTRAL)
        press(dialog(), WhichButton.POSITIVE, phone)
        dialogSays(phone)
        // The code the server made for this phone is typed into the latest dialog; logging in with
        // it opens the stylist's main screen.
        press(dialog(), WhichButton.POSITIVE, server.smsCode(phone)!!)
        assertEquals(stylistMain, next(login).component!!.className)
        assertEquals(email, runBlocking { repo.getUser() }!!.email)
    }

    /**
     * Fills every field a registration needs except the role; callers pick the radio button and
     * may overwrite fields before submitting.
     */
    private fun fillRegisterForm(email: String, phone: String): Activity {
        val register = follow(splash().also { it.findViewById<View>(R.id.register).performClick() }, "register.ui.RegisterActivity")
        register.findViewById<CountryCodePicker>(R.id.ccp_code_picker).setCountryForNameCode("US")
        type(register, R.id.firstname, "Ann")
        type(register, R.id.lastname, "Lee")
        type(register, R.id.email, email)
        type(register, R.id.password, "secret1")
        type(register, R.id.phone_number, phone)
        type(register, R.id.zipcode, "10001")
        return register
    }

    @Test
    fun c6_registerClientAccount() {
        val email = "c6.${System.nanoTime()}@example.com"
        val register = fillRegisterForm(email, "2015550123")
        register.findViewById<View>(R.id.radioButtonClient).performClick()
        // A three-character password first: the password layout must show an error, and the server
        // must hold no account for the e-mail.
        type(register, R.id.password, "abc")
        register.findViewById<View>(R.id.register).performClick()
        until("the password rule") { register.findViewById<TextInputLayout>(R.id.input_layout_password).error != null }
        assertNull(server.account(email))

        type(register, R.id.password, "secret1")
        register.findViewById<View>(R.id.register).performClick()
        // The activity finishes once registration succeeds. The account's role on the server and
        // the route from a new splash screen confirm it.
        until("registration") { register.isFinishing }
        assertEquals("client", server.account(email)!!.user["role"])
        assertEquals(clientMain, next(splash()).component!!.className)
    }

    @Test
    fun c7_registerStylistWithSmsCode() {
        val email = "c7.${System.nanoTime()}@example.com"
        val register = fillRegisterForm(email, "2015550124")
        register.findViewById<View>(R.id.radioButtonStylist).performClick()
        val professions = register.findViewById<Spinner>(R.id.spinner_professions)
        // Professions come from the server; the wait needs more than one entry so that index 1
        // exists.
        until("the professions") { (professions.adapter?.count ?: 0) > 1 }
        professions.setSelection(1)
        @Suppress("UNCHECKED_CAST")
        val viewModel = ViewModelProvider(register as ViewModelStoreOwner)[Class.forName("com.bratenex.app.register.ui.RegisterViewModel") as Class<ViewModel>]
        // What the Places address picker reports (RegisterViewModel.updateBusinessAddress).
        @Suppress("UNCHECKED_CAST")
        (viewModel.javaClass.getMethod("getBusinessAddress").invoke(viewModel) as MutableList<Pair<String, String>>)
            .add("business_address_street" to "1 Main St")
        register.findViewById<View>(R.id.register).performClick()
        // A stylist registration first sends an SMS code; the dialog that asks for it then takes
        // the code back.
        until("the SMS code") { server.smsCode("2015550124") != null }
        dialogSays(register.getString(R.string.we_sent_you_a_code))
        press(dialog(), WhichButton.POSITIVE, server.smsCode("2015550124")!!)
        until("registration") { register.isFinishing }
        val account = server.account(email)!!
        assertEquals("stylist", account.user["role"])
        // The chosen profession and the address added to the view model must both reach the
        // server's account.
        assertEquals(listOf(1), account.professions)
        assertEquals("1 Main St", account.profile["address"])
        assertEquals(stylistMain, next(splash()).component!!.className)
    }

    @Test
    fun c8_switchAccountClientToStylist() {
        val email = TestServer.logIn("client")
        val main = follow(splash(), "client.main.ui.ClientMain") as ClientMain
        // Fires the drawer's switch item directly, then confirms the dialog that follows.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.switch_to_stylist, 0)
        press(dialog(), WhichButton.POSITIVE)
        assertEquals(stylistMain, next(main).component!!.className)
        // Both the local user and the server's account must now carry the stylist role.
        assertEquals("stylist", runBlocking { repo.getUser() }!!.role)
        assertEquals("stylist", server.account(email)!!.user["role"])
    }

    @Test
    fun c9_logOutClearsUserAndDeviceToken() {
        val email = TestServer.logIn("client")
        // Registers the same device token on the server and on the device, so the test can show
        // that logout removes it from the server.
        server.account(email)!!.deviceTokens += "device-1"
        SharedPreferencesUtils.saveDeviceToken("device-1")
        val main = follow(splash(), "client.main.ui.ClientMain")
        main.findViewById<View>(R.id.logout).performClick()
        assertEquals("com.bratenex.app.splashscreen.SplashScreen", next(main).component!!.className)
        // Both local records of the user must be empty after logout.
        assertTrue(User.getRandom() == null && runBlocking { repo.getUser() } == null)
        assertTrue(server.account(email)!!.deviceTokens.isEmpty())
        // A new splash screen must again start nothing, as for a new user in c1.
        val start = splash()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(shadowOf(start).nextStartedActivity)
    }
}
