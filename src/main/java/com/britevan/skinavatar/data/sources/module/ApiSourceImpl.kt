/*
 * Implements ApiSource with Retrofit over OkHttp, using two kinds of service. Version and content
 * requests share one lazily built service with Gson parsing and basic request logging. Each
 * download builds a fresh client whose interceptor is bound to that download's listener, with
 * retry on connection failure and a 15-second connect timeout. It returns the raw response body
 * without a converter.
 */
package com.britevan.skinavatar.data.sources.module

import com.britevan.skinavatar.data.entities.Content
import com.britevan.skinavatar.data.entities.Version
import com.britevan.skinavatar.data.sources.progress.ProgressInterceptor
import com.britevan.skinavatar.data.sources.progress.ProgressListener
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiSourceImpl : ApiSource {

    /**
     * Built on first access and reused for all later version and content calls.
     */
    private val apiService: ApiService by lazy { ApiServiceFactory.createService() }

    override fun fetchVersion(url: String): Single<Version> {
        return apiService.fetchVersion(url)
    }

    override fun fetchUpdate(url: String): Single<Content> {
        return apiService.fetchUpdate(url)
    }

    override fun downloadFile(url: String, listener: ProgressListener): Single<ResponseBody> {
        // A new client and service are created for each call, so listeners from concurrent
        // downloads do not mix.
        return createApiService(listener).downloadFile(url)
    }

    // Separate client per download so the interceptor can report progress to the listener
    private fun createApiService(listener: ProgressListener): ApiService {

        val client = OkHttpClient.Builder()
            .addInterceptor(ProgressInterceptor(listener))
            .retryOnConnectionFailure(true)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl("https://www.google.com")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    private object ApiServiceFactory {
        fun createService(): ApiService {

            val client = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl("https://www.google.com")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(ApiService::class.java)
        }
    }

}
