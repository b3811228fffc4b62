/*
 * Supplies a fresh InterstitialAdClass on each invocation, usable wherever a factory function
 * fits.
 */
package com.cyvelin.tablayoutonjetpackcompose

object HomeScreenInterstitialAdClassFactory : () -> InterstitialAdClass {
    override fun invoke(): InterstitialAdClass {
        return InterstitialAdClass()
    }

}
