/*
 * Persists the app's premium, onboarding, rating-prompt, sharing, subscription and counter flags
 * in one Preferences DataStore file and exposes them as flows. Each typed getter maps the shared
 * data flow to one key and substitutes a default when that key has never been written. Each setter
 * is a suspending edit that rewrites a single key. Generic accessors do the same for any key name
 * passed as a string, which is the form the plain-string name constants in the companion take.
 * Setters must run in a coroutine, and a getter's flow yields values only once it is collected.
 */
package com.rennerel.printerapp.compose.repository

import android.content.Context
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The repository holds only the Context. All state lives in the DataStore reached through the
 * extension property below, so any number of instances built from any Context see the same values.
 */
class DataStoreRepository(private val context: Context) {
    companion object {
        /**
         * Declared once in the companion, so there is a single delegate and therefore a single
         * DataStore for the file "my_preference". DataStore allows only one active instance per
         * file in a process, so a second instance for the same name elsewhere would clash with
         * this one.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "my_preference")

        /**
         * Typed keys pair a name with a value type. Private keys are reachable only through this
         * class's getters and setters, which apply the defaults.
         */
        private val prefPremium = booleanPreferencesKey("isPremium")
        private val prefUser = booleanPreferencesKey("isNewUser")
        private val prefOB4ScreenRating = booleanPreferencesKey("prefOB4ScreenRating")
        /**
         * Internal keys stay visible to other code in the same module. That code can read or edit
         * these entries on the DataStore directly, without the fallback values this class
         * supplies.
         */
        internal val pref1stPrintRating = booleanPreferencesKey("pref1stPrintRating")
        internal val prefFormEdit1stRating = booleanPreferencesKey("prefFormEdit1stRating")
        internal val prefCropDone1stRating = booleanPreferencesKey("prefCropDone1stRating")
        internal val prefImportFromGallery1stRatingDone = booleanPreferencesKey("prefImportFromGallery1stRatingDone")
        internal val prefFormEdit1stRatingDone = booleanPreferencesKey("prefFormEdit1stRatingDone")
        internal val prefCropDone1stRatingDone = booleanPreferencesKey("prefCropDone1stRatingDone")
        internal val prefCustomRating = booleanPreferencesKey("prefCustomRating")
        internal val prefCustomRatingDone = booleanPreferencesKey("prefCustomRatingDone")
        private val prefSharing = booleanPreferencesKey("prefSharing")
        private val prefSharingDone = booleanPreferencesKey("prefSharingDone")
        private val prefLaunchPro = booleanPreferencesKey("prefLaunchPro")
        private val prefLaunchProSwitch = booleanPreferencesKey("prefLaunchProSwitch")
        private val prefObSubscription = booleanPreferencesKey("prefObSubscription")
        private val prefObSubscriptionDone = booleanPreferencesKey("prefObSubscriptionDone")
        private val prefIsReviewVersion = booleanPreferencesKey("prefIsReviewVersion")
        /**
         * This is the only named int key; its getter falls back to 0 rather than false.
         */
        private val prefDataChangeCounter = intPreferencesKey("dataChangeCounter")
        internal val prefIsNewData = booleanPreferencesKey("isNewData")

        /**
         * These and the following name constants are plain strings, not typed keys, so they carry
         * no value type of their own. The type is chosen at the call, by passing the name to
         * getPrefInt, getPrefBoolean or their setters.
         */
        val prefQonPremiumPriceVariant = "prefQonPremiumPriceVariant"
        val prefQonPremiumDesignVariant = "prefQonPremiumDesignVariant"
        val prefQonHomeDesignVariant = "prefQonHomeDesignVariant"

        val prefPremiumDesignFinalVariant = "PremiumDesignFinalVariant"
        val prefPriceFinalVariant = "PriceFinalVariant"
        val prefHomeDesignFinalVariant = "HomeDesignFinalVariant"

        /**
         * Names of per-strategy, per-rating flags, written as strategy number then rating number.
         * The companion defines seven for strategy 1 and five each for strategies 2 and 3.
         */
        val prefS1R1isActive = "strategy1_rating1_isActive"
        val prefS1R2isActive = "strategy1_rating2_isActive"
        val prefS1R3isActive = "strategy1_rating3_isActive"
        val prefS1R4isActive = "strategy1_rating4_isActive"
        val prefS1R5isActive = "strategy1_rating5_isActive"
        val prefS1R6isActive = "strategy1_rating6_isActive"
        val prefS1R7isActive = "strategy1_rating7_isActive"
        val prefS2R1isActive = "strategy2_rating1_isActive"
        val prefS2R2isActive = "strategy2_rating2_isActive"
        val prefS2R3isActive = "strategy2_rating3_isActive"
        val prefS2R4isActive = "strategy2_rating4_isActive"
        val prefS2R5isActive = "strategy2_rating5_isActive"
        val prefS3R1isActive = "strategy3_rating1_isActive"
        val prefS3R2isActive = "strategy3_rating2_isActive"
        val prefS3R3isActive = "strategy3_rating3_isActive"
        val prefS3R4isActive = "strategy3_rating4_isActive"
        val prefS3R5isActive = "strategy3_rating5_isActive"

        val prefOpenPrintableFirstly = "prefOpenPrintableFirstly"
        val prefOpenFormFirstly = "prefOpenFormFirstly"
        val prefOpenAppCount = "prefOpenAppCount"
        val prefEditCount = "prefEditCount"
    }

