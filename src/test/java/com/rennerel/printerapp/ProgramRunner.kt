package com.rennerel.printerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.compose.activity.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

// Starts the program as Android would (its launcher activity under Robolectric) on a fresh install and
// prints the first screen's visible texts; then, onboarding skipped, starts it again and prints the
// screen of that next launch. Run: mvn -B test -Dtest=ProgramRunner -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramRunner {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val first = launch("Get Started")
        show("First start (fresh install)", first, "target/first-screen.png")
        rule.onNodeWithText("Skip").performClick()
        awaitText("Welcome")
        first.close()
        show("Next start", launch("Welcome"), "target/next-screen.png")
    }

    private fun launch(text: String) = ActivityScenario.launch(MainActivity::class.java).also {
        rule.mainClock.autoAdvance = false
        awaitText(text)
        frames(120)
    }

    // Onboarding's animations never idle, so the screens run frame by frame.
    private fun frames(count: Int) = repeat(count) {
        rule.mainClock.advanceTimeByFrame()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    private fun awaitText(text: String) {
        repeat(600) { if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return; frames(1) }
    }

    private fun show(title: String, scenario: ActivityScenario<MainActivity>, image: String) {
        println("== $title: ${MainActivity::class.java.name}")
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { texts(it) }.forEach { println("  $it") }
        // The window draws itself into a bitmap (Robolectric's native graphics paint it).
        scenario.onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(image).outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        println("== Screenshot: $image")
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
