/*
 * Private no-argument function object whose invocation does nothing and returns Unit.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

private object VariantDraftNoOp : () -> Unit {
    override fun invoke() = Unit
}
