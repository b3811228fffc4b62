/*
 * Room entity for a printable category, with read-only fields keyed by string id.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PrintableCategoryData(

    @PrimaryKey val id: String,
    val name: String,
    val shortForm: String,
    val catId: String
)
