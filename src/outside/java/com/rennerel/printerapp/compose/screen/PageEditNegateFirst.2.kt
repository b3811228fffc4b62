package com.rennerel.printerapp.compose.screen

/**
 * Int.MIN_VALUE negates to itself because of two's-complement overflow.
 */
object PageEditNegateFirst : (Int) -> Int {
  override fun invoke(p1: Int): Int = -p1
}
