/*
 * Returns the item index unchanged, so every index gives a distinct Int.
 */
package com.rennerel.printerapp.compose.screen

internal object ItemIndexType : Function1<Int, Int> {
    override fun invoke(index: Int): Int = index
}
