/*
 * Shows the Services fragment inside the frame layout and hands lifecycle calls to the presenter.
 * The presenter is built along with the activity, with this activity as its view. It is started in
 * onCreate and released in onDestroy. setupSupportActionToolbar is the view callback that installs
 * the toolbar with an up arrow and the services title.
 */
package com.bratenex.app.stylist.services.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bratenex.app.R
import com.bratenex.app.databinding.ServicesActivityBinding
import com.bratenex.app.stylist.services.presenters.ServicesActivityPresenter
import com.bratenex.app.stylist.services.views.ServicesActivityView
import com.bratenex.core.viewBinding

/**
 * Hosts the older services editor (Services) under its own toolbar; up closes it.
 */
class ServicesActivity : AppCompatActivity(), ServicesActivityView, Services.ServicesFragmentListener {

    private val binding by viewBinding(bindingInflater = ServicesActivityBinding::inflate)
    private val presenter = ServicesActivityPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.initPresenter()
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already in the frame, and replacing it would drop that restored state.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout, Services()).commit()
    }

    override fun setupSupportActionToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.services)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up ends the activity instead of navigating, which returns to whatever screen started it.
        finish()
        return true
    }

    // StylistMain counts the services again when it is shown.
    override fun onServiceNumberChanged() {
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
