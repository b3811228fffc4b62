/*
 * Room entity holding one country row (name, flag and code), keyed by string id.
 */
package com.rennerel.printerapp.compose.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FormOfCountryData(
    @PrimaryKey var id: String,
    var countryName: String,
    var countryFlag: String,
    var countryCode: String
)
