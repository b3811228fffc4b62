/*
 * Hilt module that creates a single DataStoreRepository for the whole app, built from the
 * application context so it is not tied to any one screen.
 */
package com.rennerel.printerapp.compose.di

import android.content.Context
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    @Provides
    @Singleton
    fun providesDataStore(@ApplicationContext context: Context):DataStoreRepository{
        return DataStoreRepository(context)
    }


}
