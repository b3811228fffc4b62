/*
 * Returns the item index unchanged, so every index gives a distinct key.
 */
package com.rennerel.printerapp.compose.screen

internal object ItemIndexKey : Function1<Int, Int> {
    override fun invoke(index: Int): Int = index
}
