package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the content service; the developer settings store the constant name. baseUrl has
 * no trailing "/": the program appends paths that begin with "/", and Retrofit takes a host alone as its root.
 */
enum class ContentServerType(val baseUrl: String) {
    PROD("https://content-distribution.example"),
    STAGE("https://content-distribution-stage.example");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): ContentServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
