/*
 * Wraps a callback as a function object; invoking it runs that callback.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

internal class SaveInAppDialogOnClickAction(
    private val onClick: () -> Unit
): () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
