package org.valnoria.ldssa.shared.model.db.types

/**
 * How a conference subdirectory groups its talks. Stored by name.
 */
enum class ConferenceSubdirectoryType {
    SPEAKER,
    TOPIC,
}
