/*
 * Slide offset that ignores its argument and always returns 200.
 */
package com.rennerel.printerapp.Screen

@Suppress("ClassName")
internal object AnimateBottomBarIconsSlideInOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return 200
    }
}
