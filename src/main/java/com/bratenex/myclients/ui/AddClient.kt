/*
 * Runs a screen for adding, editing or viewing one client. onCreate fills the time-zone spinner
 * and applies any name or phone extras, wires input listeners and then subscribes to
 * AddClientViewModel's LiveData. The country list observer loads the client only after the country
 * adapter exists, so the later user and profile observers can fill fields and pick spinner items.
 * The done menu item runs saveClient, which validates and may ask for confirmation.
 * saveClientToServer then posts a multipart form or, for a client that can't be edited, only the
 * notes. Success finishes the activity with RESULT_OK.
 */
package com.bratenex.myclients.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.bratenex.core.App
import com.bratenex.core.showLongToast
import com.bratenex.core.viewBinding
import com.bratenex.core.customviews.CustomSpinnerAdapter
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.utils.ScalingUtils
import com.bratenex.myclients.R
import com.bratenex.myclients.databinding.AddClientActivityBinding
import com.squareup.picasso.Picasso
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import java.io.File
import java.util.TimeZone
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Reads its mode from the intent's "id" extra. Zero or a missing extra means a new client, and a
 * positive value means an existing client, which is loaded and then saved as an edit or as notes
 * only.
 */
class AddClient : AppCompatActivity(R.layout.add_client_activity) {

    private val viewModel: AddClientViewModel by viewModels()
    /**
     * Built on first use and can't be dismissed by the user, so only the loading observer's
     * dismiss call closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    /**
     * Binds the views of the layout passed to the AppCompatActivity constructor, so no
     * setContentView call is needed.
     */
    private val binding by viewBinding { AddClientActivityBinding.bind(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.add_client)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // setupLayout must run before setupObservers, because the profile observer looks up time
        // zones in viewModel.timeZoneList, which setupTimeZoneAdapter fills.
        setupLayout()
        setupActions()
        setupObservers()
    }

    /**
     * Returns true when the item is handled here: the up arrow closes the screen and done starts
     * validation. Any other item is passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.done -> {
                saveClient()
            }
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_client, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Prefills the name and phone from optional extras, which lets a caller open the form with
     * known contact data. Fields whose key is absent keep their layout defaults.
     */
    private fun setupLayout() {
        setupTimeZoneAdapter()
        if (intent.hasExtra("FirstNameKey")) {
            binding.firstnameEditText.setText(intent.getStringExtra("FirstNameKey"))
        }
        if (intent.hasExtra("LastNameKey")) {
            binding.lastnameEditText.setText(intent.getStringExtra("LastNameKey"))
        }
        if (intent.hasExtra("PhoneKey")) {
            binding.phoneEditText.setText(intent.getStringExtra("PhoneKey"))
        }
    }

