/*
 * Taps each home-tab tile in a Compose host and answers the picker it launches, then checks that
 * the pages reach UriViewModel with the route on the editor, or that a refusal message shows with
 * the route still on the dashboard. Launches go to a custom ActivityResultRegistry provided
 * through LocalActivityResultRegistryOwner; it records each request code and input and starts
 * nothing, and answer() dispatches a result for the latest one. Picked files come from the Docs
 * content provider, registered in setUp under the docs authority. It serves files written to the
 * cache directory with a chosen MIME type and reported size.
 */
package com.rennerel.printerapp.compose

import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.children
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.accompanist.pager.rememberPagerState
import com.google.mlkit.vision.documentscanner.DocumentScannerActivity
import com.rennerel.printerapp.ShadowPdfDocument
import com.rennerel.printerapp.ShadowPdfRenderer
import com.rennerel.printerapp.ShadowPdfRendererPage
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.di.DatabaseModule
import com.rennerel.printerapp.compose.di.DataStoreModule
import com.rennerel.printerapp.compose.di.FirebaseModule
import com.rennerel.printerapp.compose.repository.PrintablesAndFormsRepository
import com.rennerel.printerapp.compose.repository.ePrintDatabaseRepository
import com.rennerel.printerapp.compose.screen.HomeScreen
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File

