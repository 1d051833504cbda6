/*
 * Holds a title with an optional number, and compares and hashes both. A null number adds 0 to the
 * hash, so such a pair hashes to 31 times the title's hash.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

class SubitemTitleAndNumber(
    val title: String,
    val number: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubitemTitleAndNumber) return false

        if (title != other.title) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubitemTitleAndNumber(title=$title, number=$number)"
    }
}
