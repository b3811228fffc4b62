/*
 * Top-level helpers used across the app: shared font families, bitmap downscaling and EXIF
 * rotation, single-page PDF creation and validation, file download, Singular and Firebase event
 * logging, ad test-device setup, Compose click and border modifiers, and app-private folders.
 * bitmapToPdf runs each image through CompressResizeBitmap before drawing it, and
 * RepairBitmapOrientation hands its rotation to rotateImage. adInitialise reads its IDs from
 * getDeviceList. The two Singular functions build a config and call Singular.init on every call
 * before sending their event, so nothing needs initialising beforehand. The wrapper NavBack and
 * SIGNATURE_PATH only delegate to the extension NavBack and to signaturePath.
 */
package com.rennerel.printerapp.Utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.media.ExifInterface
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.rennerel.printerapp.Java.Utils.Util
import com.rennerel.printerapp.KotlinClass.createPdfFile
import com.rennerel.printerapp.R
import com.rennerel.printerapp.compose.dataclass.FontsListDataClass
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each family wraps a single bundled font file; light reuses the regular file but declares it with
 * FontWeight.Light instead of the default weight.
 */
val bold = FontFamily(
    Font(R.font.sfprodisplaybold)
)
val regular = FontFamily(
    Font(R.font.sfprodisplayregular)
)
val heavy = FontFamily(
    Font(R.font.sfprodisplayheavy)
)
val semiBold = FontFamily(
    Font(R.font.sfprodisplaysemibold)
)
val medium = FontFamily(
    Font(R.font.sfprodisplaymedium)
)
val light = FontFamily(
    Font(R.font.sfprodisplayregular, FontWeight.Light)
)

/**
 * Keeps the aspect ratio while capping both sides at 1500 px, then compresses at quality 100 and
 * decodes the bytes back into a new bitmap. Any exception returns the input bitmap unchanged.
 */
fun CompressResizeBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Bitmap {
    try {
        val max_size = 1500
        var width = bitmap.width
        var height = bitmap.height
        // Height is capped first and width is then checked against the already reduced value, so
        // both limits hold afterwards; integer division truncates. Example: 3000x2000 becomes
        // 2250x1500, then 1500x1000.
        if (height > max_size) {
            width = width * max_size / height
            height = max_size
        }
        if (width > max_size) {
            height = height * max_size / width
            width = max_size
        }
        val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        var stream: ByteArrayOutputStream = ByteArrayOutputStream()
        // JPEG, the default format, has no alpha channel, so transparent pixels do not survive
        // this round trip unless a caller passes PNG.
        resizedBitmap.compress(
            compressFormat,
            100,
            stream
        )
        var byteArr = stream.toByteArray()
        var inputStream: InputStream = ByteArrayInputStream(byteArr)
        // If decoding returns null, assigning it to the non-null type throws, and the catch below
        // returns the original bitmap.
        var inputResizedBitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
        return inputResizedBitmap
    } catch (e: Exception) {
        return bitmap
    }
}

/**
 * Each call initialises the SDK with a fresh config and then sends an event named by tag. Any
 * exception is logged at debug level and swallowed.
 */
fun SingularTag(context: Context, tag: String) {
    try {
        val productionApiKey = "YOUR_SINGULAR_API_KEY"
        val productionSecretKey = "YOUR_SINGULAR_SECRET"
        val config = SingularConfig(productionApiKey, productionSecretKey)
        Singular.init(context, config)
        Log.d(com.rennerel.printerapp.Java.Utils.Util.TAG, "singular_tag: tag : $tag")
        Singular.event(tag)
    } catch (exception: java.lang.Exception) {
        Log.d(com.rennerel.printerapp.Java.Utils.Util.TAG, "init_singular: Exception ${exception.message}")
    }
}

/**
 * Uses the default locale, so the decimal separator may be a comma; 3.14159f gives "3.14".
 */
fun Float.twoDecimalFloat(): String {
    return "%.2f".format(this)
}

fun getPrinterDate(): String {
    // HH is the 24-hour clock, so afternoon times do not repeat morning values.
    val dateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
    return dateFormat.format(Date())
}

/**
 * Logs an event with no parameters; any exception is printed and swallowed, so a failed log never
 * reaches the caller.
 */
