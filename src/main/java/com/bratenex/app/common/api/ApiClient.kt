package com.bratenex.app.common.api

import android.os.Handler
import android.os.Looper
import com.bratenex.core.BuildConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The older Retrofit client behind ApiInterface, on the same server address setting as NetModule. */
object ApiClient {
    private var retrofit: Retrofit? = null

    @get:JvmName("client")
    val client: Retrofit
        @Synchronized get() {
            val url = BuildConfig.apiUrl()
            return retrofit?.takeIf { it.baseUrl().toString() == url } ?: Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                // Call callbacks on the main thread, as Retrofit does on Android by itself.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
                .also { retrofit = it }
        }

    @JvmStatic
    fun getClient(): Retrofit = client
}
