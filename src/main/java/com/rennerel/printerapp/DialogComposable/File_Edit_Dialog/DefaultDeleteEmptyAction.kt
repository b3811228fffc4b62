/*
 * Provides a private no-argument callback object whose invoke does nothing.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

private object DefaultDeleteEmptyAction : () -> Unit { override fun invoke() {} }
