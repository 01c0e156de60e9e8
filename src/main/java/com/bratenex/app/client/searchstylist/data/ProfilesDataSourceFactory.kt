/*
 * Builds a new ProfilesDataSource with the shared CompositeDisposable and the current keyWord each
 * time paging asks for one. It then publishes that source so observers can read its state or call
 * retry.
 */
package com.bratenex.app.client.searchstylist.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel
import io.reactivex.disposables.CompositeDisposable

/**
 * keyWord is mutable, and a change affects only sources created afterwards.
 */
class ProfilesDataSourceFactory(private val compositeDisposable: CompositeDisposable, var keyWord: String)
    : DataSource.Factory<Long, StylistsProfileModel.Profile>() {

    val stylistsProfileLiveData = MutableLiveData<ProfilesDataSource>()


    override fun create(): DataSource<Long, StylistsProfileModel.Profile> {
        val profileDataSource = ProfilesDataSource(compositeDisposable,keyWord)
        stylistsProfileLiveData.postValue(profileDataSource)
        return profileDataSource
    }
}
