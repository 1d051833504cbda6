/*
 * Holds a chosen annotation, its selected text and a Long update value.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation

data class SelectedAnnotationData(
    val annotation: Annotation,
    val selectedText: String,
    val update: Long,
)
