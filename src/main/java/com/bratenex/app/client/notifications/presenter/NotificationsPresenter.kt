/*
 * The Dagger component fills userRepo during construction. getStylists loads the stylist list and
 * only then calls getMessages, whose reply onMessagesReceived flattens into one list: each date
 * that has unseen messages, followed by those messages with a stylist attached, plus the unread
 * total. clearNotifications marks a date seen and reloads only the messages, keeping the stylists
 * already held. Every request runs on the io scheduler, reports on the main thread and is added to
 * compositeDisposable; onDestroy disposes them and drops the view, and each failure hides the
 * loader and shows the internet error.
 */
package com.bratenex.app.client.notifications.presenter

import android.content.Context
import com.bratenex.app.client.notifications.view.NotificationsView
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.app.stylist.notifications.models.MessagesModel
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.utils.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The client's notifications: the unseen messages under their date headers, each message with its
 * stylist (for the portfolio button).
 */
class NotificationsPresenter(var view: NotificationsView?) {
    @Inject
    lateinit var userRepo: UserRepo
    private var context: Context? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once at construction; when it is null, every request sends a null token.
     */
    private val user: User? = User.getRandom()
    private val apiService = ApiClient.getClient().create(ApiInterface::class.java)
    /**
     * Empty until getStylists succeeds, so calling getMessages first attaches only the stylists
     * the server already sent.
     */
    private var stylists: List<StylistsModel.StylistModel> = emptyList()

    init {
        DaggerAppComponent.builder().coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance() as Context))
            .build()
            .inject(this)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun onDestroy() {
        // A disposed CompositeDisposable disposes anything added later at once, so this presenter
        // makes no further requests after onDestroy.
        compositeDisposable.dispose()
        view = null
    }

    /** The stylists come first so each message can be given its sender's stylist; then the messages. */
    fun getStylists() {
        view?.showLoadingDialog()
        compositeDisposable.add(apiService.getStylistsObservable(user?.api_token)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stylists = it.stylists; getMessages() }, { handleError() }))
    }

    fun getMessages() {
        view?.showLoadingDialog()
        compositeDisposable.add(apiService.getNotificationsObservable(user?.api_token)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMessagesReceived(it) }, { handleError() }))
    }

    /** Marks the header's date as seen on the server, then lists again. */
    fun clearNotifications(date: MessagesModel.MessageDatesModel) {
        view?.showLoadingDialog()
        compositeDisposable.add(apiService.seenMessagesObservable(user?.api_token, date.date)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getMessages() }, { handleError() }))
    }

    private fun onMessagesReceived(messages: MessagesModel) {
        view?.hideLoadingDialog()
        val items = ArrayList<Any>()
        var unread = 0
        messages.messagesDates?.forEach { date ->
            val unseen = date.messagesList.orEmpty().filter { it.seen == 0 }
            // A date with no unseen messages gets no header. Dates A (two unseen, one seen) and B
            // (all seen) give items [A, m1, m2] and unread 2.
            if (unseen.isNotEmpty()) {
                items.add(date)
                // Keeps a stylist the server already sent; otherwise takes the first stylist whose
                // id equals fromUserId, or null if none matches.
                unseen.forEach { m -> m.stylist = m.stylist ?: stylists.find { it.id == m.fromUserId } }
                items.addAll(unseen)
                unread += unseen.size
            }
        }
        view?.updateNotificationsAdapter(items)
        view?.updateUnreadNotificationsCount(unread)
    }

    private fun handleError() {
        view?.hideLoadingDialog()
        view?.showInternetError()
    }
}
