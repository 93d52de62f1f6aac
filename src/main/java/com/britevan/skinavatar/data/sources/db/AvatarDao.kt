/*
 * Declares item storage queries, plus a default replace that keeps favorite flags across a full
 * reload.
 */
package com.britevan.skinavatar.data.sources.db

import com.britevan.skinavatar.data.entities.Item

interface AvatarDao {

    fun getAll(): List<Item>

    fun getFavorites(): List<Item>

    fun getAllNames(): List<String>

    fun insertAll(items: ArrayList<Item>)

    fun deleteAll()

    fun setFavorite(id: Int, favorite: Int)

    fun replaceAllWithFavorites(items: ArrayList<Item>) {
        // Read before deleteAll, because afterwards nothing is left to match; incoming items whose
        // getImage() is in this set become favorites.
        val favoriteNames = HashSet(getAllNames())
        deleteAll()
        items.forEach { it.setFavorite(favoriteNames.contains(it.getImage())) }
        insertAll(items)
    }
}
