/*
 * Turns the repository's special-offer fetch and save streams into streams of response objects
 * that never end in an error. Each stream is debounced by 400 ms. Each value is then wrapped with
 * a status message, and any upstream error becomes one final response that carries the throwable.
 * The repository is the only state held.
 */
package com.bratenex.app.stylist.specialoffers.viewsmodel

import com.bratenex.app.stylist.specialoffers.data.SaveSpecialOfferResponse
import com.bratenex.app.stylist.specialoffers.data.SpecialOfferResponse
import com.bratenex.app.stylist.specialoffers.repository.SpecialOffersRepository

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class SpecialOffersViewModel(val specialOffersRepository: SpecialOffersRepository) {

    /**
     * Because of onErrorReturn, subscribers get an error only as a SpecialOfferResponse with a
     * null specialOfferObject, followed by completion, never as onError.
     */
    fun getSpecialOffer(idStylist: String?): Observable<SpecialOfferResponse> {
        return specialOffersRepository.getSpecialOffer(idStylist)
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { specialOffer -> SpecialOfferResponse(specialOfferObject = specialOffer, message = "Special Offer Returned", error = null) }
            .onErrorReturn{ error -> SpecialOfferResponse(specialOfferObject = null, message = "Error Returned", error = error)}
    }

    /**
     * On success the wrapped value is a copy() of what the repository emitted. On failure the
     * payload is null and the throwable is the third argument.
     */
    fun saveSpecialOffer(enabled: Int, text: String, restricted: Int?, zipCode: String?): Observable<SaveSpecialOfferResponse> {
        return specialOffersRepository.saveSpecialOffer(enabled, text, restricted, zipCode)
            .debounce(400, TimeUnit.MILLISECONDS)
            .map { response -> SaveSpecialOfferResponse(response.copy(), "Special Offer Saved")}
            .onErrorReturn { error -> SaveSpecialOfferResponse(null, "An error occurred", error)}
    }

}
