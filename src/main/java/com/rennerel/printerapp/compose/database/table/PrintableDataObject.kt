/*
 * Declares a Room entity where each PrintableDataObject is one table row keyed by id, and every
 * field is a plain String, Int or Boolean column.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room requires id to be unique across rows.
 */
@Entity
data class PrintableDataObject(
    @PrimaryKey val id: String,
    val firebaseId: String,
    val catID: String,
    val docID: String,
    val categoryCode: String,
    val keywords: String,
    val name: String,
    val category: String,
    val description: String,
    val selectedCount: Int,
    val quickLookURLs: String,
    val pagesCount: Int,
    val isEnable: Boolean,
    val isEditPro: Boolean,
    val isPrintPro: Boolean,
    val fileUrl: String,
    val fileExtension: String,
    val deepLink: String
)
