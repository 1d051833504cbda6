package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState

// Keys 4 and 6 open the related content filters; every other key navigates back
class SidebarUriContentLambda9(private val state: ContentSidebarUiState, private val passKey: Int) :
    () -> Unit {
    override fun invoke() {
      when(passKey) {
        // The empty branches fall through to the filters call below. The else branch returns
        // before reaching it.
        4 -> {}
        6 -> {}
        else -> return state.onNavigationBack()
      }
      state.onRelatedContentFiltersClick()
    }
}
