/*
 * Starts the whole app through ActivityScenario and drives it only by tapping texts and reading
 * what the screens show. The compose clock is switched to manual, so only frames() moves it and
 * the main looper forward in 16 ms steps. start launches MainActivity, records the scenario for
 * freshInstall to close, and waits for a given text; await retries up to 300 times with one frame
 * each. Tests chain starts, taps and awaits in the order a user would, and values saved during one
 * start stay in DataStore for the next start in the same test.
 */
package com.rennerel.printerapp.compose

import android.Manifest
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.DragEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.imageLoader
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.rennerel.printerapp.compose.activity.MainActivity
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.repository.DataStoreRepository.Companion.dataStore
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.rennerel.printerapp.Screen.RecordingPrintManager
import com.rennerel.printerapp.ShadowPdfRenderer
import com.rennerel.printerapp.ShadowPdfRendererPage
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowLooper

/** Jobs 1-3 and job 9 (drop and share-in): the program started from its launcher activity, driven as a user drives it. */
@RunWith(AndroidJUnit4::class)
class StartJobsTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Every scenario launched in a test is added here so freshInstall can close it, including ones
     * still open when an assertion fails.
     */
    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    // The app's DataStore lives once per process; clearing it makes each test a fresh install and
    // leaves none of these starts' values to the next tests.
    @Before @After fun freshInstall() {
        launched.forEach { it.close() }
        runBlocking { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() } }
    }

    /** Launches the app and waits for [first]; screens then run frame by frame (onboarding's animations never idle). */
    private fun start(first: String): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        launched += it
        // Set after the launch, so from here on frames advance only through frames().
        rule.mainClock.autoAdvance = false
        await(first)
        // 120 frames of 16 ms let about two seconds of screen time pass before the test's first
        // tap.
        frames(120)
    }
    private fun frames(count: Int) = repeat(count) {
        rule.mainClock.advanceTimeByFrame()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }
    /**
     * Counts matches instead of asserting, so it never throws when the text is absent or shown
     * more than once.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun tap(text: String) = rule.onNodeWithText(text).performClick().also { frames(60) }
    private fun await(text: String, done: () -> Boolean = { shows(text) }) {
        repeat(300) { if (done()) return; Thread.sleep(5); frames(1) } // the sleep lets threads (downloads) run between frames
        // On failure the message lists every text on screen, collected from each root node through
        // texts.
        throw AssertionError("$text not shown; the screen shows ${rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { texts(it) }}")
    }
    /**
     * Each page in the editor shows one image described as Example Image, so the node count equals
     * the page count.
     */
    private fun awaitPages(count: Int = 2) = await("$count pages in the editor") { rule.onAllNodesWithContentDescription("Example Image").fetchSemanticsNodes().size == count }
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    @Test fun job1_freshStartShowsOnboardingAndTheNextStartTheDashboard() {
        val first = start("Get Started")
        tap("Skip")
        await("Welcome")
        // Closing the first start and launching again checks that finishing onboarding was stored:
        // the second start must open on Welcome without the onboarding button.
        first.close()
        start("Welcome")
        assertFalse(shows("Get Started"))
    }

    @Test fun job2_nextThroughEveryOnboardingPageReachesTheDashboard() {
        start("Get Started")
        tap("Get Started")
        assertTrue(shows("Scan documents"))
        // Four Continue taps go from the first onboarding page to the last one, where Skip is no
        // longer offered.
        repeat(4) { tap("Continue") }
        assertFalse(shows("Skip"))
        tap("Finish")
        await("Welcome")
    }

    @Test fun job3_dashboardTabsAskOnceForNotificationsAndBackAsksBeforeExit() {
        val scenario = start("Skip")
        tap("Skip")
        await("Welcome")
        // Tabs are found as selectable nodes by index; index 1 leads to the empty files screen and
        // index 2 to Printables.
        rule.onAllNodes(isSelectable())[1].performClick()
        await("No files yet")
        rule.onAllNodes(isSelectable())[2].performClick()
        await("Printables")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        await("Scan docs")
        // The first back press from another tab returns to the first tab, which shows Scan docs,
        // without the exit dialog; only the next press asks.
        assertFalse(shows("Do you want to exit app"))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        await("Do you want to exit app")
        scenario.onActivity {
            // The activity's last permission request must name POST_NOTIFICATIONS and nothing
            // else.
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
        tap("Yes")
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test fun job3_launchOfferOpensPremiumOnEveryOtherStart() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The remote tags turn the launch offer on; this switch makes this start the one that shows it.
        val tags = FirebaseFirestore.getInstance().collection("appData").document("tags")
        // Merging changes only launchPro and leaves the document's other fields as they are.
        tags.set(mapOf("launchPro" to true), SetOptions.merge())
        try {
            runBlocking { DataStoreRepository(app).run { setUser(false); setPrefLaunchPro(true); setPrefLaunchProSwitch(true) } }
            // The first start must show Premium access; the second start, with the preferences the
            // first one left behind, must not show it.
            start("Welcome").also { await("Premium access") }.close()
            start("Welcome")
            frames(60)
            assertFalse(shows("Premium access"))
        } finally {
            // The tag is set back in finally, so later tests see the offer off even when this one
            // fails.
            tags.set(mapOf("launchPro" to false), SetOptions.merge())
        }
    }

    // The forms come from the Firestore stand-in, their files from its file server, both in the program's own run.
    @Test @Config(shadows = [RecordingPrintManager::class, ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
    fun job20_21_formsTabShowsTheSeededFormsWhosePrintAndEditGetTheirPages() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { DataStoreRepository(app).setUser(false) }
        start("Welcome")
        rule.onAllNodes(isSelectable())[2].performClick()
        await("Change of Address")
        // The thumbnail counts as loaded once Coil's memory cache holds a key ending with its
        // path.
        await("its thumbnail") { app.imageLoader.memoryCache!!.keys.any { it.key.endsWith("thumbs/us_address_change.png") } }
        tap("Change of Address")
        await("Print")
        // Jobs left from earlier tests are cleared, so the await below sees only the job this
        // Print tap makes.
        RecordingPrintManager.jobs.clear()
        tap("Print")
        await("a print job") { RecordingPrintManager.jobs.isNotEmpty() }
        tap("Edit")
        awaitPages(1)
    }

    @Test fun job9_imagesDroppedOnTheDashboardOrSharedFromAnotherAppOpenInTheEditor() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { DataStoreRepository(app).setUser(false) } // onboarding done earlier
        val images = (1..2).map { n ->
            Uri.fromFile(File(app.cacheDir, "shared$n.png").apply {
                // Each file holds a 40 by 60 PNG, so the drop and the share carry real, decodable
                // images.
                outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            })
        }
        // Dropped on the dashboard's drop zone, with frames between the drag's events as on a device.
        val clip = ClipData(ClipDescription("images", arrayOf("image/png")), ClipData.Item(images[0])).apply { addItem(ClipData.Item(images[1])) }
        val dashboard = start("Welcome")
        for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED)) {
            dashboard.onActivity {
                val root = it.window.decorView
                // Each event goes to the centre of the decor view; every event carries the clip
                // description, but clip data is attached only to ACTION_DROP.
                root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(root.width / 2f).setY(root.height / 2f)
                    .setClipDescription(clip.description).setClipData(clip.takeIf { action == DragEvent.ACTION_DROP }).build())
            }
            frames(30)
        }
        awaitPages()
        dashboard.close()

        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(images))
        // The share sheet offers the app through its launcher activity's filters.
        val target = app.packageManager.queryIntentActivities(share, 0).single().activityInfo.name
        // single() also fails if no activity or more than one activity answers the intent.
        assertEquals(MainActivity::class.java.name, target)
        launched += ActivityScenario.launch<MainActivity>(share.setClassName(app, target))
        rule.mainClock.autoAdvance = false
        awaitPages()
    }
}
