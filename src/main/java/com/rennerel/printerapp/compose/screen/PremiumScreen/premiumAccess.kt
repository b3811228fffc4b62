/*
 * Pairs an Int drawable value with its text, and as a data class compares by value.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen

data class premiumAccess(
    val drawable: Int,
    val string: String
)
