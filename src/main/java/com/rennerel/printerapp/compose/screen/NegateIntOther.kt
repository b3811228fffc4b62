package com.rennerel.printerapp.compose.screen

/** Returns the negated value; same behaviour as NegateInt. */
internal object NegateIntOther : (Int) -> Int {
    /**
     * Overflow matches NegateInt: Int.MIN_VALUE is returned as is.
     */
    override fun invoke(value: Int): Int = -value
}
