package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Search back ends; the developer settings store the constant name. serverAddress has no trailing "/",
 * as the other server types' addresses; Retrofit takes a host alone as its root.
 * Each constant's address is read from the system property "ldssa.server.search.{CONSTANT}" when set.
 */
enum class SearchServerType(val serverAddress: String) {
    AWS_ELASTICSEARCH_SERVER_PROD(System.getProperty("ldssa.server.search.AWS_ELASTICSEARCH_SERVER_PROD") ?: "https://search.example"),
    ONLINE_NO_AUTH(System.getProperty("ldssa.server.search.ONLINE_NO_AUTH") ?: "https://search-prototype.example");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives AWS_ELASTICSEARCH_SERVER_PROD. */
        fun fromStorage(value: Any?): SearchServerType =
            entries.firstOrNull { it.name == value } ?: AWS_ELASTICSEARCH_SERVER_PROD
    }
}
