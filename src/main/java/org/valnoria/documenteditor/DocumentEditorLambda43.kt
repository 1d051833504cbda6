/*
 * Runs on each update of the editor web view. It pushes the current title and content, title
 * visibility, font size and theme into the page, installs a find listener that writes into
 * findText, calls onReady, and then carries out the pending toolbar event, if there is one. Most
 * events map to a single DocumentEditor JavaScript call. Find events use the WebView's own search,
 * and the find dialog is opened through showFindDialog. Link text and address are encoded and
 * escaped before they are inserted.
 */
package org.valnoria.documenteditor

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.compose.runtime.MutableState
import org.valnoria.documenteditor.type.DocumentFontSize
import org.valnoria.documenteditor.type.DocumentTheme

/** Update callback for the editor web view; applies content, settings and the pending toolbar event. */
class DocumentEditorLambda43(
  private val title: String?,
  private val content: String?,
  private val showTitle: Boolean,
  private val fontSize: DocumentFontSize,
  private val theme: DocumentTheme,
  private val onReady: Function0<*>,
  private val context: Context,
  private val findText: MutableState<String>,
  private val toolbarEvent: MutableState<EditorToolbarEvent?>,
  private val showFindDialog: MutableState<Boolean>,
) : Function1<DocumentEditorWebView, Unit> {
  override fun `invoke`(webView: DocumentEditorWebView) {
    // A null title or null content is sent as an empty string, so the page never receives null.
    webView.setTitle(if (title != null) title else "")
    webView.setContent(if (content != null) content else "")
    if (showTitle) {
      webView.executeJavascript("javascript:DocumentEditor.showTitle();", null)
    }
    webView.setBaseFontSizeCssValue(fontSize.cssValue)
    webView.setBaseThemeCssValue(theme.cssValue)
    // A new find listener is attached on every update, and each one writes its results into the
    // same findText state.
    webView.setFindListener(DocumentEditorFindListener(context, findText))
    // onReady runs after the settings are applied and before the toolbar event is handled.
    onReady.invoke()
    // Only the event held at this moment is handled, so one update handles at most one event.
    val event: EditorToolbarEvent? = toolbarEvent.value
    if (event != null) {
      // Events without data are matched by equality in this order; events that carry text are
      // matched by type further down.
      if (event == EditorToolbarEvent.Undo) {
        webView.executeJavascript("javascript:DocumentEditor.undo();", null)
      } else {
        if (event == EditorToolbarEvent.Redo) {
          webView.executeJavascript("javascript:DocumentEditor.redo();", null)
        } else {
          if (event == EditorToolbarEvent.Bold) {
            webView.executeJavascript("javascript:DocumentEditor.bold();", null)
          } else {
            if (event == EditorToolbarEvent.Italic) {
              webView.executeJavascript("javascript:DocumentEditor.italic();", null)
            } else {
              if (event == EditorToolbarEvent.Underline) {
                webView.executeJavascript("javascript:DocumentEditor.underline();", null)
              } else {
                if (event == EditorToolbarEvent.FormatClear) {
                  webView.executeJavascript("javascript:DocumentEditor.removeFormat();", null)
                } else {
                  if (event == EditorToolbarEvent.Bullet) {
                    webView.executeJavascript("javascript:DocumentEditor.unorderedList();", null)
                  } else {
                    if (event == EditorToolbarEvent.Number) {
                      webView.executeJavascript("javascript:DocumentEditor.orderedList();", null)
                    } else {
                      if (event == EditorToolbarEvent.Indent) {
                        webView.executeJavascript("javascript:DocumentEditor.indentIncrease();", null)
                      } else {
                        if (event == EditorToolbarEvent.UnIndent) {
                          webView.executeJavascript("javascript:DocumentEditor.indentDecrease();", null)
                        } else {
                          if (event == EditorToolbarEvent.AlignLeft) {
                            webView.executeJavascript("javascript:DocumentEditor.justifyLeft();", null)
                          } else {
                            if (event == EditorToolbarEvent.AlignCenter) {
                              webView.executeJavascript("javascript:DocumentEditor.justifyCenter();", null)
                            } else {
                              if (event == EditorToolbarEvent.AlignRight) {
                                webView.executeJavascript("javascript:DocumentEditor.justifyRight();", null)
                              } else {
                                if (event == EditorToolbarEvent.AlignJustify) {
                                  webView.executeJavascript("javascript:DocumentEditor.justifyFull();", null)
                                } else {
                                  if (event == EditorToolbarEvent.HorizontalLine) {
                                    webView.executeJavascript("javascript:DocumentEditor.insertHorizontalRule();", null)
                                  } else {
                                    if (event == EditorToolbarEvent.Timestamp) {
                                      // The current time is formatted with the web view's context
                                      // and placed between single quotes in the script.
                                      val timestamp: String = DateUtils.formatDateTime(webView.getContext(), System.currentTimeMillis(), 21)
                                      webView.executeJavascript("javascript:DocumentEditor.insertTimestamp('" + timestamp + "');", null)
                                    } else {
                                      if (event == EditorToolbarEvent.ShowFindOnPageDialog) {
                                        // Opening the find dialog only sets state; nothing is sent
                                        // to the page.
                                        showFindDialog.value = true
                                      } else {
                                        if (event is EditorToolbarEvent.FindOnPage) {
                                          // findAllAsync reports its counts through the find
                                          // listener attached above, which updates findText.
                                          webView.findAllAsync(event.text)
                                        } else {
                                          if (event is EditorToolbarEvent.FindNext) {
                                            // true searches forward and false searches backward,
                                            // moving the active match that the listener reports.
                                            webView.findNext(true)
                                          } else {
                                            if (event is EditorToolbarEvent.FindPrevious) {
                                              webView.findNext(false)
                                            } else {
                                              if (event is EditorToolbarEvent.FindOnPageDone) {
                                                // Removes the match highlighting once searching is
                                                // done.
                                                webView.clearMatches()
                                              } else if (event is EditorToolbarEvent.InsertLink) {
                                                // finalText starts as the raw link text and is
                                                // replaced by its encoded form, or by the link when
                                                // the text is blank.
                                                var finalText: String = event.text
                                                val link: String = event.link
                                                // Nothing is inserted when both the text and the
                                                // link are blank.
                                                if (!finalText.isBlank() || !link.isBlank()) {
                                                  if (!finalText.isBlank()) {
                                                    // The visible text is HTML-encoded, so characters
                                                    // such as < or & appear literally instead of
                                                    // becoming markup.
                                                    finalText = TextUtils.htmlEncode(finalText)
                                                  } else {
                                                    // When the text is blank, the raw link becomes the
                                                    // visible text, without HTML encoding.
                                                    finalText = link
                                                  }
                                                  var finalLink: String = link
                                                  if (!link.contains("://", false)) {
                                                    finalLink = "https://" + link
                                                  }
                                                  // Both values pass through escapeJs because they are
                                                  // embedded as single-quoted JavaScript string
                                                  // arguments.
                                                  webView.executeJavascript("javascript:DocumentEditor.insertLink('" + escapeJs(finalLink) + "', '" + escapeJs(finalText) + "');", null)
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  // Escapes a value for use inside a single-quoted JavaScript string literal
  private fun escapeJs(value: String): String =
    value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
