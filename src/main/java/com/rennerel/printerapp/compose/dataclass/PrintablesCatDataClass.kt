/*
 * Holds one category's code, ID and name, plus the mutable list of printables filed under it.
 */
package com.rennerel.printerapp.compose.dataclass

data class PrintablesCatDataClass(
    var catCode : String = "",
    var catID : String = "",
    var catName : String = "",
    var printable : MutableList<PrintablesDataClass> = mutableListOf()
)
