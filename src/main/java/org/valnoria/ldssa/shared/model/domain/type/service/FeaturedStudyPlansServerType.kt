package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the featured study plans service; the developer settings store the constant name. baseUrl has
 * no trailing "/": the program appends paths that begin with "/", and Retrofit takes a host alone as its root.
 * Each constant's address is read from the system property "ldssa.server.featuredStudyPlans.{CONSTANT}" when set.
 */
enum class FeaturedStudyPlansServerType(val baseUrl: String, val envPath: String) {
    PROD(System.getProperty("ldssa.server.featuredStudyPlans.PROD") ?: "https://mobile.example", "prod"),
    STAGE(System.getProperty("ldssa.server.featuredStudyPlans.STAGE") ?: "https://mobile.example", "stage");

    /** The environment segment of the study plan paths on the server. */
    fun getEnv(): String = envPath

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): FeaturedStudyPlansServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
