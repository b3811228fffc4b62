/*
 * Builds a click handler that launches a coroutine on the given scope. The coroutine sets the
 * clicked item as the selected signature before setting the dialog flag to true.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.DataClass.SignatureDataClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSignatureDialogAction(
    private val scope: CoroutineScope,
    private val item: SignatureDataClass,
    private val selectedSign: MutableState<SignatureDataClass?>,
    private val signDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            selectedSign.value = item
            signDialog.value = true
        }
    }
}
