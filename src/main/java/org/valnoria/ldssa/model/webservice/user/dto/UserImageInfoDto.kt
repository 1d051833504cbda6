/*
 * Serializable image info that carries a status and a Long creation date.
 */
package org.valnoria.ldssa.model.webservice.user.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.type.user.UserImageStatusType

@Serializable
data class UserImageInfoDto(
    @Serializable(with = UserImageStatusTypeSerializer::class)
    val status: UserImageStatusType,
    val createdDate: Long,
)
