/*
 * Drives the forms tab and the routes it opens in a Compose test under Robolectric: a NavHost with
 * the app's screens, view models built from the DI modules, and shadows that count PDF pages, skip
 * renderer closing and record print jobs. Each test starts show() on a route, taps through with
 * semantics matchers, and waits with waitFor, which idles the main looper on every poll. Results
 * are checked on screen, in the current route, in UriViewModel's page list, in the recorded print
 * jobs and in documents read back from the Firestore instance. A global snapshot write observer
 * lives from construction until the @After step.
 */
package com.rennerel.printerapp.compose

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.RenderParams
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.imageLoader
import com.google.firebase.firestore.FirebaseFirestore
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Screen.FormsScreen
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.di.DataStoreModule
import com.rennerel.printerapp.compose.di.DatabaseModule
import com.rennerel.printerapp.compose.di.FirebaseModule
import com.rennerel.printerapp.compose.navigation.navGraph.SeeAllPrintablesDestination
import com.rennerel.printerapp.compose.navigation.navGraph.WebpageDestination
import com.rennerel.printerapp.compose.repository.PrintablesAndFormsRepository
import com.rennerel.printerapp.compose.screen.Form_Show
import com.rennerel.printerapp.compose.screen.Open_Printable
import com.rennerel.printerapp.compose.repository.ePrintDatabaseRepository
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.FormsViewModel
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Robolectric has no PDF engine: this one counts the pages of the file it is given. */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfEngine {
    /**
     * Set by create when a document is opened and returned by getNumPages; zero until then.
     */
    private var pages = 0
    @Implementation fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        // Decoding as ISO-8859-1 maps every byte to one character, so binary content cannot break
        // the decode. The \b makes a /Pages tree node not count, since its s is a word character;
        // a file holding three /Type /Page objects reports 3.
        pages = Regex("/Type\\s*/Page\\b").findAll(FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)).count()
    }
    @Implementation fun getNumPages() = pages
    /**
     * Every page reports 200 by 200 whatever its index, so page bitmaps built from these sizes
     * share one shape.
     */
    @Implementation fun getPageWidth(index: Int) = 200
    @Implementation fun getPageHeight(index: Int) = 200
    @Implementation fun retainPage(index: Int) {}
    @Implementation fun releasePage(index: Int) {}
    /**
     * Drawing does nothing, so a rendered bitmap keeps whatever pixels it was created with.
     */
    @Implementation fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams, hide: Boolean) {}
    @Implementation fun ensurePdfDestroyed() {}
}

/** Closing the document would close its file descriptor, which this JVM does not let Robolectric do. */
@Implements(PdfRenderer::class)
class ShadowPdfDocument {
    /**
     * Turns close on the renderer into a no-op, so its file descriptor stays open.
     */
    @Implementation fun close() {}
}

/** Robolectric has no print spooler: the jobs handed to the print manager are kept here. */
@Implements(PrintManager::class)
class ShadowPrintSpooler {
    /**
     * Only the job name is kept; the adapter is never asked to lay out or write, and the caller
     * gets null in place of a PrintJob.
     */
    @Implementation fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        jobs += name
        return null
    }
    /**
     * Held in the companion, so the list is shared by all test instances; start() clears it before
     * each test.
     */
    companion object { val jobs = mutableListOf<String>() }
}

