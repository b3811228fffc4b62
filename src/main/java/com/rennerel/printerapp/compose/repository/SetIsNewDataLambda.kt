/*
 * Stores value under DataStoreRepository.prefIsNewData when run as a suspend MutablePreferences
 * transform, overwriting any earlier entry.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetIsNewDataLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.prefIsNewData] =value
    }

}
