package com.rennerel.printerapp

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.compose.activity.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// Starts the program as Android would (its launcher activity under Robolectric), lets it reach its first
// screen and prints that screen's visible texts. Run: mvn -B test -Dtest=ProgramRunner
@RunWith(AndroidJUnit4::class)
class ProgramRunner {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.mainClock.advanceTimeBy(5_000)
        rule.waitForIdle()
        println("== First screen: ${rule.activity.javaClass.name}")
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        try {
            val image = rule.onRoot().captureToImage().asAndroidBitmap()
            File("target/first-screen.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screenshot: target/first-screen.png")
        } catch (e: Throwable) {
            println("== No screenshot here: ${e.message}")
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
