package com.rennerel.printerapp.compose.database.table

/**
 * Properties are read-only; use copy() to change one, which keeps hash keys stable.
 */
data class PrintableCategoryData(

    val id: String,
    val name: String,
    val shortForm: String,
    val catId: String
)
