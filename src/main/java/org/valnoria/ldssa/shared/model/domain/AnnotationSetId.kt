/*
 * Wraps a string identifier that also implements AnnotationServiceSyncId, so it is accepted
 * wherever that type is expected.
 */
package org.valnoria.ldssa.shared.model.domain

import kotlinx.serialization.Serializable

import org.valdaza.mobile.commons.serializer.DataValueStringClass

@Serializable(with = AnnotationSetIdSerializer::class)
data class AnnotationSetId(override val value: String) :
    AnnotationServiceSyncId,
    DataValueStringClass {
    init {
        // Blank strings throw IllegalArgumentException during construction.
        require(value.isNotBlank()) { "AnnotationSetId must not be empty" }
    }
}
