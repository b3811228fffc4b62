/*
 * Room database holding the eight catalogue tables, all reached through the single ePrintDao whose
 * implementation Room generates. It is at version 1 with no exported schema. Changing any entity
 * therefore needs a new version number, plus a migration or destructive fallback wherever the
 * database is built, or Room refuses to open it.
 */
package com.rennerel.printerapp.compose.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.rennerel.printerapp.compose.database.dao.ePrintDao
import com.rennerel.printerapp.compose.database.table.CountryDataObject
import com.rennerel.printerapp.compose.database.table.FormDataObject
import com.rennerel.printerapp.compose.database.table.FormOfCountryData
import com.rennerel.printerapp.compose.database.table.FormsEligibility
import com.rennerel.printerapp.compose.database.table.FormsQuickLookURLs
import com.rennerel.printerapp.compose.database.table.FormsRequiredDocument
import com.rennerel.printerapp.compose.database.table.PrintableCategoryData
import com.rennerel.printerapp.compose.database.table.PrintableDataObject

@Database(
    entities = [CountryDataObject::class, FormDataObject::class, FormOfCountryData::class, FormsEligibility::class, FormsQuickLookURLs::class, FormsRequiredDocument::class, PrintableCategoryData::class, PrintableDataObject::class],
    version = 1,
    exportSchema = false
)
abstract class ePrintDatabase : RoomDatabase() {
    abstract fun ePrintDao(): ePrintDao
}
