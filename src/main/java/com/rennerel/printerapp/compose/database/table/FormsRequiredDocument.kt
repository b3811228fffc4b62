package com.rennerel.printerapp.compose.database.table

/**
 * docs is a single String; nothing here parses or splits it.
 */
data class FormsRequiredDocument(
    var id: String,
    var formId: String,
    var docs: String
)
