package com.rennerel.printerapp.compose.app

import android.app.Application
import android.graphics.Bitmap
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    // The page handed to the page editor and back: the bitmap and its place in the document.
    var editImage: Bitmap? = null
    var editIndex: Int? = null

    override fun onCreate() {
        super.onCreate()
        Qonversion.initialize(
            QonversionConfig.Builder(this, "YOUR_QONVERSION_PROJECT_KEY", QLaunchMode.SubscriptionManagement).build()
        )
    }
}
