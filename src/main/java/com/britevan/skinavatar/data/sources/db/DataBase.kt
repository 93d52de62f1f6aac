/*
 * Room database base class that hands out the AvatarDao.
 */
package com.britevan.skinavatar.data.sources.db

import android.arch.persistence.room.RoomDatabase

abstract class DataBase : RoomDatabase() {

    abstract fun itemDao(): AvatarDao
}
