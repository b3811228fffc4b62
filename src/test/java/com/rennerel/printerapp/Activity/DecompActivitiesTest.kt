/*
 * Robolectric tests that build each screen or service, drive it with clicks and touch events, and
 * check views, files and system-service shadows afterwards. For the Passport test, two custom
 * shadows stand in for PrintManager and PdfDocument: one records what is sent to print in static
 * fields, the other counts finished pages and writes a short text header that the test reads back.
 * The photo helper writes a PNG to one fixed cache file and registers size hints, so Robolectric's
 * bitmap decoding reports the requested size. Every click goes through a helper that drains the
 * main looper, so work posted by a listener is finished before the next assertion.
 */
package com.rennerel.printerapp.Activity

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.rennerel.printerapp.JavaClass.MyFirebaseMessagingService
import com.rennerel.printerapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream

// Keeps what Passport hands to the printer.
@Implements(PrintManager::class)
class CapturingPrintManager {
    /**
     * Returns null rather than a PrintJob, so nothing is spooled, and the test reads the adapter
     * and media size from the companion instead.
     */
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        printed = adapter
        media = attributes?.mediaSize
        return null
    }

    /**
     * These are static, so they keep the values from the most recent print call until another call
     * overwrites them; read them only after the test's own print click.
     */
    companion object {
        var printed: PrintDocumentAdapter? = null
        var media: PrintAttributes.MediaSize? = null
    }
}

// Robolectric has no PDF writer: pages draw into bitmaps, writeTo leaves a header with the page count.
@Implements(PdfDocument::class)
class PagePdfDocument {
    private var pages = 0

    /**
     * PdfDocument.Page has no public constructor, so reflection opens it. The canvas is backed by
     * a bitmap the size of the page info (for example 420 by 595 for a 420 by 595 page), so
     * drawing succeeds but nothing is kept.
     */
    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page =
        PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }
            .newInstance(Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)), info)

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        // Only the count is kept; whatever was drawn on the page's bitmap is discarded.
        pages++
    }

    @Implementation
    fun writeTo(out: OutputStream) = out.write("%PDF-1.4 pages $pages".toByteArray())

    @Implementation
    fun close() {
    }
}

