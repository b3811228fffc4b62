// Stand-in for the Qonversion SDK (com.qonversion.android.sdk), which no registry serves: no remote
// config, no user info (both answer through onError, so callers fall back to their stored or default
// variants) and never an entitlement.
package com.qonversion.android.sdk.dto

class QRemoteConfig(val payload: Map<String, Any>, val experiment: QExperiment?)

class QExperiment(val id: String, val name: String, val group: QExperimentGroup?)

class QExperimentGroup(val id: String, val name: String)

class QUser

class QonversionError(val description: String, val additionalMessage: String = "")

enum class QLaunchMode { Analytics, SubscriptionManagement }
