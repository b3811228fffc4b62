/*
 * Recomputes whether any document is selected and writes that same result to both selection and
 * isAddIconScale. An empty list sets both to false.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.DataClass.DocumentClass

class SelectStatusUpdate(
    private val  data:List<DocumentClass>,
    private val  selection:MutableState<Boolean>,
    private val  isAddIconScale: MutableState<Boolean>,
):()->Unit{
    override fun invoke() {
        isAddIconScale.value = data.any { it.select.value }
        selection.value = data.any{it.select.value}
    }

}
