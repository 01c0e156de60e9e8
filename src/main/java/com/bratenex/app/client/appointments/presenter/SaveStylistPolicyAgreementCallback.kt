/*
 * A Retrofit callback that runs the completion only when the response body reports no error. In
 * every other case it shows an error dialog through the presenter's view.
 */
package com.bratenex.app.client.appointments.presenter

import com.bratenex.app.R
import com.bratenex.app.common.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveStylistPolicyAgreementCallback(
    private val completion: () -> Unit,
    private val presenter: MyAppointmentsPresenter
) : Callback<BaseResponse> {
    /**
     * Every transport failure is shown as the no-connection dialog, whatever the Throwable is.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        presenter.view?.showNotInternetConnectionErrorDialog()
    }

    override fun onResponse(call: Call<BaseResponse>?, response: Response<BaseResponse>?) {
        response?.body()?.let {
            if (!it.isError) {
                completion()
            } else {
                presenter.view?.showErrorDialog(it.message)
            }
        } ?: presenter.view?.showErrorDialogFromRes(R.string.error_occurred)
    }
}
