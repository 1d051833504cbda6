/*
 * Wraps an id string that must not be blank and has no serializer annotation.
 */
package org.valnoria.ldssa.shared.model.domain

data class RoleCatalogId(val value: String) {
    init {
        require(value.isNotBlank()) { "RoleCatalogId must not be empty" }
    }
}
