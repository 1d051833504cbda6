/*
 * Defines Ktor type-safe resource routes for the blessing endpoints. Each nested class names one
 * path and points to the shared object through its parent property. The client builds the request
 * URL from whichever class it is given.
 */
package org.valnoria.ldssa.model.webservice.patriarchalblessing

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingIdSerializer

@Serializable
object PatriarchalBlessingServiceResource {
    /**
     * Read with GET, optionally with an If-None-Match header.
     */
    @Serializable
    @Resource("/blessings")
    class Blessings(
        val parent: PatriarchalBlessingServiceResource = PatriarchalBlessingServiceResource,
    )

    /**
     * The id fills the path segment, encoded by the serializer named on the property.
     */
    @Serializable
    @Resource("/blessings/{patriarchalBlessingId}/updated")
    class BlessingText(
        val parent: PatriarchalBlessingServiceResource = PatriarchalBlessingServiceResource,
        @Serializable(with = PatriarchalBlessingIdSerializer::class) val patriarchalBlessingId: PatriarchalBlessingId,
    )

    /**
     * Used with POST by request().
     */
    @Serializable
    @Resource("/request/add")
    class BlessingRequest(
        val parent: PatriarchalBlessingServiceResource = PatriarchalBlessingServiceResource,
    )

    /**
     * Read with GET, optionally with an If-None-Match header.
     */
    @Serializable
    @Resource("/request/status")
    class BlessingStatus(
        val parent: PatriarchalBlessingServiceResource = PatriarchalBlessingServiceResource,
    )
}
