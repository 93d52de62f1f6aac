/*
 * Contract for content updates, item and favorite lists, and file downloads as RxJava types, plus
 * two synchronous getters for the stored help and gif values.
 */
package com.britevan.skinavatar.data.sources

import com.britevan.skinavatar.data.entities.Help
import com.britevan.skinavatar.data.entities.Item
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface DataSource {

    fun checkUpdate(uPath: String, cPath: String): Single<Boolean>

    fun getItems(): Single<List<Item>>

    fun getFavorites(): Single<List<Item>>

    fun setFavorite(item: Item, isFavorite: Boolean): Completable

    fun getSettings(): Help?

    fun download(url: String): Observable<Int>

    fun getGif(): String?

}
