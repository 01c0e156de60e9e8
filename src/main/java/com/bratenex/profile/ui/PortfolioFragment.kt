/*
 * Shows portfolio images in a two-column grid and lets the user add, rotate, delete, open or share
 * them. The view model's loading, error and image LiveData drive the UI, while the adapter's
 * listener callbacks and the click handlers send user actions back to the view model. The picker
 * dialog returns a URI, which is passed to the view model for saving. onViewCreated must create
 * the loading dialog before it registers the observers, because the loading observer shows and
 * hides that dialog.
 */
package com.bratenex.profile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.showLongToast
import com.bratenex.core.showToast
import com.bratenex.core.viewBinding
import com.bratenex.core.net.models.portfolio.PortfolioImage
import com.bratenex.core.utils.DialogUtils
import com.bratenex.profile.R
import com.bratenex.profile.adapters.PortfolioImageListener
import com.bratenex.profile.adapters.PortfolioImagesAdapter
import com.bratenex.profile.databinding.FragmentPortfolioBinding
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType

class PortfolioFragment :
    Fragment(R.layout.fragment_portfolio),
    PortfolioImageListener {

    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    private val viewModel by viewModels<PortfolioViewModel>()
    private val binding by viewBinding<FragmentPortfolioBinding> { FragmentPortfolioBinding.bind(it) }
    /**
     * Created in onViewCreated and dismissed and cleared in onDestroyView, so the dialog never
     * outlives the view that owns its context.
     */
    private var loading: MaterialDialog? = null

    /**
     * Gets this fragment as its listener, so the add, rotate and delete taps in the grid arrive at
     * the overrides below.
     */
    private val portfolioImagesAdapter = PortfolioImagesAdapter(this)

    companion object {
        @JvmStatic
        fun newInstance(): PortfolioFragment {
            return PortfolioFragment()
        }

        const val TYPE_VIEW_PORTFOLIO = 0
        const val TYPE_SEND_PORTFOLIO = 1
    }

    /**
     * Every picker opened from this fragment shares this setup, which offers both the camera and
     * the gallery.
     */
    private val pickSetup = PickSetup()
        .setPickTypes(EPickType.CAMERA, EPickType.GALLERY)
        .setMaxSize(100)
        .setFlip(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's views are nullable, so if a view is missing, the safe calls skip the setup
        // without failing.
        binding.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView?.adapter = portfolioImagesAdapter
        createLoadingDialog()
        setupUIObservers()
        setupEvents()
    }

    override fun onDestroyView() {
        loading?.dismiss()
        loading = null
        super.onDestroyView()
    }

    private fun setupEvents() {
        // The URL is read when the user clicks rather than when the listener is set, so the
        // current value is used; a null or empty URL shows the load error toast.
        binding.viewPortfolio?.setOnClickListener {
            val url = viewModel.getPortfolioURL()
            if (!url.isNullOrEmpty()) {
                val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
                // An ACTION_VIEW intent fails with ActivityNotFoundException when no app can
                // handle it, and here that case becomes a toast.
                try {
                    startActivity(viewIntent)
                } catch (e: ActivityNotFoundException) {
                    showLongToast("You don't have any browser installed.")
                }
            } else {
                showLongToast(getString(R.string.portfolio_load_error))
            }
        }
        binding.sendPortfolio?.setOnClickListener {
            val url = viewModel.getPortfolioURL()
            if (!url.isNullOrEmpty()) {
                // The URL is sent as plain text through a chooser titled with the share string.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }
                val shareIntent =
                    Intent.createChooser(
                        sendIntent,
                        getString(R.string.share_portfolio_pictures)
                    )
                startActivity(shareIntent)
            } else {
                showLongToast(getString(R.string.portfolio_load_error))
            }
        }
    }

    private fun createLoadingDialog() {
        loading = MaterialDialog(requireContext())
            .title(res = R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(res = R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so none of them fires after the view is
     * destroyed.
     */
    private fun setupUIObservers() {
        viewModel.loading.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { isLoading ->
                loading?.run {
                    if (isLoading) {
                        show()
                    } else dismiss()
                }
            })

        viewModel.error.observe(viewLifecycleOwner, Observer { errorMessage ->
            if (errorMessage != null && isAdded) {
                DialogUtils.showInfoDialog(errorMessage, context)
            }
        })

        viewModel.portfolioImages.observe(viewLifecycleOwner) { images ->
            val items = mutableListOf<Any>()
            // first item is the adapter's header row
            items.add("Header")
            // For example, three images give four items: the header at index 0 and the images at
            // indexes 1 to 3.
            items.addAll(images)
            // Each new emission replaces the whole list.
            portfolioImagesAdapter.items = items
        }
    }

    override fun onAddImagePressed() {
        // Passes null as the target image; this is the only caller, so savePicture always receives
        // null from this fragment.
        openPickupGallery(null)
    }

    override fun onRotate(image: PortfolioImage, rotation: Float) {
        viewModel.rotatePortfolioPicture(image, rotation)
    }

    override fun onDeletePicturePressed(image: PortfolioImage) {
        // Deletion happens only on the positive button; cancel just closes the dialog.
        MaterialDialog(requireContext())
            .title(res = R.string.delete_picture)
            .message(res = R.string.are_u_sure_you_want_to_delete_picture)
            .positiveButton(R.string.yes) {
                it.dismiss()
                viewModel.deletePortfolioPicture(image)
            }
            .negativeButton(R.string.cancel_text) {
                it.dismiss()
            }
            .show()
    }

    private fun openPickupGallery(portfolioImage: PortfolioImage?) {
        PickImageDialog.build(pickSetup)
            .setOnPickResult { result: PickResult? ->
                if (result?.error == null && result != null) {
                    handleGalleryResult(result, portfolioImage)
                } else {
                    showToast(getString(R.string.picture_not_loaded))
                }
            }
            .show(childFragmentManager)
    }

    private fun handleGalleryResult(pickResult: PickResult, portfolioImage: PortfolioImage?) {
        // Only the picked URI is forwarded; the rest of the PickResult is ignored.
        val uri = pickResult.uri
        viewModel.savePicture(uri, portfolioImage)
    }
}
