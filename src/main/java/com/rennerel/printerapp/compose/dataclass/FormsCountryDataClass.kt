/*
 * Groups a country's forms with its name, flag and region code, and every field defaults to empty.
 */
package com.rennerel.printerapp.compose.dataclass

data class FormsCountryDataClass( val name : String = "",
                                 val flag : String = "",
                                 val regionCode: String = "",
                                 val forms : List<FormsDataClass> = emptyList(),)
