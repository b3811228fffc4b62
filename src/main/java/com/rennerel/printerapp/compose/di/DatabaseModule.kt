/*
 * Builds the Room database once per app process and exposes its DAO through Hilt, so every
 * ePrintDao injection reaches the same database.
 */
package com.rennerel.printerapp.compose.di

import android.content.Context
import androidx.room.Room
import com.rennerel.printerapp.compose.database.dao.ePrintDao
import com.rennerel.printerapp.compose.database.ePrintDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Singleton
    @Provides
    fun providesDatabase(@ApplicationContext context: Context):ePrintDatabase {
        // The name "eprint_db" picks the file on disk; renaming it would open a new, empty
        // database.
        return Room.databaseBuilder(context, ePrintDatabase::class.java,"eprint_db").build()
    }

    @Singleton
    @Provides
    fun providesePrintDao(database: ePrintDatabase):ePrintDao{
        return database.ePrintDao()
    }

}
