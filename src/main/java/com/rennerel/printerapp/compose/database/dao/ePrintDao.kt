/*
 * Room data access for the cached printables and forms catalogue, covering eight tables, each with
 * a bulk insert, a read-all query and a delete-all. Inserts replace any row whose primary key
 * already exists, so inserting a downloaded list again updates rows in place. Reads return Flows
 * that Room emits again whenever the table changes. Only the category table and the country-form
 * table have COUNT queries. Inserts and deletes are suspend functions; reads are not, since the
 * Flow does the waiting.
 */
package com.rennerel.printerapp.compose.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rennerel.printerapp.compose.database.table.CountryDataObject
import com.rennerel.printerapp.compose.database.table.FormDataObject
import com.rennerel.printerapp.compose.database.table.FormOfCountryData
import com.rennerel.printerapp.compose.database.table.FormsEligibility
import com.rennerel.printerapp.compose.database.table.FormsQuickLookURLs
import com.rennerel.printerapp.compose.database.table.FormsRequiredDocument
import com.rennerel.printerapp.compose.database.table.PrintableCategoryData
import com.rennerel.printerapp.compose.database.table.PrintableDataObject
import kotlinx.coroutines.flow.Flow

@Dao
interface ePrintDao {

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so a list with a repeated key
     * keeps its last entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addPrintableData(list: List<PrintableDataObject>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCategoryData(list: List<PrintableCategoryData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFormsCountry(list: List<FormOfCountryData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCountryOfForms(list: List<CountryDataObject>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertForms(list: List<FormDataObject>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuickUrls(list: List<FormsQuickLookURLs>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequireDoc(list: List<FormsRequiredDocument>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEligibility(list: List<FormsEligibility>)

    /**
     * Emits the row count and emits again on each change, for example 0 after
     * clearPrintableCategoryData.
     */
    @Query("SELECT COUNT(*) FROM PrintableCategoryData")
    fun countPrintableCategoryData(): Flow<Int>

    @Query("SELECT COUNT(*) FROM FormOfCountryData")
    fun countFormOfCountryData(): Flow<Int>

    @Query("SELECT * FROM CountryDataObject")
    fun readCountryOfForms(): Flow<List<CountryDataObject>>

    @Query("SELECT * FROM FormOfCountryData")
    fun readFormOfCountryData(): Flow<List<FormOfCountryData>>

    @Query("SELECT * FROM PrintableCategoryData")
    fun readPrintableCategoryData(): Flow<List<PrintableCategoryData>>

    @Query("SELECT * FROM PrintableDataObject")
    fun readPrintableDataObject(): Flow<List<PrintableDataObject>>

    @Query("SELECT * FROM FormDataObject")
    fun readFormDataObject(): Flow<List<FormDataObject>>

    @Query("SELECT * FROM FormsQuickLookURLs")
    fun readFormsQuickLookURLs(): Flow<List<FormsQuickLookURLs>>

    @Query("SELECT * FROM FormsRequiredDocument")
    fun readFormsRequiredDocument(): Flow<List<FormsRequiredDocument>>

    @Query("SELECT * FROM FormsEligibility")
    fun readFormsEligibility(): Flow<List<FormsEligibility>>

    /**
     * Each clear empties one table; that table's read Flow then emits an empty list.
     */
    @Query("DELETE FROM PrintableDataObject")
    suspend fun clearPrintableDataObject()

    @Query("DELETE FROM PrintableCategoryData")
    suspend fun clearPrintableCategoryData()

    @Query("DELETE FROM FormOfCountryData")
    suspend fun clearFormOfCountryData()

    @Query("DELETE FROM CountryDataObject")
    suspend fun clearCountryDataObject()

    @Query("DELETE FROM FormDataObject")
    suspend fun clearFormDataObject()

    @Query("DELETE FROM FormsQuickLookURLs")
    suspend fun clearFormsQuickLookURLs()

    @Query("DELETE FROM FormsRequiredDocument")
    suspend fun clearFormsRequiredDocument()

    @Query("DELETE FROM FormsEligibility")
    suspend fun clearFormsEligibility()
}
