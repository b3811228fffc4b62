/*
 * Hosts single screens of the app inside a bare ComponentActivity and drives them through their
 * tools: the page editor, the drawing screen, the passport photo sheet and the pager used by the
 * tab layout. Native graphics mode draws into real bitmaps. Print and PDF calls go to the shadows
 * named in Config, and tests read RecordingPrintManager.jobs to see that a print started.
 * showGraph seeds the UriViewModel with one 300 by 400 page, saves premium, answers every
 * activity-result launch with the picked URI and builds the three routes. Tests then tap by text
 * or content description.
 */
package com.rennerel.printerapp.compose.screen

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.di.DataStoreModule
import com.rennerel.printerapp.compose.navigation.navGraph.DrawDestination
import com.rennerel.printerapp.compose.navigation.navGraph.PageEditDestination
import com.rennerel.printerapp.compose.navigation.navGraph.PassportPhotoDestination
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import com.rennerel.printerapp.Screen.RecordingPrintManager
import com.rennerel.printerapp.ShadowPdfDocument
import com.rennerel.printerapp.ShadowPdfRenderer
import org.junit.Rule
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.provider.MediaStore
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.rennerel.printerapp.Screen.TabLayoutScrollLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RecordingPrintManager::class, ShadowPdfDocument::class, ShadowPdfRenderer::class])
class ScreensTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()

    // The host activity the compose rule launches is not in the app's manifest.
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(rule)

    private val uriViewModel = UriViewModel()
    private lateinit var navController: NavHostController
    /**
     * The only page in the document list; the draw test checks by identity that Done replaced it.
     */
    private val page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)

    /** The three routes as RootNavGraph registers them; the photo picker answers with [picked]. */
    private fun showGraph(start: String, picked: Uri? = null) {
        val dataStoreViewModel = DataStoreViewModel(DataStoreModule.providesDataStore(rule.activity))
        // join waits for the write, and the wait at the end of showGraph holds until the view
        // model has read it back, so the screens compose as premium.
        runBlocking { dataStoreViewModel.saveIsPremium(true).join() }
        // One document whose image is page, opened at position 0 for editing.
        uriViewModel.documentList.add(DocumentClass(mutableStateOf(false), mutableStateOf(page)))
        uriViewModel.editDocPosition = 0
        // Any launch, whatever its contract or request code, is answered at once with picked, so
        // the photo picker returns without leaving the test.
        val registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(code: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                dispatchResult(code, picked)
            }
        }
        rule.setContent {
            // Screens that register result launchers take the registry from this composition
            // local, so they get the one above.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides object : ActivityResultRegistryOwner {
                override val activityResultRegistry = registry
            }) {
                navController = rememberNavController()
                NavHost(navController, startDestination = start) {
                    composable(Screen.PassportPhoto.route) { PassportPhotoDestination(navController, uriViewModel, dataStoreViewModel)(this, it) }
                    composable(Screen.Page_Edit.route) { PageEditDestination(navController, uriViewModel, dataStoreViewModel)(this, it) }
                    composable(Screen.Draw.route) { DrawDestination(navController, uriViewModel)(this, it) }
                }
            }
        }
        rule.waitUntil(5000) { dataStoreViewModel.isPremium.value }
    }

    @Test
    fun tabTapsWorkAgainAfterASwipeStopsATabScroll() {
        val allowToSwitchTab = mutableStateOf(true)
        lateinit var pager: PagerState
        lateinit var scope: CoroutineScope
        rule.setContent {
            pager = rememberPagerState()
            scope = rememberCoroutineScope()
            HorizontalPager(count = 3, state = pager) { Text("Page $it") }
        }
        rule.mainClock.autoAdvance = false
        // The tab scroll is started on the UI thread with the clock stopped, and one frame lets it
        // begin, so it is still running when the swipe below comes.
        rule.runOnUiThread { TabLayoutScrollLauncher(scope, pager, 2, allowToSwitchTab)() }
        rule.mainClock.advanceTimeByFrame()
        // A swipe takes the pager over from the tab's scroll.
        rule.runOnUiThread { scope.launch { pager.scrollToPage(0) } }
        rule.mainClock.autoAdvance = true
        rule.waitForIdle()
        // Once the pager settles, allowToSwitchTab must be true again, so tab taps are not left
        // blocked by the interrupted scroll.
        assertTrue(allowToSwitchTab.value)
    }

    @Test
    fun pageEditAddsATextAndAnImage() {
        // The picked photo comes from a content URI, as the photo picker gives.
        val photo = Uri.parse("content://photos.test/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The resolver hands out these PNG bytes when the screen opens the picked URI.
        shadowOf(rule.activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        showGraph(Screen.Page_Edit.route, photo)

        rule.onNodeWithText("Text").performClick()
        // The text field is the only node that accepts text input; the typed text must appear on
        // the page after Add text.
        rule.onNode(hasSetTextAction()).performTextInput("Hello page")
        rule.onNodeWithContentDescription("Add text").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Hello page").assertExists()

        // Image nodes carry an empty content description, so adding the picked photo must raise
        // their count by exactly one.
        val images = rule.onAllNodesWithContentDescription("").fetchSemanticsNodes().size
        rule.onNodeWithText("Image").performClick()
        rule.waitForIdle()
        assertEquals(images + 1, rule.onAllNodesWithContentDescription("").fetchSemanticsNodes().size)

        // Earlier jobs are cleared, so the wait below only passes on a job from this print tap.
        RecordingPrintManager.jobs.clear()
        rule.onNodeWithContentDescription("print").performClick()
        rule.waitUntil(5000) { RecordingPrintManager.jobs.isNotEmpty() }
    }

    @Test
    fun drawPaintsUndoesRedoesAndWritesThePageBack() {
        showGraph(Screen.Page_Edit.route)
        rule.onNodeWithText("Draw").performClick()
        rule.waitUntil(5000) { navController.currentDestination?.route == Screen.Draw.route }

        // Two swipes from the centre draw two strokes on the page.
        rule.onRoot().performTouchInput { swipe(center, center + Offset(80f, 60f)) }
        rule.onRoot().performTouchInput { swipe(center + Offset(-50f, 0f), center + Offset(0f, 90f)) }
        // Undo and redo are the first and second nodes described as center align.
        val (undo, redo) = rule.onAllNodesWithContentDescription("center align").let { it[0] to it[1] }
        undo.performClick()
        redo.performClick()
        rule.onNodeWithText("Done").performClick()
        rule.waitForIdle()

        assertEquals(Screen.Page_Edit.route, navController.currentDestination?.route)
        // assertNotSame checks identity: after Done the document must hold a different bitmap
        // object than page.
        assertNotSame(page, uriViewModel.documentList[0].image!!.value)
    }

    @Test
    fun passportPhotoMakesASheetAndSavesIt() {
        // The photo that the passport sheet is laid out from.
        uriViewModel.photoUri = Bitmap.createBitmap(35, 45, Bitmap.Config.ARGB_8888)
        showGraph(Screen.PassportPhoto.route)
        val max = rule.onNodeWithText("Max Photo(s)", substring = true)
        // The semantics of the Max Photo(s) node are captured as a string, so any change after
        // switching paper size can be detected.
        val a4 = max.fetchSemanticsNode().config.toString()
        // U and then A5 are picked, after which the Max Photo(s) node must differ from its earlier
        // state in a4.
        rule.onNodeWithText("U").performClick()
        rule.onNodeWithText("A5").performClick()
        rule.waitForIdle()
        assertTrue(a4 != max.fetchSemanticsNode().config.toString())

        // The photo the sheet is saved to (the host has no media store behind the resolver; the
        // first insert gets id 1).
        val photo = ByteArrayOutputStream()
        shadowOf(rule.activity.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), photo)
        // Grid Button saves the sheet; the toast and the decodable bytes show that a complete
        // image reached the media store URI.
        rule.onNodeWithContentDescription("Grid Button").performClick()
        rule.waitForIdle()
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(BitmapFactory.decodeByteArray(photo.toByteArray(), 0, photo.size()) != null)

        RecordingPrintManager.jobs.clear()
        // Item Selection starts printing the sheet, which shows up as a job in
        // RecordingPrintManager.jobs.
        rule.onNodeWithContentDescription("Item Selection").performClick()
        rule.waitUntil(5000) { RecordingPrintManager.jobs.isNotEmpty() }
    }
}
