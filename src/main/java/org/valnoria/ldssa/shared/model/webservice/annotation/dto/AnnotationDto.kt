/*
 * Describes one annotation as exchanged with a web service: identifiers, locale, content version,
 * set, kind, optional highlight, bookmark, note and reference payloads, status and two timestamps.
 * Every property has a default, so decoding accepts input that leaves any of them out.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.AnnotationType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationIdSerializer
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetIdSerializer
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.LocaleIso3Serializer
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdSerializer

/**
 * Absent input fields take the defaults below: null for everything except personId, which becomes
 * the string "0". The id, locale and Instant fields go through the named custom serializers, with
 * the two Instants written as ISO 8601 text. Unless the format is set to encode defaults, fields
 * still equal to their defaults are left out of the output.
 */
@Serializable
data class AnnotationDto(
    @Serializable(with = AnnotationIdSerializer::class)
    val annotationId: AnnotationId? = null,
    val personId: String = "0",
    @Serializable(with = SubitemIdSerializer::class)
    val docId: SubitemId? = null,
    @Serializable(with = LocaleIso3Serializer::class)
    val locale: LocaleIso3? = null,
    val contentVersion: Int? = null,
    @Serializable(with = AnnotationSetIdSerializer::class)
    val setId: AnnotationSetId? = null,
    val type: AnnotationType? = null,
    val highlights: List<HighlightDto>? = null,
    val bookmark: BookmarkDto? = null,
    val note: NoteDto? = null,
    val refs: List<RefDto>? = null,
    val source: String? = null,
    val device: String? = null,
    val status: AnnotationStatusType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant? = null
)
