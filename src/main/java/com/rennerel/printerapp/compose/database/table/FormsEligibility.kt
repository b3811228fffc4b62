package com.rennerel.printerapp.compose.database.table

/**
 * Equality compares all three fields; avoid mutating instances held in sets.
 */
data class FormsEligibility(
    var id: String,
    var formId: String,
    var eligibility: String
)
