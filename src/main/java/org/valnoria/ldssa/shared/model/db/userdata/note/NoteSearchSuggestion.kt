/*
 * Offers a note title as a search suggestion whose type is always FIND_ON_PAGE.
 */
package org.valnoria.ldssa.shared.model.db.userdata.note

import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.shared.model.domain.AnnotationId

data class NoteSearchSuggestion(val annotationId: AnnotationId, val title: String) {
    /**
     * Declared in the body, so equals, copy and toString leave it out.
     */
    val type: SearchSuggestionType = SearchSuggestionType.FIND_ON_PAGE

}
