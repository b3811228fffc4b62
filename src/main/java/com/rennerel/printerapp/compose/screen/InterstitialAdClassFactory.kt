/*
 * Supplies a new InterstitialAdClass on each call, as a zero-argument function object.
 */
package com.rennerel.printerapp.compose.screen

import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass

internal object InterstitialAdClassFactory : () -> InterstitialAdClass {
    override fun invoke(): InterstitialAdClass = InterstitialAdClass()
}
