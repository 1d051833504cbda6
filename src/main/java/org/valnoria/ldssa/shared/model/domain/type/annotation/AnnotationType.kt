/*
 * Annotation kinds: BOOKMARK, HIGHLIGHT and COMMENT, beside INVALID and DELETED.
 */
package org.valnoria.ldssa.shared.model.domain.type.annotation

enum class AnnotationType {
    INVALID,
    BOOKMARK,
    HIGHLIGHT,
    COMMENT,
    DELETED,
}