fun Analytics(context: Context, string: String) {
    try {
        FirebaseAnalytics.getInstance(context).logEvent(string, null)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Uses the same capping logic as CompressResizeBitmap but with a 600 px limit; 1200x900 becomes
 * 800x600, then 600x450. PNG, the default, is lossless and ignores the quality of 60. There is no
 * try/catch here, so failures reach the caller.
 */
fun ResizePreview(bitmap: Bitmap, bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG):Bitmap{
    val max_size = 600
    var width = bitmap.width
    var height = bitmap.height
    if(height > max_size){
        width = width * max_size / height
        height = max_size
    }
    if (width > max_size){
        height = height * max_size / width
        width = max_size
    }
    val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
    val stream: ByteArrayOutputStream = ByteArrayOutputStream()
    resizedBitmap.compress(bitmapFormat, 60, stream)
    val byteArr = stream.toByteArray()
    val inputStream: InputStream = ByteArrayInputStream(byteArr)
    val inputResizedBitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
    return inputResizedBitmap
}

/**
 * Takes a file path, not a content Uri. It reads the EXIF orientation and rotates only for the
 * three rotation values; flipped or transposed orientations, and files with no tag, come back
 * unchanged. IOException propagates if the file cannot be read.
 */
@Throws(IOException::class)
fun RepairBitmapOrientation(uri : String, bitmap: Bitmap):Bitmap{
    var bitmap = bitmap
    val ei = ExifInterface(uri)
    val orientation = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )
    bitmap = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270f)
        else -> bitmap
    }
    return bitmap
}

/**
 * Returns a new bitmap; for 90 or 270 degrees the output width and height swap, and filtering
 * smooths the resampled pixels.
 */
fun rotateImage(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(
        source, 0, 0, source.width, source.height,
        matrix, true
    )
}

/**
 * The default file comes from createPdfFile and is created only when the caller omits one. Page
 * size in points equals the compressed bitmap's pixel size, so the image drawn at the origin fills
 * the single page exactly.
 */
fun bitmapToPdf(
    context: Context,
    file: File = context.createPdfFile(),
    bitmap: Bitmap
): File {
    val pdfDocument = PdfDocument()
    val compresed_bitmap = CompressResizeBitmap(bitmap)
    val pageInfo =
        PdfDocument.PageInfo.Builder(compresed_bitmap.width, compresed_bitmap.height, 1).create()
    val page: PdfDocument.Page = pdfDocument.startPage(pageInfo)
    val canvas: Canvas = page.canvas
    canvas.drawBitmap(compresed_bitmap, 0f, 0f, null)
    pdfDocument.finishPage(page)
    val fos = FileOutputStream(file)
    // The finally block closes the document and stream even if writing fails; the exception still
    // propagates to the caller.
    try {
        pdfDocument.writeTo(fos)
        fos.flush()
    } finally {
        pdfDocument.close()
        fos.close()
    }
    return file
}

/**
 * Toast.makeText needs a thread with a Looper, which is why DownloadFile switches to the main
 * dispatcher before calling LToast.
 */
fun SToast(context: Context, content: String){
    Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
}

fun LToast(context: Context, content: String){
    Toast.makeText(context, content, Toast.LENGTH_LONG).show()
}

/**
 * Builds a new list on every call with nine fonts in a fixed order. Each field is a MutableState
 * so Compose recomposes when it changes, and the third state starts true only for Calibri.
 */
fun addFontData(): List<FontsListDataClass>{
    var fontsListDataClassList = mutableListOf<FontsListDataClass>()

    var calibri = FontsListDataClass(mutableStateOf("Calibri"), mutableStateOf(FontFamily(Font(R.font.cf_calibri))), mutableStateOf(true))
    fontsListDataClassList.add(calibri)

    var cambria = FontsListDataClass(mutableStateOf("Cambria"), mutableStateOf(FontFamily(Font(R.font.cf_cambria))), mutableStateOf(false))
    fontsListDataClassList.add(cambria)

    var georgia = FontsListDataClass(mutableStateOf("Georgia"), mutableStateOf(FontFamily(Font(R.font.cf_georgia))), mutableStateOf(false))
    fontsListDataClassList.add(georgia)

    var optima = FontsListDataClass(mutableStateOf("Optima"), mutableStateOf(FontFamily(Font(R.font.cf_optima))), mutableStateOf(false))
    fontsListDataClassList.add(optima)

    var mondeline = FontsListDataClass(mutableStateOf("Mondeline"), mutableStateOf(FontFamily(Font(R.font.cf_mondeline))), mutableStateOf(false))
    fontsListDataClassList.add(mondeline)

    var arial = FontsListDataClass(mutableStateOf("Arial"), mutableStateOf(FontFamily(Font(R.font.cf_arial))), mutableStateOf(false))
    fontsListDataClassList.add(arial)

    var trebuchet = FontsListDataClass(mutableStateOf("Trebuchet MS"), mutableStateOf(FontFamily(Font(R.font.cf_trebuchetms))), mutableStateOf(false))
    fontsListDataClassList.add(trebuchet)

    var times_new_roman = FontsListDataClass(mutableStateOf("Times New Roman"), mutableStateOf(FontFamily(Font(R.font.cf_timesnewroman))), mutableStateOf(false))
    fontsListDataClassList.add(times_new_roman)

    var verdana = FontsListDataClass(mutableStateOf("Verdana"), mutableStateOf(FontFamily(Font(R.font.cf_verdana))), mutableStateOf(false))
    fontsListDataClassList.add(verdana)

    return fontsListDataClassList
}

