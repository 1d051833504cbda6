/*
 * A WebView that loads an HTML editor page from assets and drives it by running calls on the
 * page's DocumentEditor object. Changes made in the page come back through
 * DocumentEditorJsInterface. Every outgoing script goes through executeJavascript, which waits
 * until isReady is set when the editor page finishes loading. Title and content hashes are written
 * both by the outgoing setters and by the incoming callbacks, so sending the page a value it just
 * reported is skipped. The DocumentViewerWebView subclass changes focus, touch and title-encoding
 * behaviour through type checks in this class.
 */
package org.valnoria.documenteditor

import org.valnoria.documentedit.widget.DocumentFormatType
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.ColorInt

import co.touchlab.kermit.Logger

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.web.ContentTouchListener
import org.valnoria.ldssa.ui.web.ContentWebViewClient

@Suppress("MemberVisibilityCanBePrivate")
open class DocumentEditorWebView(context: Context) : WebView(context) {
    /**
     * Hash of the last content sent to or received from the page. It is null until the first
     * exchange, so the first setContent call always runs.
     */
    private var currentContentHash: Int? = null
    private var currentTitleHash: Int? = null

    /**
     * Gate for executeJavascript. While it is false, scripts are re-posted instead of run.
     */
    var isReady: Boolean = false

    var onTitleChange: (String) -> Unit = {}
    var onContentChange: (String) -> Unit = {}
    var onChangeControlsVisibility: (Boolean) -> Unit = {}
    var formatStateListener: (List<DocumentFormatType>) -> Unit = {}

    /**
     * The double-tap handler reads doubleClickListener through a lambda, so a listener assigned
     * after construction is still the one invoked.
     */
    private val gestureDetector = GestureDetector(context, ContentTouchListener.ContentWebViewGestureDetector { doubleClickListener() })

    var singleClickListener: () -> Unit = {}
    var doubleClickListener: () -> Unit = {}
    var onRenderComplete: () -> Unit = {}

    init {
        settings.javaScriptEnabled = true

        settings.setSupportZoom(false)
        settings.builtInZoomControls = false

        setBackgroundColor(Color.TRANSPARENT)

        // prevent unwanted scrollbars on the sides & bottoms
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY

        // Each incoming title or content records its hash before it is forwarded. A later setTitle
        // or setContent with the same text is then skipped instead of being written back to the
        // page.
        addJavascriptInterface(
            DocumentEditorJsInterface(
                { title ->
                    currentTitleHash = title.hashCode()
                    onTitleChange(title)
                },
                { content ->
                    currentContentHash = content.hashCode()
                    onContentChange(content)
                },
                { visibility -> onChangeControlsVisibility.invoke(visibility) },
                { formatList -> formatStateListener.invoke(formatList) }),
            "documentEditorInterface"
        )

        webChromeClient = WebChromeClient()

        // Only API 24 and above get the client that sets isReady and intercepts links through
        // WebResourceRequest.
        webViewClient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NewEditorWebViewClient()
        } else {
            ContentWebViewClient { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }

        // getHtmlPage is open and is called from init. An override therefore runs before the
        // subclass's own properties are initialized and must not depend on them.
        loadUrl(getHtmlPage())

        if (this !is DocumentViewerWebView) {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(FOCUS_DOWN)
        }
    }

    open fun getHtmlPage(): String = "file:///android_asset/editor/editor.html"

    /**
     * Only the editor reports itself to the input method framework as accepting text.
     */
    override fun onCheckIsTextEditor(): Boolean = this !is DocumentViewerWebView

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (this !is DocumentViewerWebView) {
            // The editor always passes true, so the WebView is told it has focus even when it
            // loses it.
            super.onFocusChanged(true, direction, previouslyFocusedRect)
        } else {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (this !is DocumentViewerWebView) {
            super.onTouchEvent(event)
        } else {
            // For the viewer, an event the gesture detector consumes returns true without reaching
            // the WebView. Unconsumed and null events fall through to super.
            event?.takeIf { gestureDetector.onTouchEvent(it) }?.let { true } ?: super.onTouchEvent(event)
        }
    }

