package com.rennerel.printerapp.compose.screen

/**
 * Returns the negation; Int.MIN_VALUE overflows and comes back unchanged.
 */
internal class PageEditNegateFirst : (Int) -> (Int) {
    override fun invoke(it: Int): Int = -it
}
