/*
 * Puts value into DataStoreRepository.prefCustomRatingDone on each invocation; running it twice
 * with different flags leaves the last one.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetPrefCustomRatingDoneLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.prefCustomRatingDone] =value
    }

}
