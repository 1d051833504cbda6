package org.valnoria.ldssa.ux.customcollection.items

import org.valnoria.ldssa.shared.model.domain.CustomCollectionId

object CustomCollectionDirectoryRoute {
    val routeDefinition = "customCollectionDirectory/{customCollectionId}"
    /**
     * Must yield the same path as routeDefinition, with the id value in place of the placeholder.
     */
    fun createRoute(customCollectionId: CustomCollectionId): String =
        "customCollectionDirectory/${customCollectionId.value}"
}
