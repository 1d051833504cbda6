/*
 * Pairs a Uri with a display name, and defines equality, hashing and toString over both fields, so
 * items with equal names and Uris compare and hash alike.
 */
package org.valnoria.mobile.about.data

import android.net.Uri

class AttachmentItem(val uri: Uri, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentItem) return false
        if (name != other.name) return false
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + uri.hashCode()
    }

    override fun toString(): String {
        return "AttachmentItem(name=$name, uri=$uri)"
    }
}
