/*
 * Wraps a single ShareKey for kotlinx serialization, encoding the key through ShareKeySerializer
 * rather than a generated serializer.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.ShareKeySerializer

@Serializable
data class SharedKeyDto(
    @Serializable(with = ShareKeySerializer::class)
    val key: ShareKey
)
