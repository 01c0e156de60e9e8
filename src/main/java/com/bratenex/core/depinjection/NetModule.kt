/*
 * Builds the network stack as singletons: a lenient Gson, an OkHttp client with fixed timeouts, a
 * Retrofit instance that combines them, and the WebService created from it. Each provider takes
 * the previous ones' output, so all requests share one client and one converter.
 */
package com.bratenex.core.depinjection

import com.bratenex.core.BuildConfig
import com.bratenex.core.net.NetworkResponseAdapterFactory
import com.bratenex.core.net.WebService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetModule {

    /**
     * Lenient mode lets Gson accept some malformed JSON that strict parsing rejects, such as
     * unquoted names.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setLenient().create()

    /**
     * Connecting may take up to 30 seconds. After that, a response that sends no data for 60
     * seconds fails with a timeout.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /** The server's address is the setting BuildConfig.apiUrl(). */
    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.apiUrl())
        .client(okHttpClient)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    @Singleton
    fun provideRetrofitInterface(retrofit: Retrofit): WebService = retrofit.create(WebService::class.java)
}
