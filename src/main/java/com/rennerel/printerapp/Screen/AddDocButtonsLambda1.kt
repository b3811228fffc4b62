package com.rennerel.printerapp.Screen

/**
 * Ignores its argument and always returns 50, whatever value is passed.
 */
@Suppress("ClassName")
internal object AddDocButtonsLambda1 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return 50
    }
}
