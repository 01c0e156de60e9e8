/*
 * Turns special-offer reads and writes into ApiInterface calls, each sending the api_token of
 * User.getRandom() and returning that call's Observable.
 */
package com.bratenex.app.stylist.specialoffers.repository

import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.stylist.specialoffers.data.SaveSpecialOfferObject
import com.bratenex.app.stylist.specialoffers.data.SpecialOfferObject
import com.bratenex.core.utils.User

import io.reactivex.Observable

class SpecialOffersRepository(val apiInterface: ApiInterface) {

    fun getSpecialOffer(idStylist: String?): Observable<SpecialOfferObject> {

        // If User.getRandom() returns null, a null token is passed on instead of failing here.
        return apiInterface.getspecialoffer(User.getRandom()?.api_token,idStylist).doOnNext {
        }
    }

    fun saveSpecialOffer(enabled :Int,text : String, restricted: Int?, zipCode: String?): Observable<SaveSpecialOfferObject> {

        // The !! throws NullPointerException before any request when User.getRandom() returns
        // null.
        return apiInterface.savespecialoffer(User.getRandom()!!.api_token,enabled,text,restricted,zipCode).doOnNext {
        }
    }
}
