/*
 * Sets DataStoreRepository.prefImportFromGallery1stRatingDone to value in the given
 * MutablePreferences, as a suspend transform matching DataStore's edit block.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetPrefImportFromGallery1stRatingDoneLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.prefImportFromGallery1stRatingDone] =value
    }

}
