/*
 * Lists three plan lengths: MONTH, YEAR and LIFETIME, in that order.
 */
package com.rennerel.printerapp.compose.screen.PremiumScreen

enum class Plan{
    MONTH,
    YEAR,
    LIFETIME
}
