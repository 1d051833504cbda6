/*
 * Records that a banner was notified, pairing its id with the instant the object was built; equals
 * and hashCode both compare these two fields.
 */
package org.valnoria.ldssa.shared.model.db.gl.bannernotified

import kotlin.time.Clock
import kotlin.time.Instant

import org.valnoria.ldssa.shared.model.domain.BannerId

class BannerNotified(
    val bannerId: BannerId
) {
    /**
     * This is read from the system clock at construction, so two objects for one banner built at
     * different instants compare unequal.
     */
    val created: Instant = Clock.System.now()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerNotified) return false
        if (bannerId != other.bannerId) return false
        if (created != other.created) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bannerId.value.hashCode()
        result = 31 * result + created.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerNotified(bannerId=$bannerId, created=$created)"
    }
}
