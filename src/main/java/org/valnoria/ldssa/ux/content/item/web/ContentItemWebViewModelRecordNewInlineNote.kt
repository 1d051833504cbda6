/*
 * Creates an inline note for a paragraph. It builds a new annotation for the current subitem, adds
 * one highlight with a clear color and style on that paragraph, saves it under the model's locale,
 * and then opens the note screen for it.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HighlightStyleType
import org.valnoria.ldssa.ux.annotations.note.NoteRoute

internal suspend fun recordNewInlineNote(paragraphAid: String, model: ContentItemWebViewModel) {
    val annotation = Annotation(
        subitemId = model.subitemId,
    )

    // The highlight points back to its owner through annotation.id, so it is tied to this
    // annotation before anything is saved.
    val highlight = Highlight(
        annotationId = annotation.id,
        paragraphAid = paragraphAid,
        colorName = HighlightColorType.CLEAR.htmlName,
        highlightStyle = HighlightStyleType.CLEAR.annotationStyle.stringValue,
    )

    annotation.highlights.add(highlight)

    model.annotationRepository.saveAnnotation(model.locale, annotation)

    // Navigation happens only if annotation.locale is set at this point. If it is null, the note
    // is saved but no note screen opens.
    if (annotation.locale != null) {
        model.navigate(NoteRoute.createRoute(annotation.id), popCurrent = false)
    }
}
