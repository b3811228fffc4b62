/*
 * Checks the data layer under Robolectric with no screen: view models are built straight from the
 * DI modules' provider functions, and their flows or state are polled until results arrive. One
 * DataStoreViewModel over the app's data store serves every test of an instance. The forms test
 * goes from the Firestore printables and forms through Room and back out through the view model's
 * flows. The tags test writes design variants to the data store and shared preferences, the import
 * test ends a failing text import, and the files test lists and deletes files in the app's
 * folders. Each waiting step goes through await.
 */
package com.rennerel.printerapp.compose

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.ShadowPdfDocument
import com.rennerel.printerapp.ShadowPdfRenderer
import com.rennerel.printerapp.ShadowPdfRendererPage
import com.rennerel.printerapp.Screen.SelectedOption
import com.rennerel.printerapp.Utils.draftPath
import com.rennerel.printerapp.Utils.saveInAppPath
import com.rennerel.printerapp.Utils.signaturePath
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.di.DataStoreModule
import com.rennerel.printerapp.compose.di.DatabaseModule
import com.rennerel.printerapp.compose.di.FirebaseModule
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.repository.FirebaseTagsRepository
import com.rennerel.printerapp.compose.repository.PrintablesAndFormsRepository
import com.rennerel.printerapp.compose.repository.ePrintDatabaseRepository
import com.rennerel.printerapp.compose.utils.Resource
import com.rennerel.printerapp.compose.utils.SaveTagDataToDataStore
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FirebaseTagsViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new test instance for each test, so this view model is built afresh each time,
     * over the data store the module provides for the application context.
     */
    private val dataStoreViewModel = DataStoreViewModel(DataStoreModule.providesDataStore(context))

    // Lets the view models' main-thread coroutines and Room's background work run until [done] holds.
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        // Up to 200 rounds with a 25 ms sleep after each failed check, so about 5 s of sleeping
        // plus the time of each read before the test fails.
        repeat(200) {
            // Idling before the read lets work already queued on the main looper run first, so
            // even the first round can succeed; the sleep below gives work off the main thread
            // time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            // read is a suspend function, such as a flow's first(), so it is run blocking on the
            // test thread; it returns one snapshot per round.
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(25)
        }
        // Reached only when done never held in 200 rounds; the last value read is not reported.
        throw AssertionError("timed out")
    }

    @Test
    fun formsAndPrintablesFromTheStoreReachRoomAndComeBackOut() {
        // A Room database from the module; the test closes it at its end.
        val database = DatabaseModule.providesDatabase(context)
        val formsViewModel = FormsViewModel(
            FirebaseModule.provideFirebaseData(PrintablesAndFormsRepository(FirebaseModule.providesFirestoreInstance())),
            ePrintDatabaseRepository(DatabaseModule.providesePrintDao(database))
        )
        // Starts loading the store's printables and forms into Room; everything below reads back
        // only through the view model's flows, so each read waits until its list is non-empty.
        formsViewModel.getPrintablesAndForms(dataStoreViewModel)

        val categories = await({ formsViewModel.readPrintableCategoryData().first() }) { it.isNotEmpty() }
        assertEquals(setOf("Calendars", "Checklists"), categories.map { it.name }.toSet())
        val printables = await({ formsViewModel.readPrintableDataObject().first() }) { it.isNotEmpty() }
        // first throws when no printable has this docID, which fails the test.
        val calendar = printables.first { it.docID == "monthly_calendar" }
        assertEquals("calendars", calendar.catID)
        assertTrue(calendar.fileUrl.endsWith("/printables/monthly_calendar.pdf"))

        val countries = await({ formsViewModel.readCountryOfForms().first() }) { it.isNotEmpty() }
        assertEquals("All", countries.first().name)
        val forms = await({ formsViewModel.readFormDataObject().first() }) { it.isNotEmpty() }
        val form = forms.first { it.docID == "us_address_change" }
        assertEquals("Tell offices and services about a new home address.", form.description)
        // Read once without waiting: by the time the forms arrived the country rows are expected
        // to be stored too; the US row's id must equal the form's countryId.
        val usId = runBlocking { formsViewModel.readFormOfCountryData().first() }.first { it.countryCode == "US" }.id
        assertEquals(usId, form.countryId)
        // Required documents are filtered to this form's id, and their order must match the
        // store's, not just their set.
        val documents = runBlocking { formsViewModel.readFormsRequiredDocument().first() }.filter { it.formId == form.id }
        assertEquals(listOf("Old address", "New address"), documents.map { it.docs })
        database.close()
    }

    @Test
    fun tagsDocumentSetsTheStoredDesignVariants() {
        val tagsViewModel = FirebaseTagsViewModel(
            FirebaseModule.provideFirebaseTags(FirebaseTagsRepository(FirebaseModule.providesFirestoreInstance()))
        )
        // firebaseAppTagData is read as a plain current value, not a flow, so each round sees
        // whatever the view model holds; the loop waits for a Success.
        val result = await({ tagsViewModel.firebaseAppTagData.value }) { it is Resource.Success }
        // The cast holds because await returns only a value that passed the Success check.
        SaveTagDataToDataStore((result as Resource.Success).result, dataStoreViewModel, context)

        // Zero counts as not yet written; the saved home variant must then be 1 both in the data
        // store and in the shared preferences under the same key.
        val home = await({ dataStoreViewModel.getPrefInt(DataStoreRepository.prefHomeDesignFinalVariant).first() }) { it != 0 }
        assertEquals(1, home)
        assertEquals(1, CustomSharedPreference(context).getintkeyvalue(DataStoreRepository.prefHomeDesignFinalVariant))
    }

    @Test
    fun textImportOfAFileThatCannotBeReadEndsTheLoaderWithNoPage() {
        val model = UriViewModel()
        // Set by hand so the test can see the failed import turn the loader off.
        model.showLoader.value = true
        // The URI names a file in the cache directory that the test never creates, so reading it
        // fails.
        model.setList(TypeList.ImportTxt(Uri.fromFile(File(context.cacheDir, "missing.txt")), context))
        await({ model.showLoader.value }) { !it }
        assertTrue(model.documentList.isEmpty())
    }

    @Test
    fun filesViewModelListsWhatLiesInTheThreeFolders() {
        // Robolectric renders no PDF (PdfDocument/PdfRenderer are native), so these are plain files
        // that the test shadows read.
        File(saveInAppPath(context), "saved.pdf").writeText("%PDF-1.4")
        // Each folder gets one file, so each list below must hold exactly one name.
        File(draftPath(context), "draft.pdf").writeText("%PDF-1.4")
        File(signaturePath(context), "sign.png").outputStream().use {
            // A 40 by 20 bitmap written as PNG; PNG is lossless, so the quality of 100 has no
            // effect.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val filesViewModel = FilesViewModel()
        // loadData runs once for every SelectedOption value, each filling its own list;
        // runBlocking waits for each call before the next.
        for (option in SelectedOption.values()) runBlocking { filesViewModel.loadData(context, option) }

        assertEquals(listOf("saved.pdf"), filesViewModel.fileList.map { it.file.name })
        assertEquals(listOf("draft.pdf"), filesViewModel.draftList.map { it.draftName })
        assertEquals(listOf("sign.png"), filesViewModel.signatureList.map { it.fileName })

        // Deleting the only draft must empty the list and remove the file from the draft folder
        // too.
        runBlocking { filesViewModel.deleteDraft(filesViewModel.draftList[0]) }
        assertTrue(filesViewModel.draftList.isEmpty() && !File(draftPath(context), "draft.pdf").exists())
    }
}
