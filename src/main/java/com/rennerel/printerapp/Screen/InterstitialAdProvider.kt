/*
 * Supplies a fresh InterstitialAdClass instance each time this factory function is invoked.
 */
package com.rennerel.printerapp.Screen

import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass

// Interstitial ad factory
private object InterstitialAdProvider : () -> InterstitialAdClass {
    override fun invoke(): InterstitialAdClass = InterstitialAdClass()
}
