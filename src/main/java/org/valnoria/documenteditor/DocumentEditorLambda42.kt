/*
 * Builds the editor's DocumentEditorWebView for a given Context and publishes it into viewState.
 * It wires the title, content, format and click callbacks, focuses the view, and schedules a
 * soft-input runnable. It then pushes the initial title visibility, font size, theme and hints
 * into the page.
 */
package org.valnoria.documenteditor

import android.content.Context
import androidx.compose.runtime.MutableState
import org.valnoria.documentedit.widget.DocumentFormatType
import org.valnoria.documentedit.widget.ShowSoftInputRunnable
import org.valnoria.documenteditor.type.DocumentFontSize
import org.valnoria.documenteditor.type.DocumentTheme

/** Factory that creates and configures the editor web view. */
class DocumentEditorLambda42(
  private val onTitleChange: Function1<String, Unit>,
  private val onContentChange: Function1<String, Unit>,
  private val onSingleClick: Function0<Unit>,
  private val onDoubleClick: Function0<Unit>,
  private val showTitle: Boolean,
  private val fontSize: DocumentFontSize,
  private val theme: DocumentTheme,
  private val titleHint: String?,
  private val hint: String?,
  private val viewState: MutableState<DocumentEditorWebView?>,
  private val formatState: MutableState<*>,
) : Function1<Context, DocumentEditorWebView> {
  override fun `invoke`(context: Context): DocumentEditorWebView {
    val webView: DocumentEditorWebView = DocumentEditorWebView(context)
    // The view is stored before any setup, so anything reading viewState gets the same instance
    // this factory returns.
    viewState.value = webView
    webView.onTitleChange = onTitleChange
    webView.onContentChange = onContentChange
    // The listener casts formatState to a list of DocumentFormatType, so that state must hold that
    // type.
    webView.formatStateListener = { formats -> (formatState as MutableState<List<DocumentFormatType>>).value = formats }
    webView.singleClickListener = onSingleClick
    webView.doubleClickListener = onDoubleClick
    webView.requestFocus()
    // ShowSoftInputRunnable is posted to run 200 ms later instead of running immediately.
    webView.postDelayed(ShowSoftInputRunnable(webView), 200L)
    webView.requestFocus()
    webView.executeJavascript("javascript:DocumentEditor.focusStartPosition();", null)
    if (showTitle) {
      webView.executeJavascript("javascript:DocumentEditor.showTitle();", null)
    }
    webView.setBaseFontSizeCssValue(fontSize.cssValue)
    webView.setBaseThemeCssValue(theme.cssValue)
    // Null hints are sent as empty strings.
    webView.setTitleHint(titleHint.orEmpty())
    webView.setHint(hint.orEmpty())
    return webView
  }
}
