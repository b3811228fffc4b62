/*
 * Defines a private function object that returns 1000 for any integer argument.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

private object DeleteDialogFirstSpec : (Int) -> Int { override fun invoke(it: Int) = 1000 }
