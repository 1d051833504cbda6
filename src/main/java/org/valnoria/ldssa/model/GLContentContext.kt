/*
 * Holds mutable content-location and search-origin fields whose defaults are zero, empty strings,
 * DEFAULT and true, so callers set only what applies.
 */
package org.valnoria.ldssa.model

class GLContentContext(
    var libraryCollectionId: Long = 0,
    var itemId: String = "",
    var navCollectionId: Long = 0,
    var subitemId: String = "",
    var searchOriginType: SearchOriginType = SearchOriginType.DEFAULT,
    var searchOriginTitle: String = "",
    var topicId: Long = 0,
    var speakerId: Long = 0,
    var itemUri: String = "",
    var showFindOnXSearchSuggestion: Boolean = true
)
