/*
 * Wraps a card item reference id and rejects blank strings at construction.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class ComeFollowMeCardItemRefId(val value: String) {
    init {
        require(value.isNotBlank()) { "ComeFollowMeCardItemRefId must not be empty" }
    }
}