@RunWith(AndroidJUnit4::class)
class DecompActivitiesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Always writes to the same file name, so each call replaces the previous photo.
     */
    private fun photo(width: Int, height: Int): File {
        val file = File(context.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric's bitmap decoding does not read real pixels, so these hints are what make a
        // decode of this Uri report the given width and height.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(file), width, height)
        return file
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.click(id: Int) {
        // The !! turns a missing id into a NullPointerException instead of a silent no-op.
        findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun privacyPolicyShowsThePrivacyPageOrTheTerms() {
        // Each entry pairs the fileflag extra with the asset page and the title string it should
        // produce.
        for ((flag, page, title) in listOf(Triple("p", "Privacy_Printerandroid.html", R.string.pp), Triple("t", "TermsofUse_PrinterAndroid.html", R.string.tou))) {
            val intent = Intent(context, Privacy_Policy::class.java).putExtra("fileflag", flag)
            val policy = Robolectric.buildActivity(Privacy_Policy::class.java, intent).setup().get()
            assertEquals("file:///android_asset/$page", shadowOf(policy.webView).lastLoadedUrl)
            assertEquals(context.getString(title), policy.titleView.text.toString())
            // Opening the asset throws if it is not packaged, so the test also proves that the
            // page exists.
            context.assets.open(page).close()
        }
    }

    @Test
    fun dropBoxStartsOnItsLayoutWithTheStoredToken() {
        // commit writes synchronously, so the token is stored before the activity reads its
        // preferences.
        context.getSharedPreferences("com.rennerel.printerapp", Context.MODE_PRIVATE).edit().putString("access-token", "token").commit()
        val dropBox = Robolectric.buildActivity(DropBox::class.java).setup().get()
        assertNotNull(dropBox.findViewById(R.id.login_button))
        assertFalse(dropBox.isFinishing)
    }

    @Test
    fun pushMessagePostsANotificationThatOpensTheLauncher() {
        // The launcher's manifest entry, should the manifest not hold it yet.
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = context.packageName
            name = "com.rennerel.printerapp.compose.activity.MainActivity"
        })
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val message = Bundle().apply {
            putString("specialOffer", "1")
            putString("review", "0")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Offer")
            putString("gcm.n.body", "Print more for less")
        }
        // Calls the handler directly, bypassing FCM delivery; the gcm.n. entries carry the
        // notification title and body, the other two are plain data entries.
        service.onMessageReceived(RemoteMessage(message))
        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("FCM_CHENNEL_ID"))
        // single() fails if no notification or more than one was posted.
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent)
        // Android 12 and later reject PendingIntents that declare neither mutable nor immutable.
        assertTrue(opens.flags and PendingIntent.FLAG_IMMUTABLE != 0)
        assertEquals("com.rennerel.printerapp.compose.activity.MainActivity", opens.savedIntents.last().component!!.className)
    }

    @Test
    @Config(shadows = [CapturingPrintManager::class, PagePdfDocument::class])
    fun passportLaysOutTheChosenCopiesPrintsAndSavesTheSheet() {
        val intent = Intent(context, Passport::class.java).putExtra("result", Uri.fromFile(photo(300, 400)).toString())
        // visible() attaches the window, so views are laid out and can be clicked.
        val passport = Robolectric.buildActivity(Passport::class.java, intent).setup().visible().get()
        idle()
        val root = passport.window.decorView
        root.click(R.id.pagesize)
        root.click(R.id.sizea5)
        // Read after choosing A5 and before the three minus clicks; if 8 photos fit, the grid
        // should then show 5.
        val fits = passport.photoCount
        repeat(3) { root.click(R.id.minus) }
        val grid = passport.pageCard.getChildAt(0) as GridView
        assertEquals(fits - 3, grid.adapter.count)

        root.click(R.id.print_page_button)
        // The cast fails if the activity printed through any adapter other than FilePrintAdapter.
        val sheet = File((CapturingPrintManager.printed as Passport.FilePrintAdapter).filePath)
        assertEquals(passport.getDir("Ptemp", Context.MODE_PRIVATE), sheet.parentFile)
        // Exactly one finished page is expected for the single sheet.
        assertEquals("%PDF-1.4 pages 1", sheet.readText())
        assertEquals(PrintAttributes.MediaSize.ISO_A5, CapturingPrintManager.media)

        val saved = ByteArrayOutputStream()
        // Robolectric numbers inserted rows from 1, so the first insert gets this Uri and its
        // output lands in saved.
        shadowOf(passport.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        root.click(R.id.save_button)
        val values = shadowOf(passport.contentResolver).insertStatements.last().contentValues
        assertEquals("DCIM/ePrint", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(saved.size() > 0)
    }

    @Test
    fun addSignatureSavesTheDrawnStrokesAsPng() {
        val signature = Robolectric.buildActivity(Add_Signature::class.java).setup().visible().get()
        idle()
        val paint = signature.paintView
        val time = SystemClock.uptimeMillis()
        // The stroke color is checked as red afterwards, so this click must select it before
        // drawing.
        signature.window.decorView.click(R.id.count3)
        // Down at x 10, a move to 60 and up at 60, all at y 20, form one horizontal stroke.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f)) {
            paint.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 20f, 0))
        }
        signature.window.decorView.click(R.id.sign_done_arrow)
        assertEquals(context.getColor(R.color.red), paint.strokes.single().color)
        assertTrue(signature.isFinishing)
        // single() also proves that exactly one file was written.
        val files = context.getDir("padir", Context.MODE_PRIVATE).listFiles()!!
        assertTrue(files.single().name.endsWith(".png"))
    }

    @Test
    fun cropResizeRotatesAndFlipsThePhoto() {
        // Unlike Passport, this activity takes its photo Uri as the data of a nested Intent.
        val intent = Intent(context, Crop_Resize::class.java).putExtra("result", Intent().setData(Uri.fromFile(photo(40, 20))))
        val controller = Robolectric.buildActivity(Crop_Resize::class.java, intent).setup()
        idle()
        val orientation = controller.get().orientationFragment
        orientation.rootView.click(R.id.rotate)
        orientation.rootView.click(R.id.flip)
        assertEquals(90f, orientation.ivPhoto.rotation)
        assertEquals(-1f, orientation.ivPhoto.scaleX)
        orientation.rootView.click(R.id.next_button)
        // The 40 by 20 photo turned by 90 degrees becomes 20 wide and 40 tall.
        assertEquals(20 to 40, orientation.bitmap.width to orientation.bitmap.height)
        assertTrue(File(shadowOf(controller.get()).resultIntent.data!!.path!!).exists())
        assertTrue(controller.get().isFinishing)
    }
}
