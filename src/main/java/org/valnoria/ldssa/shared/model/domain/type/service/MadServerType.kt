package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the media delivery service; the developer settings store the constant name. baseUrl ends
 * in "/", as Retrofit needs.
 */
enum class MadServerType(val baseUrl: String) {
    PROD("https://media-delivery.example/"),
    STAGE("https://media-delivery-stage.example/");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): MadServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
