package io.ktor.http

import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType

/**
 * The address of the content server (the program's function, placed under this library name):
 * the remote config's content base url for PROD, the server's own address otherwise. It has no
 * trailing "/", as callers append paths that start with one.
 */
fun ContentServerType.getRemoteConfigFullUrl(remoteConfig: RemoteConfig): String =
    when (this) {
        ContentServerType.PROD -> remoteConfig.contentBaseUrl
        else -> baseUrl
    }.trimEnd('/')
