/*
 * Negates its Int argument, e.g. 5 gives -5; MIN_VALUE stays MIN_VALUE.
 */
package com.rennerel.printerapp.compose.screen

private object NegateSecond : Function1<Int,Int> {

	override fun invoke(p1: Int): Int {
		return -p1
	}

}
