/*
 * Runs the File_Edit composable inside a bare ComponentActivity. A UriViewModel's documentList
 * holds the pages, and a DataStoreViewModel's premium flag is saved before the screen appears.
 * Tests click nodes found by text or content description. They then poll with waitFor, which steps
 * the compose clock one frame and flushes the main looper until a condition holds.
 * RecordingPrintManager keeps each job's name and adapter in one shared list, and the PDF shadows
 * let PdfRenderer count the pages of the adapter's file. The last test passes a page to Page_Edit
 * through App and returns an edit by resuming the host.
 */
package com.rennerel.printerapp.Screen

import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.Java.Activity.Page_Edit
import com.rennerel.printerapp.ShadowPdfDocument
import com.rennerel.printerapp.ShadowPdfRenderer
import com.rennerel.printerapp.KotlinClass.PrintAdapter
import com.rennerel.printerapp.Utils.draftPath
import com.rennerel.printerapp.Utils.saveInAppPath
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.app.App
import com.rennerel.printerapp.compose.di.DataStoreModule
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.File

/** Records the print jobs handed to the system print service, which this host lacks. */
@Implements(PrintManager::class)
class RecordingPrintManager {
    /**
     * Keeps the adapter along with the name so a test can open the adapter's file; no PrintJob
     * exists on this host, so null is returned.
     */
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        jobs += name to adapter
        return null
    }

    /**
     * Lives in the companion, so jobs from every instance and every test share one list; tests
     * clear it before printing.
     */
    companion object { val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>() }
}

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RecordingPrintManager::class, ShadowPdfDocument::class, ShadowPdfRenderer::class])
class FileEditTest {
    /**
     * Not a rule on its own: it runs inside chain, so the activity is registered before the
     * compose rule launches it.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()
    val rule get() = compose

    // The host activity is no part of the app's manifest: register it before the rule starts it.
    @get:Rule val chain: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Registers ComponentActivity as a MAIN/LAUNCHER activity, so the compose rule can resolve
        // and start it.
        val host = ComponentName(context, ComponentActivity::class.java)
        shadowOf(context.packageManager).addActivityIfNotPresent(host)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The base statement is returned unchanged; the registration already happened when the
        // rule was applied, before any statement runs.
        base
    }.around(compose)
    /**
     * Built directly here; its documentList is the page list the screen shows and edits.
     */
    private val viewModel = UriViewModel()
    private val pages get() = viewModel.documentList

