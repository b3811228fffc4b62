// Stand-in for the Singular attribution SDK (com.singular.sdk), which no registry serves: every call
// is a no-op.
package com.singular.sdk

import android.content.Context
import com.android.billingclient.api.Purchase

object Singular {
    @JvmStatic
    fun init(context: Context, config: SingularConfig) = true

    @JvmStatic
    fun event(name: String) {}

    @JvmStatic
    fun adRevenue(data: SingularAdData) {}

    @JvmStatic
    fun customRevenue(eventName: String, currency: String?, amount: Double, purchase: Purchase) {}
}

class SingularConfig(apiKey: String, secret: String)

class SingularAdData(network: String, currency: String?, revenue: Double) {
    fun withAdUnitId(adUnitId: String?) = this

    fun withNetworkName(networkName: String?) = this
}
