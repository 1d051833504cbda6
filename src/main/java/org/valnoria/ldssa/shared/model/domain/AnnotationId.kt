/*
 * Wraps a string identifier that also implements AnnotationServiceSyncId, so it is accepted
 * wherever that type is expected.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable

import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = AnnotationIdSerializer::class)
data class AnnotationId(override val value: String) :
    DataValueStringClass,
    AnnotationServiceSyncId {
    init {
        // Blank strings throw IllegalArgumentException during construction.
        require(value.isNotBlank()) { "AnnotationId must not be empty" }
    }
}