    override fun setBackground(background: Drawable) {
        // Turns any drawable into a PNG data URL for the page's CSS background. Non-bitmap
        // drawables are drawn at their intrinsic size, with non-positive sizes clamped to 1. For
        // example, a ColorDrawable reports -1 by -1 and becomes a 1x1 bitmap.
        val bitmap = if (background is BitmapDrawable) {
            background.bitmap
        } else {
            val width = (if (background.intrinsicWidth <= 0) 1 else background.intrinsicWidth)
            val height = (if (background.intrinsicHeight <= 0) 1 else background.intrinsicHeight)
            val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            Canvas(newBitmap).run {
                background.setBounds(0, 0, width, height)
                background.draw(this)
            }
            newBitmap
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val base64Image = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
        // Only the bitmap created here is recycled. A BitmapDrawable's own bitmap stays with the
        // drawable.
        if (background !is BitmapDrawable) bitmap.recycle()
        executeJavascript("javascript:DocumentEditor.setBackgroundImage('url(data:image/png;base64,$base64Image)');")
    }

    fun setBackground(url: String) {
        executeJavascript("javascript:DocumentEditor.setBackgroundImage('url($url)');")
    }

    override fun setBackgroundResource(resId: Int) {
        // decodeResource returns null for resources that are not bitmaps, such as vector or shape
        // drawables. Those resources go through the Drawable overload instead.
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
            ?: return setBackground(context.resources.getDrawable(resId, context.theme))
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val base64Image = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
        bitmap.recycle()
        executeJavascript("javascript:DocumentEditor.setBackgroundImage('url(data:image/png;base64,$base64Image)');")
    }

    fun setBaseFontSizeCssValue(value: String) {
        val script = "javascript:DocumentEditor.setBaseFontSizeCss('$value');"
        executeJavascript(script)
    }

    open fun setBaseThemeCssValue(value: String) {
        val script = "javascript:DocumentEditor.setBaseThemeCss('$value');"
        executeJavascript(script)
    }

    /**
     * Sets the content of the Document Editor
     *
     * @param html The HTML content to load into the Doc Editor
     */
    fun setContent(html: String) {
        // The call is skipped when the hash matches the content last sent or received.
        val contentHash = html.hashCode()
        if (currentContentHash == null || currentContentHash != contentHash) {
            currentContentHash = contentHash

            try {
                // URLEncoder uses form encoding: spaces become '+', and quotes and backslashes are
                // percent-encoded. The text therefore cannot end the single-quoted literal, and
                // the page receives the encoded form.
                val value = "javascript:DocumentEditor.setContent('${URLEncoder.encode(html, "UTF-8")}');"
                executeJavascript(value)
            } catch (e: UnsupportedEncodingException) {
                Logger.e("Failed for encode html in setContent(...)", e)
            }
        }
    }

    internal fun setEditorBackgroundColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    internal fun setEditorFontColor(@ColorInt color: Int) {
        // The alpha channel is discarded, so 0x80FF0000 is sent as "#FF0000".
        executeJavascript("javascript:DocumentEditor.setBaseTextColor('${convertHexColorString(color)}');")
    }

    internal fun setEditorFontSize(fontSize: Int) {
        // The integer is sent as a CSS pixel string, so 16 becomes '16px'.
        executeJavascript("javascript:DocumentEditor.setBaseFontSize('${fontSize}px');")
    }

    fun setEditorHeight(px: Int) {
        executeJavascript("javascript:DocumentEditor.setHeight('${px}px');")
    }

    fun setEditorWidth(px: Int) {
        executeJavascript("javascript:DocumentEditor.setWidth('${px}px');")
    }

    fun setHeading(level: Int) {
        executeJavascript("javascript:DocumentEditor.setHeading('$level');")
    }

    fun setHint(text: String) {
        executeJavascript("javascript:DocumentEditor.setContentPlaceholderText('${escapeJsString(text)}');")
    }

    /**
     * Padding is applied both to the native view and as CSS inside the page.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        val value = "javascript:DocumentEditor.setPadding('${left}px', '${top}px', '${right}px', '${bottom}px');"
        executeJavascript(value)
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // start and end are passed through as left and right.
        setPadding(start, top, end, bottom)
    }

    fun setTextBackgroundColor(@ColorInt color: Int) {
        executeJavascript("javascript:DocumentEditor.setTextBackgroundColor('${convertHexColorString(color)}');")
    }

    fun setTextColor(@ColorInt color: Int) {
        executeJavascript("javascript:DocumentEditor.setTextColor('${convertHexColorString(color)}');")
    }

    fun setTitle(title: String) {
        val titleHash = title.hashCode()
        if (currentTitleHash == null || currentTitleHash != titleHash) {
            currentTitleHash = titleHash

            // The hash is recorded before sending. The viewer receives a URL-encoded title, while
            // the editor receives a title escaped for a JavaScript literal.
            val value = "javascript:DocumentEditor.setTitleText('${if (this is DocumentViewerWebView) URLEncoder.encode(title, "UTF-8") else escapeJsString(title)}');"
            executeJavascript(value)
        }
    }

    fun setTitleAndContent(title: String, content: String) {
        Logger.e("+++ setTitleAndContentInternal() / title [$title]  content [${content.take(20)}]")
        // Neither stored hash is updated here, so a later setTitle or setContent with the same
        // values is not skipped.
        val value2 = "javascript:DocumentEditor.setTitleAndContent('${if (this is DocumentViewerWebView) URLEncoder.encode(title, "UTF-8") else escapeJsString(title)}', '${URLEncoder.encode(content, "UTF-8")}');"
        executeJavascript(value2)
    }

    fun setTitleHint(text: String) {
        executeJavascript("javascript:DocumentEditor.setTitlePlaceholderText('${escapeJsString(text)}');")
    }

    /**
     * Until isReady is true, the same script and callback are re-posted every 100 ms with no
     * limit. Scripts therefore run in posting order once the page is ready.
     */
    fun executeJavascript(url: String, callback: ValueCallback<String>? = null) {
        if (isReady) {
            evaluateJavascript(url, callback)
        } else {
            postDelayed({ executeJavascript(url, callback) }, 100)
        }
    }

    companion object {
        /**
         * Masks off alpha and prints six uppercase hex digits, so 0xFF3366CC becomes "#3366CC".
         */
        private fun convertHexColorString(@ColorInt color: Int) = String.format("#%06X", color and 0xFFFFFF)

        // Escapes a value for use inside a single-quoted JavaScript string literal
        private fun escapeJsString(value: String) = value.replace("\\", "\\\\").replace("'", "\\'")
    }

    private inner class NewEditorWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The view is ready only when the finished URL matches the editor page, compared
            // case-insensitively. Any other finished load sets it to false and pauses scripts, but
            // onRenderComplete fires for every load.
            isReady = url.equals(getHtmlPage(), true)
            onRenderComplete()
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // Any request with a URL is sent to an external activity, so the WebView itself never
            // navigates. A failure shows a toast and still returns true. Only a null request or
            // URL falls through to super.
            return request?.url?.toString()?.let { url ->
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                } catch (e: Exception) {
                    Logger.e("Unsupported document editor external link: [$url]", e)
                    Toast.makeText(context, R.string.unsupported_link, Toast.LENGTH_LONG).show()
                    true
                }
            } ?: super.shouldOverrideUrlLoading(view, request)
        }
    }
}
