/*
 * Lists four toast states: None, two name-related errors and a successful save.
 */
package com.rennerel.printerapp.DialogComposable.File_Edit_Dialog

enum class MANAGE_TOAST {
    None, EnterNameError, InvalidNameError, SaveSuccessfully
}
