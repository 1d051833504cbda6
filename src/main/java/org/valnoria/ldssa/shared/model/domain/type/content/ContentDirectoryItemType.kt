/*
 * Content directory entry kinds: COLLECTION or ITEM, with UNKNOWN first.
 */
package org.valnoria.ldssa.shared.model.domain.type.content

enum class ContentDirectoryItemType {
    UNKNOWN,
    COLLECTION,
    ITEM,
}
