/*
 * Pairs an annotation with an optional modification time and with display text, HTML and annotated
 * strings that can be filled in later.
 */
package org.valnoria.ldssa.util

import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import java.time.OffsetDateTime

data class AidAnnotation(
    val annotation: Annotation,
    val lastModified: OffsetDateTime? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var contentHtml: String? = null,
    var aidAnnotatedStringsList: List<AidAnnotatedString>? = null
)
