/*
 * Implements AvatarSource on a Room database in avatars.db, passing each call to the AvatarDao
 * obtained once at construction.
 */
package com.britevan.skinavatar.data.sources.db

import android.arch.persistence.room.Room
import android.content.Context
import com.britevan.skinavatar.data.entities.Item

class RoomAvatarSource(context: Context) : AvatarSource {

    private val dao: AvatarDao

    init {
        // With destructive fallback, a schema change that has no migration wipes stored items and
        // favorites.
        val dataBase = Room.databaseBuilder(context, DataBase::class.java, "avatars.db")
            .fallbackToDestructiveMigration()
            .build()
        dao = dataBase.itemDao()
    }

    override fun replaceAll(items: ArrayList<Item>) {
        dao.replaceAllWithFavorites(items)
    }

    override fun getAll(): List<Item> {
        return dao.getAll()
    }

    override fun setFavorite(item: Item, favorite: Boolean) {
        // The DAO takes the flag as 1 or 0.
        dao.setFavorite(item.getId(), if (favorite) 1 else 0)
    }

    override fun getFavorites(): List<Item> {
        return dao.getFavorites()
    }

}
