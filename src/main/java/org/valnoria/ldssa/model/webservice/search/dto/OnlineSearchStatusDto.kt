/*
 * Serializable status payload whose maintenance flag defaults to false when the field is absent.
 */
package org.valnoria.ldssa.model.webservice.search.dto

import kotlinx.serialization.Serializable

@Serializable
data class OnlineSearchStatusDto(
    val inMaintenanceMode: Boolean = false,
)
