package org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing

enum class PatriarchalBlessingStatusType {
    UNKNOWN,
    PENDING,
    FULFILLED,
    NOT_FOUND,
    NO_REQUEST;

    companion object {
        /** The stored name as a status; a missing or unknown name gives UNKNOWN. */
        fun fromStorage(value: Any?): PatriarchalBlessingStatusType = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
