/*
 * Room entity pairing a URL with a form through formId, keyed by id.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FormsQuickLookURLs(
    @PrimaryKey var id: String,
    var formId: String,
    var url: String
)
