// Stand-in for the Qonversion SDK (com.qonversion.android.sdk), which no registry serves: no remote
// config, no user info (both answer through onError, so callers fall back to their stored or default
// variants) and never an entitlement.
package com.qonversion.android.sdk

import android.content.Context
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback
import com.qonversion.android.sdk.listeners.QonversionUserCallback

class Qonversion private constructor() {
    fun remoteConfig(callback: QonversionRemoteConfigCallback) =
        callback.onError(QonversionError("Remote config is not available", "no Qonversion service in this build"))

    fun userInfo(callback: QonversionUserCallback) =
        callback.onError(QonversionError("User info is not available", "no Qonversion service in this build"))

    fun syncPurchases() {}

    fun setUserProperty(key: QUserPropertyKey, value: String) {}

    fun identify(userID: String) {}

    companion object {
        private var instance: Qonversion? = null

        @JvmStatic
        @Synchronized
        fun initialize(config: QonversionConfig): Qonversion = instance ?: Qonversion().also { instance = it }

        @JvmStatic
        @get:JvmName("getSharedInstance")
        val shared: Qonversion
            get() = instance ?: throw IllegalStateException("Qonversion has not been initialized")
    }
}

class QonversionConfig private constructor() {
    class Builder(context: Context, projectKey: String, launchMode: QLaunchMode) {
        fun build() = QonversionConfig()
    }
}
