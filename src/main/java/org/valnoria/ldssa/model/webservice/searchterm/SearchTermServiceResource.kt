/*
 * Ktor type-safe routes for the search-term service: Languages maps to "/langs", and Terms maps to
 * "/terms" with lang carried outside the path.
 */
package org.valnoria.ldssa.model.webservice.searchterm

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Suppress("ClassName")
@Serializable
object SearchTermServiceResource {

    @Resource("/langs")
    @Serializable
    class Languages(val parent: SearchTermServiceResource = SearchTermServiceResource)

    /**
     * The lang property is not in the path template, so Ktor sends it as a query parameter.
     */
    @Resource("/terms")
    @Serializable
    class Terms(val parent: SearchTermServiceResource = SearchTermServiceResource, val lang: String = "")
}
