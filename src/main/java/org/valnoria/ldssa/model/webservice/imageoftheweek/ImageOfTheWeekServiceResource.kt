/*
 * Ktor type-safe resource tree in which ImagesOfTheWeek resolves to the /ImagesOfTheWeek path
 * under the root object.
 */
package org.valnoria.ldssa.model.webservice.imageoftheweek

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
object ImageOfTheWeekServiceResource {
    @Serializable
    @Resource("/ImagesOfTheWeek")
    class ImagesOfTheWeek(
        val parent: ImageOfTheWeekServiceResource = ImageOfTheWeekServiceResource,
    )
}
