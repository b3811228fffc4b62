/*
 * Room row for one form, keyed by id, with every column non-null; inserting an existing id
 * replaces the whole row. The three flags are booleans, which Room stores as integer columns.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FormDataObject(
    @PrimaryKey val id: String,
    val countryId: String,
    val firebaseId: String,
    val docID: String,
    val regionCode: String,
    val categoryCode: String,
    val keywords: String,
    val name: String,
    val fileUrl: String,
    val fileExtension: String,
    val category: String,
    val country: String,
    val countryName: String,
    val countryCode: String,
    val description: String,
    val thumbnailURL: String,
    val selectedCount: Int,
    val pagesCount: Int,
    val isEnable: Boolean,
    val isPrintPro: Boolean,
    val isEditPro: Boolean,
    val deepLink: String,
    val lastUpdate: String
)
