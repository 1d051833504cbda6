package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the patriarchal blessing service; the developer settings store the constant name. baseUrl ends
 * in "/", as Retrofit needs.
 */
enum class PatriarchalBlessingServerType(val baseUrl: String) {
    PROD("https://patriarchal-blessings.example/"),
    STAGE("https://patriarchal-blessings-stage.example/");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): PatriarchalBlessingServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
