/*
 * Handles the signature dialog's print button. It logs an analytics event and closes the dialog at
 * once. Then, on Dispatchers.Default, it turns the signature bitmap into a PDF and hands that
 * file, with the premium flag, to PrintClassInit.
 */
package com.rennerel.printerapp.compose.dialog.FilesScreen_Dialog

import android.content.Context
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.KotlinClass.PrintClassInit
import com.rennerel.printerapp.Utils.Analytics
import com.rennerel.printerapp.Utils.bitmapToPdf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SignPrintAction(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val signDataClass: SignatureDataClass,
    private val premium: Boolean,
) : () -> Unit {

    override fun invoke() {
        Analytics(context, "Signature_print")
        // Called before the launch, so closing the dialog does not wait for the PDF conversion.
        onDismiss()
        scope.launch(Dispatchers.Default) {
            val pdfFile = bitmapToPdf(context, bitmap = signDataClass.sign)
            PrintClassInit(context, pdfFile, premium)
        }
    }
}
