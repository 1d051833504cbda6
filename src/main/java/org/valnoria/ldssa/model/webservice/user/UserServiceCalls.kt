package org.valnoria.ldssa.model.webservice.user

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.webservice.user.dto.UserImageInfoDto
import org.valnoria.mobile.ext.executeSafely

/*
 * The calls of the user service (UserServiceResource).
 */

/** The status and creation date of the signed-in user's profile image. */
suspend fun UserService.fetchImageInfo(): ApiResponse<UserImageInfoDto> =
    httpClient.executeSafely(
        requestBlock = { get(UserServiceResource.ProfileImageInfo()) },
    ) { response -> response.body() }
