/*
 * Builds a Delete menu entry that removes a signature from storage and then updates the list the
 * grid shows. The click closes the menu first, then, on the main dispatcher, asks the signature
 * repository to delete the record by id. Only if that reports success does it remove the media
 * file, set the view model's deleted flag and either reload or drop the row, and a toast reports
 * success or failure.
 */
package com.rennerel.printerapp.Screen

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.Utils.FileUtils
import com.rennerel.printerapp.Utils.convertSp
import com.rennerel.printerapp.Utils.deleteMediaFile
import com.rennerel.printerapp.ViewModel.FilesViewModel
import com.rennerel.printerapp.ui.theme.coolBlack
import com.rennerel.printerapp.ui.theme.mBaloBhaijiFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.SignDropdownMenuColumn(
    activity: Activity,
    scope: CoroutineScope,
    isDropdownOpen: MutableState<Boolean>,
    signature: SignatureDataClass,
    it: Int,
    signListSize: Int,
    filesViewModel: FilesViewModel,
    designTag: Int,
) {
    DropdownMenuItem(
        onClick = {
            isDropdownOpen.close()
            scope.launch(Dispatchers.Main) {
                val deleted = FileUtils.signatureRepository.deleteSign(signature.id)
                if (deleted) {
                    // The file is removed only after the record is gone, so a failed delete leaves
                    // both in place.
                    signature.sign.deleteMediaFile(activity)
                    filesViewModel.signDeleted.value = true
                    // signListSize is the size captured when the item was composed. When it is 1,
                    // the list is fetched again rather than having its last row removed.
                    if (signListSize == 1) {
                        filesViewModel.getSignature(activity)
                    } else {
                        // The row is removed by position: with five items, deleting index 2 leaves
                        // four, and the later rows move up one place.
                        filesViewModel.signatureList.removeAt(it)
                    }
                    Toast.makeText(
                        activity, R.string.signature_deleted,
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    // On failure the list and the file stay unchanged, and only a toast is shown.
                    Toast.makeText(
                        activity, R.string.deleted_failed,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        },
        content = {
            Text(
                text = stringResource(id = R.string.delete),
                fontFamily = mBaloBhaijiFont,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp.convertSp(),
                color = coolBlack,
            )
        },
    )
}
