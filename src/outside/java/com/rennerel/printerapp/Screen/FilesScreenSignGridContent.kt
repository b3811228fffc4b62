package com.rennerel.printerapp.Screen

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.ViewModel.FilesViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
private fun FilesScreenSignGridContent(
    filesViewModel: FilesViewModel,
    designTag: Int,
    gridState: LazyGridState,
    context: Activity,
    scope: CoroutineScope,
    selectedSign: MutableState<SignatureDataClass>,
    signDialog: MutableState<Boolean>
) {
    val signDesign = filesViewModel.signatureList
    LazyVerticalGrid(
        modifier = Modifier.padding(top = if (designTag == 0){0.dp} else 85.dp),
        state = gridState,
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(start = 14.dp, top = if (designTag == 0){85.dp}else{0.dp},
            end = 14.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each item is taken by index from the list read when the grid is composed.
        items(count = signDesign.size, itemContent = { index ->
            val signDesign = signDesign[index]
            Card(
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .background(Color.Transparent)
                    .clickable {
                        // The tapped signature is stored before the dialog flag is raised, so the
                        // dialog opens on this item.
                        selectedSign.value = signDesign
                        signDialog.value = true
                    },
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 12.dp
                ),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.43f)
                        .background(Color(0xFFFFFFFF))
                ) {
                    // FillBounds stretches the image to the cell's bounds, so its aspect ratio is
                    // not kept.
                    AsyncImage(
                        model = signDesign.signFile,
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .fillMaxSize()
                            .shadow(
                                elevation = 10.dp,
                                shape = RoundedCornerShape(10.dp),
                            )
                            .background(Color.White)
                    )
                }
            }
        })
    }
}
