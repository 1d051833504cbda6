package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the banner service; the developer settings store the constant name. baseUrl has
 * no trailing "/": the program appends paths that begin with "/", and Retrofit takes a host alone as its root. urlPath fills the {env} segment of the events path (BannerServiceResource).
 * Each constant's address is read from the system property "ldssa.server.banner.{CONSTANT}" when set.
 */
enum class BannerServerType(val baseUrl: String, val urlPath: String) {
    PROD(System.getProperty("ldssa.server.banner.PROD") ?: "https://banners.example", "prod"),
    STAGE(System.getProperty("ldssa.server.banner.STAGE") ?: "https://banners-stage.example", "stage");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): BannerServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
