package org.valnoria.pds.glided

/**
 * As a data class, two instances with the same contentId are equal.
 */
data class PdsImage(private val contentId: String) {

    val url: String
        get() = remoteUrl

    // "https://pds" is swapped for the real content service url by PdsInterceptor
    private val remoteUrl: String
        get() = "https://pds/client/content/$contentId/file"

}
