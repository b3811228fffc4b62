// Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner), which no
// registry serves: DocumentScannerActivity takes pages from the camera (else from a picker), up to
// the page limit, and writes them into one PDF that fromActivityResultIntent hands back.
package com.google.mlkit.vision.documentscanner

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

private const val EXTRA_PAGE_LIMIT = "pageLimit"
private const val EXTRA_PDF_URI = "pdfUri"
private const val EXTRA_PAGE_COUNT = "pageCount"

class GmsDocumentScannerOptions private constructor(internal val pageLimit: Int) {
    class Builder {
        private var pageLimit = 0

        /**
         * Ignored: the picker opens only when the camera can't be launched, whereas in ML Kit
         * false turns gallery import off.
         */
        fun setGalleryImportAllowed(allowed: Boolean) = this

        fun setPageLimit(pageLimit: Int) = apply { this.pageLimit = pageLimit }

        /**
         * Ignored: the result is always one PDF and carries no JPEG pages, unlike ML Kit, which
         * returns the formats asked for.
         */
        fun setResultFormats(format: Int, vararg moreFormats: Int) = this

        /**
         * Ignored: there is only one mode here, a bare page capture.
         */
        fun setScannerMode(mode: Int) = this

        fun build() = GmsDocumentScannerOptions(pageLimit)
    }

    companion object {
        const val RESULT_FORMAT_JPEG = 101
        const val RESULT_FORMAT_PDF = 102
        const val SCANNER_MODE_FULL = 1
    }
}

object GmsDocumentScanning {
    @JvmStatic
    fun getClient(options: GmsDocumentScannerOptions) = GmsDocumentScanner(options)
}

class GmsDocumentScanner internal constructor(private val options: GmsDocumentScannerOptions) {
    fun getStartScanIntent(activity: Activity): Task<IntentSender> {
        val intent = Intent(activity, DocumentScannerActivity::class.java).putExtra(EXTRA_PAGE_LIMIT, options.pageLimit)
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        return Tasks.forResult(PendingIntent.getActivity(activity, 0, intent, flags).intentSender)
    }
}

class GmsDocumentScanningResult private constructor(val pdf: Pdf?) {
    class Pdf internal constructor(val uri: Uri, val pageCount: Int)

    companion object {
        @JvmStatic
        fun fromActivityResultIntent(intent: Intent?): GmsDocumentScanningResult? {
            val uri = intent?.getStringExtra(EXTRA_PDF_URI) ?: return null
            return GmsDocumentScanningResult(Pdf(Uri.parse(uri), intent.getIntExtra(EXTRA_PAGE_COUNT, 0)))
        }
    }
}

/** Shows the page count with "Add page" and "Done"; Back cancels the scan. */
class DocumentScannerActivity : ComponentActivity() {
    private val pages = ArrayList<Bitmap>()
    private lateinit var status: TextView
    private lateinit var addPage: Button
    private lateinit var done: Button

    private val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { pages.add(it) }
        showState()
    }

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }?.let { pages.add(it) }
        showState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this)
        addPage = Button(this).apply { text = "Add page"; setOnClickListener { takePage() } }
        done = Button(this).apply { text = "Done"; setOnClickListener { writePdf() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(addPage)
            addView(done)
        })
        showState()
        if (savedInstanceState == null) takePage()
    }

    private fun takePage() {
        try {
            camera.launch(null)
        } catch (e: RuntimeException) {
            // No camera app, or the app declares the camera permission without holding it.
            picker.launch("image/*")
        }
    }

    private fun showState() {
        val limit = intent.getIntExtra(EXTRA_PAGE_LIMIT, 0)
        status.text = "${pages.size} page(s)"
        addPage.isEnabled = limit <= 0 || pages.size < limit
        done.isEnabled = pages.isNotEmpty()
    }

    /** One PDF page per picture, 595 points wide (A4), the picture's height in proportion. */
    private fun writePdf() {
        val document = PdfDocument()
        pages.forEachIndexed { index, bitmap ->
            val height = 595 * bitmap.height / bitmap.width
            val page = document.startPage(PdfDocument.PageInfo.Builder(595, height, index + 1).create())
            page.canvas.drawBitmap(bitmap, null, Rect(0, 0, 595, height), null)
            document.finishPage(page)
        }
        val file = File(cacheDir, "scan_${System.currentTimeMillis()}.pdf")
        file.outputStream().use { document.writeTo(it) }
        document.close()
        val result = Intent().putExtra(EXTRA_PDF_URI, Uri.fromFile(file).toString()).putExtra(EXTRA_PAGE_COUNT, pages.size)
        setResult(RESULT_OK, result)
        finish()
    }
}
