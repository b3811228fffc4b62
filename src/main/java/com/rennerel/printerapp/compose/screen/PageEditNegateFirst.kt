package com.rennerel.printerapp.compose.screen

/**
 * Returns the negation; Int.MIN_VALUE overflows and comes back unchanged.
 * Int.MIN_VALUE negates to itself because of two's-complement overflow.
 */
internal class PageEditNegateFirst : (Int) -> (Int) {
    override fun invoke(it: Int): Int = -it
}
