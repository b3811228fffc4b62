/*
 * Slide offset that ignores its argument and always returns 50.
 */
package com.rennerel.printerapp.Screen

@Suppress("ClassName")
internal object AddDocButtonsSlideOutOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return 50
    }
}
