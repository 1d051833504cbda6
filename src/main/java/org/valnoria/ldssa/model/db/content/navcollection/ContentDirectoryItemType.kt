/*
 * Kinds of directory entry; stored by name, with UNKNOWN used for unmatched text.
 */
package org.valnoria.ldssa.model.db.content.navcollection

enum class ContentDirectoryItemType {
    UNKNOWN,
    COLLECTION,
    ITEM,
}
