/*
 * Edits the user's social media handles for a Compose screen and saves them back to the user's
 * profile. On creation it injects the repository, loads the stored profile URLs and trims each URL
 * down to its handle. Each on...Changed method replaces one field through copy, so the screen sees
 * a new immutable state on every edit. save rebuilds full URLs from the handles and sends them
 * with the user's existing name, email, phone and zip before calling the callback.
 */
package com.bratenex.marketing.viewmodel

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.room.models.User
import com.bratenex.marketing.depinjection.DaggerMarketingComponent
import kotlinx.coroutines.launch
import javax.inject.Inject

class SocialLinksViewModel : ViewModel() {

    /**
     * Each field holds only a handle, not a full URL, and an empty string means no link.
     */
    data class VMState(
        val facebook: String = "",
        val instagram: String = "",
        val yelp: String = "",
        val twitter: String = "",
        val tiktok: String = ""
    )

    /**
     * Only this class writes the state, and the screen reads it through the read-only state below.
     */
    private val _state: MutableState<VMState> = mutableStateOf(VMState())
    val state: State<VMState> = _state

    @Inject
    lateinit var userRepo: UserRepo

    init {
        // Injection must finish before the launch below, because reading the lateinit userRepo
        // earlier would throw.
        DaggerMarketingComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(
                App.getInstance()))
            .build()
            .inject(this)

        viewModelScope.launch {

            // With no stored user, the fields stay empty.
            val user = userRepo.getUser() ?: return@launch

            // A null profile leaves the state unchanged, and a missing URL or one with no path
            // becomes an empty field.
            userRepo.getUserProfile(user.api_token)?.let { userProfile ->
                _state.value = state.value.copy(
                    facebook = removeSocialMediaRootLinks(userProfile.profile?.facebook_url) ?: "",
                    instagram = removeSocialMediaRootLinks(userProfile.profile?.instagram_url) ?: "",
                    yelp = removeSocialMediaRootLinks(userProfile.profile?.yelp_url) ?: "",
                    twitter = removeSocialMediaRootLinks(userProfile.profile?.twitter_url) ?: "",
                    tiktok = removeSocialMediaRootLinks(userProfile.profile?.tiktok_url) ?: ""
                )
            }

        }

    }

    fun onFacebookChanged(value: String) {
        _state.value = state.value.copy(facebook = value)
    }

    fun onInstagramChanged(value: String) {
        _state.value = state.value.copy(instagram = value)
    }

    fun onYelpChanged(value: String) {
        _state.value = state.value.copy(yelp = value)
    }

    fun onTikTokChanged(value: String) {
        _state.value = state.value.copy(tiktok = value)
    }

    fun onTwitterChanged(value: String) {
        _state.value = state.value.copy(twitter = value)
    }

    // Keeps only the handle (last path segment without "@") of a social media URL
    private fun removeSocialMediaRootLinks(url: String?): String? {
        return url?.let { Uri.parse(it).lastPathSegment?.replace("@", "") }
    }

    fun save(onSaved: () -> Unit) {
        viewModelScope.launch {
            val user: User? = userRepo.getUser()

            user?.let { u ->
                val data = hashMapOf(
                    "first_name" to u.first_name,
                    "last_name" to u.last_name,
                    "email" to u.email,
                    "phone" to "${u.phone}",
                    "phone_prefix" to "${u.phone_prefix}",
                    "zip" to "${u.zip}",
                    "facebook_url" to "https://facebook.com/${state.value.facebook}",
                    "tiktok_url" to "https://tiktok.com/@${state.value.tiktok}",
                    "yelp_url" to "https://yelp.com/${state.value.yelp}",
                    "twitter_url" to "https://twitter.com/${state.value.twitter}",
                    "instagram_url" to "https://instagram.com/${state.value.instagram}"
                )

                userRepo.saveProfile(u.api_token, data)
            }

            // This runs whether or not a user was found, after the save call returns.
            onSaved()
        }
    }

}
