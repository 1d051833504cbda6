/*
 * Pairs a custom collection id with an integer position.
 */
package org.valnoria.ldssa.shared.model.domain

data class CustomCollectionPosition(
    val customCollectionId: CustomCollectionId,
    val position: Int,
)
