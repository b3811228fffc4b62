/*
 * Writes value to a Boolean entry whose key booleanPreferencesKey builds from prefKey on each
 * call, so one class covers any flag name.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class SetPrefBooleanLambda( val prefKey: String, private val value:Boolean ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey(prefKey)] =value
    }

}
