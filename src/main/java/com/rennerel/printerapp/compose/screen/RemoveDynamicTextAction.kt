/*
 * Callback that removes the first element equal to the text from the snapshot list; if none
 * matches, the list stays unchanged.
 */
package com.rennerel.printerapp.compose.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.rennerel.printerapp.compose.dataclass.DynamicText

internal class RemoveDynamicTextAction(

	private val dynamicTextList: SnapshotStateList<DynamicText>,
	private val text           : DynamicText,

) : Function0<Unit> {

	override fun invoke() {
		dynamicTextList.remove(text)
	}

}
