package com.bratenex.app.client.notifications.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.client.notifications.adapter.NotificationsAdapter
import com.bratenex.app.client.notifications.adapter.NotificationsAdapterListener
import com.bratenex.app.client.notifications.presenter.NotificationsPresenter
import com.bratenex.app.client.notifications.view.NotificationsView
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentNotificationsBinding
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.viewBinding

class Notifications: Fragment(R.layout.fragment_notifications), NotificationsView, NotificationsAdapterListener{




    private val presenter = NotificationsPresenter(this)
    private val notificationsAdapter = NotificationsAdapter(this)
    private var loadingDialog: MaterialDialog? = null
    private val binding: FragmentNotificationsBinding by viewBinding(FragmentNotificationsBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getStylists below, since the presenter receives its context only here.
        presenter.setContext(requireContext())
        binding.rvNotifications.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvNotifications.adapter = notificationsAdapter
        // Built once per view. It cannot be cancelled by back press or outside tap, so it closes
        // only through hideLoadingDialog.
        loadingDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
       presenter.getStylists()
    }


    /**
     * Presenter teardown runs before the fragment's own destroy.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Messages reload only when request 401 returns RESULT_OK. Any other result keeps the
        // current list.
        if(requestCode == RequestCodes.ADD_STRIPE_CARD && resultCode == Activity.RESULT_OK){
            presenter.getMessages()
        }
    }

    override fun hideLoadingDialog() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()

    }

    override fun showLoadingDialog() {
        // Before onViewCreated the dialog is null, so show and hide do nothing. The isShowing
        // checks prevent a double show or dismiss.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }
    override fun updateNotificationsAdapter(notificationsAdapterItems: ArrayList<Any>) {
        // An empty list shows the placeholder but leaves the adapter's old items in place, hidden.
        if(notificationsAdapterItems.isNotEmpty()){
            binding.rvNotifications.visibility = View.VISIBLE
            binding.noNotifications.visibility = View.GONE
            notificationsAdapter.items = notificationsAdapterItems
        }else{
            binding.rvNotifications.visibility = View.GONE
            binding.noNotifications.visibility = View.VISIBLE
        }
    }

    override fun showInternetError() {
        Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
    }

    override fun clearNotifications(date: MessagesModel.MessageDatesModel) {
       presenter.clearNotifications(date)
    }

    override fun updateUnreadNotificationsCount(unReadNotifications: Int) {
        // Saved in the host activity's own preferences, which are keyed by activity class. With no
        // activity attached, the count is dropped.
        val editor = activity?.getPreferences(Context.MODE_PRIVATE)?.edit()
        editor?.putInt("NumberOfNotifications",unReadNotifications)
        editor?.apply()

    }

    override fun onViewPortfolioClicked(message: MessagesModel.MessageDatesModel.MessageModel) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message.stylist?.portfolioUrl))
        startActivity(intent)
    }

    override fun showInternetConnectionError() {
        Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
    }
}
