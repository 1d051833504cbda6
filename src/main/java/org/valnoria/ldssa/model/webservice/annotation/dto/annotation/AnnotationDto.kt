/*
 * Serializable wire form of one annotation, holding its ids, locale, content version, type,
 * status, times and any attached highlights, bookmark, note and refs. toAnnotation maps only the
 * scalar fields into the database Annotation entity and supplies defaults for missing values.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.AnnotationType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationSetId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

@Serializable
data class AnnotationDto(
    val annotationId: AnnotationId?,
    val personId: String = "0",
    val docId: SubitemId?,
    val locale: LocaleIso3?,
    val contentVersion: Int?,
    val setId: AnnotationSetId?,
    val type: AnnotationType?,
    val highlights: List<HighlightDto>?,
    val bookmark: BookmarkDto?,
    val note: NoteDto?,
    val refs: List<RefDto>?,
    val source: String?,
    val device: String?,
    val status: AnnotationStatusType?,
    val timestamp: OffsetDateTime?,
    val created: OffsetDateTime?,
) {
    /**
     * Missing values get defaults: the id becomes a random UUID string, contentVersion becomes 0,
     * status becomes ACTIVE, and created and timestamp become the current time, each read
     * separately. Type, personId and the attached parts are not passed to this constructor.
     */
    fun toAnnotation(): Annotation = Annotation(
        id = annotationId ?: AnnotationId(UUID.randomUUID().toString()),
        setId = setId,
        contentVersion = contentVersion ?: 0,
        device = device,
        source = source,
        docId = docId,
        locale = locale,
        created = created ?: OffsetDateTime.now(),
        timestamp = timestamp ?: OffsetDateTime.now(),
        status = status ?: AnnotationStatusType.ACTIVE,
    )

    companion object {
        private const val SOURCE_MAX_LENGTH = 100
    }
}
