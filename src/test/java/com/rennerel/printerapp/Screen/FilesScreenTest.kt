/*
 * Shows FilesScreen inside a small NavHost whose File_Edit and Premium routes are empty, so
 * navigation is read from the controller alone. Files are written into the app's saved, draft and
 * signature folders before the screen opens. The PDFs use the shadows' text form, so the renderer
 * shadow can count their pages. The compose clock is moved by hand: the helpers advance it and
 * flush the main looper while they poll. Print jobs collect in the shared RecordingPrintManager
 * list, which is cleared before each test.
 */
package com.rennerel.printerapp.Screen

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.Activity.Add_Signature
import com.rennerel.printerapp.KotlinClass.PrintAdapter
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.ShadowPdfDocument
import com.rennerel.printerapp.ShadowPdfRenderer
import com.rennerel.printerapp.ShadowPdfRendererPage
import com.rennerel.printerapp.Utils.draftPath
import com.rennerel.printerapp.Utils.saveInAppPath
import com.rennerel.printerapp.Utils.signaturePath
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.di.DataStoreModule
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File

// A PDF with the given number of blank pages, in the plain form the test PDF shadows read.
private fun blankPdf(pages: Int) = buildString {
    // Matches ShadowPdfDocument.writeTo: with pages = 2 the kids read 3 0 R 4 0 R, and two page
    // objects follow, so ShadowPdfRenderer counts 2.
    append("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n")
    append("2 0 obj <</Type /Pages /Kids [${(3 until 3 + pages).joinToString(" ") { "$it 0 R" }}] /Count $pages>> endobj\n")
    repeat(pages) { append("${it + 3} 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 595 842]>> endobj\n") }
    append("trailer <</Root 1 0 R>>\n%%EOF\n")
}

