/*
 * Maps every index to the constant -100 and ignores the argument.
 */
package com.rennerel.printerapp.Screen

internal object FileEditIndexFunctionB : (Int) -> Int {
    override fun invoke(index: Int) = -100
}
