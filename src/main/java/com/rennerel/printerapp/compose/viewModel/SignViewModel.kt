/*
 * Loads saved signature images from the SIGNATURE_PATH directory into a Compose snapshot list on a
 * background coroutine. The list is handed back empty at construction and grows as each file is
 * decoded and resized. The scope's SupervisorJob is cancelled in onCleared, which stops a load
 * that is still running.
 */
package com.rennerel.printerapp.compose.viewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.rennerel.printerapp.DataClass.SignatureDataClass
import com.rennerel.printerapp.Utils.CompressResizeBitmap
import com.rennerel.printerapp.Utils.SIGNATURE_PATH
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignViewModel(context: Context) : ViewModel(){


    private val viewModelJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + viewModelJob)
    /**
     * Built during construction, so loading starts when the ViewModel is created. Each further
     * call to getSignature would start a separate load into a new list.
     */
    val signatureList = getSignature(context)

    fun getSignature(context : Context) : SnapshotStateList<SignatureDataClass> {
        val signatureList = mutableStateListOf<SignatureDataClass>()
        scope.launch {
            withContext(Dispatchers.Default){
                // Oldest signatures first
                val files = context.SIGNATURE_PATH().listFiles()?.sortedBy { it.lastModified() }

                // listFiles returns null if the directory can't be listed, and then nothing is
                // added. ensureActive before each file lets the cancellation in onCleared end the
                // loop between decodes.
                files?.forEach { file ->


                    ensureActive()
                    val imageBitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                    val compressedBitmap =
                        CompressResizeBitmap(imageBitmap, Bitmap.CompressFormat.PNG)

                    val signatureImageName = file.name.toString()

                    signatureList.add(
                        SignatureDataClass(
                            fileName = signatureImageName,
                            sign = compressedBitmap,
                            file = file
                        )
                    )
                }
            }
        }
        // Returned right away, before any file has been read.
        return signatureList
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

}