@RunWith(AndroidJUnit4::class)
@Config(shadows = [RecordingPrintManager::class, ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class FilesScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    // The host activity of setContent is no part of the app's manifest; Robolectric is told of it first.
    @get:Rule(order = 0) val host = object : ExternalResource() {
        // Runs before the compose rule (order 0). It registers the host activity, empties the
        // shared job list and resets Coil's image loader so each test starts fresh.
        override fun before() {
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            RecordingPrintManager.jobs.clear()
            coil.Coil.reset()
        }
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()
    private val viewModel = UriViewModel()
    private val filesViewModel = FilesViewModel()
    /**
     * Backed by the application context's data store, so the saved premium flag is the one the
     * screen reads.
     */
    private val dataStore = DataStoreViewModel(DataStoreModule.providesDataStore(context))
    /**
     * Set inside setContent, so it exists only after open() has composed the screen.
     */
    private lateinit var nav: NavHostController

    private fun open(premium: Boolean = false) {
        // join waits for the save, and the poll then waits until the flow has caught up.
        runBlocking { dataStore.saveIsPremium(premium).join() }
        waitFor { dataStore.isPremium.value == premium }
        // Time is moved on by hand: the screen's endless animations (the list loader) would keep
        // waiting for idle from ending.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            nav = rememberNavController()
            // The start destination is files; the two other routes have empty bodies so that
            // navigating to them only changes the back stack.
            NavHost(nav, "files") {
                composable("files") { FilesScreen(0, nav, viewModel, filesViewModel, dataStore) }
                composable(Screen.File_Edit.route) {}
                composable(Screen.Premium.route) {}
            }
        }
    }

    /**
     * Unlike the FileEditTest version, this one does not step the clock; callers advance it inside
     * done().
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun click(text: String) = click(hasText(text))
    private fun clickIcon(description: String) = click(hasContentDescription(description))
    /**
     * After the click the clock jumps 1000 ms so dialogs and transitions can settle.
     */
    private fun click(matcher: SemanticsMatcher) = shown(matcher).performClick().also { rule.mainClock.advanceTimeBy(1000) }
    private fun shown(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        // Each poll advances 100 ms before looking, so a node that is still animating in shows up
        // within the 400 tries.
        waitFor { rule.mainClock.advanceTimeBy(100); rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        return rule.onNode(matcher)
    }
    private fun gone(matcher: SemanticsMatcher) = waitFor { rule.mainClock.advanceTimeBy(100); rule.onAllNodes(matcher).fetchSemanticsNodes().isEmpty() }
    private fun route() = rule.runOnIdle { nav.currentDestination?.route }
    private fun back() = rule.runOnIdle { nav.popBackStack() }
    /**
     * single() fails unless exactly one job was recorded; the result is the path of that job's
     * file.
     */
    private fun printed() = (RecordingPrintManager.jobs.single().second as PrintAdapter).filePath

    @Test
    fun job16_savedFilesListedOpenedPrintedDeleted() {
        val file = File(saveInAppPath(context), "report.pdf").apply { writeText(blankPdf(2)) }
        open()
        shown(hasText("report.pdf"))

        clickIcon("more option"); click("Print")
        // Printing a saved file hands the file itself to the adapter.
        assertEquals(file.path, printed())

        click("report.pdf")
        // Opening the file loads its two pages into the document list and moves to File_Edit.
        waitFor { viewModel.documentList.size == 2 }
        assertEquals(Screen.File_Edit.route, route())

        back()
        // Saved files are deleted only after Yes; the row must then vanish.
        clickIcon("more option"); click("Delete"); click("Yes")
        waitFor { !file.exists() }
        gone(hasText("report.pdf"))
    }

    @Test
    fun job17_draftsListedWithPageCountEditedPrintedDeleted() {
        val draft = File(draftPath(context), "draft.pdf").apply { writeText(blankPdf(3)) }
        open()
        click("Files"); click("Draft")
        // The three-page draft must be listed as 3 pages.
        shown(hasText("3 pages"))

        clickIcon("draft more"); click("Print")
        assertEquals(draft.path, printed())

        clickIcon("draft more"); click("Edit")
        waitFor { viewModel.documentList.size == 3 }
        assertEquals(Screen.File_Edit.route, route())

        back()
        // Drafts are deleted without a confirmation step.
        clickIcon("draft more"); click("Delete")
        waitFor { !draft.exists() }
        gone(hasText("3 pages"))
    }

    @Test
    fun job18_signaturesListedPrintedSavedToPhotosDeletedAndAdded() {
        val sign = File(signaturePath(context), "sign.png")
        // A 300x170 blue PNG written as the one signature.
        sign.outputStream().use { Bitmap.createBitmap(300, 170, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        open()
        click("Files"); click("Signature")
        // A clickable node that contains the sign more icon, which identifies the signature's
        // cell.
        val cell = hasClickAction() and hasAnyDescendant(hasContentDescription("sign more"))

        // Print closes the dialog and prints off the main thread in the dialog's scope: the clock
        // stays until the job is handed over.
        click(cell); shown(hasText("Print")).performClick()
        waitFor { RecordingPrintManager.jobs.size == 1 }

        // The photo store answers the first insert with row 1; the bytes written to it are kept.
        val photo = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), photo)
        click(cell); click("Save to photos")
        waitFor { photo.size() > 0 }
        // The save must make exactly one insert, into the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(context.contentResolver).insertStatements.single().uri)

        clickIcon("sign more"); click("Delete")
        waitFor { !sign.exists() }
        gone(cell)

        // For a free user the filter icon leads to Premium. Once premium is saved as true, the
        // same icon starts Add_Signature instead.
        clickIcon("MyFile Filter")
        assertEquals(Screen.Premium.route, route())
        back()
        runBlocking { dataStore.saveIsPremium(true).join() }
        waitFor { dataStore.isPremium.value }
        clickIcon("MyFile Filter")
        assertEquals(Add_Signature::class.java.name, shadowOf(rule.activity).nextStartedActivity.component?.className)
    }
}
