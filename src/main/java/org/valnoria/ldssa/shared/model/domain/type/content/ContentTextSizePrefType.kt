/*
 * Stored text sizes XS to XXXL; toContentTextSizeType maps them by name.
 */
package org.valnoria.ldssa.shared.model.domain.type.content

enum class ContentTextSizePrefType {
    XS,
    S,
    M,
    L,
    XL,
    XXL,
    XXXL,
}
