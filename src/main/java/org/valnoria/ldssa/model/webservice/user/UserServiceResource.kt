/*
 * Declares a Ktor type-safe resource: the ProfileImageInfo class addresses the
 * /profileImageInfoDefault path, with the serializable root object as its default parent.
 */
package org.valnoria.ldssa.model.webservice.user

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
object UserServiceResource {

    @Serializable
    @Resource("/profileImageInfoDefault")
    class ProfileImageInfo(
        val parent: UserServiceResource = UserServiceResource,
    )
}