/**
 * Streams the GET response into path in 1 KB chunks. The dialog callback gets true before starting
 * and false on success on the caller's dispatcher. On any exception, including the IOException
 * HttpURLConnection raises for error status codes, it switches to Main to send false and show a
 * long toast.
 */
suspend fun DownloadFile(context: Context, path: File, downloadFileUrl: String, downloadDialog: (Boolean) -> Unit) {
    try {
        downloadDialog(true)
        val url = URL(downloadFileUrl)
        var savePath = path
        // The Firebase Performance wrapper records timing for this request; the cast assumes an
        // HTTP or HTTPS URL.
        val uc: HttpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        uc.requestMethod = "GET"
        try {
            uc.connect()
            val fos = FileOutputStream(savePath)
            fos.use {
                val `is`: InputStream = uc.inputStream
                `is`.use {
                    val buffer = ByteArray(1024)
                    var len1 = 0
                    // read returns -1 at end of stream, and the also-assignment keeps the count,
                    // so only bytes actually read are written.
                    while (`is`.read(buffer).also { len1 = it } != -1) {
                        fos.write(buffer, 0, len1)
                    }
                }
            }
        } finally {
            // Runs whether the copy finished or threw, so the connection is released before the
            // outer catch reports the error.
            uc.disconnect()
        }
        downloadDialog(false)
    } catch (e: java.lang.Exception) {
        withContext(Dispatchers.Main) {
            downloadDialog(false)
            LToast(context, context.getString(R.string.something_went_wrong_error))
        }
    }
}

/**
 * Lays out a view off-screen at an exact size and draws it into a new ARGB_8888 bitmap, which
 * takes 4 bytes per pixel; 1000x1500 needs 6,000,000 bytes.
 */
fun createBitmapFromView(view: View, width: Int, height: Int): Bitmap {
    view.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
    // EXACTLY specs force the given size whatever the WRAP_CONTENT params say; measure and layout
    // must both run before draw, or the view draws with zero size.
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, width, height)
    val c: Canvas = Canvas()
    val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    c.setBitmap(bitmap)
    view.draw(c)
    return bitmap
}

/**
 * The configuration applies to ad requests made after this call, so it must run before any ad is
 * loaded.
 */
fun adInitialise(){
    val deviceList: List<String> = getDeviceList()
    val requestConfiguration: RequestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(deviceList).build()
    MobileAds.setRequestConfiguration(requestConfiguration)
}

/**
 * Returns a fixed list of 15 test device IDs.
 */
fun getDeviceList():List<String>{
    return listOf(
        "0FB361D7A35B0AC6EFD6DA45F44A5B89",
        "323808BB77268C037E7915E5B1E89870",
        "CEB5FC2E788D10FBD292203570987B46",
        "8E0B8EFC385D11A5B0F53CD50E8AC221",
        "755326553183B978CD519D678CBB1EE1",
        "41D16AE3CCBFBD381347C686D8CB3027",
        "78935A4E92012D798ECB16622887D45D",
        "0B3AEF5AD9F76FE4DD4258807B2F4F57",
        "1F9A2CF027D270CEC946C0D7961739E9",
        "532D966C842ED802C356FABE8B08527D",
        "7C6D86EBA7BD5971EE395060C1312DB3",
        "0C282ECA00E58B12FC86360CFC9BFC0C",
        "A0AFD5B66B246F66DCE8C68B5CF58E6C",
        "998192C0BAA932448C7960B0FDCE62F1",
        "0119758E238B5C137ED1FAA097FAD0C6"
    )
}

/**
 * Does nothing when context is null. Every failure is silently ignored, including a price shorter
 * than two characters or one that is not numeric.
 */
fun singular_customRevenue_tag(
    context: Context?,
    tag: String,
    event_price: String,
    purchase: Purchase
) {
    try {
        if (context != null) {
            val productionApiKey = "YOUR_SINGULAR_API_KEY"
            val productionSecretKey = "YOUR_SINGULAR_SECRET"
            val config = SingularConfig(productionApiKey, productionSecretKey)
            Singular.init(context, config)
            // Drops the first and last characters, removes commas and trims. For example,
            // "(1,299.50)" becomes "1,299.50", then "1299.50", which parses to 1299.5. The
            // currency comes from Util.getCurrency_code().
            val json = event_price.substring(1, event_price.length - 1)
            val new_json = json.replace(",", "")
            val price_double = new_json.trim { it <= ' ' }.toDouble()
            Singular.customRevenue(tag, Util.getCurrency_code(), price_double, purchase)
        }
    } catch (ignore: Exception) {
    }
}

