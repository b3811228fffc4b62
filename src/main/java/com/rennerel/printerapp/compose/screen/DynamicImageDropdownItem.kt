/*
 * Dropdown menu row, 40 dp tall, whose click removes the given image from the shared image list;
 * the caller supplies the row content.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rennerel.printerapp.compose.dataclass.DynamicImage

@Composable
fun ColumnScope.DynamicImageDropdownItem(
	dynamicImageList: SnapshotStateList<DynamicImage>,
	image           : DynamicImage,
	content         : @Composable RowScope.() -> Unit,
) {
	// A new remove action is built on each recomposition; clicking for an image already gone
	// leaves the list unchanged.
	DropdownMenuItem(
		onClick = RemoveDynamicImageAction(dynamicImageList, image),
		modifier = Modifier.height(40.dp),
		content = content,
	)
}
