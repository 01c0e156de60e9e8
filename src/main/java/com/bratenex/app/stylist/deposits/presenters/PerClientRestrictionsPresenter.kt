/*
 * Loads the stylist's deposit policy and client list and sends each client's restriction flags
 * back to the server through Retrofit. getStylistPolicy stores the policy and only then asks
 * ClientsManager for clients. The clientsObservable subscription made in init receives that list
 * and every later list from searchClients, flattens the sub-clients and passes them to the view
 * together with the stored policy. saveClientFeeOptions posts four 0/1 flags for one sub-client,
 * and onDestroy detaches the view and disposes the subscription.
 */
package com.bratenex.app.stylist.deposits.presenters

import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.deposits.contracts.ClientRestrictionsContract
import com.bratenex.app.stylist.deposits.models.ClientFeeOptions
import com.bratenex.app.stylist.deposits.models.ClientsListModel
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.managers.ClientsManager
import com.bratenex.core.utils.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PerClientRestrictionsPresenter(private var mView: ClientRestrictionsContract.RestrictionView?) : ClientRestrictionsContract.Presenter {

    /**
     * Set only by a successful getStylistPolicy response and null until then. It is passed
     * unchanged to populateAdapter with every client list.
     */
    private var stylistPolicy: DepositsStylistPolicyResponseModel? = null
    private var user : User?
    private val apiService: ApiInterface
    /**
     * A single reused buffer of flattened sub-clients, refilled on each emission, so the view
     * always receives this same list instance.
     */
    private val subClientsModelList: MutableList<ClientsListModel.SubClientsModel>
    private val clientFeeOptionList: MutableList<ClientFeeOptions>
    private val compositeDisposable = CompositeDisposable()

    init{
        this.user = User.getRandom()
        this.apiService = ApiClient.getClient().create(ApiInterface::class.java)
        this.subClientsModelList = mutableListOf()
        this.clientFeeOptionList = mutableListOf()

        // Every clients emission from ClientsManager, including those triggered by searchClients,
        // is handled in populateClientRestrictionsAdapter on the main thread until onDestroy
        // disposes the subscription. Errors go to handleError.
        compositeDisposable.add(
                ClientsManager.clientsObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { clients ->
                                    populateClientRestrictionsAdapter(clients)
                                },
                                { throwable -> handleError(throwable)
                                }))
    }

    private fun populateClientRestrictionsAdapter(clientsListModel: ClientsListModel) {

        // Cleared first so that a new search replaces the previous rows instead of appending to
        // them.
        subClientsModelList.clear()

        // For example, two clients with 2 and 3 sub-clients produce a five-item list. A null or
        // empty clients list shows the empty view instead.
        if (clientsListModel.clients != null && !clientsListModel.clients.isEmpty()) {

            // Flatten the sub-clients of every client into one list
            clientsListModel.clients?.forEach { subClientsModelList.addAll(it.subclients) }

            mView?.populateAdapter(subClientsModelList, stylistPolicy)
        } else {

            mView?.showEmptyView(true)
        }
    }

    private fun handleError(throwable: Throwable) {
        mView?.hideLoadingDialog()
        mView?.showInternetConnectionError()
    }

    override fun saveClientFeeOptions(client: ClientsListModel.SubClientsModel) {
        mView?.showLoadingDialog()
        // Each flag is sent as 1 only when its policy field equals 1. A null field or any other
        // value sends 0, so deposit = 2 is sent as 0.
        apiService.saveclientfeeoptions(
                user?.api_token, client.id,
                if (client.policy.deposit != null && client.policy.deposit == 1)
                    1
                else
                    0,
                if (client.policy.cancel != null && client.policy.cancel == 1)
                    1
                else
                    0,
                if (client.policy.beingLate != null && client.policy.beingLate == 1)
                    1
                else
                    0,
                if (client.policy.reschedule == 1)
                    1
                else
                    0)
                .enqueue(object : Callback<BaseResponse> {
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        mView?.hideLoadingDialog()
                        mView?.showInternetConnectionError()
                    }

                    // The loading dialog is hidden; an unsuccessful response or an error body shows an error.
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        mView?.hideLoadingDialog()
                        val rsp = response.body()
                        // A null body, as from a non-2xx or empty response, is treated as a
                        // connection error. A body without isError shows nothing further.
                        if (rsp == null) mView?.showInternetConnectionError()
                        else if (rsp.isError) mView?.showErrorDialog(rsp.message)
                    }
                })
    }

    override fun getStylistPolicy() {
        // Clients are loaded with an empty search only after the policy arrives, so the first list
        // shows with it. On failure nothing is loaded and an error is shown.
        apiService.getstylistpolicy(user?.api_token)?.enqueue(object : Callback<DepositsStylistPolicyResponseModel> {
            override fun onResponse(call: Call<DepositsStylistPolicyResponseModel>, response: Response<DepositsStylistPolicyResponseModel>) {
                if (response.isSuccessful) {
                    stylistPolicy = response.body()
                    ClientsManager.getClients("")
                } else {
                    mView?.showInternetConnectionError()
                }
            }

            override fun onFailure(call: Call<DepositsStylistPolicyResponseModel>, t: Throwable) {
                mView?.showInternetConnectionError()
            }
        })
    }

    override fun searchClients(name: String) {
        ClientsManager.getClients(name)
    }

    /**
     * After this call, Retrofit callbacks still in flight find mView null and update nothing.
     */
    fun onDestroy() {
        mView = null

        subClientsModelList.clear()
        clientFeeOptionList.clear()

        compositeDisposable.dispose()
    }
}
