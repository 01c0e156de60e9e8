/*
 * Entry screen that, for the RMB app type only, plays a looping intro video while the screen is
 * visible. On each resume it wires the contact, register and login buttons and asks the view model
 * for the stored user. When a user arrives, it records the user type and opens the client or
 * stylist main screen, finishing itself. The video is started in onResume and paused in onPause.
 */
package com.bratenex.app.splashscreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.bratenex.app.R
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.login.view.Login
import com.bratenex.app.register.ui.RegisterActivity
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.yqritc.scalablevideoview.ScalableVideoView
import java.io.IOException

class SplashScreen : AppCompatActivity() {
    companion object {
        /**
         * Request codes passed to startActivityForResult for the login and register screens.
         */
        private const val START_LOGIN = 100
        private const val START_REGISTER = 200
    }

    /**
     * Assigned only for the RMB app type; otherwise it stays null and the pause and start calls
     * are skipped.
     */
    private var videoView: ScalableVideoView? = null
    private val viewModel: SplashScreenViewModel by viewModels()
    private var userLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        if (BuildConfig.AppType == AppType.RMB) {
            videoView = findViewById(R.id.videoView)
            try {
                if (videoView != null) {
                    videoView!!.setRawData(R.raw.rmb_intro)
                    videoView!!.setLooping(true)
                    // Playback begins only once asynchronous preparation completes; looping is set
                    // beforehand so the clip repeats.
                    videoView!!.prepareAsync { mp -> mp.start() }
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        videoView?.pause()
    }

    public override fun onResume() {
        super.onResume()
        val btnRegister = findViewById<Button>(R.id.register)
        val btnLogin = findViewById<Button>(R.id.login)
        if (videoView != null && BuildConfig.AppType == AppType.RMB) {
            videoView!!.start()
        }

        // Listeners are set again on each resume, replacing the earlier ones rather than adding
        // more.
        findViewById<TextView>(R.id.contact_us).setOnClickListener {
            val uri = Uri.parse("https://beauty-booking.example/contact.html");
            val intent = Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        btnRegister.setOnClickListener { v ->
            val intent = Intent(this@SplashScreen, RegisterActivity::class.java)
            startActivityForResult(intent, START_REGISTER)
        }
        btnLogin.setOnClickListener { v ->
            val intent = Intent(this@SplashScreen, Login::class.java)
            startActivityForResult(intent, START_LOGIN)
        }

        // Registered on every onResume, replacing the previous observer, and each getUser() call
        // starts a new fetch. A null user
        // leaves the splash with its login and register buttons. Any role other than "client" is
        // stored and routed as "stylist".
        userLiveData?.removeObservers(this)
        val userData = viewModel.getUser()
        userLiveData = userData
        userData.observe(this, {
            it?.let {
                // The role must equal "client" exactly; any other value, including different case,
                // goes to the stylist branch.
                if (it.role == "client") {
                    Utils.setUserType(this, "client")
                    val intent = Intent(this, ClientMain::class.java)
                    this@SplashScreen.finish()
                    startActivity(intent)

                } else {
                    Utils.setUserType(this, "stylist")
                    val intent = Intent(this, StylistMain::class.java)
                    this@SplashScreen.finish()
                    startActivity(intent)
                }
            }
        })

    }
}
