package org.valnoria.ldssa.shared.model.domain.type.dev

/**
 * Prototype features the developer settings can turn on; NONE runs none of them.
 */
enum class PrototypeType {
    NONE,
    PROTOTYPE_A;

    companion object {
        /** The stored name as a prototype; a missing or unknown name gives NONE. */
        fun fromStorage(value: Any?): PrototypeType = entries.firstOrNull { it.name == value } ?: NONE
    }
}
