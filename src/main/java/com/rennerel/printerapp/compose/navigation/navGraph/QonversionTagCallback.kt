/*
 * Handles the Qonversion remote config result and stores two integer design variants, premium and
 * home. Each variant is written both through the DataStore view model and to the preference held
 * in prefState. A variant takes the payload's first value when the config's experiment id matches
 * that variant's id, and otherwise takes the fallback tag given to the constructor. On error, both
 * variants take their fallbacks, and every branch writes each key to both stores so the two stay
 * in step.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

import android.util.Log
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.qonversion.android.sdk.dto.QRemoteConfig
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback

/**
 * The two tags are the fallbacks. prefState.value is read when each write happens, so a preference
 * swapped into the state before the callback fires is the one that gets updated.
 */
class QonversionTagCallback(
    private val dataStoreViewModel: DataStoreViewModel,
    private val premiumDesignFinalTag: Int,
    private val appDesignFinalTag: Int,
    private val prefState: MutableState<CustomSharedPreference>,
) : QonversionRemoteConfigCallback {

    override fun onError(error: QonversionError) {
        dataStoreViewModel.savePrefInt(
            DataStoreRepository.prefQonPremiumDesignVariant,
            premiumDesignFinalTag
        )
        prefState.value.setintkeyvalue(
            DataStoreRepository.prefQonPremiumDesignVariant,
            premiumDesignFinalTag
        )
        dataStoreViewModel.savePrefInt(
            DataStoreRepository.prefQonHomeDesignVariant,
            appDesignFinalTag
        )
        prefState.value.setintkeyvalue(
            DataStoreRepository.prefQonHomeDesignVariant,
            appDesignFinalTag
        )
    }

    override fun onSuccess(remoteConfig: QRemoteConfig) {
        // Only a config whose experiment id equals this exact value sets the premium variant from
        // the payload; a null experiment compares unequal and takes the else branch.
        if (remoteConfig.experiment?.id == "25ac0517-807c-4c77-b858-c68a0f986294") {
            try {
                // first() throws on an empty payload, and the cast throws if the value is not a
                // Double; either case lands in the catch and stores the fallback. A value of 2.0
                // stores 2, and because toInt truncates, 2.7 also stores 2.
                val tag = remoteConfig.payload.values.first() as Double
                Log.i("TAG_Qon", "e.message: ${tag.toInt()}")
                dataStoreViewModel.savePrefInt(DataStoreRepository.prefQonPremiumDesignVariant, tag.toInt())
                prefState.value.setintkeyvalue(
                    DataStoreRepository.prefQonPremiumDesignVariant,
                    tag.toInt()
                )
            } catch (e: Exception) {
                dataStoreViewModel.savePrefInt(
                    DataStoreRepository.prefQonPremiumDesignVariant,
                    premiumDesignFinalTag
                )
                prefState.value.setintkeyvalue(
                    DataStoreRepository.prefQonPremiumDesignVariant,
                    premiumDesignFinalTag
                )
                Log.e("TAG_Qon", "e.message: ${e.message}")
            }
        } else {
            dataStoreViewModel.savePrefInt(
                DataStoreRepository.prefQonPremiumDesignVariant,
                premiumDesignFinalTag
            )
            prefState.value.setintkeyvalue(
                DataStoreRepository.prefQonPremiumDesignVariant,
                premiumDesignFinalTag
            )
        }

        // The home variant is decided separately with a different id, so a config that matched the
        // premium check falls through to the home fallback.
        if (remoteConfig.experiment?.id == "79e43a93-1090-46dc-bb96-b87b3922dbbc") {
            try {
                // Uses the same extraction and failure rules as the premium branch, but failures
                // here log under a different tag.
                val tag = remoteConfig.payload.values.first() as Double
                dataStoreViewModel.savePrefInt(DataStoreRepository.prefQonHomeDesignVariant, tag.toInt())
                prefState.value.setintkeyvalue(
                    DataStoreRepository.prefQonHomeDesignVariant,
                    tag.toInt()
                )
            } catch (e: Exception) {
                dataStoreViewModel.savePrefInt(
                    DataStoreRepository.prefQonHomeDesignVariant,
                    appDesignFinalTag
                )
                prefState.value.setintkeyvalue(
                    DataStoreRepository.prefQonHomeDesignVariant,
                    appDesignFinalTag
                )
                Log.e("TAG_test", "e.message: ${e.message}")
            }
        } else {
            dataStoreViewModel.savePrefInt(
                DataStoreRepository.prefQonHomeDesignVariant,
                appDesignFinalTag
            )
            prefState.value.setintkeyvalue(
                DataStoreRepository.prefQonHomeDesignVariant,
                appDesignFinalTag
            )
        }
    }
}
