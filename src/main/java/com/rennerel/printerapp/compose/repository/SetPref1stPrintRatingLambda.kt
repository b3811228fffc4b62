/*
 * Stores value under DataStoreRepository.pref1stPrintRating when invoked on MutablePreferences,
 * replacing whatever Boolean that key held.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences

class SetPref1stPrintRatingLambda(val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreRepository.pref1stPrintRating] =value
    }

}
