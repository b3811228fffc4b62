/*
 * Private function object that ignores its Int argument and always returns 1000.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

private object ConstantThousandA : (Int) -> Int {
    override fun invoke(value: Int) = 1000
}