/** Home tab jobs 4–8: each tile through its picker (answered here, as Android would) to the editor's hand-over. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class HomeJobsTest {
    /**
     * Order 0 runs before the compose rule, registering ComponentActivity so the rule can launch
     * it.
     */
    @get:Rule(order = 0) val host = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * A getter, so it reads the activity only when used, after the rule has launched it.
     */
    private val context: Context get() = rule.activity
    private val uriViewModel = UriViewModel()
    private lateinit var nav: NavHostController
    /**
     * Each launch as its request code and input, in launch order.
     */
    private val launches = mutableListOf<Pair<Int, Any?>>()
    private val registry = object : ActivityResultRegistry() {
        // Starts nothing, so a result arrives only when the test calls dispatchResult.
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            launches += requestCode to input
        }
    }

    @Before fun setUp() {
        Robolectric.setupContentProvider(Docs::class.java, "docs")
        // Extension lookups for pdf and txt then return these MIME types.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
    }

    /**
     * designTag picks the home layout; the tile labels differ by tag, as the text-and-PDF test
     * taps Drive and Files with 0 where others use 1.
     */
    private fun home(designTag: Int = 1) {
        val dataStore = DataStoreViewModel(DataStoreModule.providesDataStore(context))
        // Joined, so the write has finished before the screen is composed and reads it.
        runBlocking { dataStore.saveIsNewUser(false).join() }
        val forms = FormsViewModel(
            FirebaseModule.provideFirebaseData(PrintablesAndFormsRepository(FirebaseModule.providesFirestoreInstance())),
            ePrintDatabaseRepository(DatabaseModule.providesePrintDao(DatabaseModule.providesDatabase(context)))
        )
        rule.setContent {
            // Every launcher created inside this provider uses the recording registry, not the
            // activity's own.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides object : ActivityResultRegistryOwner {
                override val activityResultRegistry = registry
            }) {
                nav = rememberNavController()
                val pager = rememberPagerState()
                NavHost(nav, Screen.Dashboard.route) {
                    composable(Screen.Dashboard.route) { HomeScreen(designTag, nav, uriViewModel, dataStore, forms, pager) }
                    // An empty editor destination: reaching its route and the pages in
                    // uriViewModel are all that is checked.
                    composable(Screen.File_Edit.route) {}
                }
            }
        }
    }

    /**
     * Scrolls the tile into view first, since onNodeWithText finds it even when it lies off
     * screen.
     */
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick().also { rule.waitForIdle() }

    // Lets the screen's coroutines, the view model's background work and the main looper run until [done] holds.
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds of idle, check and a 50 ms sleep, so about 10 s of sleeping before the
        // test fails.
        repeat(200) { rule.waitForIdle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    private fun answer(data: Intent) {
        await { launches.isNotEmpty() }
        // Answers the latest launch with RESULT_OK; removing it means a later answer waits for a
        // new launch.
        registry.dispatchResult(launches.removeLast().first, RESULT_OK, data)
    }

    private fun assertEditorGets(pages: Int) {
        // Also waits for the loader to go off, so the page count is final.
        await { uriViewModel.documentList.size == pages && !uriViewModel.showLoader.value }
        assertEquals(Screen.File_Edit.route, nav.currentDestination?.route)
    }

    private fun assertRefused(message: String) {
        // The message must be on screen while the route is still the dashboard.
        await { rule.onAllNodes(hasText(message)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(Screen.Dashboard.route, nav.currentDestination?.route)
    }

    /**
     * One /Type /Page object per page between the header and %%EOF; pdf(3) holds objects 1, 2 and
     * 3.
     */
    private fun pdf(pages: Int) = "%PDF-1.4\n" + (1..pages).joinToString("\n") { "$it 0 obj <</Type /Page /MediaBox [0 0 595 842]>> endobj" } + "\n%%EOF\n"

    private fun doc(name: String, mime: String, content: String, size: Long? = null): Uri {
        // ISO-8859-1 turns each character from 0 to 255 into one byte, so strings made from binary
        // data, as in image(), are written back byte for byte.
        val file = File(context.cacheDir, name).apply { writeBytes(content.toByteArray(Charsets.ISO_8859_1)) }
        // size replaces the file's real length in what the provider reports; the too-large test
        // passes 100_000_001 for a small file.
        Docs.files[name] = Triple(file, mime, size ?: file.length())
        return Uri.parse("content://docs/$name")
    }

    private fun image(name: String) = doc(name, "image/png", ByteArrayOutputStream().also {
        // A 40 by 60 PNG whose bytes travel as an ISO-8859-1 string, so doc() writes the same
        // bytes back.
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray().toString(Charsets.ISO_8859_1))

    @Test fun job4_scanTileTurnsTheScannedPdfIntoPages() {
        home()
        tap("Scan docs")
        await { launches.isNotEmpty() }
        // Android starts the scanner from its IntentSender; the scanner takes a camera picture, then Done writes the PDF.
        (launches.last().second as IntentSenderRequest).intentSender.sendIntent(context, 0, null, null, null)
        // The intent sent above is picked up as the next started activity and built into a live
        // scanner activity.
        val scanner = Robolectric.buildActivity(DocumentScannerActivity::class.java, shadowOf(rule.activity).nextStartedActivity).setup().get()
        // Gives the scanner its camera result: a 40 by 60 bitmap in the data extra.
        shadowOf(scanner).receiveResult(shadowOf(scanner).nextStartedActivityForResult.intent, RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)))
        (scanner.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).children.first { (it as? Button)?.text == "Done" }.performClick()
        // Forwards the scanner's own result code and intent to the latest launch; one scanned page
        // means one editor page.
        registry.dispatchResult(launches.removeLast().first, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEditorGets(1)
    }

    @Test fun job4_scanTileStartsTheScannerAgainOnTheNextTap() {
        home()
        tap("Scan docs")
        await { launches.isNotEmpty() }
        // Clears the first launch, so the wait after the second tap needs a new one.
        launches.clear()
        tap("Scan docs")
        await { launches.isNotEmpty() }
    }

    @Test fun job5_photoTileTakesThePickedPhotos() {
        home()
        tap("Photo Print")
        // Two image URIs in the clip data, so the editor must get two pages.
        answer(Intent().apply { clipData = ClipData.newRawUri("", image("a.png")).apply { addItem(ClipData.Item(image("b.png"))) } })
        assertEditorGets(2)
    }

    @Test fun job6_documentTilesImportTextAndPdf() {
        home(designTag = 0)
        tap("Drive")
        answer(Intent().setData(doc("note.txt", "text/plain", "Dear printer,\nhello.")))
        assertEditorGets(1)
        // Back to the dashboard, so the next tile can be tapped and the next page count checked
        // alone.
        rule.runOnUiThread { nav.popBackStack() }
        tap("Files")
        // A three-page PDF, so the editor must get 3 pages.
        answer(Intent().setData(doc("three.pdf", "application/pdf", pdf(3))))
        assertEditorGets(3)
    }

    @Test fun job6_malformedPdfIsRefused() {
        home()
        tap("Document Print")
        // The content has no PDF structure, so it must be refused as damaged.
        answer(Intent().setData(doc("broken.pdf", "application/pdf", "not a pdf")))
        assertRefused("The file is damaged or cannot be read")
    }

    @Test fun job6_tooLargePdfIsRefused() {
        home()
        tap("Drive Upload")
        // The provider reports 100_000_001 bytes while the file holds one small page, so the
        // refusal rests on the reported size alone.
        answer(Intent().setData(doc("big.pdf", "application/pdf", pdf(1), size = 100_000_001)))
        assertRefused("PDF size error")
    }

    @Test fun job6_pdfOfMoreThan50PagesIsRefused() {
        home()
        tap("Document Print")
        // 51 pages, one over the limit of 50 the message names.
        answer(Intent().setData(doc("long.pdf", "application/pdf", pdf(51))))
        assertRefused("Please make sure selected file do not have more than 50 pages")
    }

    @Test fun job7_clipboardTilePrintsTheClipboardText() {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", "Print me"))
        // The clip is set before home() so it is already there when the tile is tapped.
        home()
        tap("Clipboard")
        assertEditorGets(1)
    }

    @Test fun job7_emptyClipboardShowsItsDialog() {
        home()
        tap("Clipboard")
        // No clip is set in this test, so the clipboard tile must show its empty message.
        assertRefused("Nothing to print: the clipboard is empty")
    }

    @Test fun job8_importTextTileHandsThePhotoToTheRecognizer() {
        uriViewModel.documentList += DocumentClass(mutableStateOf(false)) // an earlier document, cleared when recognition starts
        home()
        tap("Import text")
        answer(Intent().setData(image("page.png")))
        // ML Kit does not start under Robolectric (MlKitContext is set up by the library's manifest provider,
        // which this build does not merge), so the view model's own failure branch leaves the editor no page.
        assertEditorGets(0)
    }

    /** A documents provider: the picked files with the type and size a cloud drive reports. */
    class Docs : ContentProvider() {
        /**
         * Keyed by the URI's last path segment and held in the companion, so it is shared by all
         * tests and not cleared between them.
         */
        companion object { val files = mutableMapOf<String, Triple<File, String, Long>>() }
        override fun onCreate() = true
        /**
         * Null for a name that was never added.
         */
        override fun getType(uri: Uri) = files[uri.lastPathSegment]?.second
        /**
         * Ignores projection and selection; returns a display name and size row for a known name
         * and an empty cursor otherwise.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { files[uri.lastPathSegment]?.let { addRow(arrayOf(uri.lastPathSegment, it.third)) } }
        /**
         * getValue throws for a name that was never added; the file opens read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!).first, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes are not supported: insert returns null, and delete and update change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
