/*
 * Provides a paged list of stylist profiles from ProfilesDataSourceFactory. The list is built once
 * in init, using 30-item pages, prefetching when within 20 items of the end and no placeholders.
 * search and refresh change the factory's keyword or leave it as is, then invalidate the current
 * source so the pager asks the factory for a new one. The network, initial-load and
 * profession-type streams use switchMap, so they follow whichever source the factory last
 * published. The CompositeDisposable is shared with the factory and disposed in onCleared.
 */
package com.bratenex.app.client.searchstylist.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.bratenex.app.client.searchstylist.data.NetworkState
import com.bratenex.app.client.searchstylist.data.ProfilesDataSourceFactory
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel
import io.reactivex.disposables.CompositeDisposable

class StylistProfilesViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    var profileList: LiveData<PagedList<StylistsProfileModel.Profile>>
    /**
     * Starts with an empty keyword, which is also what search("All") sets.
     */
    private var sourceFactory: ProfilesDataSourceFactory = ProfilesDataSourceFactory(compositeDisposable, "")

    init {
        val config = PagedList.Config.Builder()
            .setPageSize(30)
            .setInitialLoadSizeHint(30)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(20)
            .build()
        profileList = LivePagedListBuilder(sourceFactory, config).build()
    }

    /**
     * Does nothing while the factory has not yet published a source.
     */
    fun retry() = sourceFactory.stylistsProfileLiveData.value?.retry()

    fun search(keyWord: String) {
        // "All" is mapped to the empty keyword used for the unfiltered list.
        if (keyWord == "All")
            sourceFactory.keyWord = ""
        else
            sourceFactory.keyWord = keyWord
        // The keyword is set before invalidating, so the replacement source is created with the
        // new term.
        sourceFactory.stylistsProfileLiveData.value?.invalidate()
    }

    fun refresh() = sourceFactory.stylistsProfileLiveData.value?.invalidate()

    fun getNetworkState(): LiveData<NetworkState> = sourceFactory.stylistsProfileLiveData.switchMap { it.networkState }

    fun getRefreshState(): LiveData<NetworkState> = sourceFactory.stylistsProfileLiveData.switchMap { it.initialLoad }

    fun getProfileTypeList(): LiveData<List<StylistsProfileModel.ProfessionType>> = sourceFactory.stylistsProfileLiveData.switchMap { it.profileTypeList }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
