package com.rennerel.printerapp.compose.database.table

/**
 * Every field is var, and equals and hashCode use all of them, so mutating a stored key breaks map
 * lookups.
 */
data class FormOfCountryData(
    var id: String,
    var countryName: String,
    var countryFlag: String,
    var countryCode: String
)
