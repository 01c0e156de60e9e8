/*
 * Drives the stylist list screen by enqueuing Retrofit calls and reporting their outcomes to the
 * view, reached only through safe calls. The referral flow runs in order. setReferalTexts stores
 * the message pieces. referStylist stores the stylist and asks the view to check SMS permission.
 * showReferralDialog shows that stylist. sendReferal validates the input, posts the referral, then
 * sends an SMS built from the stored texts and the stylist's name. Every request carries the
 * api_token of the user read at construction, and a successful delete reloads the list.
 */
package com.bratenex.app.client.mystylists.presenter

import com.bratenex.app.R
import com.bratenex.app.client.mystylists.models.Stylist
import com.bratenex.app.client.mystylists.views.StylistView
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.stylist.managers.ClientsManager
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.StylistsModel.StylistModel
import com.bratenex.core.utils.User

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StylistPresenterImpl(view: StylistView) : StylistPresenter {
    /**
     * Nullable and always used with ?., so once it is null, later callbacks skip every view
     * update.
     */
    var view: StylistView? = view
    /**
     * Set by referStylist. showReferralDialog, sendReferal and the SMS text read it, and they pass
     * null id and name if it was never set.
     */
    var stylist: Stylist? = null
    val user: User? = User.getRandom()
    /**
     * Pieces of the referral SMS, set by setReferalTexts. A null text1 is formatted as the word
     * "null".
     */
    var text1: String? = null
    var text2: String? = null
    var text3: String? = null

    override fun setReferalTexts(text1: String?, text2: String, text3: String) {
        this.text1 = text1
        this.text2 = text2
        this.text3 = text3
    }

    override fun getStylists() {
        view?.showLoadingDialog(javaClass.name)
        val apiService =
            ApiClient.getClient().create(ApiInterface::class.java)
        val call = apiService.getStylists(user?.api_token)
        call.enqueue(object : Callback<StylistsModel> {
            override fun onResponse(
                call: Call<StylistsModel>,
                response: Response<StylistsModel>
            ) {
                view?.hideLoadingDialog()
                // Any HTTP status reaches this branch. A response without a body passes null to
                // displayStylists.
                view?.displayStylists(response.body()?.stylists)
            }

            override fun onFailure(call: Call<StylistsModel>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showNotInternetConnectionErrorDialog()
            }
        })
    }

    override fun openInviteStylist() {
        view?.openInviteStylist()
    }

    override fun referStylist(stylist: Stylist) {
        this.stylist = stylist
        view?.checkPermissionForSms()
    }

    override fun askPermissionForSms() {
        view?.askPermissionForSms()
    }

    override fun showReferralDialog() {
        view?.showReferralDialog(stylist)
    }

    override fun sendReferal(name: String, phone: String) {
        // Both checks run so that both error hints get updated
        val isNameValid = checkName(name)
        // checkPhoneNumber runs before && can short-circuit. With name "Al" and phone "123", both
        // checks fail, both errors show, and no request is sent.
        if (checkPhoneNumber(phone) && isNameValid) {
            view?.hideReferalDialog()
            view?.showLoadingDialog(javaClass.name)


            val apiService =
                ApiClient.getClient().create(ApiInterface::class.java)
            val call = apiService.setreferral(user?.api_token, stylist?.id, name, phone)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The loading dialog stays up until the SMS call finishes. Any HTTP status for
                    // the referral leads here.
                    sendTwillioSMS(phone)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    view?.hideLoadingDialog()
                    view?.showNotInternetConnectionErrorDialog()
                }
            })
        }
    }

    override fun checkPhoneNumber(text: String?): Boolean {
        // Null maps to length -1 and fails. A 7-character text like "1234567" fails before
        // Utils.isValidCellPhone runs, and 8 or more characters still need that check to pass.
        return if ((text?.length ?: -1) < 8 || !Utils.isValidCellPhone(text)) {
            view?.showPhoneNumberError()
            false
        } else {
            view?.hidePhoneNumberError()
            true
        }
    }

    override fun checkName(text: String?): Boolean {
        var response = true
        // Fewer than 3 characters fails, and null counts as -1. So "Jo" fails and "Joe" passes.
        if ((text?.length ?: -1) < 3) {
            view?.showNameError()
            response = false
        } else {
            view?.hideNameError()
        }
        return response
    }

    private fun sendTwillioSMS(contactNumber: String) {
        // When ClientsManager.apiService is null, call is null and no SMS request is made.
        val call = ClientsManager.apiService?.sendTwilioSms(
            user?.api_token,
            null,
            contactNumber.trim(),
            String.format(
                "%s %s%s %s %s",
                text1,
                stylist?.name,
                text2,
                stylist?.name,
                text3
            )
        )
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>?,
                response: Response<BaseResponse>?
            ) {
                view?.hideLoadingDialog()
                // An error body shows its message and returns. A success body reports the
                // referral. A null body only hides the dialog.
                if (response?.body() != null && response.body()?.isError() == true) {
                    view?.showErrorDialog(
                        response.body()?.message
                    )
                    return
                }
                if (response?.body() != null && response.body()?.isError() == false) {
                    view?.succesfulyRefered()
                }
            }

            override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
                view?.hideLoadingDialog()
                view?.showNotInternetConnectionErrorDialog()
            }
        })
    }

    override fun saveStylistPolicyAgreement(stylist: StylistModel) {
        // No loading dialog is shown for this call. Only a non-error body moves on to booking with
        // the same stylist.
        ApiClient.getClient().create(ApiInterface::class.java)
            .saveStylistPolicyAgreement(
                user?.api_token,
                stylist.id,
                user?.user_id?.toInt(),
                1,
            ).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>?, response: Response<BaseResponse>?) {

                    val result = response?.body()
                    if (result != null) {
                        if (!result.isError()) {
                            view?.navigateToBookClient(stylist = stylist)
                        } else {
                            view?.showErrorDialog(result.message)
                        }
                    } else {
                        view?.showErrorDialogFromRes(R.string.error_occurred)
                    }
                }

                override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
                    view?.showNotInternetConnectionErrorDialog()
                }
            })
    }

    override fun deleteStylist(stylist: StylistModel) {
        view?.showLoadingDialog(javaClass.name)

        val apiService = ApiClient.getClient().create(ApiInterface::class.java)

        val call = apiService.deletestylist(user?.api_token, stylist.id.toString())

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // getStylists shows and then hides its own loading dialog around the reload.
                // stylistDeleted fires at once, before the new list arrives, for any HTTP status.
                getStylists()
                view?.stylistDeleted()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                view?.hideLoadingDialog()
                view?.showErrorDialogFromRes(R.string.no_internet_connection)
            }
        })
    }
}
