/*
 * An Int-to-Int function object that returns its argument unchanged.
 */
package com.rennerel.printerapp.compose.screen

internal object PageEditSlideOutToBottomOffset : (Int) -> Int {
    public override fun invoke(it: Int): Int { return it }
}
