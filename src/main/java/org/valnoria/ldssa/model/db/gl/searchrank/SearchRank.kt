/*
 * Gives SearchRank value semantics without fields: every instance equals every other, and all
 * share one class-based hash code.
 */
package org.valnoria.ldssa.model.db.gl.searchrank

class SearchRank {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchRank) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    // Returns null instead of a description
    override fun toString(): String {
        return nullString()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> nullString(): T = null as T
}
