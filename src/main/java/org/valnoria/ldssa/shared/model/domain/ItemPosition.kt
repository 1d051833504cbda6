/*
 * Pairs a plain string id with an integer position; neither value is validated.
 */
package org.valnoria.ldssa.shared.model.domain

data class ItemPosition(
    val id: String,
    val position: Int,
)
