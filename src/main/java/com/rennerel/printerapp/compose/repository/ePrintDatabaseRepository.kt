/*
 * Passes every call straight to an injected ePrintDao and adds no logic of its own: suspend
 * methods store lists of printable and form records or empty their tables, while plain methods
 * return the DAO's Flows of those records or their counts. Writes and clears need a coroutine;
 * reads need only collection of the returned Flow. clearAllTable is the one method that combines
 * calls, running eight DAO clears one after another.
 */
package com.rennerel.printerapp.compose.repository

import com.rennerel.printerapp.compose.database.dao.ePrintDao
import com.rennerel.printerapp.compose.database.table.CountryDataObject
import com.rennerel.printerapp.compose.database.table.FormDataObject
import com.rennerel.printerapp.compose.database.table.FormOfCountryData
import com.rennerel.printerapp.compose.database.table.FormsEligibility
import com.rennerel.printerapp.compose.database.table.FormsQuickLookURLs
import com.rennerel.printerapp.compose.database.table.FormsRequiredDocument
import com.rennerel.printerapp.compose.database.table.PrintableCategoryData
import com.rennerel.printerapp.compose.database.table.PrintableDataObject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ePrintDatabaseRepository @Inject constructor(private val ePrintDao: ePrintDao) {

    /**
     * The whole list goes to the DAO in one call; what happens to rows already stored, such as
     * duplicates, is decided by the DAO, not here.
     */
    suspend fun insertPrintableList(printableList: List<PrintableDataObject>){
        ePrintDao.addPrintableData(printableList)
    }

    suspend fun insertCategoryList(categoryList: List<PrintableCategoryData>){
        ePrintDao.addCategoryData(categoryList)
    }

    /**
     * Both counts are Flows, so a collector sees each new value the DAO emits rather than a single
     * snapshot.
     */
    fun countPrintableCategoryData(): Flow<Int> =ePrintDao.countPrintableCategoryData()
    fun countFormOfCountryData(): Flow<Int> =ePrintDao.countFormOfCountryData()

    suspend fun insertFormsCountry(formsCountryData:List<FormOfCountryData>){
        ePrintDao.addFormsCountry(formsCountryData)
    }

    /**
     * Takes CountryDataObject rows, unlike insertFormsCountry above, which takes
     * FormOfCountryData; the two names are easy to swap.
     */
    suspend fun insertCountryOfForms(formsCountryData:List<CountryDataObject>){
        ePrintDao.addCountryOfForms(formsCountryData)
    }

    suspend fun insertForms(formsData:List<FormDataObject>){
        ePrintDao.insertForms(formsData)
    }
    suspend fun insertQuickUrls(formsData:List<FormsQuickLookURLs>){
        ePrintDao.insertQuickUrls(formsData)
    }

    suspend fun insertRequireDoc(formsData:List<FormsRequiredDocument>){
        ePrintDao.insertRequireDoc(formsData)
    }
    suspend fun insertEligibility(formsData:List<FormsEligibility>){
        ePrintDao.insertEligibility(formsData)
    }

    fun readCountryOfForms(): Flow<List<CountryDataObject>> {
        return ePrintDao.readCountryOfForms()
    }
     fun readFormOfCountryData(): Flow<List<FormOfCountryData>> {
        return ePrintDao.readFormOfCountryData()
    }
     fun readPrintableCategoryData(): Flow<List<PrintableCategoryData>> {
        return ePrintDao.readPrintableCategoryData()
    }
     fun readPrintableDataObject(): Flow<List<PrintableDataObject>> {
        return ePrintDao.readPrintableDataObject()
    }

    fun readFormDataObject(): Flow<List<FormDataObject>> {
        return ePrintDao.readFormDataObject()
    }

    fun readFormsQuickLookURLs(): Flow<List<FormsQuickLookURLs>> {
        return ePrintDao.readFormsQuickLookURLs()
    }
    fun readFormsRequiredDocument(): Flow<List<FormsRequiredDocument>> {
        return ePrintDao.readFormsRequiredDocument()
    }
    fun readFormsEligibility(): Flow<List<FormsEligibility>> {
        return ePrintDao.readFormsEligibility()
    }

    /**
     * Each clear is awaited before the next starts; if one throws, the remaining clears do not
     * run, and the tables cleared before it stay empty.
     */
    suspend fun clearAllTable(){
        ePrintDao.clearPrintableDataObject()
        ePrintDao.clearPrintableCategoryData()
        ePrintDao.clearFormOfCountryData()
        ePrintDao.clearCountryDataObject()
        ePrintDao.clearFormDataObject()
        ePrintDao.clearFormsQuickLookURLs()
        ePrintDao.clearFormsRequiredDocument()
        ePrintDao.clearFormsEligibility()
    }
}
