package com.rennerel.printerapp.compose.screen

/** Returns the negated value. */
internal object NegateInt : (Int) -> Int {
    /**
     * Int.MIN_VALUE has no positive counterpart, so it comes back unchanged.
     */
    override fun invoke(value: Int): Int = -value
}
