/*
 * Renders the selection toggle icon for the file edit screen inside an animated-visibility scope.
 * Its drawable follows both the selection state and the design tag. Tapping it calls
 * selectStatusUpdate with the shown documents and the two shared state holders.
 */
package com.rennerel.printerapp.Screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.R

@Composable
internal fun AnimatedVisibilityScope.FileEditSelectIcon(
    designTag: Int,
    selection: MutableState<Boolean>,
    data: List<DocumentClass>,
    isAddIconScale: MutableState<Boolean>
) {
    // There are four drawable choices. Selection on picks a selected_fill variant and selection
    // off picks a select variant, and each comes in one form for tag 0 and another for other tags.
    // Reading selection.value here makes the icon recompose whenever that state changes.
    val painterResId = when {
        selection.value -> if (designTag == 0) R.drawable.selected_fill_ic else R.drawable.ic_selected_fill_v2
        else -> if (designTag == 0) R.drawable.select_ic else R.drawable.ic_select_v2
    }

    // Tag 0 draws at 28 dp and other tags at 32 dp. Color.Unspecified keeps each drawable's own
    // colours. The remembered interaction source with null indication removes the ripple, so a tap
    // gives no visual press feedback.
    Icon(
        painter = painterResource(painterResId),
        contentDescription = "Item Selection",
        modifier = Modifier
            .size(if (designTag == 0) 28.dp else 32.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                selectStatusUpdate(data, selection, isAddIconScale)
            },
        tint = Color.Unspecified
    )
}
