package org.valnoria.ldssa.shared.model.domain.type.service

/**
 * Server environments of the unit program service; the developer settings store the constant name. baseUrl has
 * no trailing "/": the program appends paths that begin with "/", and Retrofit takes a host alone as its root. firestoreBasePath is the environment's collection path in Firestore, above unitData.
 * Each constant's address is read from the system property "ldssa.server.unitProgram.{CONSTANT}" when set.
 */
enum class UnitProgramServerType(val baseUrl: String, val firestoreBasePath: String) {
    PROD(System.getProperty("ldssa.server.unitProgram.PROD") ?: "https://unit-programs.example", "UPS/prod"),
    STAGE(System.getProperty("ldssa.server.unitProgram.STAGE") ?: "https://unit-programs-stage.example", "UPS/stage");

    companion object {
        /** The stored name as a server type; a missing or unknown name gives PROD. */
        fun fromStorage(value: Any?): UnitProgramServerType = entries.firstOrNull { it.name == value } ?: PROD
    }
}
