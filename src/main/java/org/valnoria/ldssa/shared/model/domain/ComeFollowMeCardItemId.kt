/*
 * Wraps a card item id string and rejects blank values at construction.
 */
package org.valnoria.ldssa.shared.model.domain

@JvmInline
value class ComeFollowMeCardItemId(val value: String) {
    init {
        require(value.isNotBlank()) { "ComeFollowMeCardItemId must not be empty" }
    }
}
