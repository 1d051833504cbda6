package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the annotation service; the developer settings store the constant name. baseUrl has
 * no trailing "/": the program appends paths that begin with "/", and Retrofit takes a host alone as its root.
 * Each constant's address is read from the system property "ldssa.server.annotation.{CONSTANT}" when set.
 */
enum class AnnotationServerType(val baseUrl: String) {
    PROD(System.getProperty("ldssa.server.annotation.PROD") ?: "https://annotations.example"),
    STAGE(System.getProperty("ldssa.server.annotation.STAGE") ?: "https://annotations-stage.example");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): AnnotationServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
