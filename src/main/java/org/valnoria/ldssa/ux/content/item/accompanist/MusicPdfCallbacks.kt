/*
 * Acts as one callback whose behaviour is fixed by classId. Id 0 builds a PdfPageView from a
 * Context, and id 23 checks for an Annotation and returns an empty list. Every other id only casts
 * its argument to an expected type and returns Unit. An argument of the wrong type throws
 * ClassCastException, and ids above 28 fall through to the TagId case.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import android.content.Context
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.pdf.PdfPageView

class MusicPdfCallbacks(private val classId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Several ids share a type: 1, 3, 5 and 8 all expect AnnotationId, so only the id tells
        // these cases apart.
        return when (classId) {
            // The value must be a Context, and the view is created with true as its second
            // argument.
            0 -> PdfPageView(value as Context, true)
            // The cast is the whole effect, and a null value fails it too, since every target type
            // is non-null.
            1 -> { value as AnnotationId; Unit }
            2 -> { value as Link; Unit }
            3 -> { value as AnnotationId; Unit }
            4 -> { value as TagId; Unit }
            5 -> { value as AnnotationId; Unit }
            6 -> { value as FolderId; Unit }
            7 -> { value as RelatedContent.AssociatedVideo; Unit }
            8 -> { value as AnnotationId; Unit }
            9 -> { value as AnnotationId; Unit }
            10 -> { value as Link; Unit }
            11 -> { value as AnnotationId; Unit }
            12 -> { value as TagId; Unit }
            13 -> { value as RelatedContentItem; Unit }
            14 -> { value as AnnotationId; Unit }
            15 -> { value as FolderId; Unit }
            16 -> { value as AnnotationId; Unit }
            17 -> { value as RelatedContent.AssociatedText; Unit }
            18 -> { value as SubitemId; Unit }
            19 -> { value as RelatedContent.AssociatedText; Unit }
            20 -> { value as RelatedContent.AssociatedVideo; Unit }
            21 -> { value as RelatedContent.AssociatedImage; Unit }
            22 -> { value as RelatedContent.AssociatedText; Unit }
            23 -> { value as Annotation; emptyList<Any>() }
            24 -> { value as AnnotationId; Unit }
            25 -> { value as AnnotationId; Unit }
            26 -> { value as AnnotationId; Unit }
            27 -> { value as Link; Unit }
            28 -> { value as AnnotationId; Unit }
            else -> { value as TagId; Unit }
        }
    }
}
