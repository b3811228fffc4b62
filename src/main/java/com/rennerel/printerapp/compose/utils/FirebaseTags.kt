/*
 * Copies remote config flags from a Firestore snapshot into DataStoreViewModel and
 * CustomSharedPreference. SaveTagDataToDataStore maps the snapshot to FirebaseTagsDataClass and
 * stores the counter, rating, subscription and review flags itself. It passes the A/B map to
 * ABTestingTags and the raw snapshot to ratingReviewTags. A few values are written to both stores
 * so either can read them. Failures are caught: the outer function logs them and ratingReviewTags
 * drops them silently.
 */
package com.rennerel.printerapp.compose.utils

import android.content.Context
import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.compose.dataclass.FirebaseTagsDataClass
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel

fun SaveTagDataToDataStore(
    result: DocumentSnapshot?,
    dataStoreViewModel: DataStoreViewModel,
    context: Context,
) {
    try {
        val preference = CustomSharedPreference(context)
        // A null snapshot or a failed mapping yields null, so the let block is skipped and nothing
        // is saved.
        val firebasetagsdataclass = result?.toObject(FirebaseTagsDataClass::class.java)

        firebasetagsdataclass?.let { tags ->
            ABTestingTags(tags.AB_Testing, dataStoreViewModel, context)

            ratingReviewTags(result, dataStoreViewModel)

            // The counter is read before the new one is saved, so the comparison uses the previous
            // value; for example, stored 4 and fetched 5 mark the data as new.
            val counter = dataStoreViewModel.dataChangeCount.value
                dataStoreViewModel.saveDataChangeCounter(tags.dataChangeCounter)
                if (tags.dataChangeCounter != counter) {
                    dataStoreViewModel.saveIsNewData(true)
                } else {
                    dataStoreViewModel.saveIsNewData(false)
                }

            // Only indexes 0, 1, 3 and 5 are stored, and 2 and 4 are ignored; a shorter list
            // leaves the missing flags unchanged.
            tags.GoogleInAppRating.forEachIndexed { index, b ->
                if (index==0) dataStoreViewModel.saveOB4ScreenRating(b)
                if (index==1) dataStoreViewModel.save1stPrintRating(b)
                if (index==3) dataStoreViewModel.saveFormEdit1stRating(b)
                if (index==5) dataStoreViewModel.saveCropDone1stRating(b)
            }

            dataStoreViewModel.saveObSubscription(tags.obSubscription)

            // Version "2.5" forces custom rating, sharing and launch pro off and marks the review
            // flag. Any other value takes the first entries and launchPro from the document, and
            // an empty list leaves its flag unchanged.
            if (tags.ReviewVersion != "2.5") {
                tags.CustomRating.forEachIndexed { index, b ->
                    if (index==0) dataStoreViewModel.saveCustomRating(b)
                }
                tags.Sharing.forEachIndexed { index, b ->
                    if (index==0) dataStoreViewModel.saveSharing(b)
                }
                dataStoreViewModel.saveLaunchPro(tags.launchPro)
                dataStoreViewModel.saveIsReviewVersion(false)
                preference.setbooleankey("isReviewVersion", false)
            } else {
                dataStoreViewModel.saveCustomRating(false)
                dataStoreViewModel.saveSharing(false)
                dataStoreViewModel.saveLaunchPro(false)
                dataStoreViewModel.saveIsReviewVersion(true)
                preference.setbooleankey("isReviewVersion", true)
            }

        }
    } catch (e:java.lang.Exception) {
        Log.d("TAG_test", "SaveTagDataToDataStore: "+e.message)
    }

}

fun ratingReviewTags(
    result: DocumentSnapshot?,
    dataStoreViewModel: DataStoreViewModel
) {
    try {
        // The cast is unchecked. A missing field or null snapshot throws here, and the catch skips
        // every write. A non-Boolean isActive throws partway through, so the writes made before it
        // are kept.
        val value = result?.data?.get("strategyManager") as Map<String, Map<String, Map<String, Any>>>
        value.map { (fileId, tagsMap) ->
            tagsMap.map { (tagName, version) ->
                version.map {       (versionName,fieldVal) ->
                    when (versionName) {
                        "isActive" -> {
                            // Only "isActive" entries are saved; for example, file "a" and tag "b"
                            // give the key "a_b_isActive".
                            dataStoreViewModel.savePrefBoolean("${fileId}_${tagName}_$versionName",fieldVal as Boolean)
                            Log.d("TAG_test", "ratingReviewTags: ${fileId}_${tagName}_$versionName ${fieldVal as Boolean}")
                        }
                    }
                }
            }
        }
    } catch (e:java.lang.Exception) {
    }

}

/**
 * Copies only the three known variant keys, each into both stores, and ignores any other keys. It
 * has no try block, so a failure reaches the caller's catch.
 */
fun ABTestingTags(
    abTestingTags: Map<String, Int>,
    dataStoreViewModel: DataStoreViewModel,
    context: Context
) {
    val preference = CustomSharedPreference(context)
    abTestingTags.map {
        if (it.key == DataStoreRepository.prefPremiumDesignFinalVariant) {
            dataStoreViewModel.savePrefInt(DataStoreRepository.prefPremiumDesignFinalVariant, it.value.toInt())
            preference.setintkeyvalue(DataStoreRepository.prefPremiumDesignFinalVariant, it.value.toInt())
        }
        if (it.key == DataStoreRepository.prefPriceFinalVariant) {
            dataStoreViewModel.savePrefInt(DataStoreRepository.prefPriceFinalVariant, it.value.toInt())
            preference.setintkeyvalue(DataStoreRepository.prefPriceFinalVariant, it.value.toInt())
        }
        if (it.key == DataStoreRepository.prefHomeDesignFinalVariant) {
            dataStoreViewModel.savePrefInt(DataStoreRepository.prefHomeDesignFinalVariant, it.value.toInt())
            preference.setintkeyvalue(DataStoreRepository.prefHomeDesignFinalVariant, it.value.toInt())
        }
    }
}
