/*
 * Room entity pairing an eligibility text with a form through formId.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FormsEligibility(
    @PrimaryKey var id: String,
    var formId: String,
    var eligibility: String
)
