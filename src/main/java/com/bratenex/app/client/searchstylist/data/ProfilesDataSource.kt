/*
 * Loads stylist profiles page by page for the paging library, querying the API with the user's
 * token and the keyword. loadInitial and loadAfter share the pageNumber counter: each request
 * sends its current value and adds the requested size on success, so loads must run in order. Both
 * methods publish progress through networkState; loadInitial also publishes through initialLoad
 * and the profession list. A failed load stores a Completable that reruns the same call when retry
 * is invoked, and a success clears it.
 */
package com.bratenex.app.client.searchstylist.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.core.utils.User
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

const val TAG = "ProfilesDataSource"

class ProfilesDataSource(private val compositeDisposable: CompositeDisposable, private val keyWord: String) : ItemKeyedDataSource<Long, StylistsProfileModel.Profile>() {

    /**
     * Updated with postValue, so callbacks from any thread reach observers on the main thread.
     */
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> get() = _networkState

    /**
     * Only loadInitial sets this, which lets a UI tell the first load apart from later pages.
     */
    private val _initialLoad = MutableLiveData<NetworkState>()
    val initialLoad: LiveData<NetworkState> get() = _initialLoad

    /**
     * Holds the call to repeat, and is non-null only after a load has failed.
     */
    private var retryCompletable: Completable? = null

    private var params: LoadInitialParams<Long>? = null
    private var callback: LoadInitialCallback<StylistsProfileModel.Profile>? = null


    /**
     * Sent as the page argument and advanced by the requested size after each successful load, so
     * it counts items already received rather than pages.
     */
    private var pageNumber: Long = 0L

    private val apiService: ApiInterface = ApiClient.getClient().create(ApiInterface::class.java)
    private val user = User.getRandom()

    private val _profileTypeList = MutableLiveData<List<StylistsProfileModel.ProfessionType>>()
    val profileTypeList: LiveData<List<StylistsProfileModel.ProfessionType>> get() = _profileTypeList


    fun clear() {
        // Disposing pending requests and zeroing the counter makes a later loadInitial start again
        // from the first results.
        compositeDisposable.clear()
        pageNumber = 0
    }

    fun retry() {
        // Nothing runs when no load has failed, or when the last load succeeded.
        if (retryCompletable != null) {
            compositeDisposable.add(
                retryCompletable!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {

                        },
                        {

                        }
                    )
            )
        }
    }


    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<StylistsProfileModel.Profile>) {
        _networkState.postValue(NetworkState.LOADING)
        _initialLoad.postValue(NetworkState.LOADING)
        this.params = params
        this.callback = callback
        Log.e(TAG, "pageNumber este ${pageNumber}  params= ${params.requestedLoadSize}")
        compositeDisposable.add(
                apiService.getStylistProfilesList(user?.api_token, keyWord, pageNumber.toInt(),params.requestedLoadSize)
                .subscribe(
                    {
                        setRetry(null)
                        _networkState.postValue(NetworkState.LOADED)
                        _initialLoad.postValue(NetworkState.LOADED)
                        // Example: starting from 0 with requestedLoadSize 30, the counter becomes
                        // 30 after the first load.
                        pageNumber += params.requestedLoadSize
                        _profileTypeList.postValue(it.allProfessions)
                        callback.onResult(it.profiles)
                    },
                    {
                        // Capturing the same params and callback lets retry repeat this load,
                        // which reads the unchanged pageNumber.
                        setRetry(Action { loadInitial(params, callback) })
                        val error = NetworkState.error(it)
                        _networkState.postValue(error)
                        _initialLoad.postValue(error)
                    }
                )
        )
    }


    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<StylistsProfileModel.Profile>) {
        _networkState.postValue(NetworkState.LOADING)
        Log.e(TAG, "pageNumber este ${pageNumber}  params= ${params.requestedLoadSize}")
        compositeDisposable.add(
                apiService.getStylistProfilesList(user?.api_token, keyWord, pageNumber.toInt(), params.requestedLoadSize)
                .subscribe(
                    {
                        setRetry(null)
                        _networkState.postValue(NetworkState.LOADED)
                        // Example: starting at 30 with requestedLoadSize 10, the next request uses
                        // 40.
                        pageNumber += params.requestedLoadSize
                        callback.onResult(it.profiles)
                    },
                    {
                        setRetry(Action { loadAfter(params, callback) })
                        // Only networkState reports this failure; initialLoad keeps its earlier
                        // value.
                        _networkState.postValue(NetworkState.error(it))
                    }
                )
        )
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<StylistsProfileModel.Profile>) {
        // empty
    }


    /**
     * Every item reports the current counter, not a value of its own.
     */
    override fun getKey(item: StylistsProfileModel.Profile): Long = pageNumber

    private fun setRetry(action: Action?) {
        if (action == null) {
            this.retryCompletable = null
        } else {
            // Wrapping the action defers it until retry subscribes.
            this.retryCompletable = Completable.fromAction(action)
        }
    }
}