    // Getter methods for premium status and user properties
    fun isPremium(): Flow<Boolean> = try {
        // DataStore's data flow re-emits whenever any key in the file changes, and map does no
        // de-duplication, so collectors can receive the same value repeatedly. An absent key reads
        // as false, so a fresh install reports not premium.
        context.dataStore.data.map { preferences ->
            preferences[prefPremium] ?: false
        }
    } catch (e: Exception) {
        // If building the flow throws, the caller still gets a flow holding the default; it emits
        // that value to each collector and never completes.
        MutableStateFlow(false).asStateFlow()
    }

    fun isNewUser(): Flow<Boolean> = try {
        // Unlike the other flags, this one defaults to true: a user counts as new until
        // setUser(false) has been stored.
        context.dataStore.data.map { preferences ->
            preferences[prefUser] ?: true
        }
    } catch (e: Exception) {
        // The fallback mirrors the true default, so a failure here leaves the user treated as new.
        MutableStateFlow(true).asStateFlow()
    }

    fun getPrefOB4ScreenRating(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefOB4ScreenRating] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPref1stPrintRating(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[pref1stPrintRating] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefFormEdit1stRating(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefFormEdit1stRating] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefCropDone1stRating(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefCropDone1stRating] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefImportFromGallery1stRatingDone(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefImportFromGallery1stRatingDone] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    /**
     * Each Done key is a separate entry from its counterpart without Done. Nothing in this class
     * links the two, so setting one leaves the other unchanged.
     */
    fun getPrefFormEdit1stRatingDone(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefFormEdit1stRatingDone] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefCropDone1stRatingDone(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefCropDone1stRatingDone] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefCustomRating(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefCustomRating] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefCustomRatingDone(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefCustomRatingDone] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefSharing(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefSharing] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefSharingDone(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefSharingDone] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefLaunchPro(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefLaunchPro] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefLaunchProSwitch(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefLaunchProSwitch] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefObSubscription(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefObSubscription] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefObSubscriptionDone(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefObSubscriptionDone] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    fun getPrefIsReviewVersion(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefIsReviewVersion] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    /**
     * Emits 0 before the first write; after setDataChangeCounter(5) it emits 5.
     */
    fun getDataChangeCounter(): Flow<Int> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefDataChangeCounter] ?: 0
        }
    } catch (e: Exception) {
        MutableStateFlow(0).asStateFlow()
    }

    fun getIsNewData(): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[prefIsNewData] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }


    // Setter methods for premium status and user properties
    suspend fun setPremium(isPremium: Boolean) {
        // edit performs an atomic read-modify-write and returns only once the new value is
        // written. The DataStore flag is therefore persisted before the shared-preference copy
        // below, and if edit throws, that copy is not updated. The copy stores the Boolean as the
        // text true or false.
        context.dataStore.edit { preferences ->
            preferences[prefPremium] = isPremium
        }
        // The Java screens read the same flag through Util.isPremium.
        CustomSharedPreference(context).setkeyvalue("isPremium", isPremium.toString())
    }

    /**
     * Stores the given value under isNewUser. Passing false replaces the true default that
     * isNewUser reports for an unset key.
     */
    suspend fun setUser(isNewUser: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefUser] = isNewUser
        }
    }

    suspend fun setPrefOB4ScreenRating(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefOB4ScreenRating] = pref
        }
    }

    suspend fun setPref1stPrintRating(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[pref1stPrintRating] = pref
        }
    }

    suspend fun setPrefFormEdit1stRating(pref: Boolean) {
       context.dataStore.edit { preferences ->
            preferences[prefFormEdit1stRating] = pref
        }
    }

    suspend fun setPrefCropDone1stRating(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefCropDone1stRating] = pref
        }
    }

    suspend fun setPrefImportFromGallery1stRatingDone(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefImportFromGallery1stRatingDone] = pref
        }
    }

    suspend fun setPrefFormEdit1stRatingDone(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefFormEdit1stRatingDone] = pref
        }
    }

    suspend fun setPrefCropDone1stRatingDone(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefCropDone1stRatingDone] = pref
        }
    }

    suspend fun setPrefCustomRating(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefCustomRating] = pref
        }
    }

    suspend fun setPrefCustomRatingDone(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefCustomRatingDone] = pref
        }
    }

    suspend fun setPrefSharing(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefSharing] = pref
        }
    }

    suspend fun setPrefSharingDone(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefSharingDone] = pref
        }
    }

    suspend fun setPrefLaunchPro(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefLaunchPro] = pref
        }
    }

    suspend fun setPrefLaunchProSwitch(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefLaunchProSwitch] = pref
        }
    }

    suspend fun setPrefObSubscription(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefObSubscription] = pref
        }
    }

    suspend fun setPrefObSubscriptionDone(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefObSubscriptionDone] = pref
        }
    }

    suspend fun setPrefIsReviewVersion(pref: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefIsReviewVersion] = pref
        }
    }

    /**
     * Stores the value as given and does not add to the current one. To bump the counter, a caller
     * reads getDataChangeCounter and writes the sum, for example reading 2 and then calling
     * setDataChangeCounter(3).
     */
    suspend fun setDataChangeCounter(counter: Int) {
        context.dataStore.edit { preferences ->
            preferences[prefDataChangeCounter] = counter
        }
    }

    /**
     * Overwrites the isNewData entry; getIsNewData reads false until this has stored true.
     */
    suspend fun setIsNewData(isNewData: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[prefIsNewData] = isNewData
        }
    }

    // Generic accessors by key name
    fun getPrefInt(prefKey: String): Flow<Int> = try {
        // Builds the int key from the name on every call, and the same name addresses the same
        // entry. So getPrefInt("prefOpenAppCount") after setPrefInt("prefOpenAppCount", 3) emits
        // 3, while a name never written emits 0.
        context.dataStore.data.map { preferences ->
            preferences[intPreferencesKey(prefKey)] ?: 0
        }
    } catch (e: Exception) {
        MutableStateFlow(0).asStateFlow()
    }

    /**
     * Works like getPrefInt but for booleans, and an unknown name emits false. A name should keep
     * one value type across its set and get calls, because the int and boolean keys built from it
     * address the same stored entry.
     */
    fun getPrefBoolean(prefKey: String): Flow<Boolean> = try {
        context.dataStore.data.map { preferences ->
            preferences[booleanPreferencesKey(prefKey)] ?: false
        }
    } catch (e: Exception) {
        MutableStateFlow(false).asStateFlow()
    }

    suspend fun setPrefInt(
        prefKey: String, data: Int
    ) {
        // The key is built before edit, so the lambda only assigns. Writing replaces any earlier
        // value stored under this name.
        val key = intPreferencesKey(prefKey)
        context.dataStore.edit { preferences ->
            preferences[key] = data
        }
    }

    suspend fun setPrefBoolean(
        prefKey: String, data: Boolean
    ) {
        // Works like setPrefInt. For example, setPrefBoolean(prefS1R1isActive, true) makes
        // getPrefBoolean(prefS1R1isActive) emit true on its next emission.
        val key = booleanPreferencesKey(prefKey)
        context.dataStore.edit { preferences ->
            preferences[key] = data
        }
    }
}
