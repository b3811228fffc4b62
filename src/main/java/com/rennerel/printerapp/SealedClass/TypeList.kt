/*
 * Lists the kinds of input as a sealed set, so a when over TypeList can cover every case; each
 * case carries its own source, a Uri, File, String or Bitmap, and some also carry a Context or
 * ListAction.
 */
package com.rennerel.printerapp.SealedClass

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.view.DragAndDropPermissionsCompat
import com.rennerel.printerapp.Utils.ListAction
import java.io.File

sealed class TypeList {
    data class ImportTxt(val uri: Uri, val context: Context) : TypeList()
    data class ClipboardText(val string:String) : TypeList()
    data class CaptureImage(val uri: File,val listAction: ListAction):TypeList()
    data class ImportImageText(val context: Context,val uri: Uri): TypeList()
    /**
     * dropPermission defaults to null, so callers that have no drag-and-drop permission can omit
     * it.
     */
    data class ImportPdf(val uri: Uri,val dropPermission: DragAndDropPermissionsCompat? = null, val context: Context,val listAction: ListAction): TypeList()
    data class WebPageBitmap(val bitmap: Bitmap): TypeList()
    data class MultipleImages(val list:MutableList<Uri>,val dropPermission: DragAndDropPermissionsCompat? = null,val context: Context,val listAction: ListAction):TypeList()
    data class BlankImage(val context: Context):TypeList()
}
