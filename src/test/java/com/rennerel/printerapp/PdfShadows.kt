package com.rennerel.printerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

// The host has no native PDF engine behind PdfDocument and PdfRenderer. These test shadows write a
// plain PDF holding one page object per finished page, read the page count of such a file and open
// its pages.

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<PdfDocument.PageInfo>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page =
        PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }
            .newInstance(Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)), info)

    @Implementation
    fun finishPage(page: PdfDocument.Page) { pages += page.info }

    @Implementation
    fun writeTo(out: OutputStream) {
        val kids = pages.indices.joinToString(" ") { "${it + 3} 0 R" }
        val body = StringBuilder("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n")
            .append("2 0 obj <</Type /Pages /Kids [$kids] /Count ${pages.size}>> endobj\n")
        pages.forEachIndexed { i, p ->
            body.append("${i + 3} 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 ${p.pageWidth} ${p.pageHeight}]>> endobj\n")
        }
        out.write(body.append("trailer <</Root 1 0 R>>\n%%EOF\n").toString().toByteArray())
    }

    @Implementation
    fun close() {}
}

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    private var pageCount = 0

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF")) throw IOException("not a PDF")
        pageCount = Regex("/Type /Page\\b(?!s)").findAll(text).count()
    }

    @Implementation
    fun getPageCount() = pageCount

    @RealObject lateinit var real: PdfRenderer

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = PdfRenderer.Page::class.java
        .getDeclaredConstructor(PdfRenderer::class.java, Int::class.java).apply { isAccessible = true }.newInstance(real, index)

    @Implementation
    fun close() {}
}

/** A page of such a file: A4 in points, rendered blank. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    @Implementation fun __constructor__(renderer: PdfRenderer, index: Int) {}
    @Implementation fun getWidth() = 595
    @Implementation fun getHeight() = 842
    @Implementation fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {}
    @Implementation fun close() {}
}
