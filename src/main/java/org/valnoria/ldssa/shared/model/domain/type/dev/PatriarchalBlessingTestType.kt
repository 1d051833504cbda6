package org.valnoria.ldssa.shared.model.domain.type.dev

/**
 * Test data the developer settings can put in place of the member's patriarchal blessing.
 * DISABLED shows the real blessing; the developer settings store the constant name.
 */
enum class PatriarchalBlessingTestType {
    DISABLED,
    MY_BLESSING,
    MY_BLESSING_DEV,
    NO_BLESSING,
    TEXT_SINGLE_BLESSING,
    TEXT_MULTIPLE_BLESSINGS,
    TEXT_MULTIPLE_MIXED_BLESSINGS,
    PDF_SINGLE_BLESSING,
    PDF_MULTIPLE_BLESSING;

    companion object {
        /** The stored name as a test type; a missing or unknown name gives MY_BLESSING. */
        fun fromStorage(value: Any?): PatriarchalBlessingTestType = entries.firstOrNull { it.name == value } ?: MY_BLESSING
    }
}
