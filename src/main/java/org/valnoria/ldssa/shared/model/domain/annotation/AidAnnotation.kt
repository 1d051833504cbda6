/*
 * Pairs a stored annotation with display data. Only the annotation is fixed. Every other property
 * defaults to null and is mutable, so it can be filled in after construction.
 */
package org.valnoria.ldssa.shared.model.domain.annotation

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.webview.WebViewHighlightDto

data class AidAnnotation(
    val annotation: Annotation,
    val lastModified: Instant? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var contentHtml: String? = null,
    var missingLanguageName: String? = null,
    var noContentTitle: String? = null,
    var paragraphAidToHtmlStringMap: LinkedHashMap<ParagraphAid, String>? = null,
    var paragraphAidToAnnotationHighlightsMap: Map<ParagraphAid, AnnotationHighlight>? = null,
    var webViewHighlight: WebViewHighlightDto? = null,
)
