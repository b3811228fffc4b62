/*
 * Shows the view model's signature list as a two-column lazy grid with one SignGridItem per entry.
 * The caller's selection and dialog state pass through unchanged to each item.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.ViewModel.FilesViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun FilesScreenSignGridContent(
    filesViewModel: FilesViewModel,
    designTag: Int,
    gridState: LazyGridState,
    context: Activity,
    scope: CoroutineScope,
    selectedSign: MutableState<SignatureDataClass?>,
    signDialog: MutableState<Boolean>
) {
    val signDesign = filesViewModel.signatureList
    // The 85dp top gap goes in one of two places. With designTag 0 it is content padding, which
    // scrolls away with the items. With any other value it is an outer modifier padding, which
    // stays fixed above the grid.
    LazyVerticalGrid(
        modifier = Modifier.padding(top = if (designTag == 0){0.dp} else 85.dp),
        state = gridState,
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(start = 14.dp, top = if (designTag == 0){85.dp}else{0.dp},
            end = 14.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // An empty list gives an empty grid. Each item gets its index and the list size.
        items(count = signDesign.size, itemContent = { index ->
            SignGridItem(index, signDesign.size, filesViewModel, context, scope, selectedSign, signDialog, designTag)
        })
    }
}
