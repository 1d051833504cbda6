/*
 * Maps each list of recent highlight choices to the first color that is not CLEAR, or to the
 * default color when there is none.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.util.HighlightColorType

internal fun Flow<List<HighlightColorAndStyle>>.recentNonTransparentHighlightFlow(): Flow<HighlightColorType> =
    map { list ->
        list.firstOrNull { it.color != HighlightColorType.CLEAR }?.color
            ?: ContentItemWebViewModel.HIGHLIGHT_DEFAULT_COLOR
    }
