/*
 * Fills a DocumentViewer with a note. It applies the theme CSS and the text size from the display
 * settings, turns off margins through the page script, and loads the title and content. It shows
 * the title only when the title has text and hides the whole viewer when there is nothing to show.
 * Both variants run the same steps.
 */
package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import android.view.View
import org.valnoria.documentedit.widget.DocumentViewer
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.model.db.userdata.note.Note

class AidAnnotationViewerBinder(
    private val themeCss: String,
    private val settings: ContentDisplayOptionsSettings,
    private val note: Note,
    private val variant: Int,
) : (DocumentViewer) -> Unit {
    override fun invoke(viewer: DocumentViewer) {
        when (variant) {
            0 -> {
                viewer.apply {
                    setBaseThemeCssValue(themeCss)
                    executeJavascript("javascript:DocumentEditor.disableMargins();", null)
                    // The stored contentTextSizeType is converted with toContentTextSizeType, and
                    // its sizeCode is sent as the base font size.
                    setBaseFontSizeCssValue(this@AidAnnotationViewerBinder.settings.contentTextSizeType.toContentTextSizeType().sizeCode)
                    val title = note.title
                    val content = note.content
                    // Null fields are loaded as empty strings, so the viewer always receives two
                    // strings.
                    setTitleAndContent(title ?: "", content ?: "")
                    if (!title.isNullOrBlank()) {
                        showTitle()
                    } else {
                        executeJavascript("javascript:DocumentEditor.hideTitle();", null)
                    }
                    // The title check above uses blank, while this check uses empty. For example,
                    // a title of three spaces with null content hides the title but still leaves
                    // the viewer VISIBLE; only a null or empty title together with null or empty
                    // content gives GONE.
                    visibility = if (!title.isNullOrEmpty() || !content.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }

            else -> {
                viewer.apply {
                    setBaseThemeCssValue(themeCss)
                    executeJavascript("javascript:DocumentEditor.disableMargins();", null)
                    setBaseFontSizeCssValue(this@AidAnnotationViewerBinder.settings.contentTextSizeType.toContentTextSizeType().sizeCode)
                    val title = note.title
                    val content = note.content
                    setTitleAndContent(title ?: "", content ?: "")
                    if (!title.isNullOrBlank()) {
                        showTitle()
                    } else {
                        executeJavascript("javascript:DocumentEditor.hideTitle();", null)
                    }
                    visibility = if (!title.isNullOrEmpty() || !content.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
