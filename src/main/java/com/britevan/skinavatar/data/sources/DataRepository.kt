/*
 * Combines the network, database, preferences and bundled-asset sources behind DataSource, and
 * wraps each call in an RxJava type so the work runs only on subscription. checkUpdate is the only
 * method that replaces the stored content: it compares the remote version with the stored one,
 * refreshes the database and preferences on a mismatch, and falls back to bundled content while no
 * version has been stored. Reads go to the database or preferences, and download streams a file to
 * disk while relaying progress.
 */
package com.britevan.skinavatar.data.sources

import com.britevan.skinavatar.data.entities.Help
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.data.sources.asset.ContentSource
import com.britevan.skinavatar.data.sources.db.AvatarSource
import com.britevan.skinavatar.data.sources.module.ApiSource
import com.britevan.skinavatar.data.sources.progress.ProgressListener
import com.britevan.skinavatar.data.sources.prefs.SettingsSource
import com.britevan.skinavatar.util.copyStreamToFile
import com.britevan.skinavatar.util.getDownloadFile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class DataRepository(
    private val apiSource: ApiSource,
    private val dbSource: AvatarSource,
    private val prefsSource: SettingsSource,
    private val localSource: ContentSource
): DataSource {


    /**
     * Always emits true, whether the content was refreshed, left as it was or loaded from assets,
     * so errors never reach the subscriber. For example, a stored version "3" and a remote "3"
     * give true without fetching content, while a null stored version with the network down loads
     * the bundled content.
     */
    override fun checkUpdate(uPath: String, cPath: String): Single<Boolean> {
        return apiSource.fetchVersion(uPath)
            .flatMap { info ->
                if (info.getVersion() != prefsSource.getVersion()) {
                    apiSource.fetchUpdate(cPath)
                        .map {
                            dbSource.replaceAll(it.getContent()!!)
                            prefsSource.setVideo(it.getHelp()!!)
                            prefsSource.setGif(it.getGif()!!)
                            // The version is written last, so if storing the content fails first,
                            // the old version stays and the next check tries again.
                            prefsSource.setVersion(info.getVersion()!!)
                            true
                        }
                        .onErrorResumeNext { _: Throwable ->
                            // Without any stored version, fall back to the bundled content
                            Single.fromCallable {
                                // This handles failures of fetchUpdate or of the writes in map.
                                // The version is not set here, so bundled content is reloaded on
                                // every failed check until a remote update succeeds.
                                if (prefsSource.getVersion().isNullOrEmpty()) {
                                    val data = localSource.loadContent()
                                    dbSource.replaceAll(data.getContent()!!)
                                    prefsSource.setVideo(data.getHelp()!!)
                                    prefsSource.setGif(data.getGif()!!)
                                }
                                true
                            }
                        }
                } else {
                    Single.just(true)
                }
            }
            .onErrorResumeNext { _: Throwable ->
                Single.fromCallable {
                    // The same fallback covers errors from fetchVersion itself, such as no
                    // network, which never reach the inner handler.
                    if (prefsSource.getVersion().isNullOrEmpty()) {
                        val data = localSource.loadContent()
                        dbSource.replaceAll(data.getContent()!!)
                        prefsSource.setVideo(data.getHelp()!!)
                        prefsSource.setGif(data.getGif()!!)
                    }
                    true
                }
            }


    }

    override fun getItems(): Single<List<Item>> {
        // fromCallable defers the database read until subscription, so the subscriber's scheduler
        // decides the thread.
        return Single.fromCallable { dbSource.getAll() }
    }

    override fun setFavorite(item: Item, isFavorite: Boolean): Completable {
        return Completable.fromAction { dbSource.setFavorite(item, isFavorite) }
    }

    override fun getFavorites(): Single<List<Item>> {
        return Single.fromCallable {  dbSource.getFavorites() }
    }

    override fun getSettings(): Help? {
        return prefsSource.getVideo()
    }

    /**
     * Emits progress values below 100 and completes once the file is written to disk.
     */
    override fun download(url: String): Observable<Int> {

        return Observable.create<Int> { emitter ->

            apiSource.downloadFile(url, object : ProgressListener {

                override fun onProgress(progressInt: Int) {
                    if (progressInt < 100) {
                        emitter.onNext(progressInt)
                    }
                }

            })
                .subscribe({ responseBody ->
                    val destinationFile = getDownloadFile(url)
                    val inputStream = responseBody.byteStream()
                    // Copy errors, such as a connection dropped mid-body, reach onError too.
                    try {
                        copyStreamToFile(destinationFile, inputStream)
                        emitter.onComplete()
                    } catch (error: Exception) {
                        emitter.onError(error)
                    }
                }, { error ->
                    emitter.onError(error)
                })

        }

    }

    override fun getGif(): String? {
        return prefsSource.getGif()
    }

}
