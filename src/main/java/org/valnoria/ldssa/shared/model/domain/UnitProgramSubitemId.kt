/*
 * Non-blank string identifier that, unlike the sibling wrappers, has no custom serializer or
 * DataValueStringClass.
 */
package org.valnoria.ldssa.shared.model.domain

public data class UnitProgramSubitemId (
    val value: String,
) {
    init {
        require(value.isNotBlank()) { "UnitProgramSubitemId must not be empty" }
    }
}
