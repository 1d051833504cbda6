/*
 * Wraps a screen id string that must not be blank and has no serializer annotation.
 */
package org.valnoria.ldssa.shared.model.domain

data class ScreenId(val value: String) {
    init {
        require(value.isNotBlank()) { "ScreenId must not be empty" }
    }
}
