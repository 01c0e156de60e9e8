/*
 * Shows a screen from the activity_no_internet_connection layout whose only behaviour is closing
 * itself.
 */
package com.bratenex.app.stylist

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bratenex.app.R
import com.bratenex.app.databinding.ActivityNoInternetConnectionBinding
import com.bratenex.core.viewBinding

class NoInternetConnectionActivity : AppCompatActivity(R.layout.activity_no_internet_connection) {
    private val binding by viewBinding(ActivityNoInternetConnectionBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so the constructor's layout is inflated before binding
        // reads views.
        super.onCreate(savedInstanceState)
        binding.close.setOnClickListener { finish() }
    }
}
