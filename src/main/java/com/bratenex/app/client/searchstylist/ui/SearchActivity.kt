/*
 * Lets a client search stylists, either by typed text or by tapping a profession type, and shows
 * the matches in a vertical list above a horizontal row of profession types. onCreate binds the
 * views, wires the listeners and observes StylistProfilesViewModel LiveData, in that order. Each
 * query goes to the view model, and results, paging network state and refresh state come back
 * through observers. Adapter callbacks trigger the side actions: saving an invite over Retrofit
 * and then offering a booking, starting BookAStylistActivity for a result, or opening a map or
 * portfolio URL. The jumpUp flag is shared between the text watcher and the profile observer.
 */
package com.bratenex.app.client.searchstylist.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.app.R
import com.bratenex.app.client.invite.models.SaveInviteModel
import com.bratenex.app.client.searchstylist.adapter.ProfessionTypeAdapter
import com.bratenex.app.client.searchstylist.adapter.SearchStylistsAdapter
import com.bratenex.app.client.searchstylist.data.NetworkState
import com.bratenex.app.client.searchstylist.data.Status
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel
import com.bratenex.app.client.searchstylist.viewmodels.StylistProfilesViewModel
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.ActivitySearchBinding
import com.bratenex.booking.activity.BookAStylistActivity
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request code passed by openBook to startActivityForResult.
 */
private const val BOOK_A_STYLIST: Int = 300