/**
 * Asks the provider for the OpenableColumns.SIZE column and returns -1 when the query gives no
 * cursor or no rows.
 */
fun getFileSize(uri: Uri, contentResolver: ContentResolver):Long{
    val returnCursor = contentResolver.query(uri, null, null, null, null)
    var sizeIndex = -1
    var fileSize: Long = -1
    returnCursor?.use { cursor ->
        sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (cursor.moveToFirst()) {
            fileSize = cursor.getLong(sizeIndex)
        }
    }
    return fileSize
}

/**
 * Returns true when the file cannot be opened, PdfRenderer rejects it or it has zero pages. A null
 * descriptor makes the !! throw, which also counts as malformed.
 */
fun isPDFMalformed(filePath: File, context: Context): Boolean {
    try {
        val fileds =
            context.contentResolver.openFileDescriptor(Uri.fromFile(filePath), "r")
        // Closing the renderer also closes the descriptor, so the descriptor is closed here only
        // when the constructor throws.
        val renderer = try { PdfRenderer(fileds!!) } catch (e: Exception) { fileds?.close(); throw e }
        try {
            if (renderer.pageCount == 0) {
                return true
            }
        } finally {
            renderer.close()
        }
    } catch (e: Exception) {
        // malformed pdf
        return true
    }
    return false
}

/**
 * Does the same check on a Uri opened directly through the resolver, so content Uris work without
 * first copying to a File.
 */
fun isPDFMalformed(filePath: Uri, context: Context): Boolean {
    try {
        val fileds =
            context.contentResolver.openFileDescriptor(filePath, "r")
        val renderer = try { PdfRenderer(fileds!!) } catch (e: Exception) { fileds?.close(); throw e }
        try {
            if (renderer.pageCount == 0) {
                return true
            }
        } finally {
            renderer.close()
        }
    } catch (e: Exception) {
        // malformed pdf
        return true
    }
    return false
}

//click without ripple animation, with haptic feedback
fun Modifier.clickNoAnimHaptic(
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    // Reads the haptic handler from the composition at this element's position, inside composed,
    // so each use gets its own.
    val hapticFeedback = LocalHapticFeedback.current
    // remember keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication removes the ripple while keeping click handling.
    val indication: Indication? = null
    // Haptic feedback fires before onClick; when enabled is false, neither runs.
    return@composed clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick.invoke()
        }
    )
}


//back navigation only when there is a previous entry
fun NavHostController.NavBack() {
    // With no previous entry nothing happens, so the start destination is never popped off the
    // back stack.
    if (previousBackStackEntry != null){
        popBackStack()
    }
}

/**
 * The extension and this wrapper would otherwise have the same JVM signature, so this one gets a
 * different name for callers from Java.
 */
@JvmName("navBackOf")
fun NavBack(navController: NavHostController) = navController.NavBack()



//click without ripple animation
fun Modifier.clickNoAnim(
    enabled: Boolean = true,
    onClick: () -> Unit
) = composed {
    // Works like clickNoAnimHaptic but gives no haptic feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val indication: Indication? = null
    return@composed clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
    ) {
        onClick.invoke()
    }
}

//no elevation button
@Composable
fun ButtonDefaults.noElevation() =
    elevation(0.dp, 0.dp,0.dp,0.dp, 0.dp)


//dashed border
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 1.dp,
    dashWidth: Dp = 4.dp,
    gapWidth: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round,
) = drawWithContent {
    // The outline is rebuilt on every draw from the current size, so the border follows size
    // changes and the shape's corners.
    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path()
    path.addOutline(outline)
    val strokeWidthPx = strokeWidth.toPx()
    // Dash length comes first, then gap; at a density of 2.75, the 4 dp defaults give 11 px each.
    val intervals = floatArrayOf(dashWidth.toPx(), gapWidth.toPx())
    val stroke = Stroke(
        width = strokeWidthPx,
        cap = cap,
        pathEffect = PathEffect.dashPathEffect(intervals, phase = 0f)
    )
    // Content is drawn first so the border paints over it. The stroke is centred on the outline,
    // so half its width falls outside the bounds.
    drawContent()
    drawPath(
        path = path,
        style = stroke,
        color = color
    )
}


//app-private folders, created on first use
fun saveInAppPath(context: Context): File = context.getDir("printerprivatefiles", Context.MODE_PRIVATE)

/**
 * getDir returns the same folder for the same name on every call, so drafts persist across
 * launches; nothing here clears it.
 */
fun draftPath(context: Context): File = context.getDir("printerappdraft", Context.MODE_PRIVATE)

fun signaturePath(context: Context): File = context.getDir("padir", Context.MODE_PRIVATE)

/**
 * Returns the same folder as signaturePath, for use from a Context receiver.
 */
fun Context.SIGNATURE_PATH(): File = signaturePath(this)
