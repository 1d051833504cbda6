package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the media delivery service; the developer settings store the constant name. baseUrl has
 * no trailing "/": the program appends paths that begin with "/", and Retrofit takes a host alone as its root.
 * Each constant's address is read from the system property "ldssa.server.mad.{CONSTANT}" when set.
 */
enum class MadServerType(val baseUrl: String) {
    PROD(System.getProperty("ldssa.server.mad.PROD") ?: "https://media-delivery.example"),
    STAGE(System.getProperty("ldssa.server.mad.STAGE") ?: "https://media-delivery-stage.example");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): MadServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
