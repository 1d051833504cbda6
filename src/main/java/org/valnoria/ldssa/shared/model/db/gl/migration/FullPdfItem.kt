/*
 * Holds an item id and locale pair with hand-written value equality, hashing and a readable string
 * form. Two instances can then be compared, used as keys and logged.
 */
package org.valnoria.ldssa.shared.model.db.gl.migration

class FullPdfItem(
    val itemId: String,
    val locale: String,
) {
    /**
     * The constructor does not set this, so it is always the empty string. Two items with the same
     * itemId and locale therefore compare equal.
     */
    val subitemId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullPdfItem) return false
        if (itemId != other.itemId) return false
        if (locale != other.locale) return false
        if (subitemId != other.subitemId) return false
        return true
    }

    /**
     * Combines the three fields in the same order equals checks them, so equal items always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + subitemId.hashCode()
        return result
    }

    override fun toString(): String =
        "FullPdfItem(itemId=$itemId, locale=$locale, subitemId=$subitemId)"
}
