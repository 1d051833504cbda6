/*
 * Defines five fixed sidebar source constants, with UNKNOWN first, at ordinal zero.
 */
package org.valnoria.ldssa.model.db.types;

public enum SideBarSourceType {
    UNKNOWN,
    RELATED_CONTENT,
    RELATED_CONTENT_ITEM,
    ANNOTATION,
    URI
}
