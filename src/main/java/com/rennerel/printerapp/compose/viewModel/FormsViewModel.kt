/*
 * Downloads one remote document of forms and printables, flattens its nested maps into row
 * objects, wipes the local database and refills it through the repository, and exposes the
 * repository's read flows to screens. A refresh runs as one coroutine in `getPrintablesAndForms`:
 * clear all tables, fetch, parse the "forms" section, insert it, parse the "printables" section,
 * insert it, then tell `DataStoreViewModel` the data is no longer new. Form child rows point to
 * their parents through random UUIDs made during that pass, so every refresh gives every row new
 * ids. The selection fields and flows are shared, writable state for the screens.
 */
package com.rennerel.printerapp.compose.viewModel

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentSnapshot
import com.rennerel.printerapp.compose.database.table.CountryDataObject
import com.rennerel.printerapp.compose.database.table.FormDataObject
import com.rennerel.printerapp.compose.database.table.FormOfCountryData
import com.rennerel.printerapp.compose.database.table.FormsEligibility
import com.rennerel.printerapp.compose.database.table.FormsQuickLookURLs
import com.rennerel.printerapp.compose.database.table.FormsRequiredDocument
import com.rennerel.printerapp.compose.database.table.PrintableCategoryData
import com.rennerel.printerapp.compose.database.table.PrintableDataObject
import com.rennerel.printerapp.compose.dataclass.CountryDataClass
import com.rennerel.printerapp.compose.dataclass.FormsCountryDataClass
import com.rennerel.printerapp.compose.dataclass.FormsDataClass
import com.rennerel.printerapp.compose.dataclass.PrintablesCatDataClass
import com.rennerel.printerapp.compose.dataclass.PrintablesDataClass
import com.rennerel.printerapp.compose.interfaceClass.PrintablesAndFormsInterface
import com.rennerel.printerapp.compose.repository.ePrintDatabaseRepository
import com.rennerel.printerapp.compose.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the remote source and the repository; all database writes and reads in this class
 * go through `db_repository`.
 */
