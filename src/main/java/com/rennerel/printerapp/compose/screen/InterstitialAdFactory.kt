package com.rennerel.printerapp.compose.screen

import com.rennerel.printerapp.compose.kotlinClass.InterstitialAdClass

// This file is a factory instance for the interstitial ad class
object InterstitialAdFactory : ()-> InterstitialAdClass{
    override fun invoke(): InterstitialAdClass {
        // Each call builds a new InterstitialAdClass; nothing is cached here.
        return InterstitialAdClass()
    }
}
