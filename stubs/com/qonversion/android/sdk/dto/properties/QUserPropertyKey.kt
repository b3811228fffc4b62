// Stand-in for the Qonversion SDK (com.qonversion.android.sdk), which no registry serves: no remote
// config, no user info (both answer through onError, so callers fall back to their stored or default
// variants) and never an entitlement.
package com.qonversion.android.sdk.dto.properties

enum class QUserPropertyKey { CustomUserId }
