package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the banner service; the developer settings store the constant name. baseUrl ends
 * in "/", as Retrofit needs.
 */
enum class BannerServerType(val baseUrl: String) {
    PROD("https://banners.example/"),
    STAGE("https://banners-stage.example/");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): BannerServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
