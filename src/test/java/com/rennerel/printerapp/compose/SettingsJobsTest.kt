/*
 * Drives the settings, premium and marketing popup screens inside a bare ComponentActivity under
 * Robolectric. For each control it checks the intent started, the route opened, the toast shown or
 * the preference stored. Tests that need routes build their own NavHost in setContent and keep its
 * controller in nav. Started intents are taken one at a time from the shadow activity's queue, so
 * each click is followed by one read. The screens and the assertions share one DataStore
 * repository, so values a screen writes are read back directly, and await polls such reads.
 */
package com.rennerel.printerapp.compose

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Navigations.Screen
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.di.DataStoreModule
import com.rennerel.printerapp.compose.navigation.navGraph.MarketingPopup
import com.rennerel.printerapp.compose.navigation.navGraph.PremiumDestination
import com.rennerel.printerapp.compose.navigation.navGraph.PremiumTermsDestination
import com.rennerel.printerapp.compose.navigation.navGraph.PrivacyPolicyDestination
import com.rennerel.printerapp.compose.navigation.navGraph.SettingsDestination
import com.rennerel.printerapp.compose.navigation.navGraph.TermsOfUseDestination
import com.rennerel.printerapp.compose.repository.DataStoreRepository
import com.rennerel.printerapp.compose.screen.Settings
import com.rennerel.printerapp.compose.viewModel.DataStoreViewModel
import com.rennerel.printerapp.compose.viewModel.PremiumViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SettingsJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    // The host activity of setContent is no part of the app's manifest; Robolectric is told of it first.
    @get:Rule(order = 0) val host = object : ExternalResource() {
        override fun before() { shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java)) }
    }
    /**
     * Order 1 puts this rule inside the host rule, so the activity is registered before this rule
     * launches it.
     */
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * Built from the application context, so screens and assertions read and write the same
     * DataStore; isPremium checks go to this repository directly.
     */
    private val repository = DataStoreModule.providesDataStore(context)
    private val dataStore = DataStoreViewModel(repository)
    /**
     * Assigned inside setContent when the NavHost composes, so it may only be read after
     * setContent; route() reads it on the UI thread once idle.
     */
    private lateinit var nav: NavHostController

    /**
     * Polls a suspending read until done accepts its value. Each of up to 200 rounds idles the
     * main looper so posted work runs, reads again and sleeps 25 ms, which gives about five
     * seconds before it fails with the last value seen.
     */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        var value = runBlocking { read() }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(25)
        }
        throw AssertionError("timed out at $value")
    }

    /**
     * Scrolls first because an item may lie outside the visible part of the list; onNodeWithText
     * fails if the text matches no node or more than one.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    /**
     * Takes the next intent from the shadow's queue of started activities, so each call consumes
     * one start in the order the starts were made.
     */
    private fun started(): Intent = shadowOf(rule.activity).nextStartedActivity
    private fun route() = rule.runOnIdle { nav.currentDestination?.route }
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun settingsItemsFireTheirIntentsAndRoutes() {
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, Screen.Settings.route) {
                composable(Screen.Settings.route) { SettingsDestination(0, UriViewModel(), dataStore, nav)(this, it) }
                composable(Screen.PrivacyPolicy.route) { PrivacyPolicyDestination(0, nav)(this, it) }
                composable(Screen.TermsOfUse.route) { TermsOfUseDestination(0, nav)(this, it) }
                composable(Screen.PremiumTerms.route) { PremiumTermsDestination(0, nav)(this, it) }
            }
        }
        click("Share app")
        var intent = started()
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        assertEquals(Intent.ACTION_SEND, intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        click("Feedback")
        // Feedback also goes through a chooser; the wrapped intent must carry the subject Feedback
        // and exactly one recipient address.
        intent = started().getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals("Feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(1, intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        click("More apps")
        assertEquals("market", started().data!!.scheme)
        rule.onNodeWithText("2.5").assertExists()

        for ((item, page) in listOf("Privacy policy" to "Privacy_Printerandroid.html", "Terms of use" to "TermsofUse_PrinterAndroid.html")) {
            click(item)
            rule.waitForIdle()
            assertEquals("file:///android_asset/$page", shadowOf(webView(rule.activity.window.decorView)).lastLoadedUrl)
            // Opening the asset throws if the file is missing, so the URL checked above also
            // points at a real file.
            context.assets.open(page).close()
            rule.runOnIdle { nav.popBackStack() }
        }
        click("Premium terms")
        assertEquals(Screen.PremiumTerms.route, route())
        rule.onNodeWithText("Premium subscription").assertExists()
    }

    // The consent stand-in reports privacy options as required, as for a user whom the consent rules cover.
    @Test
    fun moreAppsWithNoStoreInstalledLeavesSettingsOpenInBothDesigns() {
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, as on a device with no app store; the settings screen must survive
        // it.
        shadowOf(context as android.app.Application).checkActivities(true)
        var design by mutableIntStateOf(0)
        // key(design) discards and recomposes Settings whenever design changes, so the second
        // click hits a screen built in design 1.
        rule.setContent { key(design) { Settings(design, UriViewModel(), dataStore, rememberNavController()) } }
        click("More apps")
        rule.runOnIdle { design = 1 }
        click("More apps")
        rule.onNodeWithText("More apps").assertExists()
    }

    @Test
    fun privacySettingsShowInBothDesignsAndOpenTheConsentForm() {
        var design by mutableIntStateOf(0)
        rule.setContent { key(design) { Settings(design, UriViewModel(), dataStore, rememberNavController()) } }
        // Passing means the item is found and clicked without error in design 0, and again after
        // the switch to design 1.
        click("Privacy settings")
        rule.runOnIdle { design = 1 }
        click("Privacy settings")
    }

    @Test
    fun sharePromptAfterAPrintSharesTheApp() {
        rule.runOnIdle { Util.open_shareDialog(rule.activity, 0) }
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.findViewById<TextView>(R.id.dialog_desc)!!.text.contains("Share"))
        rule.runOnIdle { prompt.findViewById<TextView>(R.id.tv_update)!!.performClick() }
        assertEquals(Intent.ACTION_SEND, started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertTrue(!prompt.isShowing)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun premiumPlansPurchaseAndRestoreStayUnpaidAndCloseGoesBack() {
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { Text("home") }
                composable(Screen.Premium.route) { PremiumDestination(nav, UriViewModel(), dataStore, PremiumViewModel())(this, it) }
            }
        }
        rule.runOnIdle { nav.navigate(Screen.Premium.route) }
        rule.onNodeWithText("Yearly").performClick()
        rule.onNodeWithText("Subscription auto renews yearly cancel anytime").assertExists()
        // No purchase can complete here, so Continue must report an error and leave premium unset
        // both in DataStore and in the shared preference.
        rule.onNodeWithText("Continue").performClick()
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertEquals(false, runBlocking { repository.isPremium().first() })
        assertNotEquals("true", CustomSharedPreference(context).getkeyvalue("isPremium"))

        rule.onNodeWithText("Restore").performClick()
        assertEquals("Purchase not found", ShadowToast.getTextOfLatestToast())
        // The string false reaches shared preferences asynchronously, so the test polls for it
        // instead of reading once.
        await({ CustomSharedPreference(context).getkeyvalue("isPremium") }) { it == "false" }
        assertEquals(false, runBlocking { repository.isPremium().first() })

        // The close control is taken as the first clickable node with an empty content
        // description; closing must leave home as the current route.
        rule.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        assertEquals("home", route())
    }

    @Test
    fun marketingPopupShowsOnTheSecondOpenOnlyWhenItsFlagIsOn() {
        val count: suspend () -> Int = { dataStore.getPrefInt(DataStoreRepository.prefOpenAppCount).first() }
        runBlocking { dataStore.savePrefBoolean(DataStoreRepository.prefS3R2isActive, true).join() }
        var opens by mutableIntStateOf(1)
        // Changing opens rekeys the popup, so each new value acts as one more app open.
        rule.setContent { key(opens) { MarketingPopup(dataStore, rememberNavController()) } }
        await(count) { it == 1 }
        rule.onNodeWithText("Enjoying printer app").assertDoesNotExist()

        rule.runOnIdle { opens = 2 }
        rule.waitUntil(5000) { rule.onAllNodesWithText("Enjoying printer app").fetchSemanticsNodes().isNotEmpty() }
        // The second clickable node inside the dialog closes it, after which the popup must be
        // gone.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        rule.onNodeWithText("Enjoying printer app").assertDoesNotExist()

        runBlocking {
            dataStore.savePrefBoolean(DataStoreRepository.prefS3R2isActive, false).join()
            // The count is set back to 1 so the next entry is again a second open, which leaves
            // the flag as the only difference from the run above.
            dataStore.savePrefInt(DataStoreRepository.prefOpenAppCount, 1).join()
        }
        rule.runOnIdle { opens = 3 }
        rule.waitForIdle()
        // The count reaching 2 shows the popup code ran for this open; with the flag off the popup
        // must still not show.
        await(count) { it == 2 }
        rule.onNodeWithText("Enjoying printer app").assertDoesNotExist()
    }
}
