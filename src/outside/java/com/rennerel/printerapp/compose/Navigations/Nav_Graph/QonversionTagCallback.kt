/*
 * Handles the result of a Qonversion remote-config fetch and turns it into two stored integers,
 * the premium design variant and the home design variant. Each outcome writes the chosen value
 * twice under the same DataStoreRepository key: once through dataStoreViewModel.savePrefInt and
 * once through the preference object that pref holds at callback time. The two constructor tags
 * are the fallbacks whenever no usable number comes from the config.
 */
package com.rennerel.printerapp.Compose.Navigations.Nav_Graph

import android.util.Log
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Compose.Repository.DataStoreRepository
import com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.qonversion.android.sdk.dto.QRemoteConfig
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback

class QonversionTagCallback(
    private val dataStoreViewModel: DataStoreViewModel,
    private val premiumDesignFinalTag: Int,
    private val pref: MutableState<CustomSharedPreference>,
    private val appDesignFinalTag: Int
) : QonversionRemoteConfigCallback {

    /**
     * On a failed fetch only the premium key gets its fallback; the home design key is not written
     * here.
     */
    override fun onError(error: QonversionError) {
        dataStoreViewModel.savePrefInt(
            DataStoreRepository.prefQonPremiumDesignVariant,
            premiumDesignFinalTag
        )
        pref.value.setintkeyvalue(
            DataStoreRepository.prefQonPremiumDesignVariant,
            premiumDesignFinalTag
        )
    }

    override fun onSuccess(remoteConfig: QRemoteConfig) {
        // Both when blocks below run on every success and test this same id; one id matches at
        // most one literal, so at least one of the two keys always receives its fallback tag.
        val id = remoteConfig.experiment?.id
        // Premium screen design experiment; falls back to the given tag otherwise
        when (id) {
            "25ac0517-807c-4c77-b858-c68a0f986294" -> {
                try {
                    // Takes the first payload value, which must be a Double: 3.0 gives 3, and 2.9
                    // gives 2 because toInt truncates. An empty payload, or a null or non-Double
                    // value, throws and lands in the catch.
                    val number = (remoteConfig.payload.values.first() as Double).toInt()
                    Log.i("TAG_Qon", "e.message: $number")
                    dataStoreViewModel.savePrefInt(
                        DataStoreRepository.prefQonPremiumDesignVariant,
                        number
                    )
                    pref.value.setintkeyvalue(
                        DataStoreRepository.prefQonPremiumDesignVariant,
                        number
                    )
                } catch (e: Exception) {
                    // Any failure to read the payload stores the premium fallback, so the key is
                    // still written.
                    dataStoreViewModel.savePrefInt(
                        DataStoreRepository.prefQonPremiumDesignVariant,
                        premiumDesignFinalTag
                    )
                    pref.value.setintkeyvalue(
                        DataStoreRepository.prefQonPremiumDesignVariant,
                        premiumDesignFinalTag
                    )
                    Log.e("TAG_Qon", "e.message: ${e.message}")
                }
            }
            else -> {
                // Any other id, including a null experiment, stores the premium fallback.
                dataStoreViewModel.savePrefInt(
                    DataStoreRepository.prefQonPremiumDesignVariant,
                    premiumDesignFinalTag
                )
                pref.value.setintkeyvalue(
                    DataStoreRepository.prefQonPremiumDesignVariant,
                    premiumDesignFinalTag
                )
            }
        }
        // Home screen design experiment; falls back to the given tag otherwise
        when (id) {
            "79e43a93-1090-46dc-bb96-b87b3922dbbc" -> {
                try {
                    // Same extraction as above, without the info log, applied to the home design
                    // key.
                    val number = (remoteConfig.payload.values.first() as Double).toInt()
                    dataStoreViewModel.savePrefInt(
                        DataStoreRepository.prefQonHomeDesignVariant,
                        number
                    )
                    pref.value.setintkeyvalue(
                        DataStoreRepository.prefQonHomeDesignVariant,
                        number
                    )
                } catch (e: Exception) {
                    dataStoreViewModel.savePrefInt(
                        DataStoreRepository.prefQonHomeDesignVariant,
                        appDesignFinalTag
                    )
                    pref.value.setintkeyvalue(
                        DataStoreRepository.prefQonHomeDesignVariant,
                        appDesignFinalTag
                    )
                    Log.e("TAG_test", "e.message: ${e.message}")
                }
            }
            else -> {
                // A non-matching or null id stores appDesignFinalTag under the home key.
                dataStoreViewModel.savePrefInt(
                    DataStoreRepository.prefQonHomeDesignVariant,
                    appDesignFinalTag
                )
                pref.value.setintkeyvalue(
                    DataStoreRepository.prefQonHomeDesignVariant,
                    appDesignFinalTag
                )
            }
        }
    }
}
