package com.rennerel.printerapp.compose.database.table

/**
 * url is an unchecked String; this class never validates its format.
 */
data class FormsQuickLookURLs(
    var id: String,
    var formId: String,
    var url: String
)
