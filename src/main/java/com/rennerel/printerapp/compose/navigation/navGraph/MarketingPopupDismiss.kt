/*
 * An empty lambda, usable where a dismiss callback is required but nothing should happen.
 */
package com.rennerel.printerapp.compose.navigation.navGraph

val MarketingPopupDismiss = { /* No-op */ }
