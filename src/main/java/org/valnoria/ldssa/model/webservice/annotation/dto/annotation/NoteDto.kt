/*
 * Holds a note from the web service and turns it into a Note tied to an annotation, cleaning the
 * HTML content first.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import org.jsoup.Jsoup
import org.jsoup.safety.Cleaner
import org.valnoria.documentedit.widget.DocumentEditorHtmlUtil
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.note.Note

data class NoteDto(
    val title: String?,
    val content: String?,
) {
    /**
     * Null content stays null. Otherwise the text is parsed as a body fragment, and only tags on
     * the editor's safelist are kept.
     */
    fun toNote(annotation: Annotation): Note =
        Note(
            annotationId = annotation.id,
            title = title,
            content =
                content?.let {
                    // strip any html tags the editor does not support
                    val cleanDocument = Cleaner(DocumentEditorHtmlUtil.htmlTagsSafelist).clean(Jsoup.parseBodyFragment(it))
                    // The output settings are set before body().html(), so the serialized HTML
                    // follows the editor's format.
                    cleanDocument.outputSettings(DocumentEditorHtmlUtil.outputSettings)
                    cleanDocument.body().html()
                },
        )
}
