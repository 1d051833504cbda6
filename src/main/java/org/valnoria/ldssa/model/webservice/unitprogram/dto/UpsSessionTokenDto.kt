/*
 * Serializable holder for a single firebaseToken string, which has no default value.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpsSessionTokenDto(
    val firebaseToken: String,
)
