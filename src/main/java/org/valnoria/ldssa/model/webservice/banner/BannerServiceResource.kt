/*
 * Defines the Ktor type-safe resource for the banner events file, with env filling the leading
 * path segment.
 */
package org.valnoria.ldssa.model.webservice.banner

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
object BannerServiceResource {
    @Serializable
    @Resource("/{env}/events/v5/upcomingEvents.json")
    class Banners(val parent: BannerServiceResource = BannerServiceResource, val env: String = "")
}
