package com.bratenex.marketing.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.accompanist.themeadapter.material.MdcTheme
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.marketing.R
import com.bratenex.marketing.viewmodel.SocialLinksViewModel

/**
 * Social Links Fragment using Jetpack Compose
 *
 * Displays social media links and pops the back stack when navigating back
 */
class SocialLinks : Fragment() {

    /**
     * Scoped to this fragment, so state outlives its view.
     */
    private val viewModel: SocialLinksViewModel by viewModels()
    protected lateinit var fragmentCallback: StylistMainInterface

    companion object {
        @JvmStatic
        fun newInstance(): SocialLinks = SocialLinks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // onResume needs this host callback, so a host not implementing StylistMainInterface
            // fails here with a clearer message.
            fragmentCallback = requireContext() as StylistMainInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement StylistMainInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed, not on window
            // detach, matching the view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    SocialLinksScreen(
                        viewModel = viewModel,
                        onNavigateBack = {
                            // Navigate back - just pop the back stack
                            parentFragmentManager.popBackStack()
                        }
                    )
                }
            }
        }
    }

    /**
     * Called when the Fragment becomes active or is resumed
     */
    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the toolbar shows this screen's title again after returning
        // from another fragment.
        fragmentCallback.setToolbarTitle(R.string.social_links)
        fragmentCallback.setBackButton()
    }

}
