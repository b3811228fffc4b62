/*
 * Returns the negated Int; Int.MIN_VALUE overflows and stays unchanged.
 */
package com.rennerel.printerapp.compose.screen

private object NegateFirst : Function1<Int,Int> {

	override fun invoke(p1: Int): Int {
		return -p1
	}

}
