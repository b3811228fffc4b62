package com.rennerel.printerapp.Java

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rennerel.printerapp.Java.Activity.Crop_Page
import com.rennerel.printerapp.Java.Activity.Draw
import com.rennerel.printerapp.Java.JavaClass.Paintimage
import com.rennerel.printerapp.R
import com.rennerel.printerapp.compose.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PageEditorTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    private fun page(): Bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.click(id: Int) {
        requireViewById<View>(id).performClick()
        idle()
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
        assertTrue("${cropped.width}x${cropped.height} in ${shown.width}x${shown.height}", cropped.width < shown.width && cropped.height < shown.height)
    }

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
        paint.drag(10f to 10f, 50f to 60f, 90f to 120f)
        activity.click(R.id.marker)
        paint.drag(20f to 100f, 80f to 30f)
        assertEquals(listOf(255, 60), paint.pathcolorlist.map { Color.alpha(it.color) })
        activity.click(R.id.undo)
        assertEquals(1, paint.pathcolorlist.size)
        activity.click(R.id.redo)
        assertEquals(2, paint.pathcolorlist.size)
        activity.click(R.id.draw_done)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val drawn = app.editImage!!
        assertNotSame(page, drawn)
        assertEquals(paint.width to paint.height, drawn.width to drawn.height)
    }
}