@HiltViewModel
class FormsViewModel @Inject constructor(
    private val printablesAndFormsInterface: PrintablesAndFormsInterface,
    private val db_repository: ePrintDatabaseRepository
):ViewModel(){

    /**
     * A Compose snapshot list, so composables that read it recompose when it changes; the refresh
     * below fills a local list of the same name, not this field.
     */
    var countryList: SnapshotStateList<CountryDataClass> = mutableStateListOf<CountryDataClass>()
    val formsList = mutableStateListOf<FormsCountryDataClass>()
    val printablesList = mutableStateListOf<PrintablesCatDataClass>()


    /**
     * The three selections are plain vars, not state, so assigning them does not by itself trigger
     * recomposition; readers see whatever value was set last.
     */
    var selectedForm = FormsDataClass()
    var selectedPrintableCat = PrintablesCatDataClass()
    var selectedPrintableItem = PrintablesDataClass()


    /**
     * Starts on the "All" pseudo-country with `selected` forced to true. Its id is a fresh UUID,
     * so it never equals the id of the "All" row the refresh writes to the database; only name,
     * flag and code "ALL" match.
     */
    val selectedCountryState = MutableStateFlow(convertCountryDataObject(allCountryOption()))
    /**
     * Read-only view of `selectedCountryState`; writers must go through the public mutable flow.
     */
    val selectedCountry: StateFlow<CountryDataClass> = selectedCountryState.asStateFlow()

    /**
     * Starts as true; the class exposes the mutable flow publicly and never writes it itself.
     */
    val formSelectState = MutableStateFlow(true)
    val formSelect: StateFlow<Boolean> = formSelectState.asStateFlow()


    /**
     * Each read method returns the repository's flow unchanged; nothing is collected here, so the
     * caller's collection decides when the query runs and for how long.
     */
    fun readCountryOfForms(): Flow<List<CountryDataObject>> {
        return db_repository.readCountryOfForms()
    }

    /**
     * Rows written by `insertFormsCountry` during a refresh.
     */
    fun readFormOfCountryData(): Flow<List<FormOfCountryData>> {
        return db_repository.readFormOfCountryData()
    }

    /**
     * Rows written by `insertCategoryList`.
     */
    fun readPrintableCategoryData(): Flow<List<PrintableCategoryData>> {
      return db_repository.readPrintableCategoryData()
    }

    /**
     * Only enabled printables are ever written, so this flow never yields a disabled one from a
     * refresh.
     */
    fun readPrintableDataObject(): Flow<List<PrintableDataObject>> {
       return db_repository.readPrintableDataObject()
    }

    /**
     * Only enabled forms are stored; each row's `countryId` matches a `FormOfCountryData.id` from
     * the same refresh.
     */
    fun readFormDataObject(): Flow<List<FormDataObject>> {
        return db_repository.readFormDataObject()
    }

    /**
     * Child rows keyed by `formId`, the generated id of their form.
     */
    fun readFormsQuickLookURLs(): Flow<List<FormsQuickLookURLs>> {
        return db_repository.readFormsQuickLookURLs()
    }

    fun readFormsRequiredDocument(): Flow<List<FormsRequiredDocument>> {
        return db_repository.readFormsRequiredDocument()
    }

    fun readFormsEligibility(): Flow<List<FormsEligibility>> {
        return db_repository.readFormsEligibility()
    }


    /**
     * Builds the catch-all country entry with code "ALL". Each call makes a new UUID, so two calls
     * never return equal ids.
     */
    fun allCountryOption(): CountryDataObject{
        val random = UUID.randomUUID().toString()
        return CountryDataObject(random,"All","\uD83C\uDF0E","ALL")
    }

    /**
     * The tables are cleared before the fetch, so if the fetch fails, returns a non-Success
     * resource, or parsing throws before an insert, the database stays empty for that section
     * until a later call succeeds. Key strings are read exactly as written (including
     * "fileExtention", "discription", "Required_document"), so changing their spelling changes
     * which remote field is read.
     */
    fun getPrintablesAndForms(dataStoreViewModel: DataStoreViewModel) {
        viewModelScope.launch {
            // This call sits outside the try, so an exception here is not caught by the handler
            // below.
            db_repository.clearAllTable()

            try {
                // Only `Resource.Success` is handled; any other result leaves the freshly cleared
                // tables empty and logs nothing.
                when (val resource = printablesAndFormsInterface.getPrintablesAndForms()) {
                    is Resource.Success -> {
                        // If the result is not a `DocumentSnapshot`, the cast throws, the outer
                        // catch logs it, and nothing is inserted.
                        val document = resource.result as DocumentSnapshot
                        // The two sections are handled independently; a document with only
                        // "printables" skips straight to that block.
                        if (document.contains("forms")) {
                            //ALL FORMS DATA OBJECT
                            val formOfCountryList: ArrayList<FormOfCountryData> =
                                ArrayList<FormOfCountryData>()
                            // This local list shadows the `countryList` field, so the refresh
                            // writes countries to the database only and leaves the field
                            // untouched. "All" is added first, ahead of every real country.
                            val countryList = ArrayList<CountryDataObject>()
                            //ADD AN OPTION ALL TO THE COUNTRY LIST
                            countryList.add(allCountryOption())
                            // These four lists collect rows for all countries and are inserted in
                            // one batch per table after the loop.
                            val formList = ArrayList<FormDataObject>()
                            val quickLooksList = ArrayList<FormsQuickLookURLs>()
                            val requiredDocumentList = ArrayList<FormsRequiredDocument>()
                            val eligibilityList = ArrayList<FormsEligibility>()

                            //FORMS DATA OF THE DOCUMENT AS MAP
                            val queryDocumentSnapshot = document.get("forms") as Map<*, *>
                            // Only the values are used; the map keys of the "forms" section are
                            // ignored.
                            for (entry in queryDocumentSnapshot) {
                                // A country value that is not a map throws here, outside any inner
                                // try, ending the whole refresh in the outer catch before any
                                // forms insert runs.
                                val tempEntry = entry.value as Map<*, *>

                                //COUNTRY FORM INFO RAW DATA
                                val flag =
                                    if (tempEntry.containsKey("flag")) tempEntry["flag"] as String else ""
                                // A missing key gives "", but a key whose value is not a String
                                // throws and ends the refresh.
                                val countryName =
                                    if (tempEntry.containsKey("name")) tempEntry["name"] as String else ""
                                // Copied onto every form of this country as `countryCode`,
                                // overriding nothing from the form itself, which keeps its own
                                // `regionCode`.
                                val regionCode =
                                    if (tempEntry.containsKey("regionCode")) tempEntry["regionCode"] as String else ""

                                //COUNTRY LIST FORM INFO
                                if (tempEntry.containsKey("forms")) {

                                    // Countries without a "forms" key produce no country row in
                                    // either list, so they do not appear in the selector.
                                    val tempFormsEntry = tempEntry["forms"] as Map<*, *>
                                    // OBTAINING COUNTRY LIST DATA
                                    val formsCountry = FormOfCountryData(
                                        id = UUID.randomUUID().toString(),
                                        countryName = countryName,
                                        countryFlag = flag,
                                        countryCode = regionCode
                                    )
                                    // `formsCountry.id` becomes `countryId` on each form below,
                                    // the only link between a form and its country.
                                    formOfCountryList.add(formsCountry)

                                    //CONVERTING TO VALID DATA
                                    countryList.add(
                                        CountryDataObject(
                                            id = UUID.randomUUID().toString(),
                                            name = countryName,
                                            flag = flag,
                                            code = regionCode
                                        )
                                    )

                                    //CONVERTING FORMS DATA TO OBJECT
                                    for (tempForm in tempFormsEntry) {
                                        // This cast sits outside the try below, so a form value
                                        // that is not a map throws to the outer catch and ends the
                                        // whole refresh, unlike a bad field type inside the
                                        // constructor.
                                        val tempChildForm = tempForm.value as Map<*, *>

                                        // A form entry with a value of another type is skipped.
                                        val formsDataObject = try { FormDataObject(

                                            id = UUID.randomUUID().toString(),
                                            countryId = formsCountry.id,
                                            firebaseId = if (tempChildForm.containsKey("ID")) tempChildForm["ID"] as String
                                            else "",
                                            docID = if (tempChildForm.containsKey("DocID")) tempChildForm["DocID"] as String
                                            else "",
                                            regionCode = if (tempChildForm.containsKey("regionCode")) tempChildForm["regionCode"] as String
                                            else "",
                                            categoryCode = if (tempChildForm.containsKey("categoryCode")) tempChildForm["categoryCode"] as String
                                            else "",
                                            keywords = if (tempChildForm.containsKey("keywords")) tempChildForm["keywords"] as String
                                            else "",
                                            name = if (tempChildForm.containsKey("name")) tempChildForm["name"] as String
                                            else "",
                                            fileUrl = if (tempChildForm.containsKey("fileUrl")) tempChildForm["fileUrl"] as String
                                            else "",
                                            fileExtension = if (tempChildForm.containsKey("fileExtention")) tempChildForm["fileExtention"] as String
                                            else "",
                                            category = if (tempChildForm.containsKey("category")) tempChildForm["category"] as String
                                            else "",
                                            country = if (tempChildForm.containsKey("country")) tempChildForm["country"] as String
                                            else "",
                                            countryName = flag,
                                            countryCode = regionCode,
                                            description = if (tempChildForm.containsKey("discription")) tempChildForm["discription"] as String
                                            else "",
                                            thumbnailURL = if (tempChildForm.containsKey("thumbnailURL")) tempChildForm["thumbnailURL"] as String
                                            else "",
                                            selectedCount = if (tempChildForm.containsKey("selectedCount")) (tempChildForm["selectedCount"] as Long).toInt()
                                            else 0,
                                            pagesCount = if (tempChildForm.containsKey("pagesCount")) (tempChildForm["pagesCount"] as Long).toInt()
                                            else 0,
                                            isEnable = if (tempChildForm.containsKey("isEnable")) tempChildForm["isEnable"] as Boolean
                                            else false,
                                            isPrintPro = if (tempChildForm.containsKey("isPrintPro")) tempChildForm["isPrintPro"] as Boolean
                                            else false,
                                            isEditPro = if (tempChildForm.containsKey("isEditPro")) tempChildForm["isEditPro"] as Boolean
                                            else false,

                                            deepLink = if (tempChildForm.containsKey("deepLink")) tempChildForm["deepLink"] as String
                                            else "",
                                            lastUpdate = if (tempChildForm.containsKey("lastUpdate")) tempChildForm["lastUpdate"] as String
                                            else ""
                                        ) } catch (e: Exception) { continue }

                                        // Disabled forms are dropped along with all their child
                                        // rows. Numeric fields arrive as Long and go through
                                        // `toInt()`, so a value above Int range wraps; a Double
                                        // value throws inside the try and the form is skipped by
                                        // `continue`.
                                        if (formsDataObject.isEnable) {
                                            // When the key is missing, the list holds one empty
                                            // string, so an enabled form always gets at least one
                                            // eligibility row, for example one row with
                                            // `eligibility = ""`.
                                            val eligibility: MutableList<String> =
                                                if (tempChildForm.containsKey("eligibility")) tempChildForm["eligibility"] as MutableList<String>
                                                else mutableListOf("")

                                            // One row per element, each with its own UUID and the
                                            // parent form's generated id.
                                            for (element in eligibility) {
                                                eligibilityList.add(
                                                    FormsEligibility(
                                                        id = UUID.randomUUID().toString(),
                                                        formId = formsDataObject.id,
                                                        eligibility = element
                                                    )
                                                )
                                            }

                                            // Same default as eligibility: a missing key yields a
                                            // single row whose `url` is "".
                                            val quickLookUrl: MutableList<String> =
                                                if (tempChildForm.containsKey("quickLookURLs")) tempChildForm["quickLookURLs"] as MutableList<String>
                                                else mutableListOf("")
                                            // A value under this key that is not a list makes the
                                            // cast above throw outside the try, ending the
                                            // refresh.
                                            for (value in quickLookUrl) {
                                                quickLooksList.add(
                                                    FormsQuickLookURLs(
                                                        id = UUID.randomUUID().toString(),
                                                        formId = formsDataObject.id,
                                                        url = value
                                                    )
                                                )
                                            }

                                            // The key uses different casing from the other keys; a
                                            // missing key yields one row with `docs = ""`.
                                            val requiredDocument: MutableList<String> =
                                                if (tempChildForm.containsKey("Required_document")) tempChildForm["Required_document"] as MutableList<String>
                                                else mutableListOf("")

                                            // Same fan-out as the two loops above, one row per
                                            // listed document.
                                            for (field in requiredDocument) {
                                                requiredDocumentList.add(
                                                    FormsRequiredDocument(
                                                        id = UUID.randomUUID().toString(),
                                                        formId = formsDataObject.id,
                                                        docs = field
                                                    )
                                                )
                                            }

                                            // The form is added only after its child rows, so an
                                            // exception in the child steps leaves none of this
                                            // form's rows in any list.
                                            formList.add(formsDataObject)
                                        }
                                    }
                                }
                            }


                            //FINAL PROCESS TO ENTER DATA INTO DB
                            db_repository.insertFormsCountry(formOfCountryList)
                            // Logs how many real countries were stored, excluding "All".
                            Log.d("TAG_test", "add country "+ formOfCountryList.size)
                            // Holds one more entry than `formOfCountryList` because of "All": 3
                            // countries with forms give 3 `FormOfCountryData` rows and 4 country
                            // rows.
                            db_repository.insertCountryOfForms(countryList)

                            // Runs after the whole forms loop, so a failure anywhere in that loop
                            // means none of these four inserts happen.
                            db_repository.insertForms(formList)
                            db_repository.insertQuickUrls(quickLooksList)
                            db_repository.insertRequireDoc(requiredDocumentList)
                            db_repository.insertEligibility(eligibilityList)
                        }

                        // Reached only if the forms section did not throw; by now its rows are
                        // already stored.
                        if (document.contains("printables")) {

                            // Like the forms lists, these collect all categories and printables
                            // for one batch insert per table.
                            val printablesCategoryList = ArrayList<PrintableCategoryData>()
                            // This local list shadows the `printablesList` field, which the
                            // refresh never updates.
                            val printablesList = ArrayList<PrintableDataObject>()
                            //PRINTABLES DATA OF THE DOCUMENT AS MAP
                            val queryDocumentSnapshot = document.get("printables") as Map<*, *>
                            // Map keys are ignored again; each value describes one category.
                            for (entry in queryDocumentSnapshot) {
                                val tempEntry = entry.value as Map<*, *>

                                // OBTAINING CATEGORY DATA
                                val catName =
                                    if (tempEntry.containsKey("catName")) tempEntry["catName"] as String else ""
                                // The remote category id, not a generated UUID, links printables
                                // to their category here, unlike forms, which link by UUID.
                                val catId =
                                    if (tempEntry.containsKey("catID")) tempEntry["catID"] as String else ""
                                // Stored as the category's `shortForm`.
                                val catCode =
                                    if (tempEntry.containsKey("catCode")) tempEntry["catCode"] as String else ""


                                //CATEGORY PRINTABLES INFO
                                if (tempEntry.containsKey("printables")) {

                                    // Categories without a "printables" key produce no category
                                    // row at all.
                                    val printablesEntry = tempEntry["printables"] as Map<*, *>

                                    //CONVERTING PRINTABLES DATA TO OBJECT
                                    for (printables in printablesEntry) {
                                        // There is no try around this block, so any value of the
                                        // wrong type ends the rest of the refresh; categories and
                                        // printables gathered so far are not inserted.
                                        val tempPrintables = printables.value as Map<*, *>
                                        // Only the first quick look URL is kept; a missing key or
                                        // an empty list both give "".
                                        val printablesData = PrintableDataObject(
                                            id = UUID.randomUUID().toString(),
                                            firebaseId = if (tempPrintables.containsKey("ID")) tempPrintables["ID"] as String
                                            else "",
                                            catID = catId,
                                            docID = if (tempPrintables.containsKey("DocID")) tempPrintables["DocID"] as String
                                            else "",
                                            categoryCode = if (tempPrintables.containsKey("categoryCode")) tempPrintables["categoryCode"] as String
                                            else "",
                                            keywords = if (tempPrintables.containsKey("keywords")) tempPrintables["keywords"] as String
                                            else "",
                                            name = if (tempPrintables.containsKey("name")) tempPrintables["name"] as String
                                            else "",
                                            category = if (tempPrintables.containsKey("category")) tempPrintables["category"] as String
                                            else "",

                                            description = if (tempPrintables.containsKey("discription")) tempPrintables["discription"] as String
                                            else "",
                                            selectedCount = if (tempPrintables.containsKey("selectedCount")) (tempPrintables["selectedCount"] as Long).toInt()
                                            else 0,
                                            // first quick look URL serves as the thumbnail
                                            quickLookURLs = if (tempPrintables.containsKey("quickLookURLs")) (tempPrintables["quickLookURLs"] as MutableList<String>).firstOrNull() ?: ""
                                            else "",
                                            pagesCount = if (tempPrintables.containsKey("pagesCount")) (tempPrintables["pagesCount"] as Long).toInt()
                                            else 0,
                                            isEnable = if (tempPrintables.containsKey("isEnable")) tempPrintables["isEnable"] as Boolean
                                            else false,
                                            isPrintPro = if (tempPrintables.containsKey("isPrintPro")) tempPrintables["isPrintPro"] as Boolean
                                            else false,
                                            isEditPro = if (tempPrintables.containsKey("isEditPro")) tempPrintables["isEditPro"] as Boolean
                                            else false,

                                            deepLink = if (tempPrintables.containsKey("deepLink")) tempPrintables["deepLink"] as String
                                            else "",
                                            fileUrl = if (tempPrintables.containsKey("fileUrl")) tempPrintables["fileUrl"] as String
                                            else "",
                                            fileExtension = if (tempPrintables.containsKey("fileExtention")) tempPrintables["fileExtention"] as String
                                            else ""

                                        )

                                        // Disabled printables are dropped, but their category is
                                        // still added below, so a category can be stored with no
                                        // printables.
                                        if (printablesData.isEnable) {
                                            printablesList.add(printablesData)
                                        }
                                    }
                                    // Added after the inner loop, so it is written even when the
                                    // "printables" map is empty.
                                    printablesCategoryList.add(
                                        PrintableCategoryData(
                                            id = UUID.randomUUID().toString(),
                                            name = catName,
                                            shortForm = catCode,
                                            catId = catId
                                        )
                                    )
                                }
                            }


                            //FINAL PROCESS TO ENTER DATA INTO DB
                            db_repository.insertPrintableList(printablesList.toList())

                            // `toList()` passes a read-only copy rather than the mutable list
                            // being built.
                            db_repository.insertCategoryList(printablesCategoryList.toList())

                            // Runs only when the document has a "printables" section and every
                            // step before it succeeded; a forms-only document or any exception
                            // leaves the flag unchanged.
                            dataStoreViewModel.saveIsNewData(false)
                        }
                        // Logged for every successful fetch, even when the document had neither
                        // section and nothing was inserted.
                        Log.d("TAG_test", "getPrintablesAndForms: data inserted to db")
                    }

                    else -> {

                    }
                }
            }
            catch (e:Exception){
                // Every exception in the fetch or parse ends up here; the coroutine just logs it,
                // and tables cleared earlier stay as they are.
                e.printStackTrace()
                Log.d("TAG_test", "getPrintablesAndForms: ${e.message}")
            }


        }
    }

    /**
     * Copies the four fields and always sets `selected` to true; in this class it only builds the
     * initial value of `selectedCountryState`.
     */
    private fun convertCountryDataObject(countryObject: CountryDataObject): CountryDataClass {

        return CountryDataClass(
            id = countryObject.id,
            name = countryObject.name,
            flag = countryObject.flag,
            code = countryObject.code,
            selected = true
        )
    }

}
