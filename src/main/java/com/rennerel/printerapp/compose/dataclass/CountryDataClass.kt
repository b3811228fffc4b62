/*
 * Holds one country entry with empty-string defaults and a mutable selection flag.
 */
package com.rennerel.printerapp.compose.dataclass

data class CountryDataClass(
    val id: String = "",
    val name: String = "",
    val flag: String = "",
    val code: String = "",
    var selected: Boolean = false
)
