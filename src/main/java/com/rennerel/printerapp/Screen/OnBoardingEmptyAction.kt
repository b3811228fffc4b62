/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.rennerel.printerapp.Screen

object OnBoardingEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
