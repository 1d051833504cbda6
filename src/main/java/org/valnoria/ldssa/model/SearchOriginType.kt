/*
 * Lists the kinds of origin a GLContentContext search can record.
 */
package org.valnoria.ldssa.model

enum class SearchOriginType {
    DEFAULT,
    NOTES,
    SPEAKERS,
    TOPICS,
    CONTENT_TOPICS
}
