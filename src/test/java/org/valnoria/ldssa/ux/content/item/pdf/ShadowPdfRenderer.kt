package org.valnoria.ldssa.ux.content.item.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Host stand-in of the platform's PDF renderer for tests: Robolectric's native runtime has no pdfium, so the
 * real PdfRenderer cannot open a file under the host. This one reads the document's page count from its page
 * tree's /Count and the page size from its /MediaBox (US Letter when it has none), and renders each page
 * blank (white). Tests name it, with [ShadowPdfRendererPage], in their @Config(shadows = ...).
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    private var pageCount = 0
    internal var pageWidth = 612
    internal var pageHeight = 792

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // The descriptor stays open: the caller closes it.
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        pageCount = Regex("/Count\\s+(\\d+)").find(text)?.groupValues?.get(1)?.toInt()
            ?: throw java.io.IOException("not a PDF document: no page tree")
        Regex("/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)\\s*]").find(text)?.let {
            pageWidth = it.groupValues[1].toInt()
            pageHeight = it.groupValues[2].toInt()
        }
    }

    @Implementation
    fun getPageCount(): Int = pageCount

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        require(index in 0 until pageCount) { "Invalid page index $index" }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, realRenderer), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    @Implementation
    fun close() = Unit
}

/** A page of [ShadowPdfRenderer]'s document: its size, and a blank render. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private var index = 0
    private var width = 0
    private var height = 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        val document = Shadow.extract<ShadowPdfRenderer>(renderer)
        this.index = index
        width = document.pageWidth
        height = document.pageHeight
    }

    @Implementation
    fun getIndex(): Int = index

    @Implementation
    fun getWidth(): Int = width

    @Implementation
    fun getHeight(): Int = height

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        destination.eraseColor(Color.WHITE)
    }

    @Implementation
    fun close() = Unit
}
