/*
 * Blessing formats: PDF or TEXT, with UNKNOWN declared first.
 */
package org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing

enum class PatriarchalBlessingType {
    UNKNOWN,
    PDF,
    TEXT,
}