/**
 * The qualifiers fix a 360 by 800 dp screen, so what needs scrolling and how far a scroll moves
 * are the same on every run.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h800dp", shadows = [ShadowPdfEngine::class, ShadowPdfDocument::class, ShadowPrintSpooler::class])
class FormsScreensTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * The outer rule runs first and registers ComponentActivity with the package manager, so the
     * compose rule can then launch it; in the other order the launch would find no such activity.
     */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dataStoreViewModel = DataStoreViewModel(DataStoreModule.providesDataStore(context))
    private val database = DatabaseModule.providesDatabase(context)
    /**
     * One FormsViewModel is shared by every destination in show(), so a choice made on one screen,
     * such as the selected printable, is read by the next.
     */
    private val formsViewModel = FormsViewModel(
        FirebaseModule.provideFirebaseData(PrintablesAndFormsRepository(FirebaseModule.providesFirestoreInstance())),
        ePrintDatabaseRepository(DatabaseModule.providesePrintDao(database))
    )
    private val uriViewModel = UriViewModel()
    /**
     * Assigned inside the composition, so route() and the back-stack calls work only after show()
     * has composed.
     */
    private lateinit var nav: NavHostController

    // Compose's own applier of state written outside composition can be left stuck by an earlier
    // test whose main-looper post was dropped at its end; this one posts anew on every write.
    private val applier = Snapshot.registerGlobalWriteObserver {
        // Each write posts a fresh request to send apply notifications, so state written outside
        // composition reaches the UI on the next main-looper idle.
        Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() }
    }

    @Before fun start() {
        // The job list is static, so jobs from an earlier test would otherwise satisfy the print
        // waits.
        ShadowPrintSpooler.jobs.clear()
    }

    @After fun stop() {
        // Unregisters the observer, or it would go on posting for later tests after this one ends.
        applier.dispose()
    }

    // The forms tab (as on the dashboard) and the routes it opens; the editor itself is another screen.
    private fun show(start: String) {
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = start) {
                // The start route "forms" is a plain string here, and show() checks for the same
                // string to load data.
                composable("forms") { FormsScreen(0, nav, formsViewModel, dataStoreViewModel) }
                // Their downloads resume on the main thread as on Android (the test's own effect
                // dispatcher would resume them on the download's thread).
                composable(Screen.Form_Show.route) {
                    Form_Show(0, nav, uriViewModel, formsViewModel, dataStoreViewModel, scope = rememberCoroutineScope { Dispatchers.Main })
                }
                composable(Screen.Open_Printable.route) {
                    Open_Printable(0, nav, uriViewModel, formsViewModel, dataStoreViewModel, scope = rememberCoroutineScope { Dispatchers.Main })
                }
                // SeeAllPrintablesDestination and WebpageDestination return a composable function,
                // called here with this NavHost scope and the back-stack entry.
                composable(Screen.See_All_Printables.route) { SeeAllPrintablesDestination(0, nav, uriViewModel, formsViewModel)(this, it) }
                // flag is nullable, so the webpage route opens with no argument.
                composable(Screen.Webpage.route, listOf(navArgument("flag") { nullable = true })) {
                    WebpageDestination(0, nav, uriViewModel, dataStoreViewModel)(this, it)
                }
                // The editor is a bare Text, so reaching this route shows only "editor" and the
                // pages handed over are checked in uriViewModel instead.
                composable(Screen.File_Edit.route) { Text("editor") }
            }
        }
        // Only the forms start loads data; it then waits, up to waitFor's 10 s, until a form title
        // known from the store is on screen.
        if (start == "forms") {
            formsViewModel.getPrintablesAndForms(dataStoreViewModel)
            waitFor { rule.onAllNodes(hasText("Change of Address")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    // Runs the main looper too: downloads resume there, as on Android.
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    /**
     * Counts nodes in the merged tree, so text inside a button still matches.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Substring match plus a click action; onNode fails if more than one node qualifies.
     */
    private fun clickable(text: String) = rule.onNode(hasText(text, substring = true) and hasClickAction())
    /**
     * Null when the controller has no current destination.
     */
    private fun route() = nav.currentDestination?.route
    // A picture or icon that is tapped by itself (no text of its own).
    private val tappableImage = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("")) and
        SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
    /**
     * The path is split at its first slash into collection and document; the task's result is read
     * at once without waiting, and data!! throws when the document has no data.
     */
    private fun store(path: String) = FirebaseFirestore.getInstance().collection(path.substringBefore('/')).document(path.substringAfter('/')).get().result.data!!
    /**
     * The "forms" map of the appData/data document, whose keys the details test treats as the
     * seeded countries.
     */
    private fun storedForms() = store("appData/data")["forms"] as Map<*, *>
    /**
     * Searches each country's forms map for docId; single() fails unless the form sits under
     * exactly one country, and the value returned is its selectedCount.
     */
    private fun formCount(docId: String) = storedForms().values.mapNotNull { ((it as Map<*, *>)["forms"] as Map<*, *>)[docId] as Map<*, *>? }
        .single()["selectedCount"]
    // Coil keeps each image it has loaded for the screen in its memory cache.
    private fun imageLoaded(file: String) = context.imageLoader.memoryCache!!.keys.any { it.key.endsWith(file) }

    // Leaves the editor and waits for the screen that opened it.
    private fun backFromEditor(text: String) {
        // Pops on the UI thread once Compose is idle, then waits for the opening screen's text.
        rule.runOnIdle { nav.popBackStack() }
        waitFor { shown(text) }
    }

    @Test fun formsByCountryAndSearch() {
        show("forms")
        assertTrue(shown("Medical Consent"))
        waitFor { imageLoaded("thumbs/us_address_change.png") }
        // The country chip shows "All" first; opening it offers the countries, and picking one
        // narrows the list.
        clickable("All").performClick()
        clickable("United States").performClick()
        waitFor { !shown("Medical Consent") }
        assertTrue(shown("Change of Address") && shown("Job Application"))

        // The lone text-less picture with a click action opens the search field; typing "job" must
        // then hide the other forms.
        rule.onNode(tappableImage).performClick()
        rule.onNode(hasSetTextAction()).performTextInput("job")
        waitFor { !shown("Change of Address") }
        assertTrue(shown("Job Application"))
    }

    @Test fun requestAForm() {
        show("forms")
        // Scrolls the first scrollable container until the request button is composed and on
        // screen.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Submit a form request"))
        rule.onNodeWithText("Submit a form request").performClick()
        val fields = rule.onAllNodes(hasSetTextAction())
        // Field 0 takes the title and field 2 the country; field 1 is left empty.
        fields[0].performTextInput("Passport renewal")
        fields[2].performTextInput("Canada")
        rule.onNodeWithText("Submit").performClick()
        rule.waitForIdle()

        // Reads the Firestore instance's private documents map by reflection, keyed by full path,
        // so the request can be found without knowing its generated id.
        val documents = FirebaseFirestore::class.java.getDeclaredField("documents").apply { isAccessible = true }
            .get(FirebaseFirestore.getInstance()) as Map<String, Map<String, Any?>>
        val request = documents.filterKeys { it.startsWith("formRequests/") }.values.single { it["title"] == "Passport renewal" }
        assertEquals("Canada", request["country"])
    }

    @Test fun formDetailsDownloadEditPrintAndFeedback() {
        show("forms")
        // Snapshots taken before the tap: the country keys and the form's seeded selectedCount,
        // read as a Long.
        val seededCountries = storedForms().keys.toSet()
        val count = formCount("us_job_application") as Long
        clickable("Job Application").performClick()
        waitFor { shown("Edit") }
        assertEquals(Screen.Form_Show.route, route())

        // The file served for the form has its two pages; the count adds to the seeded form.
        rule.onNodeWithText("Edit").performClick()
        waitFor { route() == Screen.File_Edit.route && uriViewModel.documentList.size == 2 }
        // Opening the editor adds one to the seeded count, for example 4 becomes 5, and the
        // country keys stay the same, so the count is written inside the existing country entry.
        assertEquals(count + 1, formCount("us_job_application"))
        assertEquals(seededCountries, storedForms().keys)

        // Back on the details screen, whose Print button is the one tapped next.
        backFromEditor("Print")
        rule.onNodeWithText("Print").performClick()
        // The print tap is done once the spooler shadow records a job name.
        waitFor { ShadowPrintSpooler.jobs.isNotEmpty() }

        // Scrolled to the end, where the card sits above the bottom bar.
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("Feedback")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 1000f) }
        // Found only after the scroll above, since the card starts below the visible area.
        rule.onNodeWithText("Feedback").performClick()
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Page two")
        fields[1].performTextInput("The second page is missing.")
        rule.onNodeWithText("Send").performClick()
        // Waits until the form's document exists in the form_feedback collection, keyed by the
        // form's DocID.
        waitFor { FirebaseFirestore.getInstance().collection("form_feedback").document("us_job_application").get().result.exists() }
        // feedbacks must hold exactly one entry; its description is stored under the key
        // discription, spelled as the code writes it.
        val feedback = (store("form_feedback/us_job_application")["feedbacks"] as Map<*, *>).values.single() as Map<*, *>
        assertEquals("The second page is missing.", feedback["discription"])
    }

    @Test fun printablesByCategorySeeAllDownloadEditAndPrint() {
        show("forms")
        rule.onNodeWithText("Printables").performClick()
        // Waits for both category names and one thumbnail in Coil's memory cache, so the tab has
        // finished loading.
        waitFor { shown("Calendars") && shown("Checklists") && imageLoaded("thumbs/todo_list.png") }

        // Opens the first category's full list, which becomes selectedPrintableCat.
        rule.onAllNodes(hasText("See all")).onFirst().performClick()
        waitFor { route() == Screen.See_All_Printables.route }
        val tiles = rule.onAllNodes(tappableImage)
        // One tappable tile per printable of the selected category.
        assertEquals(formsViewModel.selectedPrintableCat.printable.size, tiles.fetchSemanticsNodes().size)
        tiles.onFirst().performClick()
        waitFor { route() == Screen.Open_Printable.route }
        // Set by the tile tap; the same object is edited below, so changing its fileUrl changes
        // what Edit downloads.
        val printable = formsViewModel.selectedPrintableItem

        // A download that fails leaves the editor closed.
        val served = printable.fileUrl
        // Keeps the folder and swaps the last segment, so a URL ending in
        // /printables/monthly_calendar.pdf becomes one ending in /printables/missing.pdf, which is
        // not served.
        printable.fileUrl = served.substringBeforeLast('/') + "/missing.pdf"
        rule.onNodeWithText("Edit").performClick()
        // The failed download shows the generic error toast and must leave the route on
        // Open_Printable.
        waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.something_went_wrong_error) }
        rule.waitForIdle()
        assertEquals(Screen.Open_Printable.route, route())
        // Restores the served URL so the second Edit succeeds.
        printable.fileUrl = served

        rule.onNodeWithText("Edit").performClick()
        // The editor must get one page for each page the printable's record counts.
        waitFor { route() == Screen.File_Edit.route && uriViewModel.documentList.size == printable.pagesCount }
        // Printable counts sit at printables, then the category id, then printables, then the
        // DocID; one Edit makes it 1.
        val counted = ((store("appData/data")["printables"] as Map<*, *>)[printable.categoryId] as Map<*, *>)["printables"] as Map<*, *>
        assertEquals(1L, (counted[printable.DocID] as Map<*, *>)["selectedCount"])

        backFromEditor("Print")
        rule.onNodeWithText("Print").performClick()
        waitFor { ShadowPrintSpooler.jobs.isNotEmpty() }
    }

    /**
     * Walks the view tree level by level from the decor view: each step lists the children of the
     * previous level, ifEmpty ends the sequence when a level has none, and first() throws when no
     * WebView exists.
     */
    private fun webView() = generateSequence(listOf<View>(rule.activity.window.decorView)) { views ->
        views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<WebView>().first()

    @Test fun webPageLoadsItsStartUrlAndPrintsThroughTheEditor() {
        show(Screen.Webpage.route)
        val webView = webView()
        // The webpage screen loads its start page as soon as it is composed.
        assertEquals("https://www.google.com/", shadowOf(webView).lastLoadedUrl)

        // The page has loaded: it reports its content size and the engine says so.
        rule.runOnIdle {
            // The minimum size sets the content size the screen reads from the WebView; the width
            // of 300 comes back as the page bitmap's width below.
            webView.minimumWidth = 300
            webView.minimumHeight = 600
            // Calls the screen's own WebViewClient directly, since Robolectric's WebView loads
            // nothing and never finishes a page by itself.
            shadowOf(webView).webViewClient.onPageFinished(webView, "https://www.google.com/")
        }
        // Matches nodes with neither a content description nor text; the test relies on the last
        // such clickable being the one that sends the page to the editor.
        val plain = SemanticsMatcher("no text") {
            SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Text !in it.config
        }
        rule.onAllNodes(hasClickAction() and plain).onLast().performClick()
        waitFor { route() == Screen.File_Edit.route && uriViewModel.documentList.isNotEmpty() }
        assertEquals(300, uriViewModel.documentList[0].image!!.value.width)
    }

    @Test fun webPageDownloadsALinkedPdfAndClosesItsProgressDialog() {
        show(Screen.Webpage.route)
        // The first form of the first country in the store; its DocID names a PDF bundled as a
        // test resource.
        val form = ((storedForms().values.first() as Map<*, *>)["forms"] as Map<*, *>).values.first() as Map<*, *>
        val served = javaClass.classLoader!!.getResourceAsStream("com/google/firebase/firestore/files/forms/${form["DocID"]}.pdf").readBytes()
        // Files already in the external cache, so the one the download adds can be told apart.
        val before = context.externalCacheDir!!.listFiles()!!.toSet()
        // Feeds the screen's download listener a PDF link with an empty user agent and content
        // disposition and a length of 0, as a tapped link would.
        rule.runOnIdle { shadowOf(webView()).downloadListener.onDownloadStart(form["fileUrl"] as String, "", "", "application/pdf", 0) }
        rule.onNodeWithText("Download").performClick()
        // Exactly one new file must appear, with the same bytes as the bundled resource.
        waitFor { (context.externalCacheDir!!.listFiles()!!.toSet() - before).single().readBytes().contentEquals(served) }
        Thread.sleep(100) // the copy's end reaches the main thread
        // The progress dialog must close once the copy has ended.
        waitFor { !shown("Downloading…") }
    }
}
