/*
 * Holds one subitem's record: its id, uri, position, title, version and content type. equals,
 * hashCode and toString are written by hand over all six properties, so a changed version or uri
 * makes an otherwise identical subitem unequal.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.domain.SubitemId

class Subitem(
    val id: SubitemId,
    val uri: String,
    val position: Int,
    val title: String,
    val version: Int,
    val type: SubitemContentType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subitem) return false

        if (id != other.id) return false
        if (uri != other.uri) return false
        if (position != other.position) return false
        if (title != other.title) return false
        if (version != other.version) return false
        if (type != other.type) return false

        return true
    }

    /**
     * position and version enter as raw ints; a version one higher, with everything else equal,
     * raises the hash by exactly 31, because one more step follows.
     */
    override fun hashCode(): Int {
        var result = id.value.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + position
        result = 31 * result + title.hashCode()
        result = 31 * result + version
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Subitem(id=$id, uri=$uri, position=$position, title=$title, version=$version, type=$type)"
    }
}
