/*
 * Sets DataStoreRepository.prefCropDone1stRatingDone to value on the given MutablePreferences, as
 * a suspend transform shaped like DataStore's edit block.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetPrefCropDone1stRatingDoneLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.prefCropDone1stRatingDone] =value
    }

}
