package org.valnoria.pds.model.webservice.content.type

/**
 * UNKNOWN is the fallback when a status matches none of the other constants.
 */
enum class PdsContentStatus {
    /**
     * Content is available, valid, and has registered metatags
     */
    CONTENT_VALID,
    /**
     * Content is not found in S3
     */
    CONTENT_UNAVAILABLE,

    /**
     * Content is found in S3 but is not found in the PDS database
     */
    CONTENT_ORPHANED,
    /**
     * Content was not found in the list
     */
    CONTENT_NOT_FOUND,
    /**
     * Content was actually found, but the content list that was returned is incomplete
     * and does not include all of the requested keys.
     */
    CONTENT_LIST_INCOMPLETE,
    /**
     * Status was invalid
     */
    UNKNOWN
}
