/*
 * Adapts BodyComposable to a composable no-argument lambda, passing the view model, both element
 * lists and density straight through.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import com.rennerel.printerapp.ViewModel.UriViewModel
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText

internal class PageEditBodyLambda(
    private val viewModel: UriViewModel,
    private val dynamicTextList: SnapshotStateList<DynamicText>,
    private val density: Density,
    private val dynamicImageList: SnapshotStateList<DynamicImage>,
) : @Composable Function0<Unit> {
    @Composable
    override fun invoke() {
        // The deselect callback is remembered with both lists as keys, so recomposition reuses one
        // lambda instance until either list object changes instead of passing BodyComposable a new
        // one each time.
        BodyComposable(
            viewModel,
            dynamicTextList,
            density,
            remember(dynamicTextList, dynamicImageList) { { deselectAllView(dynamicTextList, dynamicImageList) } },
            dynamicImageList)
    }
}
