/*
 * Builds the page edit body by passing the view model, both dynamic lists, density and a
 * deselect-all callback to BodyComposable.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import com.rennerel.printerapp.compose.dataclass.DynamicImage
import com.rennerel.printerapp.compose.dataclass.DynamicText
import com.rennerel.printerapp.ViewModel.UriViewModel

/**
 * Body content: [BodyComposable] with a remembered callback that deselects all dynamic views.
 */
@Composable
internal fun PageEditBodyContent(
    viewModel: UriViewModel,
    dynamicTextList: SnapshotStateList<DynamicText>,
    density: Density,
    dynamicImageList: SnapshotStateList<DynamicImage>,
) {
    // Keyed on both list instances, so the same lambda is reused across recompositions and rebuilt
    // only when either list object is replaced.
    val deselectAll = remember(dynamicTextList, dynamicImageList) {
        { deselectAllView(dynamicTextList, dynamicImageList) }
    }
    BodyComposable(
        viewModel,
        dynamicTextList,
        density,
        deselectAll,
        dynamicImageList,
    )
}
