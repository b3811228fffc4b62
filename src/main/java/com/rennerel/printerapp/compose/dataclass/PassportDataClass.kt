/*
 * Pairs a category with a height, a width and a selection flag that defaults to false.
 */
package com.rennerel.printerapp.compose.dataclass

data class PassportDataClass(val category: String, var height:Int, var width:Int, var select:Boolean = false)
