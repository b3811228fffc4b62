package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.ViewModel.FilesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteSignatureAction(
    private val context: Activity,
    private val scope: CoroutineScope,
    private val dropdown: MutableState<Boolean>,
    private val item: SignatureDataClass,
    private val index: Int,
    private val signListSize: Int,
    private val filesViewModel: FilesViewModel
) : () -> Unit {

    override fun invoke() {
        // The event is logged before the file is deleted, whatever the deletion's outcome.
        Analytics(context, "Signature_delete")
        dropdown.value = !dropdown.value
        scope.launch {
            item.file.delete()
            // The entry is looked up by the item itself, since the list may have changed since
            // this action was built.
            filesViewModel.signatureList.remove(item)
        }
    }
}
