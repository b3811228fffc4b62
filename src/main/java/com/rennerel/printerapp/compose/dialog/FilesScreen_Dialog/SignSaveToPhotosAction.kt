/*
 * Handles the signature dialog's save-to-photos button. It logs an analytics event and writes the
 * bitmap with saveMediaToStorage on Dispatchers.Default. Then it raises the shared showToast flag,
 * which makes SignActionDialog show a confirmation and close.
 */
package com.rennerel.printerapp.compose.dialog.FilesScreen_Dialog

import android.content.Context
import androidx.compose.runtime.MutableState
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.Screen.saveMediaToStorage
import com.rennerel.printerapp.Utils.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SignSaveToPhotosAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val signDataClass: SignatureDataClass,
    private val showToast: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        Analytics(context, "Signature_save_to_photos")
        scope.launch(Dispatchers.Default) {
            saveMediaToStorage(signDataClass.sign, context)
            // Reached only after the save call returns. If that call throws, the flag stays false
            // and the dialog stays open.
            showToast.value = true
        }
    }
}
