/*
 * Room row for one country; id is the key, and duplicates replace.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CountryDataObject(
    @PrimaryKey val id: String,
    val name: String,
    val flag: String,
    val code: String
)
