/*
 * A folder id and name offered as a search suggestion.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

data class FolderSearchSuggestion(
    val id: FolderId,
    val name: String,
) {
    /**
     * Always UNKNOWN; it is declared in the body, so equals, hashCode and copy ignore it.
     */
    val type = SearchSuggestionType.UNKNOWN
}
