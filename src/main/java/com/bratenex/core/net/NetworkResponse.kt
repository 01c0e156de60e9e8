/*
 * Turns each Retrofit call whose declared result is a NetworkResponse into one that completes with
 * a value. The factory recognises the return type, the adapter wraps the raw Call, and
 * NetworkResponseCall maps each outcome. A 2xx answer with a body becomes Success, any other HTTP
 * code becomes ApiError, an IOException becomes NetworkError and any other failure becomes
 * UnknownError. Because failures reach callers as values, callers branch on the sealed type rather
 * than catching.
 */
package com.bratenex.core.net

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The outcome of a WebService call: the parsed body of a 2xx answer, or why there is none.
 */
sealed class NetworkResponse<out S, out E> {
    /**
     * With out-variance and Nothing, a Success<User> is a NetworkResponse<User, E> for every E, so
     * one case fits any error type.
     */
    data class Success<S>(val body: S) : NetworkResponse<S, Nothing>()
    /** A non-2xx answer; [body] is the error body when it could be parsed. */
    data class ApiError<E>(val body: E?, val code: Int) : NetworkResponse<Nothing, E>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}

/** Lets WebService's suspend functions return NetworkResponse instead of throwing. */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try its next adapter factory; suspend functions reach this
        // check as Call<T>, so only NetworkResponse results are claimed here.
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        // The return type must spell out both type arguments: index 0 is the success type and
        // index 1 is the error type.
        val types = (responseType as ParameterizedType).actualTypeArguments
        // An error type Gson can't read (WebService names kotlin.Error) leaves the error body unread.
        val errorConverter = runCatching { retrofit.nextResponseBodyConverter<Any>(null, types[1], annotations) }.getOrNull()
        // Retrofit's own body converter parses types[0] through responseType(); types[1] is used
        // only to pick the error converter.
        return NetworkResponseAdapter<Any, Any>(types[0], errorConverter)
    }
}

private class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<okhttp3.ResponseBody, E>?
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
    override fun responseType() = successType
    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<okhttp3.ResponseBody, E>?
) : Call<NetworkResponse<S, E>> {

    /**
     * The caller's onFailure is never invoked, because both branches report through onResponse
     * with Response.success, so a suspend caller gets a value instead of an exception.
     */
    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) = delegate.enqueue(object : Callback<S> {
        override fun onResponse(call: Call<S>, response: Response<S>) =
            callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))

        override fun onFailure(call: Call<S>, t: Throwable) {
            // For example, a timeout raises SocketTimeoutException, which is an IOException, and
            // so gives NetworkError.
            val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
            callback.onResponse(this@NetworkResponseCall, Response.success(result))
        }
    })

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        if (response.isSuccessful) {
            // A 2xx with no body, such as a 204, yields UnknownError(null) rather than Success.
            val body = response.body() ?: return NetworkResponse.UnknownError(null)
            return NetworkResponse.Success(body)
        }
        // If the converter is missing, throws, or finds no error body, the body is null but the
        // code is kept; for example, an unreadable 500 gives ApiError(null, 500).
        val error = response.errorBody()?.let { runCatching { errorConverter?.convert(it) }.getOrNull() }
        return NetworkResponse.ApiError(error, response.code())
    }

    /**
     * Only enqueue works, so synchronous use throws.
     */
    override fun execute(): Response<NetworkResponse<S, E>> = throw UnsupportedOperationException("only enqueue")
    /**
     * Wraps the delegate's clone with the same error converter, so a repeated call maps its
     * outcomes the same way.
     */
    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
