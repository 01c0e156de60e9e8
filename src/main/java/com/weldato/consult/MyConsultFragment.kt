/*
 * Hosts the consult screen inside a Fragment by returning a ComposeView that draws MyConsultScreen
 * under MdcTheme. onCreate gets the MyConsultViewModel and, when arguments exist, passes it the
 * stylist id. The companion's newInstance overloads build the fragment with or without that
 * argument.
 */
package com.weldato.consult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.themeadapter.material.MdcTheme
import com.weldato.consult.viewmodels.MyConsultViewModel

/**
 * The client's hair and scalp consults, one pager page per stylist; opened on the stylist given
 * by newInstance(stylistId), or on the first page.
 */
class MyConsultFragment : Fragment() {
    private lateinit var viewModel: MyConsultViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation and configuration changes.
        viewModel = ViewModelProvider(this)[MyConsultViewModel::class.java]
        // newInstance() sets no arguments, so the scroll target stays unset; with arguments,
        // getInt gives 0 if the key is missing.
        arguments?.let { viewModel.setScrollToStylistID(it.getInt(ARG_STYLIST_ID)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also {
            // The composition is disposed when the fragment's view lifecycle ends, not the
            // fragment's own, which keeps it from outliving the view.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent { MdcTheme { MyConsultScreen(viewModel) } }
        }

    companion object {
        /**
         * Used only by newInstance(stylistId) and onCreate.
         */
        private const val ARG_STYLIST_ID = "stylist_id"

        @JvmStatic
        fun newInstance() = MyConsultFragment()

        @JvmStatic
        fun newInstance(stylistId: Int) = MyConsultFragment().apply {
            arguments = Bundle().apply { putInt(ARG_STYLIST_ID, stylistId) }
        }
    }
}
