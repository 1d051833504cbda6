/*
 * Runs one of three content screen layouts, chosen by `$id`: portrait, portrait with related
 * content pinned in a bottom sheet, or landscape. The arguments are captured at construction. Each
 * branch receives the composer as its first argument and ignores the second int.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavController
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.ux.main.MainUiState

class ContentScreenLambda53(
  val navController: NavController,
  val mainUiState: MainUiState,
  val uiState: ContentUiState,
  val contentPagerData: ContentPagerData,
  val sidebarUiState: ContentSidebarUiState,
  val changed: Int,
  val `$id`: Int,
) : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?): Unit = when (`$id`) {
    0 -> {
      val composer = p1 as ComposerImpl
      p2 as Int
      // Bit 0 of the captured flags is set before they pass through
      // AnchoredGroupPath.updateChangedFlags; for changed = 6 the input becomes 7. The other two
      // branches do the same.
      val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
      ContentScreenKt.ContentScreenPortrait(navController, mainUiState, uiState, contentPagerData, sidebarUiState, composer, updateChangedFlags)
    }
    1 -> {
      val composer = p1 as ComposerImpl
      p2 as Int
      val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
      ContentScreenKt.ContentScreenPortraitBottomSheetRelatedContentPinned(navController, mainUiState, uiState, contentPagerData, sidebarUiState, composer, updateChangedFlags)
    }
    else -> {
      val composer = p1 as ComposerImpl
      p2 as Int
      val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
      ContentScreenKt.ContentScreenLandscape(navController, mainUiState, uiState, contentPagerData, sidebarUiState, composer, updateChangedFlags)
    }
  }
}
