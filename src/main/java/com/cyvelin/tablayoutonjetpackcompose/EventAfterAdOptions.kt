/*
 * Changes the crop options passed in, in place: cropping guidelines are turned on and the cropped
 * image is written out as JPEG.
 */
package com.cyvelin.tablayoutonjetpackcompose

import android.graphics.Bitmap

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

object EventAfterAdOptions : (CropImageContractOptions) -> Unit {
    override fun invoke(option: CropImageContractOptions) {
        option.cropImageOptions.guidelines = CropImageView.Guidelines.ON
        option.cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG
    }
}
