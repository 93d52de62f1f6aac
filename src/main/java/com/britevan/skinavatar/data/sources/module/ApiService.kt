/*
 * Retrofit endpoints that each take a full URL through @Url; @Streaming on downloadFile keeps the
 * body unbuffered so large files can be read as a stream.
 */
package com.britevan.skinavatar.data.sources.module

import com.britevan.skinavatar.data.entities.Content
import com.britevan.skinavatar.data.entities.Version
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    @GET
    fun fetchVersion(@Url url: String): Single<Version>

    @GET
    fun fetchUpdate(@Url url: String): Single<Content>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Single<ResponseBody>

}
