/*
 * Shows a Compose reschedule screen inside a fragment and seeds a RescheduleViewModel with the
 * deposit policy passed in the arguments. newInstance stores the policy model in the arguments
 * bundle. onCreate gets the view model and, only when a new one is built, sends the policy as an
 * UpdateState event. onCreateView renders RescheduleScreen with that view model, so onCreate must
 * run first to set the lateinit field.
 */
package com.bratenex.app.stylist.deposits.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.themeadapter.material.MdcTheme
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel

class RescheduleDetailsFragment : Fragment() {
    private lateinit var rescheduleViewModel: RescheduleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wrapping factory passes creation to the default factory, so the flag turns true only
        // when the provider had no stored instance.
        var viewModelCreated = false
        rescheduleViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                viewModelCreated = true
                return defaultViewModelProviderFactory.create(modelClass)
            }
        })[RescheduleViewModel::class.java]
        // The policy from the arguments is sent only when the view model is newly created, so a
        // surviving view model keeps its state after recreation. A null policy sends no event.
        if (viewModelCreated) arguments?.let {
            (it.getSerializable("ArgDepositsPolicyKey") as DepositsStylistPolicyResponseModel).policy?.let { policy ->
                rescheduleViewModel.onEvent(RescheduleViewModel.Event.UpdateState(policy))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        // The composition is disposed when the view tree's lifecycle is destroyed, which ties it
        // to the fragment's view.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            MdcTheme {
                // Back pops the parent manager's back stack.
                RescheduleScreen(rescheduleViewModel, onClickBack = {
                    parentFragmentManager.popBackStack()
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: DepositsStylistPolicyResponseModel?) =
                RescheduleDetailsFragment().apply {
                    // The key must match the one read in onCreate.
                    val args = Bundle().apply {
                        putSerializable("ArgDepositsPolicyKey", model as DepositsStylistPolicyResponseModel)
                    }
                    arguments = args
                }
    }
}
