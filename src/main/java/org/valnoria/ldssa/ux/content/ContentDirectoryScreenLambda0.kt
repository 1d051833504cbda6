/*
 * Serves as the composable body for two slots of the content directory screen, chosen by classId:
 * the title bar built from the state's nav bar info flow, or the directory content. The title-bar
 * branch keeps its navigation callback remembered in the composition and rebuilds it only when the
 * NavController instance changes.
 */
package org.valnoria.ldssa.ux.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.ldssa.ux.catalog.CatalogScreenLambda
import org.valnoria.mobile.navigation.NavAction

// classId 0 draws the title bar; any other id recomposes the directory content
public class ContentDirectoryScreenLambda0 private constructor(
    public val classId: Int,
    public val state: ContentDirectoryUiState,
    public val navController: NavController,
  ) : Function2<Composer, Int, Unit> {

  public constructor(state: ContentDirectoryUiState, navController: NavController) : this(0, state, navController)

  // The passed id is ignored; this form always recomposes the content
  public constructor(navController: NavController, state: ContentDirectoryUiState, classId: Int) : this(1, state, navController)

  public override operator fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    when (classId) {
      0 -> {
        // Skips the title bar when the low two bits of changed equal 2, meaning its inputs are
        // unchanged, and lets the composer decide whether skipping is allowed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          val navBarInfoFlow = state.navBarInfoFlow
          val controller = navController
          val changedInstance = composer.changedInstance(controller)
          var onNavigate: Any? = composer.rememberedValue()
          // Composer.Empty means nothing has been remembered yet, as on the first composition.
          if (changedInstance || onNavigate == Composer.Empty) {
            onNavigate = CatalogScreenLambda(controller, 2)
            composer.updateRememberedValue(onNavigate)
          }
          NavTrailTitleBar(navBarInfoFlow, onNavigate as (NavAction) -> Unit, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        ContentDirectoryContent(navController, state, composer, updateChangedFlags(1))
      }
    }
  }
}
