/*
 * Describes one file by its name, extension, size as text and the File itself.
 */
package com.rennerel.printerapp.DataClass

import java.io.File

data class FilesDataclass(val fileName:String, val extension:String,val size:String, val file: File)
