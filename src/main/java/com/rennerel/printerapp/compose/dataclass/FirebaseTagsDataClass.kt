/*
 * Holds flag values whose defaults are empty collections, an empty string, false and zero, so an
 * instance can be built with no arguments.
 */
package com.rennerel.printerapp.compose.dataclass

data class FirebaseTagsDataClass(
    val AB_Testing: Map<String, Int> = emptyMap(),
    val CustomRating: List<Boolean> = emptyList(),
    val GoogleInAppRating: List<Boolean> = emptyList(),
    val ReviewVersion: String="",
    val Sharing: List<Boolean> = emptyList(),
    val launchPro: Boolean=false,
    val obSubscription: Boolean=false,
    val dataChangeCounter: Int=0
)
