/*
 * Assigns value to DataStoreRepository.prefCropDone1stRating inside the MutablePreferences passed
 * in, overwriting any prior Boolean there.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetPrefCropDone1stRatingLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.prefCropDone1stRating] =value
    }

}
