/*
 * Flips the same kind of category-view flag, acting only on the state it was given.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.runtime.MutableState

class FilesScreenToggleCategoryAlt(
    private val selectCategoryView: MutableState<Boolean>
) {
    operator fun invoke(){
        selectCategoryView.value = !selectCategoryView.value
    }
}