    private fun setupObservers() {
        // The list always starts with the select-country prompt, so spinner index n maps to model
        // index n - 1. A null model list leaves only the prompt.
        viewModel.getCountries().observe(this) { models ->
            val countries = mutableListOf<String>()
            countries.add(getString(R.string.select_country))
            models?.let { list -> countries.addAll(list.map { it.name }) }
            val dataAdapter = CustomSpinnerAdapter(
                this,
                android.R.layout.simple_spinner_item,
                countries
            )
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerCountries?.adapter = dataAdapter
            // The client fetch starts here, after the country adapter is set. That way the profile
            // observer's setSelection on the country spinner has items to select.
            if (intent.getIntExtra("id", 0) != 0) {
                viewModel.getClient(intent.getIntExtra("id", 0))
            }
        }
        viewModel.getLoading().observe(this, Observer {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        })
        viewModel.getError().observe(this, Observer {
            showLongToast(it)
        })
        viewModel.getClientSaved().observe(this, Observer {
            if (it) {
                val result = Intent()
                setResult(RESULT_OK, result)
                finish()
            }
        })
        viewModel.getNotes().observe(this, Observer {
            binding.notesEditText.setText(it)
        })
        viewModel.getUser().observe(this, Observer {
            // When ebs is not 1 the form becomes read-only. Text fields stop taking focus, both
            // spinners are disabled and the photo button is hidden, so only the notes field stays
            // editable.
            if (it.ebs == 1) {
                supportActionBar?.title = getString(R.string.edit_client)
            } else {
                supportActionBar?.title = getString(R.string.view_client)
                binding.firstnameEditText?.isFocusable = false
                binding.lastnameEditText?.isFocusable = false
                binding.emailEditText?.isFocusable = false
                binding.phoneEditText?.isFocusable = false
                binding.addressEditText?.isFocusable = false
                binding.cityEditText?.isFocusable = false
                binding.zipEditText?.isFocusable = false
                binding.dobDay?.isFocusable = false
                binding.dobMonth?.isFocusable = false
                binding.spinnerCountries?.isEnabled = false
                binding.spinnerTimeZone?.isEnabled = false
                binding.addPhoto?.visibility = View.GONE
            }
            binding.firstnameEditText.setText(it.first_name)
            binding.lastnameEditText.setText(it.last_name)
            binding.emailEditText.setText(it.email)
            // saveClientToServer sends ten zeros when the phone is blank, so that exact value is
            // skipped here and the field stays empty.
            if (it.phone != "0000000000") {
                binding.phoneEditText.setText(it.phone)
            }
        })
        viewModel.getProfile().observe(this, Observer {
            binding.addressEditText.setText(it.address)
            binding.cityEditText.setText(it.city)
            binding.stateEditText.setText(it.state)
            binding.zipEditText.setText(it.zip)
            binding.dobDay.setText(it.day_of_birth?.toString())
            binding.dobMonth.setText(it.month_of_birth?.toString())
            if (!it.avatar.isNullOrEmpty()) {
                Picasso.get().load(it.avatar).into(binding.profilePicture)
                binding.addPhoto.text = getString(R.string.change)
            }
            // Hides the expand toggle when ebs is 0 and the profile's visible_address is 0.
            if (viewModel.ebs == 0 && it.visible_address == 0) {
                binding.expandLayout?.visibility = View.GONE
            }
            val timeZoneList = viewModel.timeZoneList
            // Finds the profile's time-zone string in the same list that backs the spinner, prompt
            // included, so a match at list index i is spinner item i. If several entries match,
            // the last one wins. If none match, the spinner stays on the prompt.
            timeZoneList.withIndex().forEach { (index, timezone) ->
                if (timezone == it.timezone) {
                    binding.spinnerTimeZone.setSelection(index)
                }
            }
            // getCountryPosition gives a model index and the prompt adds one. For example, model
            // index 2 selects spinner item 3.
            binding.spinnerCountries.setSelection(viewModel.getCountryPosition(it.country_id) + 1)
        })
    }

