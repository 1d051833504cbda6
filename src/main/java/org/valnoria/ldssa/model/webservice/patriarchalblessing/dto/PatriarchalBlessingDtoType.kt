package org.valnoria.ldssa.model.webservice.patriarchalblessing.dto

/**
 * The form of a blessing the service sends; a name the app does not know reads as UNKNOWN.
 */
enum class PatriarchalBlessingDtoType {
    UNKNOWN,
    TEXT,
    PDF,
}
