/*
 * Pairs an annotation, which may be missing, with optional highlight text so both can be displayed
 * together.
 */
package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

data class AnnotationAndHighlightText(val annotation: Annotation?, val highlightText: String?)
