/*
 * Composes the supporting pane of a three-pane scaffold in two stages chosen by mode. Mode 0 wraps
 * the pane in AnimatedPane and passes a new instance of this class in mode 1 as its content. Mode
 * 1 draws a full-size Surface in the theme's surface colour, clipped so that only its end-side
 * corners are rounded by 8. Its content is SupportingPaneSurfaceContent. The navigation, UI state,
 * pager data and state values pass down unchanged through both stages, so each stage sees the same
 * inputs.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.adaptive.layout.PaneKt
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.draw.ClipKt
import androidx.navigation.NavController
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.ux.main.MainUiState

/**
 * Only mode 0 and nonzero values are distinguished, and any nonzero mode draws the Surface.
 */
class SupportingPaneContent(val navController: NavController, val mainUiState: MainUiState, val contentUiState: ContentUiState, val contentPagerData: ContentPagerData, val state: State<*>, val mode: Int) :
    Function3<Any, Composer, Int, Unit> {
    /**
     * In mode 0, scope must be a ThreePaneScaffoldPaneScopeImpl or the cast throws. The content
     * lambda is remembered under a fixed key so the same composable instance persists across
     * recompositions.
     */
    override fun invoke(scope: Any, composer: Composer, it: Int) {
        // Any mode other than 0 composes the Surface directly and reads the colour scheme from
        // LocalColorScheme at composition time.
        when (mode) {
            // Mode 0 wraps the pane in AnimatedPane, whose content is this class in mode 1.
            0 -> PaneKt.AnimatedPane(
                scope as ThreePaneScaffoldPaneScopeImpl,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    1906471672,
                    SupportingPaneContent(navController, mainUiState, contentUiState, contentPagerData, state, 1),
                    composer,
                ),
                composer,
                it and 0xe or 0x30000,
                15,
            )
            else -> SurfaceKt.Surface_T9BRK9s(
                ClipKt.clip(
                    SizeKt.FillWholeMaxSize,
                    RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(
                        0.0f,
                        8.0f,
                        8.0f,
                        0.0f,
                        9,
                    ),
                ),
                null,
                composer.consume(ColorSchemeKt.LocalColorScheme).surface,
                0L,
                0.0f,
                0.0f,
                rememberComposableLambda(
                    -255622851,
                    SupportingPaneSurfaceContent(navController, mainUiState, contentUiState, contentPagerData, state, 1),
                    composer,
                ),
                composer,
                12582912,
                122,
            )
        }
    }
}
