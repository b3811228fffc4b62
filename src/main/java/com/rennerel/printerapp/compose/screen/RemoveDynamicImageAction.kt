/*
 * Callback that removes the first element equal to the image from the snapshot list; if none
 * matches, the list stays unchanged.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.compose.dataclass.DynamicImage

internal class RemoveDynamicImageAction(

	private val dynamicImageList: SnapshotStateList<DynamicImage>,
	private val image           : DynamicImage,

) : Function0<Unit> {

	override fun invoke() {
		dynamicImageList.remove(image)
	}

}
