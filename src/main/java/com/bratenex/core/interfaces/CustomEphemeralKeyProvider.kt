/*
 * Fetches a Stripe ephemeral key from the backend for the locally stored user and passes it to
 * Stripe's key listener, reporting the outcome through a Boolean completion callback. Construction
 * injects the repositories, and createEphemeralKey then runs the request on a background IO scope.
 * Each branch reports to the listener and then calls completion.
 */
package com.bratenex.core.interfaces

import com.google.gson.Gson
import com.bratenex.core.App
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.OldVersionEphemeralKeyModel
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CustomEphemeralKeyProvider(
  private val userID: Long?,
  private val completion: (Boolean) -> Unit
) : EphemeralKeyProvider {
  
  /**
   * Filled by the injection in init; both are lateinit, so they are usable only once construction
   * has finished.
   */
  @Inject lateinit var paymentsRepo: PaymentsRepo
  @Inject lateinit var userRepo: UserRepo
  /**
   * SupervisorJob keeps one failed launch from cancelling the scope, so later key requests still
   * run; listener and completion calls happen on an IO thread.
   */
  private val workScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  init {
    CoreInjectHelper.provideCoreComponent(App.instance).inject(this)
  }

  override fun createEphemeralKey(
    apiVersion: String,
    keyUpdateListener: EphemeralKeyUpdateListener
  ) {
    workScope.launch {
      val user = userRepo.getUser()
      // With no stored user, the listener and completion are told the request failed.
      if (user == null) {
        keyUpdateListener.onKeyUpdateFailure(0, "No stored user")
        completion.invoke(false)
        return@launch
      }
      // userID is passed through even when null; a null response falls to the generic failure
      // branch.
      val response = paymentsRepo.getStripeEphemeralKey(
        user.api_token,
        userID
      )
      if (response != null) {
        if (!response.error) {
          try {
            // The response is wrapped in OldVersionEphemeralKeyModel and serialized with Gson into
            // the JSON string the listener expects.
            keyUpdateListener.onKeyUpdate(
              Gson().toJson(OldVersionEphemeralKeyModel(response))
            )
            completion.invoke(true)
          } catch (e: IOException) {
            // Every failure path reports response code 0; an IOException with no message is
            // reported as an empty string.
            keyUpdateListener.onKeyUpdateFailure(
              0,
              e.message ?: ""
            )
            completion.invoke(false)
          }
        } else {
          // Error from the server
          keyUpdateListener.onKeyUpdateFailure(
            0,
            response.message ?: "Error from server"
          )
          completion.invoke(false)
        }
      } else {
        keyUpdateListener.onKeyUpdateFailure(
          0,
          "Something went wrong"
        )
        completion.invoke(false)
      }
    }
  }
}
