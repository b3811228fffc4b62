/*
 * Drives the page editing activities under Robolectric. Each test hands a white 600x800 page to
 * App the way the document editor does, then checks what comes back through App. Tests open
 * Page_Edit, Crop_Page or Draw from a built intent and press their views by id. After each press
 * the main looper is flushed, so posted work runs before the assertions. Print requests land on
 * the RecordingPrintManager shadow, and the print test reads the job names it kept. The last test
 * follows a free user's signature request into the ThirdVariant paywall.
 */
package com.rennerel.printerapp.Java

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.Java.Activity.Crop_Page
import com.rennerel.printerapp.Java.Activity.Draw
import com.rennerel.printerapp.Java.Activity.Page_Edit
import com.rennerel.printerapp.Java.Activity.PremiumDesignVariants.ThirdVariant
import com.rennerel.printerapp.Java.JavaClass.ClipArt
import com.rennerel.printerapp.Java.JavaClass.ClipTextView
import com.rennerel.printerapp.Java.JavaClass.Paintimage
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.R
import com.rennerel.printerapp.compose.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

// The host has no print service: this records what is sent to PrintManager.
@Implements(PrintManager::class)
class RecordingPrintManager {
    /**
     * Job names in call order, one list per shadow instance, so a test must read it from the
     * shadow of the same PrintManager the activity used.
     */
    val jobs = mutableListOf<String>()

    /**
     * Takes the place of PrintManager.print: it keeps only the name, ignores adapter and
     * attributes, and returns null because no PrintJob exists on this host.
     */
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        jobs += name
        return null
    }
}

