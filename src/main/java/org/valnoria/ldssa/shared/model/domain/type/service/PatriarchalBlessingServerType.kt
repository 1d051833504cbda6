package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the patriarchal blessing service; the developer settings store the constant name. baseUrl has
 * no trailing "/": the program appends paths that begin with "/", and Retrofit takes a host alone as its root.
 * Each constant's address is read from the system property "ldssa.server.patriarchalBlessing.{CONSTANT}" when set.
 */
enum class PatriarchalBlessingServerType(val baseUrl: String) {
    PROD(System.getProperty("ldssa.server.patriarchalBlessing.PROD") ?: "https://patriarchal-blessings.example"),
    STAGE(System.getProperty("ldssa.server.patriarchalBlessing.STAGE") ?: "https://patriarchal-blessings-stage.example");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): PatriarchalBlessingServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
