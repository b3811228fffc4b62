/*
 * Flips the shared add state each time it is invoked, without checking the document count.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class AddIconToggle (
    private val  addIconClick: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        addIconClick.value = !addIconClick.value
    }
}
