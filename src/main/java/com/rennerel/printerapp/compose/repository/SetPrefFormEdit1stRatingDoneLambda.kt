/*
 * Sets DataStoreRepository.prefFormEdit1stRatingDone to value in the MutablePreferences it is
 * invoked with, replacing any stored Boolean for that key.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetPrefFormEdit1stRatingDoneLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.prefFormEdit1stRatingDone] =value
    }

}
