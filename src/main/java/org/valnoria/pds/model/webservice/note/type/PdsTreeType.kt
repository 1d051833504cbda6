package org.valnoria.pds.model.webservice.note.type

/**
 * Chooses which kind of tree is created, entity or circle.
 */
enum class PdsTreeType {
    /** Creates an Entity Tree */
    ENTITY,
    /** Creates a Circle Tree */
    CIRCLE
}
