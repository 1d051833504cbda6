/*
 * Serializable catalog version number, defaulting to zero when the field is absent.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoCatalogVersion(
    val catalogVersion: Long = 0
)
