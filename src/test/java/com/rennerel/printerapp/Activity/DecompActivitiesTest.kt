package com.rennerel.printerapp.Activity

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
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
import java.io.ByteArrayOutputStream
import java.io.File

// Keeps what Passport hands to the printer.
@Implements(PrintManager::class)
class CapturingPrintManager {
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        printed = adapter
        return null
    }

    companion object {
        var printed: PrintDocumentAdapter? = null
    }
}

@RunWith(AndroidJUnit4::class)
class DecompActivitiesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun photo(width: Int, height: Int): File {
        val file = File(context.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun privacyPolicyShowsThePrivacyPageOrTheTerms() {
        for ((flag, page, title) in listOf(Triple("p", "Privacy_Printerandroid.html", R.string.pp), Triple("t", "TermsofUse_PrinterAndroid.html", R.string.tou))) {
            val intent = Intent(context, Privacy_Policy::class.java).putExtra("fileflag", flag)
            val policy = Robolectric.buildActivity(Privacy_Policy::class.java, intent).setup().get()
            assertEquals("file:///android_asset/$page", shadowOf(policy.webView).lastLoadedUrl)
            assertEquals(context.getString(title), policy.titleView.text.toString())
            context.assets.open(page).close()
        }
    }

    @Test
    fun dropBoxStartsOnItsLayoutWithTheStoredToken() {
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
        service.onMessageReceived(RemoteMessage(message))
        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("FCM_CHENNEL_ID"))
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent)
        assertTrue(opens.flags and PendingIntent.FLAG_IMMUTABLE != 0)
        assertEquals("com.rennerel.printerapp.compose.activity.MainActivity", opens.savedIntents.last().component!!.className)
    }
}
