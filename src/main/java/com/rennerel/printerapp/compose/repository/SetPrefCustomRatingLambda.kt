/*
 * Writes value under DataStoreRepository.prefCustomRating in the supplied MutablePreferences,
 * usable wherever a suspend preferences transform is expected.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetPrefCustomRatingLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.prefCustomRating] =value
    }

}
