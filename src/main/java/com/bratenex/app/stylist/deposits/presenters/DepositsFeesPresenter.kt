/*
 * Presenter for the stylist deposits and fees screen. It reads the payout statements to set the
 * accept-payments switch and saves changes to that switch. It loads the stylist policy, caches it,
 * and turns it into menu items built on an IO thread and delivered on the main thread. Saving a
 * policy type always triggers a fresh policy load. Each view call goes through the nullable mView,
 * so callbacks that arrive after the view is cleared do nothing.
 */
package com.bratenex.app.stylist.deposits.presenters

import com.bratenex.app.R
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.deposits.contracts.DepositsFeesContract
import com.bratenex.app.stylist.deposits.models.DepositsMenuItem
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel
import com.bratenex.app.stylist.deposits.observable.DepositsMenuObservable
import com.bratenex.app.stylist.stripe.models.GetStatementsResponse
import com.bratenex.core.utils.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepositsFeesPresenter(var mView: DepositsFeesContract.View?) : DepositsFeesContract.Presenter {

    /**
     * Every request sends this user's api_token; if user is null, the token passed is null.
     */
    var user: User? = User.getRandom()
    val apiService = ApiClient.getClient().create(ApiInterface::class.java)
    private val depositsMenuObservables = DepositsMenuObservable()
    /**
     * Holds the subscriptions from building the menu so they can be disposed together.
     */
    private var subscriptions = CompositeDisposable()
    /**
     * Set only by a successful getStylistPolicy and never cleared, so it keeps the last good
     * policy.
     */
    var depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel? = null

    private fun createMenu(
        depositsDetailsStatus: Boolean?,
        rsp: DepositsStylistPolicyResponseModel?,
        cancellationStatus: Boolean?,
        appointmentOnlySwitch: Boolean,
        walkIn: Boolean,
        reschedule: Boolean,
        minAge: Int?
    ) {
        // The menu list is built off the main thread and delivered on it, so updateMenuAdapter can
        // touch the view safely; any error goes to handleError.
        depositsMenuObservables.getProfileMenuItems(
            depositsDetailsStatus,
            rsp,
            cancellationStatus,
            appointmentOnlySwitch,
            walkIn,
            reschedule,
            minAge
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res -> updateMenuAdapter(res) }, { error -> handleError(error) }
            ).also {
                subscriptions.add(it)
            }
    }

    override fun getStatements() {
        mView?.showLoadingDialog()
        // Retrofit runs the call asynchronously and, on Android, delivers these callbacks on the
        // main thread.
        val call = apiService?.getStatements(user?.api_token)
        call?.enqueue(object : Callback<GetStatementsResponse> {
            override fun onResponse(
                call: Call<GetStatementsResponse>,
                response: Response<GetStatementsResponse>?
            ) {
                mView?.hideLoadingDialog()
                val rsp = response?.body()
                // A body without the error flag drives the switch, and a flagged body shows its
                // message. A null body, such as a non-2xx reply, only hides the loading dialog.
                if (rsp != null && !rsp.isError)
                    handleSwitchAction(rsp.settings.isStripeAuthorized, rsp.settings.isAcceptPayments)

                else if (response?.body() != null && rsp!!.isError) {
                    mView?.showErrorDialog(rsp.message)
                }
            }

            override fun onFailure(call: Call<GetStatementsResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                // Every transport failure is reported as no internet connection, whatever the
                // throwable is.
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    /**
     * isChecked is sent as given; the view is told true only for 1, so 0 gives false.
     */
    override fun saveAcceptPayments(isChecked: Int) {
        mView?.showLoadingDialog()
        val call = apiService?.saveAcceptPayments(user?.api_token, isChecked)
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mView?.hideLoadingDialog()
                // The explicit == false and == true checks are needed because isError on a
                // nullable body is a nullable Boolean.
                if (response.body() != null && response.body()?.isError == false) {
                    mView?.acceptPaymentsSaved(isChecked == 1)

                } else if (response.body() != null && response.body()?.isError == true) {
                    mView?.showErrorDialog(response.body()?.message)
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    override fun getStylistPolicy() {
        mView?.showLoadingDialog()
        val call = apiService?.getstylistpolicy(user?.api_token)
        call?.enqueue(object : Callback<DepositsStylistPolicyResponseModel> {
            override fun onResponse(
                call: Call<DepositsStylistPolicyResponseModel>,
                response: Response<DepositsStylistPolicyResponseModel>?
            ) {
                mView?.hideLoadingDialog()

                val rsp = response?.body()
                if (rsp != null && !rsp.isError) {
                    // The policy is cached before the menu is built so that getDepositsPoicyModel
                    // can return it as soon as the menu arrives.
                    depositsStylistPolicyResponseModel =rsp
                    // Each flag is true only for an exact match. A policy with type "walk-in"
                    // gives appointment-only false and walk-in true. A null policy makes every
                    // flag false and the age limit null.
                    createMenu(
                        rsp.policy?.deposit == 1,
                    rsp,
                        rsp.policy?.cancel == 1,
                        rsp.policy?.type == APPOINTMENT_ONLY,
                        rsp.policy?.type == WALK_IN,
                        rsp.policy?.reschedule == 1,
                        rsp.policy?.ageLimit
                    )
                } else if (response?.body() != null && rsp!!.isError) {
                    mView?.showErrorDialog(rsp.message)
                }
            }

            override fun onFailure(
                call: Call<DepositsStylistPolicyResponseModel>,
                t: Throwable
            ) {
                mView?.hideLoadingDialog()
                mView?.showErrorDialog(R.string.no_internet_connection)
            }

        })
    }

    override fun saveStylistPolicy(saveStylistPolicyModel: SaveStylistPolicyModel) {
        // Only the policy type and the token are sent; every other parameter is null. This method
        // shows no loading dialog itself, but the reload that follows does.
        val call = apiService?.saveStylistPolicy(user?.api_token,
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            saveStylistPolicyModel.type, null
        )
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                val rsp = response.body()

                if (response.body() != null && rsp?.isError == true) {
                    mView?.showErrorDialog(response.body()?.message)
                }
                // Reload the policy whether or not saving succeeded
                getStylistPolicy()
            }
            // Unlike a response, a failure does not reload the policy.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                mView?.showErrorDialog(R.string.no_internet_connection)
            }
        })
    }

    /**
     * Returns null until the first successful policy load.
     */
    override fun getDepositsPoicyModel(): DepositsStylistPolicyResponseModel? {
        return  depositsStylistPolicyResponseModel
    }

    companion object {
        /**
         * These values are matched exactly against the policy type string from the server.
         */
        const val APPOINTMENT_ONLY = "appointment-only"
        const val WALK_IN = "walk-in"
    }
    /**
     * Only an explicit false maps to 0. Both true and null authorization map to 1.
     */
    private fun handleSwitchAction(isStripeAuthorized: Boolean?, isAcceptPayments: Boolean?) {
        if (isStripeAuthorized == false)
            mView?.updateSwitchState(isAcceptPayments, 0)
        else
            mView?.updateSwitchState(isAcceptPayments, 1)
    }

    private fun updateMenuAdapter(menuItems: List<DepositsMenuItem>) {
        mView?.onMenuCreated(menuItems)

    }

    /**
     * Errors from building the menu stop here, so the view gets no menu update and no error
     * dialog.
     */
    private fun handleError(error: Throwable) {
    }
}
