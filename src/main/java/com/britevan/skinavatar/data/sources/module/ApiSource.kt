/*
 * Network operations that DataRepository depends on, so it can be given another implementation;
 * downloadFile also takes a listener for download progress.
 */
package com.britevan.skinavatar.data.sources.module

import com.britevan.skinavatar.data.entities.Content
import com.britevan.skinavatar.data.entities.Version
import com.britevan.skinavatar.data.sources.progress.ProgressListener
import io.reactivex.Single
import okhttp3.ResponseBody

interface ApiSource {
    fun fetchVersion(url: String): Single<Version>

    fun fetchUpdate(url: String): Single<Content>

    fun downloadFile(url: String, listener: ProgressListener): Single<ResponseBody>
}
