/*
 * Pairs a subitem id with a title and gives the pair value semantics: two AutoItems are equal when
 * both fields match, and the hash folds the id's value and then the title with the usual 31
 * multiplier.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

import org.valnoria.ldssa.shared.model.domain.SubitemId

class AutoItem(
    val subitemId: SubitemId,
    val title: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoItem) return false

        if (subitemId != other.subitemId) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subitemId.value.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoItem(subitemId=$subitemId, title=$title)"
    }
}
