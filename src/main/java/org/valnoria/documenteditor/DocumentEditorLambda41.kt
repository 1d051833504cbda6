/*
 * Captures the sixteen editor arguments plus defaults. When invoked with a composer, it calls
 * DocumentEditor with those values unchanged, so the same editor can be composed again with the
 * same inputs.
 */
package org.valnoria.documenteditor

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import io.ktor.http.URLUtilsKt
import kotlinx.coroutines.flow.ReadonlyStateFlow
import org.valnoria.documenteditor.type.DocumentFontSize
import org.valnoria.documenteditor.type.DocumentTheme

/**
 * The constructor's argument order matches DocumentEditor's parameter list; the composer and the
 * changed flags are supplied at call time instead.
 */
class DocumentEditorLambda41(
  private val title: String?,
  private val content: String?,
  private val onTitleChange: Function1<*, *>,
  private val onContentChange: Function1<*, *>,
  private val onLinkClicked: Function1<*, *>,
  private val contentChangedFlow: ReadonlyStateFlow<*>,
  private val onWebViewReady: Function0<*>,
  private val modifier: Modifier,
  private val fontSize: DocumentFontSize,
  private val hint: String?,
  private val titleHint: String?,
  private val showTitle: Boolean,
  private val onSingleClick: Function0<*>,
  private val onDoubleClick: Function0<*>,
  private val theme: DocumentTheme,
  private val readOnly: Boolean,
  changedFlags: Int,
  private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
  override fun `invoke`(p1: Any?, p2: Any?) {
    val composer = p1 as ComposerImpl
    // The second argument is ignored, and changed flags come from updateChangedFlags(1) rather
    // than from the caller.
    URLUtilsKt.DocumentEditor(title, content, onTitleChange, onContentChange, onLinkClicked, contentChangedFlow, onWebViewReady, modifier, fontSize, hint, titleHint, showTitle, onSingleClick, onDoubleClick, theme, readOnly, composer, AnchoredGroupPath.updateChangedFlags(1), defaults)
  }
}
