/*
 * Flips the shared category-view flag, so a second call restores the previous state.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class FilesScreenToggleCategory(
    private val selectCategoryView: MutableState<Boolean>
) {
    operator fun invoke(){
        selectCategoryView.value = !selectCategoryView.value
    }
}
