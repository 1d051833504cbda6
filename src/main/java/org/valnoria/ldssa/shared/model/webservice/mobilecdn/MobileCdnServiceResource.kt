/*
 * Declares the two JSON slug-list paths as Ktor type-safe resources, which the Resources plugin
 * turns into request URLs for the client's get calls.
 */
package org.valnoria.ldssa.shared.model.webservice.mobilecdn

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
object MobileCdnServiceResource {
    @Serializable
    @Resource("/music/music-publication-slugs.json")
    class PublicationSlugs(val parent: MobileCdnServiceResource = MobileCdnServiceResource)

    @Serializable
    @Resource("/music/music-song-slugs.json")
    class SongsSlugs(val parent: MobileCdnServiceResource = MobileCdnServiceResource)
}
