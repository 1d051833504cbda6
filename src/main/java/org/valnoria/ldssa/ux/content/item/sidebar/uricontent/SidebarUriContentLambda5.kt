/*
 * Maps a numeric key to one of several sidebar actions on ContentSidebarUiState. As a two-argument
 * function, key 0 and key 5 cast their arguments and forward them to a click handler, and any
 * other key does nothing. Content uses the same key to pick which top bar button to draw.
 * Arguments of the wrong type throw ClassCastException.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState

class SidebarUriContentLambda5(private val state: ContentSidebarUiState, private val passKey: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(firstArg: Any?, secondArg: Any?) {
      when(passKey) {
        0 -> {
          val referenceUri = firstArg as String
          val locale = secondArg as LocaleIso3
          state.onUriContentItemClick(locale, referenceUri)
        }
        // Key 5 takes its arguments in the reverse order from key 0, with the locale first and
        // then the URI.
        5 -> {
          val locale = firstArg as LocaleIso3
          val referenceUri = secondArg as String
          state.onRelatedContentItemClick(locale, referenceUri)
        }
      }
    }

    // Top bar buttons of the sidebar screens; the icon is supplied by the calling screen
    @Composable
    fun Content(content: @Composable () -> Unit) {
      // Keys 1, 2, 3 and the else branch all draw the same back button, so only key 4 gives a
      // different button.
      when(passKey) {
        1 -> {
          IconButton(
            { state.onNavigationBack() },
            content = content
          )
        }
        2 -> {
          IconButton(
            { state.onNavigationBack() },
            content = content
          )
        }
        3 -> {
          IconButton(
            { state.onNavigationBack() },
            content = content
          )
        }
        4 -> {
          FilledIconButton(
            { state.onRelatedContentFiltersClick() },
            content = content
          )
        }
        else -> {
          IconButton(
            { state.onNavigationBack() },
            content = content
          )
        }
      }
    }
}
