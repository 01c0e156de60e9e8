/*
 * A base fragment inflates its layout, requires the host activity to implement
 * StylistMainInterface, and on every resume sets the host toolbar's title and navigation button
 * before calling the subclass's onResume(titleRes) hook. The title resource survives recreation
 * because onSaveInstanceState writes it and onCreate reads it back. Subclasses do their view setup
 * in the three-argument onViewCreated, which runs only after onAttach has stored the callback and
 * context. The loading and message dialogs are built lazily on first use and are closed in
 * onPause.
 */
package com.bratenex.core.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.BuildConfig
import com.bratenex.core.R
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager

/**
 * viewType is read on every resume to pick the toolbar button: Child asks the host for a back
 * button, Parent for a home button.
 */
abstract class RMSFragment(@LayoutRes val layoutRes: Int, @StringRes titleRes: Int, private var viewType: ViewType) : Fragment(layoutRes) {
    companion object {
        const val TAG = "RMSFragment"
        private const val TITLE_RES = "title_res"
    }

    /**
     * Kept in the saved state, so a fragment the system recreates through its no-argument
     * constructor gets back the title it was opened with.
     */
    @StringRes
    var titleRes = titleRes
        private set

    /**
     * Set in onAttach from the host activity, so it can be used from onViewCreated onward.
     */
    protected lateinit var fragmentCallback: StylistMainInterface
    protected lateinit var mContext: Context
    /**
     * Stays true only until the first showLoadingDialog(true) call.
     */
    private var firstLoading = true

    /**
     * Receives the current titleRes, which may already have been restored from saved state.
     */
    abstract fun onViewCreated(view: View, savedInstanceState: Bundle?, @StringRes titleRes: Int)
    /**
     * Runs last in onResume, so an override sees the toolbar title and button already set; the
     * default only logs in debug builds.
     */
    open fun onResume(@StringRes titleRes: Int) {
        if (BuildConfig.DEBUG) {
            Log.w(TAG, "${this::class.java} onResume(titleRes) call but not implemented")
        }
    }

    /**
     * Lazy, so the dialog is built only after onAttach has set mContext; a tap outside the dialog
     * does not close it.
     */
    protected val loadingDialog by lazy {
        MaterialDialog(mContext).title(R.string.loading).message(R.string.please_wait).cancelOnTouchOutside(false).customView(R.layout.progress_dialog)
    }

    /**
     * Not cancelable, so only the OK button closes it.
     */
    protected val messageDialog by lazy {
        MaterialDialog(mContext)
            .title(R.string.confirm)
            .message(R.string.service_not_available_text)
            .cancelable(false)
            .positiveButton(R.string.ok, null) {
                it.dismiss()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws if the host does not implement the interface, and the rethrow names
            // the activity in the message.
            fragmentCallback = context as StylistMainInterface
            mContext = context
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement StylistMainInterface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt falls back to the current value when the key is absent, so a first creation keeps
        // the constructor's title.
        savedInstanceState?.let { titleRes = it.getInt(TITLE_RES, titleRes) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TITLE_RES, titleRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::fragmentCallback.isInitialized && ::mContext.isInitialized) {
            onViewCreated(view, savedInstanceState, titleRes)
        }
    }

    override fun onResume() {
        super.onResume()
        // A key accepted by StringManager is shown through StringManager's text; otherwise the raw
        // resource id goes to the setToolbarTitle overload that takes an id.
        if (StringManager.isKeyValid(titleRes))
            fragmentCallback.setToolbarTitle(StringManager.getString(titleRes))
        else
            fragmentCallback.setToolbarTitle(titleRes)

        when (viewType) {
            ViewType.Child -> fragmentCallback.setBackButton()
            ViewType.Parent -> fragmentCallback.setHomeButton()
        }

        onResume(titleRes)
    }

    override fun onPause() {
        super.onPause()
        // Reading isShowing builds each lazy dialog if it has not been built yet.
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
        if (messageDialog.isShowing)
            messageDialog.dismiss()
    }

    /**
     * Muestra un [MaterialDialog] de carga, parametriza el [View] de la [Fragment] con [View.GONE] y [View.VISIBLE]
     *
     * @param loading [Boolean]
     */
    protected fun showLoadingDialog(loading: Boolean) {
        if (loading) {
            loadingDialog.show()
            // Trace: the first true call hides the view while loading and clears firstLoading; a
            // second true call leaves the view visible; any false call dismisses the dialog and
            // shows the view.
            view?.visibility = if (firstLoading) View.GONE else View.VISIBLE
            firstLoading = false
        } else if (!loading) {
            loadingDialog.dismiss()
            view?.visibility = View.VISIBLE
        }
    }

    protected fun openTermsAndConditionDialog() {
        // Builds a new dialog on each call, and trimMargin strips everything up to each leading
        // "|", so the six bullets start at column zero.
        MaterialDialog(requireContext()).title(text = StringManager.getString(R.string.various_terms_and_conditions)).message(
            text = """
                |• ${StringManager.getString(R.string.marketing_text_messages_terms_and_conditions_1)}
                |• ${StringManager.getString(R.string.marketing_text_messages_terms_and_conditions_2)}
                |• ${StringManager.getString(R.string.marketing_text_messages_terms_and_conditions_3)}
                |• ${StringManager.getString(R.string.marketing_text_messages_terms_and_conditions_4)}
                |• ${StringManager.getString(R.string.marketing_text_messages_terms_and_conditions_5)}
                |• ${StringManager.getString(R.string.marketing_text_messages_terms_and_conditions_6)}
                """.trimMargin()
        ).positiveButton(R.string.ok) {
            it.dismiss()
        }.show()
    }
}
