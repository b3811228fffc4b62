/*
 * A function object that ignores its Int argument and always returns 100.
 */
package com.rennerel.printerapp.Screen

object OnBoardingHundred : (Int)-> Int {
    override fun invoke(value: Int): Int {
        return 100
    }
}