/**
 * Every test in the class runs on the JVM with the recording shadow in place of PrintManager.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [RecordingPrintManager::class])
class PageEditorTest {
    /**
     * App's editImage and editIndex carry the page between the editor activities and these tests.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    /**
     * Each call gives a new all-white bitmap, so assertNotSame checks really compare against a
     * distinct object.
     */
    private fun page(): Bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    /**
     * Runs every task queued on the paused main looper; without it work posted by clicks or
     * start-up would still be pending at the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The editor hands the page over as DocumentCard does, then opens the page editor.
    private fun openPageEditor(): Page_Edit {
        // Set before the activity is built, so the page is already in App when the activity
        // starts.
        app.editImage = page()
        app.editIndex = 0
        // setup() takes the activity through create, start and resume; idle() then lets work
        // posted during start-up finish.
        return Robolectric.buildActivity(Page_Edit::class.java, Intent(app, Page_Edit::class.java)).setup().get().also { idle() }
    }

    /**
     * Looks only at direct children of the layout, so stickers nested deeper are not counted.
     */
    private fun RelativeLayout.stickers() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ClipArt>()

    private fun Activity.click(id: Int) {
        // requireViewById throws if the id is missing, so a renamed view fails the test here
        // rather than at an assertion.
        requireViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun job12_editedPageGoesBackToTheEditor() {
        val activity = openPageEditor()
        val original = app.editImage
        // The done arrow must finish the activity with RESULT_OK, put a new bitmap in App and keep
        // index 0.
        activity.click(R.id.edit_done_arrow)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotSame(original, app.editImage)
        assertEquals(0, app.editIndex)
    }

    @Test
    fun job13_textAndImageStickersThenPrint() {
        val activity = openPageEditor()
        val pageView = activity.requireViewById<RelativeLayout>(R.id.parent_view)
        activity.click(R.id.add_text)
        activity.requireViewById<EditText>(R.id.add_text_edittext).setText("Hello")
        activity.click(R.id.font_list_layout)
        val fonts = activity.requireViewById<RecyclerView>(R.id.font_list_rv)
        // The font list gets a manual 1000x1000 measure and layout so its view holders exist;
        // without a layout findViewHolderForAdapterPosition returns null.
        fonts.measure(0, 0); fonts.layout(0, 0, 1000, 1000)
        // Picks the font at adapter position 2 before bold and italic are toggled.
        fonts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.click(R.id.bold_button)
        activity.click(R.id.italic_button)
        activity.click(R.id.dialog_done_arrow)
        val text = pageView.stickers().filterIsInstance<ClipTextView>().single().textView
        assertEquals("Hello", text.text.toString())
        // Bold plus italic must combine to style BOLD_ITALIC, which is 3: BOLD is 1 and ITALIC is
        // 2.
        assertEquals(Typeface.BOLD_ITALIC, text.typeface.style)

        activity.click(R.id.add_image)
        // The image button must start a document picker for a result, which the test then answers
        // itself.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val uri = Uri.parse("content://photos/1")
        // The PNG of a blank page becomes the content of the fake uri, so the activity decodes a
        // real image when it opens that uri.
        val png = ByteArrayOutputStream().also { page().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // Exactly one non-text sticker must appear after the picker's answer.
        assertEquals(1, pageView.stickers().count { it !is ClipTextView })

        activity.click(R.id.print_page_button)
        val printManager = activity.getSystemService(PrintManager::class.java)
        // Exactly one job, named Print Demo, must have reached the recording shadow.
        assertEquals(listOf("Print Demo"), Shadow.extract<RecordingPrintManager>(printManager).jobs)
    }

    @Test
    fun job14_cropReturnsASmallerPage() {
        app.editImage = page()
        val activity = Robolectric.buildActivity(Crop_Page::class.java, Intent(app, Crop_Page::class.java).putExtra("flag", "Not")).setup().get()
        idle()
        val shown = activity.requireViewById<View>(R.id.imagecrop)
        activity.click(R.id.cropdone)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cropped = app.editImage!!
        // The message shows both sizes when the check fails, for example 600x800 in 600x800; the
        // cropped bitmap must be strictly smaller than the crop view in both width and height.
        assertTrue("${cropped.width}x${cropped.height} in ${shown.width}x${shown.height}", cropped.width < shown.width && cropped.height < shown.height)
    }

    /**
     * Sends one stroke with a shared down time and events 10 ms apart. The first point is DOWN,
     * the last is UP and any between are MOVE. With two points, index 1 is lastIndex, so the
     * stroke has no MOVE.
     */
    private fun View.drag(vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0))
        }
    }

    @Test
    fun job15_drawUndoRedoAndReturnTheDrawing() {
        val page = page()
        app.editImage = page
        val activity = Robolectric.buildActivity(Draw::class.java, Intent(app, Draw::class.java)).setup().get()
        idle()
        val paint = activity.requireViewById<Paintimage>(R.id.paint)
        // The first stroke is drawn with the default tool, before the marker is chosen.
        paint.drag(10f to 10f, 50f to 60f, 90f to 120f)
        activity.click(R.id.marker)
        paint.drag(20f to 100f, 80f to 30f)
        // Each stroke keeps its own color: alpha 255 for the first stroke and 60 for the marker
        // stroke.
        assertEquals(listOf(255, 60), paint.pathcolorlist.map { Color.alpha(it.color) })
        activity.click(R.id.undo)
        // Undo removes the last stroke and redo restores it, so the list size goes 2, 1, 2.
        assertEquals(1, paint.pathcolorlist.size)
        activity.click(R.id.redo)
        assertEquals(2, paint.pathcolorlist.size)
        activity.click(R.id.draw_done)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val drawn = app.editImage!!
        assertNotSame(page, drawn)
        // The returned drawing takes the paint view's size, not necessarily the 600x800 of the
        // page given in.
        assertEquals(paint.width to paint.height, drawn.width to drawn.height)
    }

    @Test
    fun job29_freeUsersSignatureOpensThePaywallWhosePurchaseEndsUnpaid() {
        val editor = openPageEditor()
        // For a free user the signature button opens ThirdVariant with the flag Page_Edit_AddSign.
        editor.click(R.id.add_sign)
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(ThirdVariant::class.java.name, intent.component!!.className)
        assertEquals("Page_Edit_AddSign", intent.getStringExtra("flag"))

        // The paywall is built from the very intent that was started, so it sees the same flag.
        val paywall = Robolectric.buildActivity(ThirdVariant::class.java, intent).setup().get()
        idle()
        // The yearly card names its plan (the default yearly product hides only the extra line).
        fun shown(v: View): List<String> = when {
            // isShown also checks ancestors, so a hidden view hides its whole subtree; texts are
            // collected depth first.
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { i -> shown(v.getChildAt(i)) }
            else -> emptyList()
        }
        // The first visible text inside the yearly card must be Yearly.
        assertEquals("Yearly", shown(paywall.findViewById<View>(R.id.year_price_card)!!).first())
        paywall.click(R.id.year_price_card)
        paywall.click(R.id.continue_card)
        paywall.click(R.id.rpText)
        // After choosing yearly and tapping through, App must still report the user as not
        // premium.
        assertFalse(Util.isPremium(app))
    }
}
