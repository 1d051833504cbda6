/*
 * Bundles the observable state and the click callback that the associated-text sidebar reads, with
 * the text size, font family and title each in its own StateFlow.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

data class SidebarAssociatedTextUiState(
    val dialogUiStateFlow: StateFlow<SidebarAssociatedTextDialogUiState?> = MutableStateFlow(null),
    val associatedTextFlow: StateFlow<SidebarViewModel.SidebarAssociatedTextItem?>,
    val titleFlow: StateFlow<String?>,
    val textSizeFlow: StateFlow<ContentTextSizeType>,
    val fontFamilyFlow: StateFlow<String?>,
    val onRelatedContentClick: (String, LocaleIso3) -> Unit,
)
