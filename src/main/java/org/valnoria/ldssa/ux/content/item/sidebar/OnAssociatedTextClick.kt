/*
 * Opens an associated text in the sidebar by storing its title and id, then switching the screen
 * type.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.valnoria.ldssa.model.domain.inlinevalue.AssociatedTextId

internal fun SidebarViewModel.onAssociatedTextClick(associatedText: RelatedContent.AssociatedText) {
    viewModelScope.launch {
        // Back returns within the sidebar rather than closing it.
        closeOnBackFlow.value = false
        associatedTextTitleFlow.value = associatedText.title
        associatedTextIdFlow.value = AssociatedTextId(associatedText.id)
        currentSidebarScreenTypeFlow.value = SidebarViewModel.SidebarScreenType.ASSOCIATED_TEXT
    }
}
