/*
 * A singleton function object that builds a new InterstitialAdClass each time it is invoked.
 */
package com.rennerel.printerapp.Screen

import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass

internal object InterstitialAdClassFactory : () -> InterstitialAdClass {
    override fun invoke(): InterstitialAdClass = InterstitialAdClass()
}
