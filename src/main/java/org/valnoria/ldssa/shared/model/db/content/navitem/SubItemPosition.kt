/*
 * Pairs a subitem id with an integer position, and compares, hashes and prints instances by both
 * fields rather than by identity.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

import org.valnoria.ldssa.shared.model.domain.SubitemId

class SubItemPosition(
    val subitemId: SubitemId,
    val position: Int
) {
    override fun equals(other: Any?) = if (this === other) true
    else if (other !is SubItemPosition) false
    else if (subitemId != other.subitemId) false
    else position == other.position

    override fun hashCode(): Int {
        var result = subitemId.hashCode()
        // Folds the two field hashes with the 31 multiplier, so instances that are equal always
        // share a hash code.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubItemPosition(subitemId=$subitemId, position=$position)"
    }
}
