/*
 * Hosts an HTML editor page inside a WebView and drives it from Kotlin by sending DocumentEditor
 * JavaScript calls. Each setter keeps a local copy of what it sends where needed (title, content,
 * theme CSS) and routes the script through executeJavascript, which holds calls until the editor
 * page has finished loading. NewEditorWebViewClient flips the ready flag and fires the render
 * callbacks, and sends link navigation to other apps. In edit mode the hashes taken when text is
 * loaded are compared with hashes of the current text to report unsaved changes. In view mode (a
 * DocumentViewer) the view is read-only and double taps go to doubleClickListener.
 */
package org.valnoria.documentedit.widget

import android.annotation.SuppressLint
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
import android.util.AttributeSet
import android.util.Base64
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.ColorInt

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import org.valnoria.ldssa.util.createUniqueHash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.web.ContentTouchListener

import timber.log.Timber

open class DocumentEditorWebView : WebView {

    constructor(context: Context) : super(context) {
        // Kotlin runs property initializers before a secondary constructor's body, so
        // documentEditorJsInterface already exists when configureWebView registers it.
        configureWebView()
        webChromeClient = WebChromeClient()
        // The client that takes a WebResourceRequest needs Android N (API 24); the app's minimum
        // SDK is above it.
        webViewClient = NewEditorWebViewClient(this)
        loadUrl(getHtmlPage())

        // gestureDetector has no initializer, so each constructor must assign it; onTouchEvent
        // only consults it in view mode.
        gestureDetector = GestureDetector(context, ContentTouchListener.ContentWebViewGestureDetector { doubleClickListener() })

        if (!viewMode) {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureWebView()
        webChromeClient = WebChromeClient()
        webViewClient = NewEditorWebViewClient(this)
        loadUrl(getHtmlPage())

        gestureDetector = GestureDetector(context, ContentTouchListener.ContentWebViewGestureDetector { doubleClickListener() })

        if (!viewMode) {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        settings.also {
            it.javaScriptEnabled = true
            it.setSupportZoom(false)
            it.builtInZoomControls = false
        }

        setBackgroundColor(Color.TRANSPARENT)

        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY

        // The page reaches the Kotlin side through the global name documentEditorInterface, so
        // renaming it breaks every callback from the page.
        addJavascriptInterface(documentEditorJsInterface, "documentEditorInterface")
    }

    /**
     * Wait for webview to be created before sending any javascript commands
     */
    fun executeJavascript(js: String, callback: ValueCallback<String>? = null) {
        // isReady becomes true only in onPageFinished for the editor page. Until then the call
        // re-posts itself every 100 ms with no limit, so scripts sent during construction run once
        // the page exists.
        if (isReady) {
            evaluateJavascript(js, callback)
        } else {
            postDelayed({ executeJavascript(js, callback) }, 100)
        }
    }

    var singleClickListener: () -> Unit = {}
    var doubleClickListener: () -> Unit = {}
    var onRenderComplete: () -> Unit = {}
    private var isReady = false

    // Viewers are read-only; only editors track changes and take focus
    private val viewMode: Boolean
        get() = this is DocumentViewer

    private val documentEditorJsInterface = DocumentEditorJsInterface(this)

    private var title = ""
    var originalTitleTextHash = ""

    // The html last set or reported by the page; setContent also sends it to the page.
    var content = ""
        /**
         * The JVM name keeps this setter from clashing with the setContent(String) function below,
         * which also sends the text to the page.
         */
        @JvmName("setContentValue") set
    var originalContentTextHash = ""

    /**
     * Returns the stored document title rather than WebView's page title.
     */
    override fun getTitle(): String = title

    val titleAndContentData: TitleAndContentData get() {
        // Each changed flag compares the hash taken when the text was last loaded with a hash of
        // the current text. Setting title "A" and then holding "A" gives false; any other text
        // gives true.
        return TitleAndContentData(
            title,
            originalTitleTextHash != createUniqueHash(title),
            createUniqueHash(title),
            content,
            originalContentTextHash != createUniqueHash(content),
            createUniqueHash(content)
        )
    }

    fun setHeading(heading: Int) {
        executeJavascript("javascript:DocumentEditor.setHeading('$heading');")
    }

    internal fun setEditorFontSize(fontSize: Int) {
        executeJavascript("javascript:DocumentEditor.setBaseFontSize('${fontSize}px');")
    }

    internal fun setEditorFontColor(@ColorInt color: Int) {
        executeJavascript("javascript:DocumentEditor.setBaseTextColor('${convertHexColorString(color)}');")
    }

    /**
     * Set the background color of the editor view.
     */
    internal fun setEditorBackgroundColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    fun setBackground(url: String) {
        executeJavascript("javascript:DocumentEditor.setBackgroundImage(${jsString("url($url)")});")
    }

    override fun setBackground(background: Drawable) {
        // A BitmapDrawable's own bitmap is reused; any other drawable is drawn onto a new ARGB
        // bitmap at its intrinsic size.
        val bitmap = if (background is BitmapDrawable) {
            background.bitmap
        } else {
            // Intrinsic sizes are -1 for drawables with no fixed size, such as colors, so each
            // side is clamped to at least 1 pixel.
            val b = Bitmap.createBitmap(
                maxOf(background.intrinsicWidth, 1),
                maxOf(background.intrinsicHeight, 1),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(b)
            background.setBounds(0, 0, canvas.width, canvas.height)
            background.draw(canvas)
            b
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        // Only the bitmap created here is recycled; the BitmapDrawable's bitmap still belongs to
        // that drawable.
        if (background !is BitmapDrawable) {
            bitmap.recycle()
        }

        // Base64 output has only letters, digits, '+', '/' and '=', so the data URL fits inside
        // the single-quoted literal unescaped.
        executeJavascript("javascript:DocumentEditor.setBackgroundImage('url(data:image/png;base64,$encoded)');")
    }

    override fun setBackgroundResource(resId: Int) {
        // decodeResource yields null for resources that are not bitmaps, such as XML drawables;
        // these take the Drawable path above.
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
            ?: return setBackground(context.resources.getDrawable(resId, context.theme))

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        bitmap.recycle()

        executeJavascript("javascript:DocumentEditor.setBackgroundImage('url(data:image/png;base64,$encoded)');")
    }

    fun setTitleHint(hint: String) {
        executeJavascript("javascript:DocumentEditor.setTitlePlaceholderText(${jsString(hint)});")
    }

    fun setHint(hint: String) {
        executeJavascript("javascript:DocumentEditor.setContentPlaceholderText(${jsString(hint)});")
    }

    fun setTextColor(@ColorInt textColor: Int) {
        executeJavascript("javascript:DocumentEditor.setTextColor('${convertHexColorString(textColor)}');")
    }

    fun setTextBackgroundColor(@ColorInt backgroundColor: Int) {
        executeJavascript("javascript:DocumentEditor.setTextBackgroundColor('${convertHexColorString(backgroundColor)}');")
    }

    fun setEditorHeight(height: Int) {
        executeJavascript("javascript:DocumentEditor.setHeight('${height}px');")
    }

    fun setEditorWidth(width: Int) {
        executeJavascript("javascript:DocumentEditor.setWidth('${width}px');")
    }

    open fun setBaseThemeCssValue(value: String) {
        // Stored so getBaseThemeCssValue can return the last value without asking the page.
        currentBaseThemeCssValue = value
        executeJavascript("javascript:DocumentEditor.setBaseThemeCss(${jsString(value)});")
    }

    private var currentBaseThemeCssValue = ""

    open fun getBaseThemeCssValue(): String = currentBaseThemeCssValue

    fun setBaseFontSizeCssValue(value: String) {
        executeJavascript("javascript:DocumentEditor.setBaseFontSizeCss(${jsString(value)});")
    }

    fun setContent(content: String) {
        try {
            if (!viewMode) {
                // The hash is taken only in edit mode; titleAndContentData compares against it to
                // detect edits.
                originalContentTextHash = createUniqueHash(content)
            }
            this.content = content
            // URLEncoder escapes quotes and backslashes (spaces become '+'), so the result fits a
            // single-quoted literal; the page must decode it.
            executeJavascript("javascript:DocumentEditor.setContent('${URLEncoder.encode(content, "UTF-8")}');")
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun setTitle(title: String) {
        if (!viewMode) {
            originalTitleTextHash = createUniqueHash(title)
        }
        this.title = title
        // In view mode the title is URL-encoded before quoting, as content is; in edit mode it is
        // sent as a plain JSON string.
        executeJavascript("javascript:DocumentEditor.setTitleText(${jsString(if (viewMode) URLEncoder.encode(title, "UTF-8") else title)});")
    }

    fun setTitleAndContent(title: String, content: String) {
        if (!viewMode) {
            originalTitleTextHash = createUniqueHash(title)
            originalContentTextHash = createUniqueHash(content)
        }
        // The public variant resets both baselines; setTitleAndContentInternal leaves them, so
        // text set through it still counts as changed.
        setTitleAndContentInternal(title, content)
    }

    fun setTitleAndContentInternal(title: String, content: String) {
        this.title = title
        this.content = content
        executeJavascript("javascript:DocumentEditor.setTitleAndContent(${jsString(if (viewMode) URLEncoder.encode(title, "UTF-8") else title)}, '${URLEncoder.encode(content, "UTF-8")}');")
    }

    fun showTitle() {
        executeJavascript("javascript:DocumentEditor.showTitle();")
    }

    final override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        // The same padding is sent to the page in pixels, so the HTML layout lines up with the
        // view's own padding.
        executeJavascript("javascript:DocumentEditor.setPadding('${left}px', '${top}px', '${right}px', '${bottom}px');")
    }

    final override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // start and end are passed as left and right, with no swap for right-to-left layouts.
        setPadding(start, top, end, bottom)
    }

    /**
     * Convert numeric color to hex string.
     */
    private fun convertHexColorString(color: Int): String {
        // The mask drops the alpha byte: 0x80FF0000 becomes "#FF0000".
        val hex = String.format("#%06X", 0xFFFFFF and color)
        return hex
    }

    /**
     * Quote a value as a JavaScript string literal.
     */
    private fun jsString(value: String): String = Json.encodeToString(String.serializer(), value)

    /**
     * Show a dialog to insert a link.
     */
    fun insertLinkDialog(title: String, link: String) {
        val linkLayout = LayoutInflater.from(context).inflate(R.layout.insert_link_dialog, this, false)

        val linkInput = linkLayout.findViewById<TextInputEditText>(R.id.linkEditText)
        val textInput = linkLayout.findViewById<TextInputEditText>(R.id.textEditText)

        // Names the first required view that the inflated layout lacks, so the exception says
        // which ID is absent.
        val missingViewId = when {
            linkInput == null -> R.id.linkEditText
            linkLayout.findViewById<TextInputLayout>(R.id.linkLayout) == null -> R.id.linkLayout
            textInput == null -> R.id.textEditText
            linkLayout.findViewById<TextInputLayout>(R.id.textLayout) == null -> R.id.textLayout
            else -> null
        }
        if (missingViewId != null) {
            throw NullPointerException("Missing required view with ID: " + linkLayout.resources.getResourceName(missingViewId))
        }
        // Both are found once the check above passes.
        checkNotNull(linkInput)
        checkNotNull(textInput)

        // With a title, the link field gets focus; with none, the text field does. A given link
        // then moves focus back to the text field, so the link wins when both are set.
        if (title.isNotBlank()) {
            textInput.setText(title)
            linkInput.requestFocus()
            getKeyboardDelayed(linkInput)
        } else {
            textInput.requestFocus()
            getKeyboardDelayed(textInput)
        }
        if (link.isNotBlank()) {
            linkInput.setText(link)
            textInput.requestFocus()
            getKeyboardDelayed(textInput)
        }

        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(R.string.add_link)
        builder.setView(linkLayout)
            .setPositiveButton(R.string.done) { _, _ ->
                if (textInput.text.isNullOrBlank()) {
                    executeJavascript("document.execCommand('removeFormat', false);")
                    executeJavascript("openLink(${jsString(linkInput.text.toString())})")
                } else {
                    executeJavascript("openLink(${jsString(textInput.text.toString())}, ${jsString(linkInput.text.toString())})")
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Show the soft keyboard for the given field once the dialog is laid out.
     */
    private fun getKeyboardDelayed(editText: TextInputEditText) {
        // The 200 ms delay gives the dialog time to lay out before the keyboard is requested;
        // without it the request can be ignored.
        editText.postDelayed({
            val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    var formatStateListener: (List<DocumentFormatType>) -> Unit = {}

    var onChangeControlsVisibility: (Boolean) -> Unit = {}

    var onRenderCompleteForHightlight: () -> Unit = {}

    open fun getHtmlPage() = "file:///android_asset/editor/editor.html"

    /**
     * Hide the formatting controls while the title field has focus.
     */
    open fun onFieldFocusChanged(field: String) {
        // Launching on Main runs the visibility callback on the UI thread whatever thread calls
        // this method.
        CoroutineScope(Dispatchers.Main).launch {
            if (field == "title") {
                onChangeControlsVisibility(false)
            } else {
                onChangeControlsVisibility(true)
            }
        }
    }

    class NewEditorWebViewClient(
        private val webView: DocumentEditorWebView
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Ready only when the finished URL is the editor page itself (case ignored); the
            // render callbacks fire for every finished load.
            webView.isReady = url.equals(webView.getHtmlPage(), ignoreCase = true)
            webView.onRenderComplete()
            webView.onRenderCompleteForHightlight()
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            // Any navigation with a URL is blocked in this view and handed to an ACTION_VIEW
            // activity; if that fails, a toast reports the unsupported link.
            return if (url != null) {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Timber.e(e)
                    Toast.makeText(webView.context, R.string.unsupported_link, Toast.LENGTH_LONG).show()
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Only editors tell the input system they accept text, so only they get a soft keyboard
     * connection.
     */
    final override fun onCheckIsTextEditor() = !viewMode

    final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (!viewMode) {
            // Editors always pass focused = true, so WebView keeps treating itself as focused even
            // when the view loses focus.
            super.onFocusChanged(true, direction, previouslyFocusedRect)
        } else {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }

    val gestureDetector: GestureDetector
    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!viewMode) {
            return super.onTouchEvent(ev)
        }

        // In view mode the gesture detector sees each event first; an event it consumes, such as a
        // double tap that calls doubleClickListener, never reaches WebView.
        return if (gestureDetector.onTouchEvent(ev)) {
            true
        } else {
            super.onTouchEvent(ev)
        }
    }
}
