/*
 * Holds a folder id and name as a search suggestion; its type, fixed at FIND_ON_PAGE, is excluded
 * from Room mapping.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.Ignore
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.shared.model.domain.FolderId

data class FolderSearchSuggestion(
    val id: FolderId,
    val name: String,
) {
    @Ignore
    val searchSuggestionType = SearchSuggestionType.FIND_ON_PAGE
}
