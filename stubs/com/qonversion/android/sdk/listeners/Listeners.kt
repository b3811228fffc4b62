// Stand-in for the Qonversion SDK (com.qonversion.android.sdk), which no registry serves: no remote
// config, no user info (both answer through onError, so callers fall back to their stored or default
// variants) and never an entitlement.
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QRemoteConfig
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError

interface QonversionRemoteConfigCallback {
    fun onSuccess(remoteConfig: QRemoteConfig)

    fun onError(error: QonversionError)
}

interface QonversionUserCallback {
    fun onSuccess(user: QUser)

    fun onError(error: QonversionError)
}
