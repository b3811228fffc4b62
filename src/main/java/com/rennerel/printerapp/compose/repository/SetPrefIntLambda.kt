/*
 * Writes value as an Int entry named prefKey, building the key with intPreferencesKey on each
 * call, so one class serves any integer setting.
 */
package com.rennerel.printerapp.compose.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class SetPrefIntLambda(private val prefKey: String, val value:Int ) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey(prefKey)] =value
    }

}
