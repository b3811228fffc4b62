/*
 * Opens the draft dialog only when neither selection mode nor the add state is active. Otherwise
 * it leaves draftDialog unchanged and never sets it to false.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class DraftDialogCheck (
    private val  selection: MutableState<Boolean>,
    private val  addIconClick: MutableState<Boolean>,
    private val   draftDialog:MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        if (!selection.value && !addIconClick.value){
            draftDialog.value = true
        }
    }
}