    /**
     * An unselected page with a 210x297 bitmap in one color, so pages can be told apart by pixel.
     */
    private fun page(color: Int) = DocumentClass(
        mutableStateOf(false), mutableStateOf(Bitmap.createBitmap(210, 297, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
    )

    /**
     * Saves the premium flag and waits for the flow to report it, so File_Edit sees the right plan
     * on its first composition. Pages are added before setContent.
     */
    private fun open(premium: Boolean = false, vararg colors: Int): DataStoreViewModel {
        val dataStoreViewModel = DataStoreViewModel(DataStoreModule.providesDataStore(rule.activity))
        runBlocking { dataStoreViewModel.saveIsPremium(premium).join() }
        waitFor { dataStoreViewModel.isPremium.value == premium }
        pages.addAll(colors.map(::page))
        rule.setContent { File_Edit(0, rememberNavController(), viewModel, dataStoreViewModel) }
        rule.waitForIdle()
        return dataStoreViewModel
    }

    /**
     * Up to 400 rounds of one frame, a looper flush and a 25 ms sleep for background threads,
     * about 10 s in total, then fails.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            rule.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Bounds of every page image in root coordinates, in tree order; used both to count pages and
     * to compare layouts.
     */
    private fun pageBounds(): List<Rect> =
        rule.onAllNodesWithContentDescription("Example Image").fetchSemanticsNodes().map { it.boundsInRoot }

    @Test
    fun job10_pagesSelectDeleteAddBlankGridListAndPrintAll() {
        // A premium user with red, green and blue pages.
        open(true, Color.RED, Color.GREEN, Color.BLUE)
        assertEquals(3, pageBounds().size)
        rule.onNodeWithText("3 pages").assertExists()

        // Select the second page and delete it.
        val green = pages[1]
        rule.onNodeWithContentDescription("Item Selection").performClick()
        rule.onNodeWithText("Tap and select").assertExists()
        rule.onAllNodesWithContentDescription("Example Image")[1].performClick()
        rule.onNodeWithText("1 selected").assertExists()
        rule.onNodeWithContentDescription("Delete Item Button").performClick()
        rule.onNodeWithText("Yes").performClick()
        // Deletion is confirmed only once the list shrinks to 2 and the green page is no longer in
        // it.
        waitFor { pages.size == 2 }
        assertTrue(green !in pages)
        rule.onNodeWithText("2 pages").assertExists()

        // Add a blank page.
        rule.onNodeWithContentDescription("Add Document Button").performClick()
        rule.onNodeWithText("Blank page").performClick()
        waitFor { pages.size == 3 && !viewModel.showLoader.value }
        // The blank page must be white at pixel (5, 5).
        assertEquals(Color.WHITE, pages[2].image!!.value.getPixel(5, 5))
        rule.onNodeWithText("3 pages").assertExists()
        assertEquals(3, pageBounds().size)

        // Grid: two pages in a row, side by side; list: one page as wide as the row.
        rule.waitForIdle()
        val grid = pageBounds()
        // An equal top for the first two pages shows they share a row in the starting layout.
        assertEquals(grid[0].top, grid[1].top)
        rule.onNodeWithContentDescription("Grid Button").performClick()
        rule.waitForIdle()
        // After the toggle the first page must be more than 1.5 times its former width; for
        // example 100 grows to over 150, wide enough to fill the row.
        assertTrue(pageBounds()[0].width > 1.5f * grid[0].width)

        // Print all pages: one job whose document is a PDF of the three pages.
        RecordingPrintManager.jobs.clear()
        rule.onNodeWithContentDescription("Print Button").performClick()
        waitFor { RecordingPrintManager.jobs.isNotEmpty() }
        val (name, adapter) = RecordingPrintManager.jobs.single()
        assertEquals("Document", name)
        // The cast to PrintAdapter reaches the file path, and the renderer shadow counts the pages
        // of that file.
        val pdf = ParcelFileDescriptor.open(File((adapter as PrintAdapter).filePath), ParcelFileDescriptor.MODE_READ_ONLY)
        assertEquals(3, PdfRenderer(pdf).pageCount)
    }

    @Test
    fun job11_saveInAppExportImagesAndDraftOnBack() {
        // A free user with two pages.
        open(false, Color.RED, Color.BLUE)
        val context = rule.activity

        rule.onNodeWithContentDescription("More Options").performClick()
        rule.onNodeWithText("Save in app").performClick()
        // The only node that accepts text is the name field; the name report becomes report.pdf in
        // the save-in-app folder.
        rule.onNode(hasSetTextAction()).performTextInput("report")
        rule.onNodeWithText("Save").performClick()
        waitFor { File(saveInAppPath(context), "report.pdf").length() > 0 }

        // The photos each page is saved to (the host has no media store behind the resolver).
        val photos = List(3) { ByteArrayOutputStream() }
        // Inserts get ids starting at 0, so the uris registered for ids 0 to 2 match the rows the
        // export creates; only two are expected to be written.
        shadowOf(context.contentResolver).setNextDatabaseIdForInserts(0)
        photos.forEachIndexed { id, out ->
            shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong()), out)
        }
        rule.onNodeWithContentDescription("More Options").performClick()
        rule.onNodeWithText("Export as images").performClick()
        // One insert per page, and the loader must be gone before the streams are checked.
        waitFor { shadowOf(context.contentResolver).insertStatements.size == 2 && !viewModel.showLoader.value }
        assertTrue(shadowOf(context.contentResolver).insertStatements.all { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })
        // Exactly two of the three streams must hold a decodable image.
        assertEquals(2, photos.count { BitmapFactory.decodeByteArray(it.toByteArray(), 0, it.size()) != null })

        // Back is dispatched on the UI thread; after Yes on the dialog, a non-empty PDF must
        // appear in the draft folder.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Yes").performClick()
        waitFor { draftPath(context).listFiles().orEmpty().any { it.name.endsWith(".pdf") && it.length() > 0 } }
    }

    @Test
    fun job12_tappedPageOpensPageEditAndTheEditComesBack() {
        open(false, Color.RED, Color.BLUE)
        val app = rule.activity.applicationContext as App
        val blue = pages[1].image!!.value
        rule.onAllNodesWithContentDescription("Example Image")[1].performClick()

        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Page_Edit::class.java.name, started.component!!.className)
        // Tapping the second page puts that same bitmap instance and index 1 in App before
        // Page_Edit starts.
        assertSame(blue, app.editImage)
        assertEquals(1, app.editIndex)

        // The page editor hands its result back through App, then the editor resumes.
        val edited = Bitmap.createBitmap(210, 297, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
        app.editImage = edited
        // Stepping the host down to STARTED and back to RESUMED gives the pause and resume on
        // which the screen reads App.editImage.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // Identity check: page 1 must now hold the exact bitmap placed in App.
        waitFor { pages[1].image!!.value === edited }
    }
}
