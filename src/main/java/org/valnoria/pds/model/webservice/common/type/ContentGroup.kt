/*
 * Content categories; PdsContentService sends the chosen constant's name as the upload's group
 * part.
 */
package org.valnoria.pds.model.webservice.common.type

enum class ContentGroup {
    TEXT,
    HTML,
    JSON,
    XML,
    DOCUMENT,
    IMAGE,
    AUDIO,
    VIDEO,
    FILE,
    LINK,
    UNKNOWN,
}
