/*
 * Sets the add-icon state to false through setAddIconClick.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

internal fun AddIconCloseClick(addIconClick: MutableState<Boolean>) {
    setAddIconClick(addIconClick, false)
}
