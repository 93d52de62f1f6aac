/*
 * Contract for storing items, reading them back and toggling favorites.
 */
package com.britevan.skinavatar.data.sources.db

import com.britevan.skinavatar.data.entities.Item

interface AvatarSource {

    fun replaceAll(items: ArrayList<Item>)

    fun getAll(): List<Item>

    fun setFavorite(item: Item, favorite: Boolean)

    fun getFavorites(): List<Item>
}
