/*
 * Holds one annotation as a web view shows it: its id, plus an optional document, locale,
 * paragraph and highlight, and flags for bookmark, note, links, tags and folders.
 * kotlinx.serialization reads and writes it, using custom serializers for the id and locale types,
 * and stores annotationId under the key "id". Every field except the id has a default, so input
 * that leaves out those keys still decodes.
 */
package org.valnoria.ldssa.shared.model.domain.annotation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationIdSerializer
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.LocaleIso3Serializer
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidSerializer
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdSerializer

/**
 * displayType defaults to NOTE whether or not hasNote is set, so input with only an id decodes as
 * a note-style margin indicator with hasNote false.
 */
@Serializable
data class WebViewAnnotation(
    @SerialName("id")
    @Serializable(with = AnnotationIdSerializer::class)
    val annotationId: AnnotationId,

    @Serializable(with = SubitemIdSerializer::class)
    val docId: SubitemId? = null,

    @Serializable(with = LocaleIso3Serializer::class)
    val locale: LocaleIso3? = null,

    @Serializable(with = ParagraphAidSerializer::class)
    val paragraphAid: ParagraphAid? = null,

    val highlight: WebViewAnnotationHighlight? = null,

    val isBookmark: Boolean = false,

    val displayType: MarginIndicatorDisplayType = MarginIndicatorDisplayType.NOTE,

    val hasNote: Boolean = false,

    val hasLinks: Boolean = false,

    val hasTags: Boolean = false,

    val hasFolders: Boolean = false,
)