class SearchActivity : AppCompatActivity(R.layout.activity_search),
    SearchStylistsAdapter.SearchStylistsAdapterListener,
    ProfessionTypeAdapter.MyProfessionTypeAdapterListener {
    /**
     * Set to true when the search field becomes empty and reset on any other text; the profileList
     * observer reads it to decide whether to scroll back to the first item.
     */
    private var jumpUp = false

    /**
     * Created on first use and scoped to this activity through ViewModelProviders, so it survives
     * configuration changes.
     */
    private val stylistViewModel: StylistProfilesViewModel by lazy {
        ViewModelProviders.of(this).get(StylistProfilesViewModel::class.java)
    }
    /**
     * Both adapters take this activity as their listener, which is why the class implements both
     * listener interfaces.
     */
    private val searchStylistsAdapter = SearchStylistsAdapter(this)
    private val professionTypeAdapter = ProfessionTypeAdapter(this)
    /**
     * Binds to the view inflated from the layout given to the AppCompatActivity constructor.
     */
    private val binding: ActivitySearchBinding by viewBinding { view -> ActivitySearchBinding.bind(view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        binding.searchText?.requestFocus()
        initAdapter()
        setupEvents()
        setupObservers()
        initSwipeToRefresh()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, and the event is still passed on to super.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun initAdapter() {
        binding.searchRv?.let {
            val mLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.layoutManager = mLayoutManager
            it.adapter = searchStylistsAdapter
            it.setHasFixedSize(true)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The keyboard is hidden only while dy is positive, that is, while the list
                    // scrolls further down.
                    if (dy > 0) Utils.hideKeyboard(this@SearchActivity)
                }
            })
        }

        binding.professionTypeRv?.let {
            val mLayoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = mLayoutManager
            it.adapter = professionTypeAdapter
            it.setHasFixedSize(true)
        }
    }

    @Suppress("SameParameterValue")
    private fun toDrawable(id: Int): Drawable? {
        val drawable = ResourcesCompat.getDrawable(resources, id, null)
        return drawable?.apply {
            setBounds(0, 0, 60, 60)
            setTint(-0x1)
        }
    }

    private fun setupEvents() {
        // Index 0 holds the leading search icon and the last entry holds the trailing close icon;
        // later code reads them with first() and last().
        val drawableList = listOf(
            toDrawable(R.drawable.ic_search_white_24dp),
            toDrawable(R.drawable.ic_close_black_24dp)
        )

        binding.searchText?.hint = binding.searchText?.hint.toString().replace("Find", "Search")

        // Only the keyboard's search action with non-blank trimmed text runs a query; returning
        // false lets the editor's default action handling continue.
        binding.searchText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = v.text.toString().trim()
                if (text.isNotEmpty()) {
                    Utils.hideKeyboard(this)
                    stylistViewModel.search(text)
                    binding.searchRv?.scrollToPosition(0)
                }
            }
            false
        }

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Emptying the field reruns the search with "" and arms jumpUp, so the reloaded
                // list starts at the top; the close icon is shown only while there is text.
                if (s.toString().isEmpty()) {
                    jumpUp = true
                    stylistViewModel.search("")
                    binding.searchText.setCompoundDrawables(drawableList.first(), null, null, null)
                } else {
                    jumpUp = false
                    binding.searchText.setCompoundDrawables(
                        drawableList.first(),
                        null,
                        drawableList.last(),
                        null
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        // Tapping the trailing close icon clears the search text
        binding.searchText.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable, so the check runs only
                // while the close icon is shown. A release counts as a tap on it when rawX is
                // within the icon's width of the field's right edge, e.g. right 1000 and width 60
                // means rawX >= 940. Clearing the text fires the TextWatcher's empty branch.
                if (binding.searchText.compoundDrawables[2] != null) {
                    if (event.rawX >= binding.searchText.right - binding.searchText.compoundDrawables[2].bounds.width()
                    ) {
                        binding.searchText.setText("")
                        binding.searchText.setCompoundDrawables(drawableList.first(), null, null, null)
                    }
                }
            }
            // Returning false leaves the touch to the EditText, so cursor placement and focus
            // still work.
            false
        }
    }

    private fun setupObservers() {
        stylistViewModel.profileList.observe(this, {
            // An empty result hides the list and shows the noStylistFound view instead.
            if (it.size > 0) {
                searchStylistsAdapter.submitList(it)
                if (jumpUp) binding.searchRv?.scrollToPosition(0)
                hideShowRv(View.VISIBLE)
            } else {
                hideShowRv(View.GONE)
            }
        })
        // The !! throws if the profession type LiveData ever emits null.
        stylistViewModel.getProfileTypeList().observe(this, { professionTypeAdapter.professionTypeList = it!! })
        stylistViewModel.getNetworkState().observe(this, { searchStylistsAdapter.setNetworkState(it) })
    }

    private fun initSwipeToRefresh() {
        stylistViewModel.getRefreshState().observe(this, {
            // When the list already has items, the refresh state only drives the swipe spinner.
            // Otherwise it drives the full-screen loading, error and retry views.
            if (searchStylistsAdapter.currentList != null) {
                if (searchStylistsAdapter.currentList!!.size > 0) {
                    binding.swipeRefreshLayout.isRefreshing = it?.status == NetworkState.LOADING.status
                } else {
                    setInitialLoadingState(it)
                }
            } else {
                setInitialLoadingState(it)
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            stylistViewModel.refresh()
        }
    }

    private fun setInitialLoadingState(networkState: NetworkState?) {
        // Whether a message is present decides the error text, the animation and the empty view.
        // The status decides the retry button and the progress bar.
        binding.errorMessageTextView.isVisible = networkState?.message != null
        binding.noStylistFound?.isVisible = networkState?.message != null
        binding.errorAnim.apply {
            setAnimation("alienShip.json")
            isVisible = networkState?.message != null
        }
        if (networkState?.message != null) {
            binding.errorMessageTextView.text = networkState.message
            binding.errorAnim.playAnimation()
        }
        binding.retryLoadingButton.isVisible = networkState?.status === Status.FAILED
        binding.loadingProgressBar.isVisible = networkState?.status === Status.RUNNING
        // Pull-to-refresh is enabled only after a SUCCESS status; a null state disables it.
        binding.swipeRefreshLayout.isEnabled = (networkState?.status ?: null) === Status.SUCCESS
        // The listener is set again on every state change, each time calling retry on the view
        // model.
        binding.retryLoadingButton.setOnClickListener { stylistViewModel.retry() }
    }

    private fun hideShowRv(visibility: Int) {
        binding.searchRv?.isVisible = visibility == View.VISIBLE
        binding.noStylistFound?.isVisible = visibility != View.VISIBLE
    }

    private fun openBook(stylist: StylistsProfileModel.Profile) {
        // The name is built as "first last" and passed with the stylist id as the "id" and "name"
        // extras.
        val userName = String.format(
            "%s %s", stylist.first_name,
            stylist.last_name
        )
        val mIntent = Intent(this, BookAStylistActivity::class.java)
        mIntent.putExtra("id", stylist.id)
        mIntent.putExtra("name", userName)
        // REORDER_TO_FRONT brings an existing BookAStylistActivity forward instead of stacking a
        // second one.
        mIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivityForResult(mIntent, BOOK_A_STYLIST)
    }

    private fun openDialog(stylist: StylistsProfileModel.Profile) {
        val userName = String.format("%s %s", stylist.first_name, stylist.last_name)
        // The dialog cannot be dismissed by a tap outside or by back, so the user must either book
        // now or finish this screen to view stylists.
        MaterialDialog(this)
            .title(R.string.success).message(text = resources.getString(R.string.stylist_linked, userName))
            .positiveButton(R.string.book_now) {
                it.dismiss()
                openBook(stylist)
            }
            .negativeButton(R.string.view_stylists) {
                it.dismiss()
                finish()
            }
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .show()
    }

    override fun click(type: String) {
        // Setting the text fires the TextWatcher with non-empty text, which clears jumpUp, so this
        // method scrolls to the top itself after searching.
        binding.searchText?.setText(type)
        Utils.hideKeyboard(this)
        stylistViewModel.search(type.trim())
        binding.searchRv?.scrollToPosition(0)
    }

    override fun addStylist(stylist: StylistsProfileModel.Profile?) {
        stylist?.let {
            val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
            // Saves an invite using the current user's api_token and the stylist's phone. A
            // transport failure shows the no-connection dialog. A body whose error flag is false
            // opens the success dialog, and anything else shows the body's message, which may be
            // null.
            apiInterface.saveInvite(User.random.api_token, stylist.phone)
                .enqueue(object : Callback<SaveInviteModel?> {
                    override fun onFailure(call: Call<SaveInviteModel?>, t: Throwable) {
                        Utils.ShowInfoDialog(
                            this@SearchActivity,
                            resources.getString(R.string.no_internet_connection)
                        )
                    }

                    override fun onResponse(
                        call: Call<SaveInviteModel?>,
                        response: Response<SaveInviteModel?>?
                    ) {
                        if (response != null && response.body() != null && !response.body()!!.error) {
                            openDialog(stylist)
                        } else {
                            Utils.ShowInfoDialog(this@SearchActivity, response?.body()?.message)
                        }
                    }
                })
        }
    }

    override fun bookStylist(stylist: StylistsProfileModel.Profile?) {
        stylist?.let { openBook(it) }
    }

    override fun viewLocation(address: String) {
        // Builds a geo query URI with the address URL-encoded and restricts it to the Google Maps
        // package. If that app is missing, ActivityNotFoundException is caught and only printed.
        val gmmIntentUri = "geo:0,0?q=${Uri.encode(address)}".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply { setPackage("com.google.android.apps.maps") }
        try {
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun viewStylistProfile(portfolioUrl: String?) {
        portfolioUrl?.let {
            // A null or empty portfolio URL is ignored; any other value opens in whatever app
            // handles ACTION_VIEW.
            if (it.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, portfolioUrl.toUri()))
        }
    }

    /**
     * Called from the adapter's retry row, and reruns the failed load through the view model.
     */
    override fun onRetryClicked() {
        stylistViewModel.retry()
    }
}
