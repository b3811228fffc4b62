/*
 * Turns imported sources (gallery images, a camera file, PDF pages, a text file, clipboard text, a
 * long web page capture and text recognized in a photo) into page bitmaps held in documentList,
 * and also holds screen state for editing, navigation and the premium plan. setList is the single
 * entry point: it raises showLoader, moves to a background coroutine and picks one converter from
 * the TypeList case. Each converter wraps its bitmaps in DocumentClass entries, either replacing
 * the list or appending to it, and then lowers showLoader. saveInAppFile later passes this whole
 * ViewModel to bitmapListToPdf, so the order of documentList is the page order of the saved PDF.
 */
package com.rennerel.printerapp.ViewModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.DragAndDropPermissionsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.rennerel.printerapp.DataClass.DocumentClass
import com.rennerel.printerapp.R
import com.rennerel.printerapp.SealedClass.TypeList
import com.rennerel.printerapp.Screen.bitmapListToPdf
import com.rennerel.printerapp.Utils.CompressResizeBitmap
import com.rennerel.printerapp.Utils.ListAction
import com.rennerel.printerapp.Utils.NavName
import com.rennerel.printerapp.Utils.PremiumScreenSource
import com.rennerel.printerapp.Utils.RepairBitmapOrientation
import com.rennerel.printerapp.Utils.saveInAppPath
import com.rennerel.printerapp.compose.screen.PremiumScreen.Plan
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UriViewModel: ViewModel(){

    /**
     * Shared page list that every converter below writes to; each entry starts unselected and
     * holds its bitmap in Compose state so the UI can swap the image in place.
     */
    val documentList = mutableListOf<DocumentClass>()
    /**
     * Nullable but starts at 0, so code reading it before any edit gets the first page, not null.
     */
    var editDocPosition: Int? = 0
    var editDocBitmap: Bitmap? = null
    /** The photo the passport sheet repeats. */
    lateinit var photoUri: Bitmap
    var showLoader = mutableStateOf(false)
    var isReceivedIntent= mutableStateOf(false)
    var navigationFrom = mutableStateOf<NavName?>(null)
    /**
     * Starts on Plan.YEAR; only setSelectedPlan changes it, and the UI reads the read-only
     * selectedPlan view.
     */
    private val _selectedPlan = MutableStateFlow(Plan.YEAR)
    val selectedPlan: StateFlow<Plan> = _selectedPlan.asStateFlow()

    var showPremiumOnLaunch = false
    var showMarketingPremium = false
    var premiumScreenSource: PremiumScreenSource? = null

    /** Sets the bitmap of the page being edited (the draw screen's background). */
    fun updateImage(bitmap: Bitmap) {
        editDocBitmap = bitmap
    }

    fun setSelectedPlan(plan: Plan) {
        _selectedPlan.value = plan
    }

    /** Saves the pages as name.pdf among the files saved in the app; false if that name is taken. */
    fun saveInAppFile(name: String, context: Context): Boolean {
        // Example: name "Invoice" targets Invoice.pdf in the app path; if that file already exists
        // nothing is written and the caller gets false.
        val file = File(saveInAppPath(context), "$name.pdf")
        if (file.exists()) return false
        bitmapListToPdf(context, file, this)
        return true
    }

    fun setList(type: TypeList){
        // Conversion runs on Dispatchers.Default, so decoding and rendering stay off the main
        // thread; showLoader goes true here and each branch below is responsible for setting it
        // back to false.
        viewModelScope.launch(Dispatchers.Default) {
            showLoader.value = true

            // The when covers every TypeList case, and each branch hands over only the fields that
            // converter uses.
            when (type) {
                is TypeList.MultipleImages -> {
                    imagesToList(type.list, type.dropPermission, type.context, type.listAction)
                }

                is TypeList.BlankImage -> addBlankImage(type.context)
                is TypeList.CaptureImage -> addCameraCaptured(type.uri, type.listAction)
                is TypeList.ImportPdf -> pdfToBitmap(
                    type.context,
                    type.dropPermission,
                    type.uri,
                    type.listAction
                )

                is TypeList.ImportTxt -> txtToBitmap(type.context, type.uri)
                is TypeList.WebPageBitmap -> webpageToBitmapList(type.bitmap)
                is TypeList.ClipboardText -> clipboardTextToBitmap(type.string)
                is TypeList.ImportImageText -> scanImageText(type.context, type.uri)
            }
        }
    }
    /**
     * Returns before recognition finishes: the page is added and the loader cleared only inside
     * the success or failure listener.
     */
    private fun scanImageText(context: Context, uri: Uri) {
        try {
            // The list is emptied before recognition starts, so recognized text always replaces
            // all current pages, and a failure leaves the list empty.
            documentList.clear()
            val bitmapImg: InputImage
            bitmapImg = InputImage.fromFilePath(context, uri)

            val recognizer = TextRecognition.getClient(TextRecognizerOptions.Builder().build())
            recognizer.process(bitmapImg)
                .addOnSuccessListener { visionText ->
                    Log.d("TAG_text", "scanImageText: ${visionText.text}")

                    val scannedTxt = visionText.text
                    val bitmapWidth = 1500
                    // A4 ratio: 1500 * 1.4142 = 2121.3, truncated to 2121 px high.
                    val bitmapHeight = (bitmapWidth * 1.4142).toInt()

                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    canvas.drawColor(Color.WHITE)

                    val textPaint = TextPaint().apply {
                        color = Color.BLACK
                        textSize = 27f
                    }
                    // On devices below API 28 no text is drawn, so the page stays blank white.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val staticLayout = StaticLayout.Builder.obtain(
                            scannedTxt,
                            0,
                            scannedTxt.length,
                            textPaint,
                            bitmapWidth
                        )
                            .setLineSpacing(4f, 1f)
                            .build()
                        staticLayout.draw(canvas)
                    }

                    val mgTargetWid = 1575
                    // Example: 2121 * 1.05 = 2227.05 gives 2227, so the 1500x2121 text image at
                    // offset 30 leaves 45 px of white on the right and 76 px at the bottom.
                    val imgTargetHite = (bitmapHeight * 1.05).toInt()

                    // place the image 30 px from the top and left of a larger white page
                    val finalBitmap = Bitmap.createBitmap(mgTargetWid, imgTargetHite, Bitmap.Config.ARGB_8888)
                    val finalCanvas = Canvas(finalBitmap)

                    // Fill the entire canvas with white color
                    finalCanvas.drawColor(Color.WHITE)

                    // Draw the original bitmap onto the final canvas
                    finalCanvas.drawBitmap(bitmap, 30f, 30f, Paint(Paint.FILTER_BITMAP_FLAG))

                    val compressedBitmap = CompressResizeBitmap(finalBitmap)

                    documentList.add(
                        DocumentClass(
                            select = mutableStateOf(false),
                            image = mutableStateOf(compressedBitmap)
                        )
                    )
                    // Runs in the listener rather than in setList, because recognition finishes
                    // after the coroutine has already returned.
                    showLoader.value = false
                    // Task completed successfully
                }
                .addOnFailureListener { e ->
                    showLoader.value = false
                    // Task failed with an exception
                }
        } catch (e: Exception) {
            showLoader.value = false
        }
    }

    private fun imagesToList(
        list: List<Uri>,
        dropPermission: DragAndDropPermissionsCompat?,
        context: Context,
        listAction: ListAction
    ) {
        try {
            // CREATE replaces the current pages; any other ListAction appends the new pages after
            // them.
            if (listAction == ListAction.CREATE){
                documentList.clear()
            }
            // Pages are collected apart and added in one call, so if any image fails to decode,
            // none of this batch reaches documentList.
            val newDocs = mutableListOf<DocumentClass>()

            for (uri in list) {
                val compressedBitmap = CompressResizeBitmap(
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                )
                newDocs.add(
                    DocumentClass(
                        select = mutableStateOf(false),
                        image = mutableStateOf(compressedBitmap)
                    )
                )
            }

            documentList.addAll(newDocs)

            showLoader.value = false
        } catch (e: Exception) {
            showLoader.value = false
        }

        // Runs after both success and failure, so the drag-and-drop permission is given up either
        // way.
        dropPermission?.release()
    }

    /**
     * Always appends, never clears, and has no try; the bundled blank_img drawable is decoded and
     * compressed like any other page.
     */
    private fun addBlankImage(context: Context) {
        val compressedBitmap = CompressResizeBitmap(
            BitmapFactory.decodeResource(context.resources, R.drawable.blank_img, BitmapFactory.Options())
        )

        documentList.add(
            DocumentClass(
                select = mutableStateOf(false),
                image = mutableStateOf(compressedBitmap)
            )
        )
        showLoader.value = false
    }


    /**
     * The parameter is a File despite its name; the list is cleared before the try, so a missing
     * file under CREATE still leaves an empty list.
     */
    private fun addCameraCaptured(uri: File, listAction: ListAction) {
        if (listAction == ListAction.CREATE){
            documentList.clear()
        }
        try {
            if (uri.exists() && uri.isAbsolute){
                var bitmap = BitmapFactory.decodeFile(uri.absolutePath)
                // The decoded pixels are corrected using the orientation read from the same file
                // path before compression.
                bitmap = RepairBitmapOrientation(uri.absolutePath, bitmap)
                var compressedBitmap = CompressResizeBitmap(bitmap)

                documentList.add(
                    DocumentClass(
                        select = mutableStateOf(false),
                        image = mutableStateOf(compressedBitmap)
                    )
                )
            }
            showLoader.value = false

        }catch (e: Exception){
            showLoader.value = false
        }
    }


    // Renders every page of the PDF and adds it to the document list
    private fun pdfToBitmap(
        context: Context,
        dropPermission: DragAndDropPermissionsCompat?,
        uri: Uri,
        listAction: ListAction
    ) {
        if (listAction == ListAction.CREATE){
            documentList.clear()
        }

        try {
        val newBitmapList = mutableListOf<DocumentClass>()
        // The !! turns a null descriptor into an exception caught below; when PdfRenderer cannot
        // be built, the descriptor is closed before the error is passed on.
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")!!
        val pdfRenderer = try { PdfRenderer(parcelFileDescriptor) } catch (e: Exception) { parcelFileDescriptor.close(); throw e }

        // An exception on one page is swallowed, so that page is skipped and the rest still
        // render.
        for (pageIndex in 0 until pdfRenderer.pageCount) {
            var page: PdfRenderer.Page? = null
            try {
                page = pdfRenderer.openPage(pageIndex)

                // Render at twice the page size, scaling small pages up to at least 1500 px wide
                var targetHeight = 2 * page.height.toFloat()
                // Worked cases: a 612x792 page gives 1224x1584; the height is already at least
                // 1500 but the width is below it, so the output becomes 1500 x (792/612*1500) =
                // 1500x1941. A 1000x700 page gives a height of 1400, which is raised to 1500 with
                // a width of 2142. A 1000x1400 page stays at twice its size, 2000x2800.
                var minWidth = 2 * page.width.toFloat()
                var targetWidth = 1500f
                if (targetHeight < 1500f) {
                    minWidth = page.width / page.height.toFloat() * 1500f
                    targetHeight = 1500f
                }
                if (minWidth < 1500f) {
                    targetHeight = page.height / page.width.toFloat() * 1500f
                } else {
                    targetWidth = minWidth
                }

                val bitmapPage = Bitmap.createBitmap(
                    targetWidth.toInt(),
                    targetHeight.toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmapPage)

                // Set background color to white
                val backgroundColor = Paint().apply {
                    color = Color.WHITE
                }
                canvas.drawPaint(backgroundColor)

                // The page is rendered into the compressed copy, and that copy is what gets
                // stored; bitmapPage only supplies the white fill.
                val backgroundBitmap = CompressResizeBitmap(bitmapPage)
                canvas.drawBitmap(backgroundBitmap, 0f, 0f, null)

                // Render the page on the bitmap
                page.render(backgroundBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                newBitmapList.add(
                    DocumentClass(
                        select = mutableStateOf(false),
                        image = mutableStateOf(backgroundBitmap)
                    )
                )
            } catch (e: Exception) {

            } finally {
                // Closing in finally matters because PdfRenderer allows only one open page at a
                // time, so a page left open would make the next openPage fail.
                page?.close()
            }
        }
        pdfRenderer.close()
        // New pages are appended in page order after any kept ones.
        documentList.addAll(newBitmapList)
        showLoader.value = false
        }catch (e: Exception){
            showLoader.value = false
        }

        dropPermission?.release()
    }

    /**
     * Always replaces the current pages, even when reading the file fails.
     */
    private fun txtToBitmap(context: Context, uri: Uri) {
        documentList.clear()
        try {
        val stringBuilder = StringBuilder()
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        // readLine drops line endings, so "\n" is appended to keep the file's line breaks in the
        // layout.
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var line: String?
        bufferedReader.use {
        while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line).append("\n")
        }
        }

        // A single fixed page: text that runs past 1945 px is not on the bitmap, and no further
        // pages are made.
        val pageWidth = 1375
        val pageHeight = 1945

        val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Set background color
        val backgroundColor = Paint().apply {
            color = Color.WHITE
        }
        canvas.drawColor(backgroundColor.color)

        // Create a text paint with desired settings
        val textPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = 27f // Set your desired text size
        }
        // Text is wrapped at the full 1375 px width with 4 px of extra spacing between lines.
        val staticLayout = StaticLayout.Builder.obtain(
            stringBuilder,
            0,
            stringBuilder.length,
            textPaint,
            pageWidth
        )
            .setLineSpacing(4f, 1f) // Adjust line spacing if needed
            .build()

        staticLayout.draw(canvas)

        val newBitmap = CompressResizeBitmap(bitmap)

        documentList.add(
            DocumentClass(
                select = mutableStateOf(false),
                image = mutableStateOf(newBitmap)
            )
        )
        showLoader.value = false
        } catch (e: Exception) {
            showLoader.value = false
        }
    }

    /**
     * Slices one tall capture into A4-shaped pages as wide as the capture and replaces the current
     * list with them.
     */
    private fun webpageToBitmapList(webBitmap: Bitmap) {
        documentList.clear()
        val newBitmapList = mutableListOf<DocumentClass>()
        val webpageWidth = webBitmap.width
        val webPageHeight = webBitmap.height
        val bitmapWidth = webpageWidth

        // Calculate the single page height with A4 proportions
        var bitmapHeight = bitmapWidth * 2526 / 1785

        var pageHeight = 0
        val availablePage = webBitmap.height.toFloat() / bitmapHeight

            // A remaining partial height adds one more page
            val hasPartialPage = availablePage > availablePage.toInt()
            // Example: a 4000 px capture gives 4000 / 1527 = 2.62, which rounds up to 3 pages;
            // 1527 * 2 = 3054 px go to full pages and the last page gets 4000 - 3054 = 946 px.
            var correctedHeightAvailablePages = if (hasPartialPage) {
                availablePage.toInt() + 1
            } else {
                availablePage.toInt()
            }

            // Limit to a maximum of 20 pages
            if (correctedHeightAvailablePages > 20) correctedHeightAvailablePages = 20

            for (page in 0 until correctedHeightAvailablePages) {
                // The last page takes all the remaining height
                if (hasPartialPage && page == correctedHeightAvailablePages - 1) {
                    // Reassigns bitmapHeight only before the final iteration, so the earlier pages
                    // keep the full A4 height.
                    bitmapHeight = webPageHeight - bitmapHeight * (correctedHeightAvailablePages - 1)
                }
                val picOfWeb = try {
                    Bitmap.createBitmap(webBitmap, 0, pageHeight, webpageWidth, bitmapHeight).apply {
                        // pageHeight is the y offset of the next slice and grows only after a
                        // slice is created.
                        pageHeight += bitmapHeight
                    }
                } catch (e: Exception) {
                    // If slicing fails, the whole capture becomes that page and the offset does
                    // not move.
                    webBitmap
                }

                val compressBitmap = CompressResizeBitmap(picOfWeb)
                newBitmapList.add(
                    DocumentClass(
                        select = mutableStateOf(false),
                        image = mutableStateOf(compressBitmap)
                    )
                )
            }

        documentList.addAll(newBitmapList)
        showLoader.value = false
    }

    /**
     * Uses the same page layout as scanImageText: 1500x2121 text drawn at offset 30 on a 1575x2227
     * white page, replacing all current pages.
     */
    private fun clipboardTextToBitmap(txt: String) {
        documentList.clear()
        val pageWidth = 1500
        val pageHeight = (pageWidth * 1.4142).toInt()

        val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        val textPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = 27f // Set your desired text size
        }
        // Below API 28 the page is added with no text on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val staticLayout = StaticLayout.Builder.obtain(
                txt,
                0, txt.length,
                textPaint,
                pageWidth
            )
                .setLineSpacing(4f, 1f) // Adjust line spacing if needed
                .build()
            staticLayout.draw(canvas)
        }


        val mgTargetWid = 1575
        val imgTargetHite = (pageHeight * 1.05).toInt()

        // place the image 30 px from the top and left of a larger white page
        val finalBitmap = Bitmap.createBitmap(mgTargetWid, imgTargetHite, Bitmap.Config.ARGB_8888)
        val finalCanvas = Canvas(finalBitmap)

        // Fill the entire canvas with white color
        finalCanvas.drawColor(Color.WHITE)

        // Draw the original bitmap onto the final canvas
        finalCanvas.drawBitmap(bitmap, 30f, 30f, Paint(Paint.FILTER_BITMAP_FLAG))

        // The padded page is compressed before storage, like every other page source here.
        val compressBitmap = CompressResizeBitmap(finalBitmap)

        documentList.add(
            DocumentClass(
                select = mutableStateOf(false),
                image = mutableStateOf(compressBitmap)
            )
        )
        showLoader.value = false
    }

}
