/*
 * Room entity pairing a required-documents text with a form through formId.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FormsRequiredDocument(
    @PrimaryKey var id: String,
    var formId: String,
    var docs: String
)