    private fun setupActions() {
        binding.dobDay?.addTextChangedListener(object : TextWatcher {
            // Holds the last accepted day text so that an out-of-range entry can be rolled back.
            private var current = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing "4" then "0" gives "40", which is over 31, so the text reverts to "4" with
            // the cursor at its end. The setText call fires this watcher again with "4", which is
            // accepted. Empty text is ignored, so the field can be cleared.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    if (s.toString().toInt() > 31) {
                        binding.dobDay.setText(current)
                        binding.dobDay.setSelection(current.length)
                    } else {
                        current = s.toString()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.dobMonth?.addTextChangedListener(object : TextWatcher {
            private var current = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Works like the day watcher but caps the month at 12. For example, typing "1" then
            // "3" reverts the text to "1".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    if (s.toString().toInt() > 12) {
                        binding.dobMonth.setText(current)
                        binding.dobMonth.setSelection(current.length)
                    } else {
                        current = s.toString()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.expandLayout?.setOnClickListener {
            toggleLayout()
        }

        binding.addPhoto?.setOnClickListener {
            // The picked image is only previewed and kept in the view model at this point.
            // Scaling, compression and upload happen in saveClientToServer.
            PickImageDialog.build(PickSetup().setWidth(600).setHeight(600))
                .setOnPickResult { r ->
                    binding.addPhoto.text = getString(R.string.change)
                    Picasso.get().load(r.uri).into(binding.profilePicture);
                    viewModel.selectedPhoto = r
                }.show(this)
        }
    }

    /**
     * Builds one label per time-zone ID as its display name plus the whole-hour raw offset.
     * Integer division truncates, so an offset of 19800000 ms gives "+ 5" and -18000000 ms gives
     * "-5", which carries its own minus sign. IDs that share a label are merged, the list is
     * sorted, and the prompt is put at index 0.
     */
    private fun setupTimeZoneAdapter() {
        val timeZoneList = mutableListOf<String>()
        for (tz in TimeZone.getAvailableIDs().map {
            val timeZone = TimeZone.getTimeZone(it)
            val raw = timeZone.rawOffset / (3600 * 1000)
            val sign = if (raw >= 0) "+ " else ""
            "${TimeZone.getTimeZone(it).displayName} $sign$raw"
        }) {
            if (tz !in timeZoneList) {
                timeZoneList.add(tz)
            }
        }
        timeZoneList.sort()
        timeZoneList.add(0, getString(R.string.selectTimezone))
        // A separate copy goes to the view model, so it keeps the same order as the spinner,
        // prompt included, for the profile lookup.
        viewModel.timeZoneList = ArrayList(timeZoneList)
        val dataAdapter = CustomSpinnerAdapter(
            this,
            android.R.layout.simple_spinner_item,
            timeZoneList
        )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTimeZone?.adapter = dataAdapter
    }

    private fun toggleLayout() {
        // While the extra fields are visible this collapses them. collapseMoreLayout hides
        // moreLayout with four-line notes, and expandMoreLayout shows it with one-line notes.
        if (binding.moreLayout.visibility == View.VISIBLE) {
            collapseMoreLayout()
        } else {
            expandMoreLayout()
        }
    }

    private fun expandMoreLayout() {
        binding.notesEditText?.minLines = 1
        binding.notesEditText?.maxLines = 1
        binding.expandLayout?.text = getString(R.string.showLess)
        binding.moreLayout?.visibility = View.VISIBLE
    }

    private fun collapseMoreLayout() {
        binding.notesEditText?.minLines = 4
        binding.notesEditText?.maxLines = 4
        binding.expandLayout?.text = getString(R.string.showMore)
        binding.moreLayout?.visibility = View.GONE
    }

    /**
     * Clears the old errors, then checks every field so that all the problems show at once instead
     * of stopping at the first. The phone and email are checked only when not blank.
     */
    private fun saveClient() {
        binding.apply {
            firstnameLayout.error = null
            lastnameLayout.error = null
            phoneLayout.error = null
            emailLayout.error = null
            zipLayout.error = null
            var isValid = true
            if (firstnameEditText.length() < 2) {
                binding.firstnameLayout.error =
                    getString(R.string.please_enter_at_least_3_characters)
                isValid = false
            }
            if (lastnameEditText.length() < 2) {
                binding.lastnameLayout.error = getString(R.string.please_enter_at_least_3_characters)
                isValid = false
            }
            val phoneText = phoneEditText.text
            if (!phoneText.isNullOrEmpty() && !Patterns.PHONE.matcher(phoneEditText.text.toString())
                    .matches()
            ) {
                binding.phoneLayout.error = getString(R.string.please_enter_correct_phone_format)
                isValid = false
            }
            val emailText = emailEditText.text
            if (!emailText.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailEditText.text.toString())
                    .matches()
            ) {
                binding.emailLayout.error = getString(R.string.please_enter_correct_email_format)
                isValid = false
                // Makes moreLayout visible when it was hidden, so the error set just above can be
                // seen.
                if (moreLayout.visibility == View.GONE) {
                    expandMoreLayout()
                }
            }
            val zipText = zipEditText.text
            if (!zipText.isNullOrEmpty()) {
                if (zipEditText.text.toString().length > 10) { // Zip codes may have up to 10 characters
                    binding.zipLayout.error =
                        getString(R.string.please_enter_correct_zipcode_format)
                    isValid = false
                    if (moreLayout.visibility == View.GONE) {
                        expandMoreLayout()
                    }
                }
            }
            when {
                // The snackbar stays until its button is tapped, and nothing is sent.
                !isValid -> {
                    Snackbar.make(
                        parrent,
                        getString(R.string.please_fix_the_errors),
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setAction(
                            getString(R.string.okey)
                        ) { }
                        .show()
                }
                // An existing client is saved right away. Only a new client goes through the
                // confirmation dialog.
                intent.getIntExtra("id", 0) > 0 -> {
                    saveClientToServer()
                }
                else -> {
                    MaterialDialog(this@AddClient)
                        .title(R.string.confirm)
                        .message(R.string.confirm_save_client)
                        .positiveButton(R.string.save) { dialog ->
                            dialog.dismiss()
                            saveClientToServer()
                        }
                        .negativeButton(R.string.cancel_text) { dialog ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }
    }

    private fun saveClientToServer() {
        // Full save path for a new client, or for an existing one when ebs is 1. Every other case
        // falls through to the notes-only update.
        if (intent.getIntExtra("id", 0) == 0 || viewModel.ebs == 1) { // Add or Edit
            // If no photo was picked, or the source or compressed file is missing, the request
            // carries this literal "a" part instead of an image.
            var mPart: MultipartBody.Part = MultipartBody.Part.createFormData("a", "a")
            val params = HashMap<String, String>()
            params["notes"] = binding.notesEditText.text.toString()
            if (binding.phoneEditText.text.isNullOrEmpty()) {
                params["phone"] = "0000000000"
            } else {
                params["phone"] = binding.phoneEditText.text.toString()
            }
            params["first_name"] = binding.firstnameEditText.text.toString()
            params["last_name"] = binding.lastnameEditText.text.toString()
            params["email"] = binding.emailEditText.text.toString()
            params["address"] = binding.addressEditText.text.toString()
            params["city"] = binding.cityEditText.text.toString()
            params["state"] = binding.stateEditText.text.toString()
            params["zip"] = binding.zipEditText.text.toString()
            // Birth day and month are sent only as a pair. If either is blank, both keys are left
            // out.
            if (!binding.dobMonth.text.isNullOrEmpty() && !binding.dobDay.text.isNullOrEmpty()) {
                params["day_of_birth"] = "${binding.dobDay.text}"
                params["month_of_birth"] = "${binding.dobMonth.text}"
            }
            // Position 0 is the prompt, so nothing is sent then. Otherwise the spinner position
            // minus one is mapped back to the country ID, and a null result leaves the key out.
            if (binding.spinnerCountries.selectedItemPosition > 0) {
                viewModel.getCountryId(binding.spinnerCountries.selectedItemPosition - 1)?.let {
                    params["country_id"] = it
                }
            }
            if (binding.spinnerTimeZone.selectedItemPosition > 0) {
                // Sends the label text itself, such as the display name and offset, not a
                // time-zone ID.
                params["timezone"] = binding.spinnerTimeZone.selectedItem.toString()
            }
            viewModel.selectedPhoto?.let { r ->
                val file: File = ScalingUtils.fileFromContentUri(App.getInstance(), r.uri)
                val compressedFile =
                    ImageCompress(file, r.getUri(), this).getNewFile()
                // The part is named after the original file, but its body is the compressed file.
                if (file.exists() && compressedFile.exists()) {
                    val requestFile: RequestBody =
                        compressedFile.asRequestBody("multipart/form-data".toMediaType())
                    mPart = MultipartBody.Part.createFormData(
                        "image",
                        file.name,
                        requestFile
                    )
                }
            }
            if (intent.getIntExtra("id", 0) > 0) { // Edit
                params.put("client_id", intent.getIntExtra("id", 0).toString())
            }
            // The boolean tells the view model whether to update an existing client, for which
            // client_id was added above, or to create a new one.
            viewModel.saveClient(
                mPart,
                params,
                intent.getIntExtra("id", 0) > 0
            )
        } else {
            // Reached only for an existing client whose ebs is not 1. The notes are then sent when
            // ebs is 0, matching the notes field that stays editable in read-only mode.
            if(intent.getIntExtra("id", 0) > 0 && viewModel.ebs == 0) {
                viewModel.updateClientNotes(
                    intent.getIntExtra("id", 0),
                    binding.notesEditText.text.toString()
                )
            }
        }
    }
}
