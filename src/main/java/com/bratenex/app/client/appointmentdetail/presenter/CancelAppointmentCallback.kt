/*
 * Finishes a cancel request. Any server response, whatever its HTTP status, hides the loading
 * dialog and reloads the appointment detail. A network failure hides the dialog and shows a
 * connection error.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class CancelAppointmentCallback(private val presenter: AppointmentDetailsPresenter) :
    retrofit2.Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        presenter.view?.hideLoadingDialog()
        presenter.getAppointmentDetail(null)
    }

    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {
        presenter.view?.hideLoadingDialog()
        presenter.view?.showInternetConnectionError()
    }
}
