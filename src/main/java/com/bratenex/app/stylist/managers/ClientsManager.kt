/*
 * Singleton that fetches and deletes the current user's clients through the API and publishes each
 * fetched list on clientsObservable. Requests run on the io scheduler and deliver on the Android
 * main thread. Each subscription sits in a shared CompositeDisposable until it finishes. A
 * successful delete starts a fresh unfiltered fetch, so listeners receive the updated list.
 */
package com.bratenex.app.stylist.managers

import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.deposits.models.ClientsListModel
import com.bratenex.core.utils.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ClientsManager {

    /**
     * Read on each access, so later changes to the user are picked up here.
     */
    val user: User? get() = User.getRandom()

    val apiService = ApiClient.getClient()
        .create(ApiInterface::class.java)

    /**
     * The setter is private so that only handleError can swap in a new subject; subscribers
     * holding the old reference stop receiving after an error.
     */
    var clientsObservable: Subject<ClientsListModel> = PublishSubject.create<ClientsListModel>()
        private set

    private val compositeDisposable = CompositeDisposable()

    fun getClients(keyword: String) {
        // Each request carries the current time to the minute, formatted with US-locale digits.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        var disposable: Disposable? = null
        // disposable is declared before it is assigned so that the doFinally lambda can refer to
        // it. doFinally runs after success, error or dispose and calls delete, which takes the
        // disposable out of the composite without disposing it.
        disposable = apiService?.getclientslistObservable(user?.api_token, keyword, sdf.format(Date()), 1)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally { disposable?.let { compositeDisposable.delete(it) } }
                ?.subscribe(::updateClients, ClientsManager::handleError)?.apply {
                    compositeDisposable.add(this)

                }
    }

    private fun updateClients(clientsListModel: ClientsListModel) {
        clientsObservable.onNext(clientsListModel)
    }

    private fun handleError(error: Throwable) {
        error.printStackTrace()
        // onError is called only when someone is listening. It terminates the subject, so the
        // screens that subscribe after it get a fresh one.
        if (clientsObservable.hasObservers()) {
            clientsObservable.onError(error)
            clientsObservable = PublishSubject.create()
        }
    }

    fun deleteClient(id: Int) {
        var disposable: Disposable? = null
        disposable = apiService?.deleteclientObservable( user?.api_token, id)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally { disposable?.let { compositeDisposable.delete(it) } }
                ?.subscribe(::clientDeletedConfirmation, ClientsManager::handleError)?.apply {
                    compositeDisposable.add(this)

                }
    }

    private fun clientDeletedConfirmation(responseBody: ResponseBody?) {
        getClients("")
    }
}
