package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the annotation service; the developer settings store the constant name. baseUrl ends
 * in "/", as Retrofit needs.
 */
enum class AnnotationServerType(val baseUrl: String) {
    PROD("https://annotations.example/"),
    STAGE("https://annotations-stage.example/");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): AnnotationServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
